/*
 * Drives an onboarding screen with an intro page, a get-started page that cycles hints over the
 * wallpaper, color theme and icon pack rows, a permissions page, and a final page whose button
 * closes the activity. Dependencies are injected during construction. onCreate builds the views
 * and attaches the presenter. The OnboardingView callback onIconPacksLoaded then wires the option
 * rows and schedules the move to the second page. Each step replaces the main button's click
 * listener so that the next press advances one page. Opening a picker hides the intro views, and
 * choosing an item or pressing back replays the shared animatorSet to restore them.
 */
package com.brilaro.supadupa.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.support.graphics.drawable.AnimatedVectorDrawableCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.android.launcher3.pageindicators.PageIndicatorDots
import com.hanks.htextview.evaporate.EvaporateTextView
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ThemesModel
import com.brilaro.supadupa.theme.IconPack
import com.brilaro.supadupa.ui.view.CircleView

import javax.inject.Inject

import unnamed.AnimatorBuilder
import unnamed.AnimatorEndListener
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import unnamed.ViewCompatUtils
import unnamed.GradientBuilder
import com.squareup.picasso.Picasso
import unnamed.ItemSelectionAdapter
import unnamed.LoadingDialogFragment
import unnamed.Logger
import unnamed.OnboardingPresenter
import unnamed.OnboardingView
import unnamed.PermissionHelper
import unnamed.ResourceIds.ViewIds
import unnamed.SettingsStore
import unnamed.WallpaperProvider
import unnamed.WallpaperSetter
import unnamed.setLeftPadding
import unnamed.setRightPadding

class OnboardingActivity : AppCompatActivity(), OnboardingView {

    @Inject lateinit var presenter: OnboardingPresenter
    @Inject lateinit var handler: PermissionHelper
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var settingsModel: SettingsStore

    /**
     * Created in onCreate from this activity, so it must not be read before onCreate runs.
     */
    lateinit var viewHelper: WallpaperProvider

    /**
     * Built in animateIntro but only started in showGetStartedStep, so the icon stays still during
     * the intro page.
     */
    private var introIcon: AnimatedVectorDrawableCompat? = null
    /**
     * Assigned 500 ms after the get-started page starts, then started in showPermissionsStep. It
     * stays null if that step comes earlier, and the safe call there skips it.
     */
    var secondaryIcon: AnimatedVectorDrawableCompat? = null
    /**
     * Wall-clock time taken in onCreate, used in onIconPacksLoaded to keep the first page up for
     * its minimum time.
     */
    private var startTime: Long = 0

    /**
     * Set true when a picker opens and cleared when an item is chosen or back is pressed.
     * onBackPressed reads it to decide between closing the picker and leaving the screen.
     */
    var optionsPickerOpen = false

    /**
     * Milliseconds shared by the page transitions, each hint step and the restore set.
     */
    val animationDuration = 500L
    /**
     * Pause in milliseconds before each hint set after the first one in animateWallpaperHints.
     */
    val startDelay = 1000L
    // Brings the intro views and option rows back after a picker closes
    val animatorSet = AnimatorSet()

    init {
        // Runs during construction, so the @Inject fields are filled before onCreate uses
        // presenter, handler, picasso and settingsModel.
        SupadupaApplication.injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewHelper = WallpaperProvider(this)

        // Lets the window extend beyond the screen bounds, so the gradient backgrounds can reach
        // the screen edges.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        setContentView(R.layout.activity_on_boarding)

        // Sets the indicator colors before animateIntro, which sets the active color again for
        // page 0.
        findViewById<PageIndicatorDots>(ViewIds.indicator).mActiveColor = resources.getColor(R.color.colorControlActivated)
        findViewById<PageIndicatorDots>(ViewIds.indicator).mInActiveColor = resources.getColor(R.color.material_grey_500)

        animateIntro()
        // Three markers match the page positions 0, 1 and 2 that the steps animate to.
        findViewById<PageIndicatorDots>(ViewIds.indicator).setMarkersCount(3)
        // Replaced below by a listener that calls finish, so this no-op only stands until then.
        findViewById<AppCompatButton>(ViewIds.skip).setOnClickListener(NoOpClickListener)
        findViewById<AppCompatButton>(ViewIds.skip).background = ViewCompatUtils.createRippleDrawable(resources.getColor(R.color.blueGrey300), 1f, false)

        // Paints the layered backgrounds and the bottom tint. bgd2 and bgd3 are later faded in and
        // out to change the page background.
        GradientBuilder.create().angle(90f).colors(intArrayOf(resources.getColor(R.color.colorPrimary), resources.getColor(R.color.colorPrimaryDark))).applyTo(findViewById<View>(ViewIds.bgd1))
        GradientBuilder.create().angle(90f).colors(intArrayOf(Color.parseColor("#FF303F9F"), Color.parseColor("#FF172CB4"))).applyTo(findViewById<View>(ViewIds.bgd2))
        GradientBuilder.create().angle(90f).colors(intArrayOf(Color.parseColor("#FF1C8E73"), Color.parseColor("#FF146B56"))).applyTo(findViewById<View>(ViewIds.bgd3))
        GradientBuilder.create().angle(90f).colors(intArrayOf(resources.getColor(R.color.colorAccent), resources.getColor(R.color.colorAccentDark))).applyTo(findViewById<View>(ViewIds.bottomTint))

        // The view is attached only after the layout and intro animation are set up, so callbacks
        // from the presenter find their views ready.
        presenter.attachView(this)

        startTime = System.currentTimeMillis()

        findViewById<AppCompatButton>(ViewIds.skip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Pad the picker so that its first and last items can be centered
        findViewById<RecyclerView>(ViewIds.optionsPicker).post(object : Runnable {
            override fun run() {
                val itemWidth = resources.getDimensionPixelSize(R.dimen.theme_size)
                val padding = findViewById<FrameLayout>(ViewIds.root).measuredWidth / 2  - itemWidth / 2
                findViewById<RecyclerView>(ViewIds.optionsPicker).setLeftPadding(padding)
                findViewById<RecyclerView>(ViewIds.optionsPicker).setRightPadding(padding)
            }
        })

        // Every target goes back to its resting value (alpha 1, translation 0, scale 1). This
        // undoes both hideIntro and the fades and shrinks a picker opened with.
        animatorSet.playTogether(AnimatorBuilder.animate(findViewById<AppCompatImageView>(ViewIds.image)).alpha(1f).build(),
                AnimatorBuilder.animate(findViewById<AppCompatButton>(ViewIds.button)).alpha(1f).build(),
                AnimatorBuilder.animate(findViewById<AppCompatButton>(ViewIds.skip)).translationY(0f).build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.titleContainer)).translationY(0f).build(),
                AnimatorBuilder.animate(findViewById<PageIndicatorDots>(ViewIds.indicator)).alpha(1f).build(),
                AnimatorBuilder.animate(findViewById<CircleView>(ViewIds.colorIndicator)).scale(1f).build(),
                AnimatorBuilder.animate(findViewById<AppCompatImageView>(ViewIds.iconPackIcon)).scale(1f).build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer)).alpha(1f).build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer)).alpha(1f).build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer)).alpha(1f).build())

        findViewById<AppCompatImageView>(ViewIds.wallpaperIcon)?.setImageResource(R.drawable.onboarding_wallpaper)

        // Applies 500 ms to every child, so the restore always lasts half a second whatever
        // durations the children were built with.
        animatorSet.setDuration(animationDuration)
    }

    /**
     * Reads the saved gradient colors for the color indicator and shows the first icon pack's
     * icon, or a stock drawable when the list is empty. It then sets up the click handlers for the
     * three option rows.
     */
    override fun onIconPacksLoaded(list: List<IconPack>) {
        val color1 = settingsModel.getInt(SettingsStore.color1Key)
        val color2 = settingsModel.getInt(SettingsStore.color2Key)
        GradientBuilder.create().angle(90f).colors(intArrayOf(color1, color2))
                .applyTo(findViewById<CircleView>(ViewIds.colorIndicator))

        // Only the preview depends on emptiness. The icon pack picker itself handles an empty list
        // by showing a message instead.
        if (!list.isEmpty()) {
            findViewById<AppCompatImageView>(ViewIds.iconPackIcon).setImageDrawable(list[0].getIcon())
        } else {
            findViewById<AppCompatImageView>(ViewIds.iconPackIcon).setImageResource(R.drawable.ic_iconpacks_24dp)
        }

        // The first page stays on screen for at least five seconds
        val delay = Math.max(5000 - (System.currentTimeMillis() - startTime), 0)

        findViewById<AppCompatImageView>(ViewIds.image).postDelayed({
            showGetStartedStep()
        }, delay)

        // Hides the intro views when a picker opens. The translation targets are fixed now from
        // current measured heights. For example, a skip button 144 px tall moves up 144 px, and a
        // title container 320 px tall moves up 200 px (320 / 1.6). The same instance is placed
        // inside both row-click sets.
        val hideIntro = AnimatorSet()
        hideIntro.playTogether(AnimatorBuilder.animate(findViewById<AppCompatImageView>(ViewIds.image)).alpha(0f).build(),
                AnimatorBuilder.animate(findViewById<AppCompatButton>(ViewIds.button)).alpha(0f).build(),
                AnimatorBuilder.animate(findViewById<AppCompatButton>(ViewIds.skip)).translationY(-findViewById<AppCompatButton>(ViewIds.skip).measuredHeight.toFloat()).build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.titleContainer)).translationY(-findViewById<LinearLayout>(ViewIds.titleContainer).measuredHeight / 1.6f).build(),
                AnimatorBuilder.animate(findViewById<PageIndicatorDots>(ViewIds.indicator)).alpha(0f).build())
        // Applies 100 ms to each hide animator in this set.
        hideIntro.duration = 100

        findViewById<LinearLayout>(ViewIds.wallpaperContainer).setOnClickListener {
            // The dialog stays up while the wallpaper loads. Both the success callback and the
            // catch block dismiss it.
            val dialogFragment = LoadingDialogFragment.show(this@OnboardingActivity)

            // launch with no context runs the block on the default background dispatcher, because
            // Picasso's get() below loads the bitmap synchronously.
            launch {
                try {
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height = displayMetrics.heightPixels
                    val width = displayMetrics.widthPixels
                    // Scales the bundled wallpaper to the display's pixel size with a center crop,
                    // so the bitmap covers the screen without distortion.
                    val bitmap = picasso.load(R.drawable.onboarding_wallpaper).resize(width, height).centerCrop().get()
                    Logger.debug("loaded bitmap $bitmap")
                    WallpaperSetter.setWallpaperAsync(this@OnboardingActivity, bitmap) {
                        // The dismissal is moved onto the UI context because fragments are changed
                        // on the main thread.
                        launch(UI) {
                            dialogFragment.dismiss()
                        }
                    }
                } catch (throwable: Throwable) {
                    Logger.error("failed setting up wallpaper: $throwable")
                    launch(UI) {
                        dialogFragment.dismiss()
                    }
                }
            }
        }

        findViewById<LinearLayout>(ViewIds.colorThemesContainer).setOnClickListener {
            // The flag is raised before the animation starts, so pressing back during the 200 ms
            // hide already takes the picker-closing branch.
            optionsPickerOpen = true
            val set = AnimatorSet()
            // The indicator, the three rows and the intro views animate together. The rows take
            // 200 ms and hideIntro 100 ms.
            set.playTogether(AnimatorBuilder.animate(findViewById<CircleView>(ViewIds.colorIndicator)).duration(200).scale(0f).build(),
                    AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer)).duration(200).alpha(0f).build(),
                    AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer)).duration(200).alpha(0f).build(),
                    AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer)).duration(200).alpha(0f).build(),
                    hideIntro)

            set.interpolator = AccelerateInterpolator()
            set.addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animator: Animator) {
                    // The adapter is built only once the hide ends, so the picker appears on an
                    // empty screen. Choosing a theme repaints the indicator with that theme's two
                    // colors, saves them through the presenter, and replays animatorSet.
                    findViewById<RecyclerView>(ViewIds.optionsPicker).adapter = ItemSelectionAdapter(ThemesModel.INSTANCE.themes) {
                        findViewById<RecyclerView>(ViewIds.optionsPicker).visibility = View.GONE
                        GradientBuilder.create().angle(90f).colors(intArrayOf(it.color1, it.color2))
                                .applyTo(findViewById<CircleView>(ViewIds.colorIndicator))
                        presenter.saveColors(it)
                        optionsPickerOpen = false
                        animatorSet.start()
                    }
                    // Horizontal layout to match the side padding set in onCreate, which lets the
                    // end items reach the center.
                    findViewById<RecyclerView>(ViewIds.optionsPicker).layoutManager = LinearLayoutManager(this@OnboardingActivity, LinearLayoutManager.HORIZONTAL, false)
                    findViewById<RecyclerView>(ViewIds.optionsPicker).visibility = View.VISIBLE
                }
            })
            set.start()
        }

        findViewById<LinearLayout>(ViewIds.iconPacksContainer).setOnClickListener {
            optionsPickerOpen = true
            val s = AnimatorSet()
            // Unlike the color set, these play one after another. Four 100 ms fades followed by
            // hideIntro's 100 ms take 500 ms in total before the picker shows.
            s.playSequentially(AnimatorBuilder.animate(findViewById<AppCompatImageView>(ViewIds.iconPackIcon)).duration(100).scale(0f).build(),
                    AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer)).duration(100).alpha(0f).build(),
                    AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer)).duration(100).alpha(0f).build(),
                    AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer)).duration(100).alpha(0f).build(),
                    hideIntro)
            s.addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animator: Animator) {
                    // The adapter uses the same list this callback received. A pick updates the
                    // row icon, applies the pack through the presenter, hides the empty-list
                    // message too, and restores the intro views.
                    findViewById<RecyclerView>(ViewIds.optionsPicker).adapter = ItemSelectionAdapter(list) {
                        findViewById<RecyclerView>(ViewIds.optionsPicker).visibility = View.GONE
                        findViewById<TextView>(ViewIds.noIconPacksMessage).visibility = View.GONE
                        findViewById<AppCompatImageView>(ViewIds.iconPackIcon).setImageDrawable(it.getIcon())
                        presenter.applyIconPack(it)
                        optionsPickerOpen = false
                        animatorSet.start()
                    }
                    findViewById<RecyclerView>(ViewIds.optionsPicker).layoutManager = LinearLayoutManager(this@OnboardingActivity, LinearLayoutManager.HORIZONTAL, false)
                    // With no icon packs, the message is shown and the picker stays hidden.
                    // onBackPressed hides the message again and restores the views.
                    if (list.isEmpty()) {
                        findViewById<TextView>(ViewIds.noIconPacksMessage).visibility = View.VISIBLE
                    } else {
                        findViewById<RecyclerView>(ViewIds.optionsPicker).visibility = View.VISIBLE
                    }
                }
            })

            s.start()
        }
    }

    /**
     * First page: fades the three option rows and bgd2 out and fades the description in with an
     * anticipate curve, then starts the title text animation and places the indicator at position
     * 0.
     */
    private fun animateIntro() {
        val colorsFadeOut = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer))
                .alpha(0f)
                .build()

        val wallpaperFadeOut = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer))
                .alpha(0f)
                .build()

        val iconpacksFadeOut = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer))
                .alpha(0f)
                .build()

        val descFadeIn = AnimatorBuilder.animate(findViewById<TextView>(ViewIds.description))
                .alpha(1f)
                .build()

        val bgdFadeOut = AnimatorBuilder.animate(findViewById<View>(ViewIds.bgd2))
                .alpha(0f)
                .build()

        val set = AnimatorSet()
        set.playTogether(colorsFadeOut, descFadeIn, bgdFadeOut, wallpaperFadeOut, iconpacksFadeOut)
        set.duration = animationDuration
        set.interpolator = AnticipateInterpolator()
        set.start()

        findViewById<PageIndicatorDots>(ViewIds.indicator).mActiveColor = resources.getColor(R.color.colorControlActivated)
        // The text animation is deferred to the view's message queue, so it runs after onCreate
        // has finished setting up.
        findViewById<EvaporateTextView>(ViewIds.titleText).post {
            findViewById<EvaporateTextView>(ViewIds.titleText).animateText(getString(R.string.page_0_title))
        }
        findViewById<PageIndicatorDots>(ViewIds.indicator).animateToPosition(0f)

        introIcon = AnimatedVectorDrawableCompat.create(this, R.drawable.ic_push_pin_anim)
        findViewById<AppCompatImageView>(ViewIds.image).setImageDrawable(introIcon)
    }

    /**
     * Second page: hides the progress bar, moves the indicator to 1, and swaps the description for
     * the bgd2 background. When that swap ends, the hint cycle starts. The button is rewired to
     * lead to the permissions step.
     */
    private fun showGetStartedStep() {
        findViewById<PageIndicatorDots>(ViewIds.indicator).mActiveColor = resources.getColor(R.color.indicator_page_1)
        // The !! asserts the progress bar exists in this layout and throws if it does not.
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.GONE
        findViewById<PageIndicatorDots>(ViewIds.indicator).animateToPosition(1f)
        findViewById<AppCompatButton>(ViewIds.button).text = getString(R.string.button_title_0)
        findViewById<EvaporateTextView>(ViewIds.titleText).animateText(getString(R.string.page_1_title))

        val descFadeOut = AnimatorBuilder.animate(findViewById<TextView>(ViewIds.description))
                .alpha(0f)
                .build()

        val bgdFadeIn = AnimatorBuilder.animate(findViewById<View>(ViewIds.bgd2))
                .alpha(1f)
                .build()

        val set = AnimatorSet()
        set.playTogether(descFadeOut, bgdFadeIn)
        set.duration = animationDuration
        set.interpolator = OvershootInterpolator()
        set.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animator: Animator) {
                animateWallpaperHints()
            }
        })

        set.start()

        // Plays the first icon's animation now. The postDelayed below swaps in the second icon
        // after the same 500 ms the page transition lasts.
        introIcon?.start()

        findViewById<AppCompatImageView>(ViewIds.image).postDelayed({
            secondaryIcon = AnimatedVectorDrawableCompat.create(this@OnboardingActivity, R.drawable.ic_css4_anim)
            findViewById<AppCompatImageView>(ViewIds.image).setImageDrawable(secondaryIcon)
        }, animationDuration)

        findViewById<AppCompatButton>(ViewIds.button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showPermissionsStep()
            }
        })
    }

    /**
     * Third page: restyles the button and fades in the permissions container and bgd3 while fading
     * the option rows out. It also starts the second icon's animation.
     */
    private fun showPermissionsStep() {
        findViewById<PageIndicatorDots>(ViewIds.indicator).mActiveColor = resources.getColor(R.color.colorAccentLight)
        findViewById<AppCompatButton>(ViewIds.button).supportBackgroundTintList = ContextCompat.getColorStateList(this, R.color.colorAccentLight)
        findViewById<AppCompatButton>(ViewIds.button).setTextColor(resources.getColor(R.color.dark))
        findViewById<AppCompatButton>(ViewIds.button).text = getString(R.string.button_title_1)
        findViewById<AppCompatButton>(ViewIds.button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A true result from refreshPermissions is treated as all granted and skips
                // straight to the final page. Otherwise a request is made, and its result arrives
                // in onRequestPermissionsResult.
                if (!handler.refreshPermissions(this@OnboardingActivity)) {
                    handler.requestMissingPermissions(this@OnboardingActivity)
                } else {
                    onPermissionsGranted()
                }
            }
        })

        // Made visible before its fade-in below, so the alpha animation can be seen.
        findViewById<LinearLayout>(ViewIds.permissionsContainer).visibility = View.VISIBLE
        findViewById<EvaporateTextView>(ViewIds.titleText).animateText(getString(R.string.page_2_title))
        findViewById<PageIndicatorDots>(ViewIds.indicator).animateToPosition(2f)

        val bgdFadeIn = AnimatorBuilder.animate(findViewById<View>(ViewIds.bgd3))
                .alpha(1f)
                .build()

        val permissionsFadeIn = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.permissionsContainer))
                .alpha(1f)
                .build()

        val colorsFadeOut = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer))
                .alpha(0f)
                .build()

        val wallpaperFadeOut = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer))
                .alpha(0f)
                .build()

        val iconpacksFadeOut = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer))
                .alpha(0f)
                .build()

        val set1 = AnimatorSet()
        set1.playTogether(bgdFadeIn, colorsFadeOut, wallpaperFadeOut, iconpacksFadeOut, permissionsFadeIn)
        set1.duration = animationDuration
        set1.interpolator = AnticipateInterpolator()
        set1.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animator: Animator) {
                // GONE, set after the fade ends, takes the faded rows out of layout and touch
                // handling so their listeners can no longer fire.
                findViewById<LinearLayout>(ViewIds.wallpaperContainer).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.iconPacksContainer).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.colorThemesContainer).visibility = View.GONE
            }
        })

        set1.start()

        secondaryIcon?.start()
    }

    /**
     * Ignores requestCode and grantResults and re-checks through onPermissionsGranted. If
     * permissions are still missing, nothing changes, and the button can request them again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionsGranted()
    }

    /**
     * Final page, shown only when refreshPermissions returns true. The button now finishes the
     * activity, and the permissions fade out while the title, icon and button grow.
     */
    private fun onPermissionsGranted() {
        if (handler.refreshPermissions(this)) {
            findViewById<AppCompatButton>(ViewIds.button).setText(R.string.button_title_2)
            findViewById<EvaporateTextView>(ViewIds.titleText).animateText(getString(R.string.page_3_title))
            findViewById<AppCompatButton>(ViewIds.button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })

            val set = AnimatorSet()

            val fadeOutPerms = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.permissionsContainer))
                    .alpha(0f)
                    .build()

            // Duration in milliseconds is half the image's measured height in pixels. For example,
            // an image 240 px tall gives 120 ms, and an unmeasured image (height 0) gives 0 ms.
            val shrinkTitle = AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.titleContainer))
                    .duration((findViewById<AppCompatImageView>(ViewIds.image).measuredHeight / 2).toLong())
                    .scale(1.3f)
                    .build()

            val fadeIcon = AnimatorBuilder.animate(findViewById<AppCompatImageView>(ViewIds.image))
                    .scale(1.2f)
                    .duration((findViewById<AppCompatImageView>(ViewIds.image).measuredHeight / 2).toLong())
                    .build()

            val fadeInHint = AnimatorBuilder.animate(findViewById<AppCompatButton>(ViewIds.button))
                    .rotation(360f * 6)
                    .alpha(1f)
                    .scale(1.1f)
                    .build()
            set.playTogether(fadeOutPerms, fadeIcon, fadeInHint, shrinkTitle)
            set.start()
        }
    }

    /**
     * Cycles the hints, each set starting when the previous one ends plus startDelay. With 500 ms
     * durations and 1000 ms delays, the timeline runs: wallpaper row and its hint 0–500 ms, color
     * themes 1500–2000 ms, icon packs 3000–3500 ms. Finally, from 4500–5000 ms, all three rows and
     * the button come to full view and every hint fades out.
     */
    private fun animateWallpaperHints() {

        val set1 = AnimatorSet()
        set1.playTogether(
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer))
                        .alpha(1f)
                        .build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer))
                        .alpha(0f)
                        .build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer))
                        .alpha(0f)
                        .build(),
                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperHint))
                        .alpha(1f)
                        .build()
        )

        set1.duration = animationDuration
        set1.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animator: Animator) {
                val set2 = AnimatorSet()
                set2.startDelay = startDelay
                set2.playTogether(
                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperHint))
                                .alpha(0f)
                                .build(),
                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer))
                                .alpha(1f)
                                .build(),
                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer))
                                .alpha(0f)
                                .build(),
                        AnimatorBuilder.animate(findViewById<TextView>(ViewIds.colorThemesHint))
                                .alpha(1f)
                                .build()
                )

                set2.duration = animationDuration
                set2.addListener(object : AnimatorEndListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        val set3 = AnimatorSet()
                        set3.startDelay = startDelay
                        set3.duration = animationDuration
                        set3.playTogether(
                                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer))
                                        .alpha(0f)
                                        .build(),
                                AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer))
                                        .alpha(1f)
                                        .build(),
                                AnimatorBuilder.animate(findViewById<TextView>(ViewIds.colorThemesHint))
                                        .alpha(0f)
                                        .build(),
                                AnimatorBuilder.animate(findViewById<TextView>(ViewIds.iconPackHint))
                                        .alpha(1f)
                                        .build()
                        )
                        set3.addListener(object : AnimatorEndListener(){
                            override fun onAnimationEnd(animator: Animator) {
                                val set4 = AnimatorSet()
                                set4.startDelay = startDelay
                                set4.duration = animationDuration
                                // The last set brings back all three rows at once, shows the
                                // button at full alpha and scale 1, and clears every hint. This
                                // leaves the page ready for the user to press the button.
                                set4.playTogether(
                                        AnimatorBuilder.animate(findViewById<AppCompatButton>(ViewIds.button))
                                                .alpha(1f)
                                                .scale(1f)
                                                .build(),
                                        AnimatorBuilder.animate(findViewById<TextView>(ViewIds.colorThemesHint))
                                                .alpha(0f)
                                                .build(),
                                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperHint))
                                                .alpha(0f)
                                                .build(),
                                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.colorThemesContainer))
                                                .alpha(1f)
                                                .build(),
                                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.iconPacksContainer))
                                                .alpha(1f)
                                                .build(),
                                        AnimatorBuilder.animate(findViewById<LinearLayout>(ViewIds.wallpaperContainer))
                                                .alpha(1f)
                                                .build(),
                                        AnimatorBuilder.animate(findViewById<TextView>(ViewIds.iconPackHint))
                                                .alpha(0f)
                                                .build()
                                )

                                set4.start()
                            }
                        })

                        set3.start()
                    }
                })

                set2.start()
            }
        })
        set1.start()

    }

    override fun onBackPressed() {
        // While a picker or the no-packs message is showing, back closes it and restores the intro
        // views instead of leaving the activity.
        if (optionsPickerOpen) {
            findViewById<RecyclerView>(ViewIds.optionsPicker).visibility = View.GONE
            findViewById<TextView>(ViewIds.noIconPacksMessage).visibility = View.GONE
            optionsPickerOpen = false
            animatorSet.start()
        } else {
            super.onBackPressed()
        }
    }
}

/*
 * Shows one wallpaper full-screen with a sliding details panel, and lets the user save it or apply
 * it to the home screen, the lock screen or both. onCreate finds the Wallpaper in the database by
 * URL, taken from saved state or intent extras, and falls back to a parcelable extra; it then
 * builds the details list, lays out the panel and calls loadImage. loadImage starts
 * WallpaperSizeTask alongside the image load. The task reports back through onWallpaperLoaded,
 * which refreshes the details adapter, while the image listener rotates the bitmap, shows it,
 * builds palettes and ends in setupImageView. Palette colours reach the adapter through setColors,
 * or through onPanelSlide once the panel opens, and the applying flag blocks back navigation until
 * an apply callback closes the activity.
 */
package com.brilaro.supadupa.ui.activity

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.graphics.Palette
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.dm.wallpaper.board.items.Wallpaper
import com.brilaro.supadupa.SupadupaApplication
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import javax.inject.Inject

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

import uk.co.senab.photoview.PhotoView

import org.greenrobot.eventbus.EventBus
import unnamed.CloseEvent
import unnamed.ContextUtils
import unnamed.DrawableTints
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.ImageLoader
import unnamed.ImageLoaderConfigs
import unnamed.ListPopup
import com.nostra13.universalimageloader.core.assist.FailReason
import unnamed.PaletteColors
import unnamed.PermissionCodes
import unnamed.PermissionUtils
import unnamed.PopupItem
import unnamed.Preferences
import com.brilaro.supadupa.R
import unnamed.ToolbarTarget
import unnamed.ViewAnimatorCompat
import unnamed.WallpaperAdapter
import unnamed.WallpaperDatabase
import unnamed.WallpaperDetailsAdapter
import unnamed.WallpaperInfo
import unnamed.WallpaperDownloader
import unnamed.WallpaperSizeTask
import uk.co.senab.photoview.PhotoViewAttacher
import unnamed.toColorPalette

/**
 * The activity is its own click, long-click, panel-slide, permission-result and wallpaper-size
 * listener, so all the callbacks below run on this one instance and share its fields.
 */
class WallpaperPreviewActivity : AppCompatActivity(), ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener, View.OnLongClickListener, SlidingUpPanelLayout.PanelSlideListener, WallpaperSizeTask.WallpaperLoadListener {

    /**
     * Injected at the start of onCreate, before any lookup; the URL lookup and the colour update
     * after palette generation both go through it.
     */
    @Inject lateinit var database: WallpaperDatabase

    /**
     * Created only in setupImageView, after the image has finished or failed loading, so it is
     * null until then. The crop rect comes from it only when it exists, and it is cleaned up both
     * before a reload and in onDestroy.
     */
    private var photoViewAttacher: PhotoViewAttacher? = null
    private var wallpaper: Wallpaper? = null
    private var details: List<WallpaperInfo>? = null
    /**
     * Last palette passed to setColors; onPanelSlide hands it to the details adapter when the
     * panel opens, if the adapter's check says it has none yet.
     */
    private var paletteColors: PaletteColors? = null
    private var isFirstLoad = true
    /**
     * Read back from saved state, written as true on every save, and reset to false in
     * setupImageView.
     */
    private var resumed = false

    /**
     * Set just before an apply starts; while it is true onBackPressed ignores back. Each apply
     * callback ends by finishing the activity, so it stays true for the rest of the activity's
     * life.
     */
    private var applying = false
    /**
     * Records whether the panel counts as open, so onPanelSlide does its work once per opening and
     * once per closing rather than on every slide frame.
     */
    private var panelExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SupadupaApplication.injector.inject(this)

        setContentView(R.layout.activity_pager_wallpaper)

        val progressBar = findViewById<ProgressBar>(R.id.progress)
        progressBar.indeterminateDrawable.setColorFilter(Color.parseColor("#CCFFFFFF"), PorterDuff.Mode.SRC_IN)

        // Order matters: intent extras are read after saved state, so a URL in the launching
        // intent overrides the saved one. If either bundle lacks the key, getString yields null,
        // and the database lookup below is then skipped.
        var url: String? = ""
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url")
            resumed = savedInstanceState.getBoolean("resumed")
        }
        val args = intent.extras
        if (args != null) {
            url = args.getString("url")
        }

        wallpaper = if (url != null) database.getWallpaper(url) else null

        // With no database match the wallpaper comes from a parcelable extra; with neither, the
        // activity finishes and returns at once, so no view setup below runs with a null
        // wallpaper.
        if (wallpaper == null) {
            wallpaper = intent.getParcelableExtra("wallpaper")
            if (wallpaper == null) {
                finish()
                return
            }
        }

        // Built once here and rebuilt in onWallpaperLoaded after the size task has filled in more
        // fields.
        details = WallpaperInfo.buildFor(this, wallpaper!!)
        paletteColors = PaletteColors()

        findViewById<ImageView>(R.id.back).setImageDrawable(DrawableTints.getTintedDrawable(this, R.drawable.ic_back, -0x1))
        findViewById<ImageView>(R.id.back).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.recyclerview).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(false)

        // The column count comes from an integer resource, so it can differ by configuration.
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = StaggeredGridLayoutManager(
                resources.getInteger(R.integer.column_size), StaggeredGridLayoutManager.VERTICAL)


        // The bottom panel is the drag handle and the RecyclerView is registered as the scrollable
        // child, so scrolling the list does not drag the panel. Starting HIDDEN and posting
        // COLLAPSED further down makes the panel appear only after the first layout pass.
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setDragView(findViewById<RelativeLayout>(R.id.bottom_panel))
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setScrollableView(findViewById<RecyclerView>(R.id.recyclerview))
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setCoveredFadeColor(Color.TRANSPARENT)
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).addPanelSlideListener(this)
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)

        // Runs after the slide listener is added and before the panel is collapsed, so the peek
        // height and paddings already include the system bars.
        layoutPanel()
        applyTextColor(-0x1)

        // The adapter gets a copy of details and a new PaletteColors instance; the real colours
        // arrive later through setColors or onPanelSlide.
        findViewById<RecyclerView>(R.id.recyclerview).setAdapter(
                WallpaperDetailsAdapter(this,
                        ArrayList(details!!),
                        PaletteColors()))
        applyTextColor(-0x1)

        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).post { findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED) }
        panelExpanded = false

        // Loading starts only after the views and adapter exist, because the load callbacks write
        // into them.
        val uri = wallpaper!!.url
        loadImage(uri)
    }

    /**
     * Only the URL is saved; on restore onCreate looks the wallpaper up in the database again, and
     * a wallpaper that came only as a parcelable extra is read from the intent again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (wallpaper != null) {
            outState.putString("url", wallpaper!!.url)
        }
        outState.putBoolean("resumed", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * Cancels any display task tied to the PhotoView and releases the attacher before the activity
     * goes away.
     */
    override fun onDestroy() {
        ImageLoader.getInstance().cancelDisplayTask(findViewById<PhotoView>(R.id.wallpaperImage))
        if (photoViewAttacher != null) {
            photoViewAttacher!!.cleanup()
        }
        super.onDestroy()
    }

    /**
     * Back first collapses an expanded panel; while an apply is running it does nothing at all;
     * otherwise it sets WallpaperAdapter's animate flag before leaving.
     */
    override fun onBackPressed() {
        if (findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).getPanelState() === SlidingUpPanelLayout.PanelState.EXPANDED) {
            findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        } else if (applying) {
            return
        } else {
            WallpaperAdapter.setAnimate(true)
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.back) {
            onBackPressed()
        } else if (id == R.id.menu_save) {
            // Saving needs storage permission. If it is missing, the answer arrives in
            // onRequestPermissionsResult, which starts the same download when the permission is
            // granted.
            if (PermissionUtils.hasPermission(this)) {
                WallpaperDownloader.with(this).setWallpaper(wallpaper!!).start()
            } else {
                PermissionUtils.requestPermission(this)
            }
        } else if (id == R.id.menu_apply) {
            val popup = ListPopup.builder(this)
                    .anchorTo(view)
                    .setItems(PopupItem.defaultItems(this))
                    .setListener(object : ListPopup.ItemSelectedListener {
                        override fun onItemSelected(popup: ListPopup, position: Int) {
                            val item = popup.getItems()[position]
                            // The crop item applies nothing: it flips the stored portrait-lock
                            // preference, reads the checked state back from the preference, and
                            // locks or unlocks the orientation. It returns before popup.dismiss(),
                            // so the popup stays open.
                            if (item.type == PopupItem.Type.WALLPAPER_CROP) {
                                Preferences.get(this@WallpaperPreviewActivity).setPortraitLocked(!item.isChecked())
                                item.setChecked(Preferences.get(this@WallpaperPreviewActivity).isPortraitLocked())
                                popup.setItem(position, item)
                                if (Preferences.get(this@WallpaperPreviewActivity).isPortraitLocked()) {
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                } else {
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                }
                                return
                            }

                            var rect: RectF? = null
                            if (item.type == PopupItem.Type.LOCKSCREEN) {
                                // A crop rect is passed only when portrait lock is on and the
                                // attacher exists, so the applied image matches the visible area;
                                // otherwise null is passed. The two branches below compute the
                                // same rect.
                                rect = if (Preferences.get(this@WallpaperPreviewActivity).isPortraitLocked() && photoViewAttacher != null) photoViewAttacher!!.getDisplayRect() else null
                                // Set before the async apply, so back is blocked until the
                                // callback finishes the activity.
                                applying = true
                                ToolbarTarget.create(this@WallpaperPreviewActivity)
                                        .setWallpaper(wallpaper!!)
                                        .setType(ToolbarTarget.Type.LOCKSCREEN)
                                        .setCropRect(rect)
                                        .execute(AsyncTask.THREAD_POOL_EXECUTOR) {
                                            // The lock screen result closes at once, while the
                                            // home-screen variants wait 700 ms on the clicked view
                                            // first. Each one posts a sticky CloseEvent(-1), which
                                            // EventBus keeps for subscribers that register later.
                                            this@WallpaperPreviewActivity.finish()
                                            EventBus.getDefault().postSticky(CloseEvent(-1))
                                        }
                            } else if (item.type == PopupItem.Type.HOMESCREEN) {
                                rect = if (Preferences.get(this@WallpaperPreviewActivity).isPortraitLocked()) if (photoViewAttacher != null) photoViewAttacher!!.getDisplayRect() else null else null
                                applying = true
                                ToolbarTarget.create(this@WallpaperPreviewActivity)
                                        .setWallpaper(wallpaper!!)
                                        .setType(ToolbarTarget.Type.HOMESCREEN)
                                        .setCropRect(rect)
                                        .execute(AsyncTask.THREAD_POOL_EXECUTOR) {
                                            view.postDelayed(Runnable {
                                                this@WallpaperPreviewActivity.finish()
                                                EventBus.getDefault().postSticky(CloseEvent(-1))
                                            }, 700)
                                        }
                            } else if (item.type == PopupItem.Type.HOMESCREEN_AND_LOCKSCREEN) {
                                rect = if (Preferences.get(this@WallpaperPreviewActivity).isPortraitLocked()) if (photoViewAttacher != null) photoViewAttacher!!.getDisplayRect() else null else null
                                applying = true
                                ToolbarTarget.create(this@WallpaperPreviewActivity)
                                        .setWallpaper(wallpaper!!)
                                        .setType(ToolbarTarget.Type.BOTH)
                                        .setCropRect(rect)
                                        .execute(AsyncTask.THREAD_POOL_EXECUTOR) {
                                            view.postDelayed(Runnable {
                                                this@WallpaperPreviewActivity.finish()
                                                EventBus.getDefault().postSticky(CloseEvent(-1))
                                            }, 700)
                                        }
                            }
                            // Reached only for the apply items, because the crop toggle has
                            // already returned.
                            popup.dismiss()
                        }
                    })
                    .build()
            // When download is enabled, the last popup item is removed before showing; which item
            // that is depends on the order from PopupItem.defaultItems.
            if (resources.getBoolean(R.bool.enable_wallpaper_download)) {
                popup.getItems().removeAt(popup.getItems().size - 1)
            }
            popup.show2()
        }
    }

    /**
     * Shows a short toast with the button's label. 0 works as the no-match value because Android
     * resource ids are never 0; returning false then leaves the long click unhandled.
     */
    override fun onLongClick(view: View): Boolean {
        var message = 0
        val id = view.id
        if (id == R.id.menu_save) {
            message = R.string.save
        } else if (id == R.id.menu_apply) {
            message = R.string.title_apply
        }

        if (message == 0) {
            return false
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Only the storage request code is handled. An empty grantResults array, as for a cancelled
     * request, counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionCodes.STORAGE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                WallpaperDownloader.with(this).setWallpaper(wallpaper!!).start()
            } else {
                Toast.makeText(this, R.string.access_storage_permission_denied, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * slideOffset runs from 0 when collapsed to 1 when expanded, and name and author fade out as
     * the list fades in; at 0.25, for example, the name has alpha 0.75 and the list 0.25.
     */
    override fun onPanelSlide(panel: View, slideOffset: Float) {
        findViewById<TextView>(R.id.name).setAlpha(1 - slideOffset)
        findViewById<TextView>(R.id.author).setAlpha(1 - slideOffset)
        findViewById<RecyclerView>(R.id.recyclerview).setAlpha(slideOffset)

        // The panel counts as open once past 0.1 and as closed only at exactly 0. Offsets between
        // 0 and 0.1 leave panelExpanded alone but still reach the palette check below, while
        // repeated frames past 0.1 return early.
        if (slideOffset > 0.1f) {
            if (panelExpanded) {
                return
            }
            panelExpanded = true
        } else if (slideOffset == 0.0f) {
            if (!panelExpanded) {
                return
            }
            panelExpanded = false
        }

        // The stored palette goes to the adapter only when one exists and the adapter's own check
        // returns 0, so it is not handed over again on every opening.
        if (findViewById<RecyclerView>(R.id.recyclerview).adapter != null && paletteColors != null) {
            val adapter = findViewById<RecyclerView>(R.id.recyclerview).adapter
            val detailsAdapter = adapter as WallpaperDetailsAdapter
            if (detailsAdapter.a.a() == 0) {
                detailsAdapter.a(paletteColors!!)
            }
        }
    }

    override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {

    }

    /**
     * Called by WallpaperSizeTask. It copies three values from the returned wallpaper into the
     * current one, rebuilds details and gives the new list to the adapter. A null result leaves
     * the details as they are.
     */
    override fun onWallpaperLoaded(wallpaper: Wallpaper?) {
        if (wallpaper == null) {
            return
        }
        this.wallpaper!!.a(wallpaper.l())
        this.wallpaper!!.c(wallpaper.k())
        this.wallpaper!!.b(wallpaper.j())
        details = WallpaperInfo.buildFor(this, this.wallpaper!!)

        val adapter = findViewById<RecyclerView>(R.id.recyclerview).adapter
        val detailsAdapter = adapter as WallpaperDetailsAdapter
        detailsAdapter.a(details!!)
    }

    /**
     * Stores the palette, but passes it to the adapter only while the panel is expanded; when the
     * panel is closed, onPanelSlide delivers it on the next opening.
     */
    fun setColors(paletteColors: PaletteColors) {
        this.paletteColors = paletteColors
        if (findViewById<RecyclerView>(R.id.recyclerview).adapter != null) {
            if (findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).getPanelState() === SlidingUpPanelLayout.PanelState.EXPANDED) {
                val adapter = findViewById<RecyclerView>(R.id.recyclerview).adapter
                val detailsAdapter = adapter as WallpaperDetailsAdapter
                detailsAdapter.a(this.paletteColors!!)
            }
        }
    }

    /**
     * Besides setting the text colour, it sets the panel background, fills the name and author
     * labels, sets the save button's visibility and attaches the click and long-click listeners to
     * both menu buttons.
     */
    private fun applyTextColor(color: Int) {
        findViewById<RelativeLayout>(R.id.bottom_panel).setBackgroundColor(resources.getColor(R.color.panel_background))

        // For the Unsplash source the author label shows the fixed source name and the name label
        // takes d(); for other sources c() and d() fill name and author.
        if ("Unsplash" == wallpaper!!.a()) {
            findViewById<TextView>(R.id.name).setText(wallpaper!!.d())
            findViewById<TextView>(R.id.author).setText("Unsplash")
        } else {
            findViewById<TextView>(R.id.name).setText(wallpaper!!.c())
            findViewById<TextView>(R.id.author).setText(wallpaper!!.d())
        }

        // Gallery wallpapers always hide the save button. For other sources it is shown when
        // download is enabled; otherwise its visibility is left as the layout set it.
        if ("Gallery" == wallpaper!!.a()) {
            findViewById<ImageView>(R.id.menu_save).setVisibility(View.GONE)
        } else if (resources.getBoolean(R.bool.enable_wallpaper_download)) {
            findViewById<ImageView>(R.id.menu_save).setVisibility(View.VISIBLE)
        }

        findViewById<TextView>(R.id.name).setTextColor(color)
        findViewById<TextView>(R.id.author).setTextColor(color)
        findViewById<TextView>(R.id.author).setAlpha(0.7f)
        findViewById<ImageView>(R.id.menu_save).setOnClickListener(this)
        findViewById<ImageView>(R.id.menu_apply).setOnClickListener(this)
        findViewById<ImageView>(R.id.menu_save).setOnLongClickListener(this)
        findViewById<ImageView>(R.id.menu_apply).setOnLongClickListener(this)
    }

    /**
     * Computes the panel's peek height (navBarBottomPad), the bottom panel's right padding for a
     * side navigation bar (navBarPad), the list's bottom padding (navBarHeight) and the panel's
     * top margin (recyclerViewPad).
     */
    private fun layoutPanel() {
        var navBarHeight: Int
        var statusBarHeight = 0
        var navBarPad = ContextUtils.getNavigationBarHeight(this)

        var navBarBottomPad = resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
        // Starts as the card margin plus two large headers; on Lollipop and later the status bar
        // height is added.
        var recyclerViewPad = resources.getDimensionPixelSize(R.dimen.wallpaper_card_margin) + 2 * resources.getDimensionPixelSize(R.dimen.header_large)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = ContextUtils.getStatusBarHeight(this)
            recyclerViewPad += statusBarHeight
            val backArrow = findViewById<ImageView>(R.id.back)
            // The back arrow is moved down by the status bar height, but only when its layout
            // params are FrameLayout ones.
            if (backArrow.layoutParams is FrameLayout.LayoutParams) {
                (findViewById<ImageView>(R.id.back).layoutParams as FrameLayout.LayoutParams).topMargin = ContextUtils.getStatusBarHeight(this)
            }
            val isTablet = resources.getBoolean(R.bool.config_is_tablet)
            if (isTablet) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // On portrait tablets the top margin becomes half the screen width minus the
                    // earlier sum; a 1200 px wide screen with a 300 px sum gives 600 - 300 = 300
                    // px.
                    recyclerViewPad = ContextUtils.getScreenWidth(this) / 2 - recyclerViewPad
                }
            }

            // The navigation bar sits at the bottom only on tablets and in portrait
            if (!isTablet) {
                // Phone in landscape: the list gets no bottom padding and navBarPad stays as the
                // panel's right padding. Phone in portrait and tablets: the bar height is added to
                // the peek height and the list padding, and the side padding becomes 0; a 56 px
                // bar with a 48 px navigation bar gives a 104 px peek height.
                if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    navBarHeight = 0
                } else {
                    navBarHeight = navBarPad
                    navBarBottomPad += navBarPad
                    navBarPad = 0
                }
            } else {
                navBarHeight = navBarPad
                navBarBottomPad = resources.getDimensionPixelSize(R.dimen.bottom_bar_height) + navBarPad
                navBarPad = 0
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // In multi-window mode the peek height goes back to the plain bar height and the
                // list padding is dropped, while navBarPad keeps the value set above.
                if (isInMultiWindowMode) {
                    navBarHeight = 0
                    navBarBottomPad = resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
                }
            }
        } else {
            // Before Lollipop the list gets no bottom padding, the peek height stays the plain bar
            // height and navBarPad keeps the raw navigation bar height.
            navBarHeight = 0
        }

        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelHeight(navBarBottomPad)
        findViewById<RelativeLayout>(R.id.bottom_panel).setPadding(0, 0, navBarPad, 0)
        findViewById<RecyclerView>(R.id.recyclerview).setPadding(0, 0, 0, navBarHeight)
        // The top margin is applied only when the bottom panel sits directly inside the
        // SlidingUpPanelLayout.
        if (findViewById<RelativeLayout>(R.id.bottom_panel).getLayoutParams() is SlidingUpPanelLayout.LayoutParams) {
            (findViewById<RelativeLayout>(R.id.bottom_panel).getLayoutParams() as SlidingUpPanelLayout.LayoutParams).topMargin = recyclerViewPad
        }
    }


    private fun loadImage(imageSrc: String) {
        // Drops any earlier attacher so that setupImageView starts with a fresh one.
        if (photoViewAttacher != null) {
            photoViewAttacher!!.cleanup()
            photoViewAttacher = null
        }

        val displayPreview = Preferences.get(this).shouldPreview()
        val cache = ImageLoader.getInstance().diskCache
        // When the image is not yet in the disk cache and previews are on, a palette is taken from
        // whatever the PhotoView already shows, cast to BitmapDrawable, so colours can appear
        // before the full image arrives.
        if (!cache.get(wallpaper!!.url).exists() && displayPreview) {
            if (findViewById<PhotoView>(R.id.wallpaperImage).getDrawable() != null) {
                generatePalette((findViewById<PhotoView>(R.id.wallpaperImage).getDrawable() as BitmapDrawable).bitmap)
            }
        }

        // The size lookup runs on the shared thread pool in parallel with the image load and
        // reports back through onWallpaperLoaded.
        WallpaperSizeTask.create(this)
                .withListener(this)
                .withWallpaper(wallpaper)
                .executeOn(AsyncTask.THREAD_POOL_EXECUTOR)

        val options = ImageLoaderConfigs.createRgbDisplayOptions()
        // The full image is kept in the memory cache only and is not written to the disk cache.
        options.cacheOnDisk(false)
        options.cacheInMemory(true)
        ImageLoader.getInstance().handleSlowNetwork(true)
        ImageLoader.getInstance().loadImage(imageSrc,
                options.build(),
                object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String?, view: View?) {
                        // Each callback returns early once the activity is destroyed, since the
                        // load can finish after onDestroy.
                        if (isDestroyed) return
                        val preferences = Preferences.get(this@WallpaperPreviewActivity)
                        // Portrait lock is applied again when loading starts, because the
                        // preference can have changed since the last load.
                        if (preferences.isPortraitLocked()) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        if (findViewById<ProgressBar>(R.id.progress) != null) {
                            ViewAnimatorCompat
                                    .animate(findViewById<ProgressBar>(R.id.progress))
                                    .start()
                        }
                    }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        if (isDestroyed) return
                        // When i() returns 0, b() is given a fallback colour resource. The
                        // attacher is still set up so the current drawable can be zoomed, and a
                        // palette is built from it if one is shown.
                        if (wallpaper != null && wallpaper!!.i() == 0) {
                            val colorVibrant = resources.getColor(R.color.material_blue_grey_800)
                            wallpaper?.b(colorVibrant)
                        }
                        setupImageView()
                        if (findViewById<PhotoView>(R.id.wallpaperImage)?.getDrawable() != null) {
                            generatePalette((findViewById<PhotoView>(R.id.wallpaperImage)?.getDrawable() as BitmapDrawable).bitmap)
                        }
                    }

                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        if (isDestroyed) return
                        var imageBitmap = loadedImage
                        var rotate: Matrix? = null
                        // A p() of -1 skips rotation; any other value is used as degrees, and 90,
                        // for example, yields a new bitmap with width and height swapped.
                        if (wallpaper!!.p() != -1) {
                            rotate = Matrix()
                            rotate.postRotate(wallpaper!!.p().toFloat())
                        }
                        if (rotate != null) {
                            imageBitmap = Bitmap.createBitmap(imageBitmap!!, 0, 0, imageBitmap.width, imageBitmap.height, rotate, true)
                        }
                        findViewById<PhotoView>(R.id.wallpaperImage).setImageBitmap(imageBitmap)
                        // The panel palette is built from the final, rotated bitmap.
                        generatePalette(imageBitmap)
                        // When i() is 0, an async Palette picks the vibrant colour, or the muted
                        // one if vibrant comes back as the default; the result is stored with b()
                        // and saved to the database before setupImageView. Otherwise
                        // setupImageView runs at once.
                        if (imageBitmap != null && wallpaper != null && wallpaper!!.i() == 0) {
                            Palette.from(imageBitmap).generate(object : Palette.PaletteAsyncListener {
                                override fun onGenerated(palette: Palette?) {
                                    if (isDestroyed) return
                                    if (palette == null) {
                                        setupImageView()
                                        return
                                    }
                                    val colorVibrant = resources.getColor(R.color.material_blue_grey_800)
                                    var pickedColor = palette.getVibrantColor(colorVibrant)
                                    if (pickedColor == colorVibrant) {
                                        pickedColor = palette.getMutedColor(colorVibrant)
                                    }
                                    wallpaper!!.b(pickedColor)
                                    database.updateWallpaper(wallpaper)
                                    setupImageView()
                                }
                            })
                        } else {
                            setupImageView()
                        }
                    }

                    // Cancellation leaves the progress indicator and the attacher as they are.
                    override fun onLoadingCancelled(imageUri: String?, view: View?) {

                    }
                })
    }

    /**
     * Palette extraction runs on CommonPool and the result comes back on the UI dispatcher to
     * setColors; a null bitmap does nothing.
     */
    private fun generatePalette(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        launch(UI) {
            val color = async(CommonPool) {
                Palette.from(bitmap).generate().toColorPalette()
            }.await()
            setColors(color)
        }
    }

    /**
     * Runs after a failed or finished load, but not after a cancelled one. It attaches a fresh
     * PhotoViewAttacher with centre crop, animates the progress bar and clears resumed.
     */
    private fun setupImageView() {
        photoViewAttacher = PhotoViewAttacher(findViewById<PhotoView>(R.id.wallpaperImage))
        photoViewAttacher!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        ViewAnimatorCompat
                .animate(findViewById<ProgressBar>(R.id.progress))
                .start()
        resumed = false
    }
}

/*
 * Shows a settings overlay over the launcher home screen: a two-column grid of sections that fades
 * in while the workspace, hotseat and overlay views fade out and the workspace blur rises, and the
 * reverse on close. init must run before anything else, because it injects the launcher, settings
 * and colors dependencies, builds the grid and registers for bus events. Tapping a section either
 * closes the overlay and hands off to the activity, or puts a fragment into the container through
 * the activity's fragment manager, hiding the grid until that fragment is popped. currentFragment
 * and inSettings together decide what a back press does.
 */
package com.brilaro.supadupa.ui.widget

import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.android.launcher3.Workspace
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.model.theme.SupadupaColors
import com.brilaro.supadupa.ui.activity.HomeActivity
import com.brilaro.supadupa.ui.activity.WallpaperPickerActivity
import com.brilaro.supadupa.ui.fragment.IconsFragment

import javax.inject.Inject

import unnamed.AnimatorBuilder
import unnamed.CloseListener
import unnamed.EventBusHelper
import unnamed.InsetsChangedEvent
import unnamed.HomeLauncherCallbacks
import com.brilaro.supadupa.R
import unnamed.ReorderEvent
import unnamed.SectionFragment
import unnamed.SettingsSectionsAdapter
import unnamed.SettingsStore
import org.greenrobot.eventbus.Subscribe
import unnamed.ColorPickerFragment
import unnamed.ThemePickerFragment
import unnamed.attachScrollFadeEffect
import unnamed.clearLightStatusBar
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.setAlphaValue
import unnamed.setBottomPadding
import unnamed.setLightStatusBar
import unnamed.setScale
import unnamed.getSimpleClassName

class WorkspaceSettingsView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
  CloseListener {

  @Inject lateinit var launcher : HomeLauncherCallbacks
  @Inject lateinit var settingsModel : SettingsStore
  @Inject lateinit var colorsModel : ColorsModel

  /**
   * Becomes true only on the final frame of applyProgress, when progress equals 1, and turns false
   * as soon as closeSettings starts.
   */
  var inSettings = false
    private set

  /**
   * Registering on the event bus here is what makes onInsetsChanged and openRearrangeScreensMode
   * receive events.
   */
  fun init() {
    SupadupaApplication.injector.inject(this)
    LayoutInflater.from(context)
        .inflate(R.layout.view_workspace_settings, this)

    val recycler = findViewById(R.id.settings) as RecyclerView
    recycler.layoutManager = GridLayoutManager(context, 2)
    recycler.attachScrollFadeEffect()

    val sections = SettingsStore.getSections()
    // The adapter reports a section id and its view, and onItemClicked runs 100 ms later through
    // this view's message queue rather than inside the click.
    val adapter = SettingsSectionsAdapter(context, sections, { rootId, view ->
      postDelayed({ onItemClicked(rootId, view) }, 100)
    })

    recycler.adapter = adapter

    EventBusHelper.register(this)
  }

  @Subscribe
  fun onInsetsChanged(insetsChanged : InsetsChangedEvent) {
    // Sizes the navigation bar background to the bottom inset. Assigning layoutParams back to
    // itself makes the view lay out again, since changing the height field alone does not request
    // a layout.
    findViewById<View>(R.id.navigationBarBgd)
        ?.apply {
          this.layoutParams
              ?.apply {
                this.height = insetsChanged.insets.bottom
              }
        }
        ?.apply {
          this.layoutParams = this.layoutParams
        }

    // Bottom padding keeps the last grid row clear of the navigation bar.
    findViewById<View>(R.id.settings)
        .setBottomPadding(insetsChanged.insets.bottom)
  }

  /**
   * itemId can be -1, a view id, or a string resource id. Any value not matched below goes to
   * SectionFragment.FACTORY.
   */
  fun onItemClicked(itemId : Int, view : View) {
    val homeActivity = launcher.launcher as HomeActivity
    when (itemId) {
      -1 -> {
        closeSettings()
      }

      R.id.home_screen_preview -> {
        val f = IconsFragment()
        f.navigationListener = this

        showFragment(f)
      }

      R.id.add_widget -> {
        // applyProgress leaves widgetsView at alpha 0 when fully open, and closeSettings does not
        // restore it, so this branch sets it back to 1 before the activity opens the widget
        // picker.
        closeSettings {
          launcher.launcher!!
              .widgetsView
              .alpha = 1.0f

          launcher.setFocusedView(view)

          homeActivity.onClickAddWidgetButton(view)
        }
      }

      R.id.wallpapers -> {
        closeSettings()

        homeActivity
            .startActivity(Intent(homeActivity, WallpaperPickerActivity::class.java))
      }

      R.string.cat_background -> {
        val f = ThemePickerFragment()
        f.setNavigationListener(this)
        showFragment(f)
      }

      R.string.cat_clock_widget -> {
        val f = ColorPickerFragment()
        f.listener = this
        showFragment(f)
      }

      else -> {
        val f = SectionFragment.FACTORY.create(itemId)
        f.listener = this

        showFragment(f)
      }
    }
  }

  private var currentFragment : Fragment? = null

  /**
   * Takes the fragment the container shows now as the current one, for example after the
   * activity was away and the back stack changed.
   */
  fun setCurrentFragment() {
    // A safe cast, so a launcher that is not a HomeActivity or has no fragment in the container
    // leaves this null.
    currentFragment = (launcher.launcher as? HomeActivity)?.fragmentManager?.findFragmentById(R.id.container)
  }


  /**
   * The grid animates out only when no fragment is showing, so going from one section fragment to
   * another skips that animation. The back stack entry is named after the fragment's class, and
   * popFragment relies on that name.
   */
  private fun showFragment(f : Fragment) {
    if (currentFragment == null) {
      AnimatorBuilder.animate(findViewById(R.id.settings) as RecyclerView)
          .alpha(0f)
          .scale(0.9f)
          .withEndAction(Runnable {
            findViewById<View>(R.id.settings)
                .visibility = View.GONE
          })
          .start()
    }

    currentFragment = f
    (launcher.launcher as HomeActivity)
        .fragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.animator.fragment_enter, R.animator.fragment_exit,
            R.animator.fragment_pop_enter, R.animator.fragment_pop_exit
        )
        .replace(R.id.container, f)
        .addToBackStack(f.javaClass.simpleName)
        .commit()
  }

  /**
   * Removes the fragment without touching the back stack and without clearing currentFragment.
   */
  private fun removeFragment() {
    if (currentFragment != null) {
      (launcher.launcher as HomeActivity)
          .fragmentManager
          .beginTransaction()
          .setCustomAnimations(
              R.animator.fragment_enter, R.animator.fragment_exit,
              R.animator.fragment_pop_enter, R.animator.fragment_pop_exit
          )
          .remove(currentFragment)
          .commit()
    }
  }

  /**
   * Limits the tint lookup to one time for each opening, and closeSettings resets it.
   */
  private var tintApplied = false

  /**
   * progress runs from 0 to 1 as the overlay opens. For example, at 0.25 the overlay and grid have
   * alpha 0.25 and the grid has scale 0.25, the workspace, hotseat, caret and overlay views have
   * alpha 0.75, and the blur is at 0.25.
   */
  fun applyProgress(progress : Float) {

    findViewById<View>(R.id.settings)
        .apply {
          y = 0f
          launcher.launcher?.widgetsView?.visibility = View.GONE

          if (this@WorkspaceSettingsView.visibility != View.VISIBLE) {
            this@WorkspaceSettingsView.visibility = View.VISIBLE
          }

          this@WorkspaceSettingsView.alpha = progress
          setScale(progress)

          alpha = progress
        }

    val inverse = 1f - progress

    launcher.hotseatContainer?.alpha = inverse
    launcher.caretIndicator?.alpha = inverse
    launcher.hotseat?.alpha = inverse
    launcher.overlayView?.alpha = inverse
    launcher.workspace?.alpha = inverse

    launcher.workspaceBlurDrawer?.setProgress(progress)

    launcher.launcher
        ?.widgetsView
        ?.alpha = inverse

    if (!tintApplied) {
      tintApplied = true

      // The tint color comes from settings and falls back to the installed theme's TINT color.
      if (settingsModel.getBoolean(SettingsStore.useTintKey)) {
        findViewById<View>(R.id.tint)
            .apply {
              setBackgroundColor(settingsModel.getInt(SettingsStore.tintKey,
                                                      colorsModel.installed.getColor(
                                                          SupadupaColors.ID.TINT)))
            }
      }
    }

    // An exact float comparison, so this block runs only when fadeIn delivers exactly 1.
    if (progress == 1f) {
      Log.d(this.getSimpleClassName(), "fullyOpened")

      inSettings = true

      if (!launcher.isDarkTheme()) {
        (this.findViewById(R.id.settings) as RecyclerView)
            .setLightStatusBar()
      }

      launcher.hotseat?.visibility = View.GONE
    }
  }

  fun startSlideAnimation() {
    fadeIn { progress -> this@WorkspaceSettingsView.applyProgress(progress) }
  }

  @Subscribe
  fun openRearrangeScreensMode(evt : ReorderEvent) {
    // Overview mode starts only after the close fade has finished.
    closeSettings {
      launcher.launcher
          ?.showOverviewMode(true)

      popFragment()
    }
  }

  /**
   * onClosed runs at the end of the fade, after the fragment is removed, the light status bar is
   * cleared and the workspace is shown.
   */
  fun closeSettings(onClosed : (() -> Unit)? = null) {
    Log.d(this.getSimpleClassName(), "close")

    inSettings = false

    launcher.hotseat?.visibility = View.VISIBLE
    launcher.hotseat?.alpha = 0f

    // Takes an end action and a per-frame progress callback. With measuredHeight 1000 at progress
    // 0.5, the grid sits at y 500 with alpha 0.5, and the hotseat moves up 100 px with alpha 0.5.
    this.fadeOut({
      removeFragment()
      this@WorkspaceSettingsView.clearLightStatusBar()
      launcher.launcher?.showWorkspace(false)
      onClosed?.invoke()
    }) { progress ->
      val inverse = 1f - progress

      findViewById<View>(R.id.settings)
          .apply {
            y = this@WorkspaceSettingsView.measuredHeight * inverse
            alpha = progress
          }

      launcher.hotseat?.alpha = inverse
      launcher.hotseatContainer?.alpha = inverse
      launcher.caretIndicator?.alpha = inverse
      launcher.overlayView?.alpha = inverse
      launcher.workspace?.setAlphaValue(inverse)

      launcher.workspaceBlurDrawer?.setProgress(progress)

      launcher.workspace
          ?.setHotseatTranslationAndAlpha(
              Workspace.Direction.Y,
              -(measuredHeight / 5f) * progress,
              inverse
          )
    }

    // Runs right away, not after the fade ends.
    tintApplied = false
  }

  /**
   * Returns true when it handled the back press. With a fragment showing, forceQuit also closes
   * the overlay, and otherwise only the fragment is popped.
   */
  fun handleBackPressed(forceQuit : Boolean): Boolean {
    if (currentFragment != null) {
      if (forceQuit) {
        popFragment()
        closeSettings()
      } else {
        popFragment()
      }

      return true
    } else if (inSettings) {
      closeSettings()
      return true
    } else {
      return false
    }
  }

  /**
   * Pops inclusively by class name, so that entry and every entry above it go. currentFragment
   * stays set, and the grid stays hidden, until 180 ms later.
   */
  override fun popFragment() {
    currentFragment?.apply {
      val homeActivity = launcher.launcher as HomeActivity
      homeActivity
          .fragmentManager
          .popBackStack(this.javaClass.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)

      findViewById<View>(R.id.container).postDelayed({
        currentFragment = null
        findViewById<View>(R.id.settings).visibility = View.VISIBLE
        AnimatorBuilder.animate(findViewById(R.id.settings) as RecyclerView)
            .alpha(1f)
            .scale(1f)
            .start()
      }, 180L)
    }
  }
}

/*
 * Turns a horizontal drag that starts in the upper part of the home screen into a progress value
 * that fades the workspace out and the search panel in. Touch events go to a SwipeController,
 * which calls back onDragDelta while dragging and onScroll on release. At that point the progress
 * either follows the finger or animates to 0 or 1. Every change passes through setProgress. The
 * controller registers with EventBusHelper at construction so a home back press closes search, and
 * unregister detaches it.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import com.android.launcher3.Launcher
import com.android.launcher3.util.TouchController
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import kotlin.math.min

class ProgressTouchController(context: Context)
  : TouchController, SwipeController.Callback {

  @Inject lateinit var prefs: SettingsStore
  @Inject lateinit var launcher: HomeLauncherCallbacks

  private var intercepting = false
  private var progress = 0f
  private val touchHandler: SwipeController
  private val topAreaRatio = .74f
  private val dragRatio = .3f
  private val vTouchSlop: Int
  private val animDuration = 300L
  private val interpolator = DecelerateInterpolator()
  private var dragStartX = -1f
  private var dragDistance = 0f

  init {
    SupadupaApplication.injector.inject(this)
    touchHandler = SwipeController(launcher.launcher)
    touchHandler.setCallback(this)
    // Full progress needs a drag of 30% of the screen height, for example 600 px on a 2000 px tall
    // display.
    dragDistance = launcher.deviceProfile.heightPx * dragRatio

    EventBusHelper.register(this)

    vTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  @Suppress("unused")
  @Subscribe
  fun onBackPressedEvent(onboardingEvent: OnboardingEvent) {
    if (onboardingEvent === OnboardingEvent.HOME_BACK_PRESSED) {
      animateClose()
    }
  }

  /**
   * Ignores values that equal the current progress or are below zero, and ignores every call while
   * the launcher is outside WORKSPACE state. At 1 the keyboard opens and results refresh, and at 0
   * search is torn down. In between, the drag layer fades opposite to the search views: m = 0.25
   * gives the drag layer alpha 0.75 and the search views 0.25.
   */
  private fun setProgress(m: Float) {
    if (progress == m || m < 0) return
    if (launcher.launcher?.mState != Launcher.State.WORKSPACE) return
    progress = m
    logError("state ${launcher.launcher?.mState}")

    if (m == 1f) {
      showKeyboard(launcher.searchInput?.input)
      Answers.getInstance().logCustom(CustomEvent("Search Opened"))
      launcher.searchResults?.refresh()
    } else if (m == 0f) {
      launcher.searchInput?.post { hideKeyboard(launcher.searchInput?.input) }
      launcher.searchContainer?.visibility = View.GONE
      launcher.searchInput?.reset()
      launcher.searchContainer?.onSearchClosed()
    } else {
      launcher.searchContainer?.visibility = View.VISIBLE
    }

    if (!prefs.getBoolean(SettingsStore.searchBarAlwaysVisibleKey)) {
      launcher.topView?.alpha = m
    }
    val inverse = 1 - m
    launcher.dragLayer?.alpha = inverse
    launcher.searchResults?.alpha = m
    launcher.searchContainer?.alpha = m
    launcher.searchBlurDrawer?.setProgress(m)

    EventBusHelper.post(SearchTransitionEvent(m))
  }

  override fun onControllerTouchEvent(ev: MotionEvent): Boolean {

    touchHandler.onTouchEvent(ev)
    // The gesture is consumed only while intercepting and while search is not yet fully open.
    return progress < 1f && intercepting
  }

  override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (progress == 1f) return false
    val lf = launcher.launcher ?: return false
    val workspace = lf.workspace ?: return false
    if (!lf.isAllAppsVisible && workspace.workspaceInModalState()) {
      intercepting = false
      return false
    }
    if (lf.isAllAppsVisible) {
      intercepting = false
      return false
    }

    touchHandler.onTouchEvent(ev)
    // Once a gesture is accepted, intercepting stays true until the drag ends or search closes,
    // even if later events fall outside the top area.
    intercepting = shouldIntercept(ev) || intercepting

    if (!intercepting) return false

    EventBusHelper.post(SearchTransitionEvent(0f))

    touchHandler.setDirections(2, false)
    if (!intercepting) return false
    return if (touchHandler.isSettling) false else touchHandler.isActive
  }

  override fun onSettlingChanged(settling: Boolean) {
  }

  private fun computeTargetProgress(fling: Float, flag: Boolean): Float {
    // Snaps back to 0 only when under halfway and the release is not a fling faster than 2. For
    // example, progress 0.4 flung at velocity 3 still opens fully.
    return if (progress < 0.5f && (fling < 2 || !flag)) 0f else 1f
  }

  private fun shouldIntercept(event: MotionEvent): Boolean {
    val displX = Math.abs(touchHandler.dx)
    val displY = Math.abs(touchHandler.dy)
    // Only touches above 74% of the screen height qualify, so on a 2000 px display rawY must be
    // below 1480. The displacements are only logged.
    val topTouchArea = launcher.deviceProfile.heightPx * topAreaRatio
    val y = event.rawY
    val isTopTouch = y < topTouchArea

    logDebug("shouldIntercept: $isTopTouch displX: $displX displY: $displY topTouchArea: $topTouchArea y: $y")

    return isTopTouch
  }

  override fun onDragDelta(dragX: Float, dragY: Float): Boolean {
    logDebug("onDrag $dragX $dragY")
    if (!intercepting) return false
    // Progress is measured from the first reported drag position
    if (dragStartX == -1f)
      dragStartX = dragX

    // A drag of 300 px with dragDistance 600 gives 0.5. Leftward drags give negative values, which
    // setProgress ignores.
    setProgress(min((dragX - dragStartX) / dragDistance, 1f))
    return intercepting
  }

  override fun onScroll(velocity: Float, fling: Boolean) {
    logDebug("onDragEnd $velocity $fling")
    intercepting = false
    // A gesture that already reached either end needs no settle animation.
    if (progress == 1f) return
    if (progress == 0f) return

    val animator = ValueAnimator.ofFloat(progress, computeTargetProgress(velocity, fling))
    animator.interpolator = interpolator
    // Faster releases shorten the animation: velocity 3 gives 300 / 3 = 100 ms.
    if (velocity > 1)
      animator.duration = (animDuration / velocity).toLong()
    else
      animator.duration = animDuration
    animator.addUpdateListener {
      setProgress(it.animatedValue as Float)
    }
    animator.start()
  }

  fun applyInsets() {
    launcher.topView?.clearAnimation()
    val insets = launcher.insets
    val lf = launcher.launcher
    if (lf != null && insets != null) {
      // When the search bar is always visible, the workspace's top inset grows by the top bar
      // height so content starts below the bar; otherwise zero is added.
      val extraTopPadding = if(prefs.getBoolean(SettingsStore.searchBarAlwaysVisibleKey)) {
        lf.resources.getDimensionPixelSize(R.dimen.top_bar_height)
      } else {
        0
      }

      val newInset = insets.copy()
      newInset.top += extraTopPadding
      launcher.workspace!!.setInsets(newInset)
    }
  }

  fun resetProgress() {
    intercepting = false
    setProgress(0f)
    animateClose()
  }

  fun unregister() {
    EventBusHelper.unregister(this)
  }

  fun animateClose() {
    if (progress == 0f) return

    val animator = ValueAnimator.ofFloat(progress, 0f)
    animator.interpolator = interpolator
    animator.duration = animDuration
    intercepting = false
    animator.addUpdateListener {
      setProgress(it.animatedValue as Float)
    }
    animator.start()
  }

  companion object {
    private val TAG = "dpc"
  }
}

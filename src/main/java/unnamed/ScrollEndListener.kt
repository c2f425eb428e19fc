package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs endCall once the scroll animation ends, also when it is cancelled.
 */
class ScrollEndListener(private val endCall: () -> Unit) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator?) {
    endCall()
  }
}

/*
 * Animation end action that sets a prediction holder's overlay view to GONE, if it has one.
 */
package unnamed

import android.view.View

internal class HideViewRunnable(private val holder: PredictionsAdapter.PredictionViewHolder) : Runnable {
    override fun run() {
        val overlayView = holder.overlayView
        overlayView?.visibility = View.GONE
    }
}

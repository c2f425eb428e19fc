package unnamed

import android.view.View

/**
 * One shared listener; each click posts a new ReorderEvent to the bus.
 */
object RearrangeClickListener : View.OnClickListener {

  /**
   * Called when a view has been clicked.
   *
   * @param v The view that was clicked.
   */
  override fun onClick(v: View?) {
    EventBusHelper.post(ReorderEvent())
  }
}

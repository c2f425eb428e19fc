/*
 * Forwards workspace page changes to the event bus by writing the destination page into the shared
 * default page event; scroll offsets and selections are ignored.
 */
package unnamed

import com.brilaro.supadupa.ui.widget.TeslaWorkspace

class WorkspaceScrollListener : TeslaWorkspace.ScrollCallback {
    override fun onScrollOffset(offset: Float) {}

    override fun onPageChanged(from: Int, to: Int) {
        DefaultEvents.getDefaultPageEvent().x = to
        EventBusHelper.post(DefaultEvents.getDefaultPageEvent())
    }

    override fun onPageSelected(page: Int) {

    }
}

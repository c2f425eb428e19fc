package unnamed

import com.brilaro.supadupa.theme.IconPack

class IconPacksSubscriber(val view: IconPickerView) : fck<List<IconPack>> {
    override fun a(t: List<IconPack>?) {
        // The list must be non-null, or !! throws. Errors and completion are ignored.
        view.showIconPacks(t!!)
        view.hideLoading()
    }

    override fun a(e: Throwable?) {}

    override fun R_() {}
}

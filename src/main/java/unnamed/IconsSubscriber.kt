package unnamed

import com.brilaro.supadupa.entity.SupadupaIcon

class IconsSubscriber(val view: IconPickerView) : fck<List<SupadupaIcon>> {
    override fun a(icons: List<SupadupaIcon>?) {
        // The list must be non-null, or !! throws. Errors and completion are ignored.
        view.showIcons(icons!!)
        view.hideLoading()
    }

    override fun a(e: Throwable?) {}

    override fun R_() {}

}

package unnamed

import com.brilaro.supadupa.entity.SupadupaIcon
import rx.Observer

class IconsSubscriber(val view: IconPickerView) : Observer<List<SupadupaIcon>> {
    override fun onNext(icons: List<SupadupaIcon>?) {
        // The list must be non-null, or !! throws. Completion is ignored.
        view.showIcons(icons!!)
        view.hideLoading()
    }

    override fun onError(e: Throwable?) {
        view.hideLoading()
    }

    override fun onCompleted() {}

}

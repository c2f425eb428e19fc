package unnamed

import com.brilaro.supadupa.theme.IconPack
import rx.Observer

class IconPacksSubscriber(val view: IconPickerView) : Observer<List<IconPack>> {
    override fun onNext(t: List<IconPack>?) {
        // The list must be non-null, or !! throws. Completion is ignored.
        view.showIconPacks(t!!)
        view.hideLoading()
    }

    override fun onError(e: Throwable?) {
        view.hideLoading()
    }

    override fun onCompleted() {}
}

/*
 * Runs an icon search for a typed term and keeps at most one search in flight. Each call cancels
 * the previous subscription, then either shows the empty state for a blank term or starts a
 * delayed background search. Results, empty results and errors are routed to the view on the main
 * thread. Saving an icon stores it under a component name and refreshes the view.
 */
package unnamed

import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.SupadupaIcon

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observer
import rx.Subscription

class IconSearchPresenter : BasePresenter<IconSearchView>() {
    @Inject lateinit var iconPackManager: IconManager

    /**
     * Handler() binds to the looper of the thread that builds the presenter; it is used to post
     * showLoading back from the worker thread.
     */
    val handler = Handler()

    init {
        SupadupaApplication.injector.inject(this)
    }

    private var searchSubscription: Subscription? = null

    fun search(term: String) {
        view?.hideLoading()

        // Cancelling first means a slower earlier search cannot overwrite results for a newer
        // term.
        searchSubscription?.let {
            if (!it.isUnsubscribed) it.unsubscribe()
        }

        if (TextUtils.isEmpty(term)) {
            view?.showEmpty()
            return
        }

        // The callable runs on an io thread, so showLoading is posted to the handler and not
        // called directly.
        searchSubscription = runInBackground {
            handler.post({ view?.showLoading() })
            iconPackManager.searchIcons(term.toLowerCase()) }
                .delaySubscription(600L, TimeUnit.MILLISECONDS)
                .subscribe(object: Observer<List<SupadupaIcon>> {
                override fun onNext(result: List<SupadupaIcon>?) {
                    view?.hideLoading()
                    // Both a null and an empty list show the empty state.
                    if (result != null && !result.isEmpty()) {
                        view?.showResults(result)
                    } else {
                        view?.showEmpty()
                    }
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable?) {
                    view?.hideLoading()
                    view?.showError(e)
                    Log.e(getSimpleClassName(), "error: ", e)
                }
            })
    }

    fun saveIcon(componentName: String, icon: SupadupaIcon) {
        iconPackManager.putIcon(componentName, icon)
        view?.refresh()
    }
}

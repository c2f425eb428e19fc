package unnamed

import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.SupadupaIcon

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class IconSearchPresenter : BasePresenter<IconSearchView>() {
    @Inject lateinit var iconPackManager: IconManager

    /**
     * Handler() binds to the constructing thread's Looper, so the presenter must be created on a
     * Looper thread such as the main one.
     */
    val handler = Handler()

    init {
        SupadupaApplication.injector.inject(this)
    }

    private var searchSubscription: fcq? = null

    fun search(term: String) {
        view?.hideLoading()

        searchSubscription?.let {
            if (!it.b()) it.Q_()
        }

        // An empty term shows the empty state without starting a search.
        if (TextUtils.isEmpty(term)) {
            view?.showEmpty()
            return
        }

        searchSubscription = runInBackground {
            // Posted to the handler's thread because this block runs on the io scheduler.
            handler.post({ view?.showLoading() })
            iconPackManager.searchIcons(term.toLowerCase()) }
                .a(600L, TimeUnit.MILLISECONDS)
                .a(object: fck<List<SupadupaIcon>> {
                override fun a(result: List<SupadupaIcon>?) {
                    view?.hideLoading()
                    // Both null and empty results show the empty state.
                    if (result != null && !result.isEmpty()) {
                        view?.showResults(result)
                    } else {
                        view?.showEmpty()
                    }
                }

                override fun R_() {}

                override fun a(e: Throwable?) {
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

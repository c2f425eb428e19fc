/*
 * Shows icon suggestions for one app in a horizontal list, found by searching with the app's
 * label. setAppInfo starts a search, and its Subscriber either fills the list or shows the "more"
 * section when there are no results or an error occurs. appInfo and hasError are shared with the
 * close listener, so a search reruns only for a new app, after an error, or after closing.
 * setClickListeners wires the close, more and see-all controls to the caller's callbacks.
 */
package com.brilaro.supadupa.ui.view

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.launcher3.ItemInfo
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.SupadupaIcon
import javax.inject.Inject
import unnamed.IconAdapter
import unnamed.IconManager
import unnamed.ContextUtils
import unnamed.ResourceIds
import rx.Subscriber
import rx.Subscription
import unnamed.attachScrollScaleEffect
import unnamed.getSimpleClassName
import unnamed.runInBackground
import unnamed.tintDrawable

class IconSuggestionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    @Inject lateinit var iconPackManager: IconManager

    /**
     * Last app searched for; null makes the next setAppInfo search even for the same app.
     */
    private var appInfo: ItemInfo? = null
    /**
     * Set when a search fails, so that setAppInfo retries the same app instead of skipping it.
     */
    private var hasError = false
    private var compactMode = false
    /**
     * Kept so that a newer search can cancel the previous one before its results reach the list.
     */
    private var searchSubscription: Subscription? = null


    init {
        SupadupaApplication.injector.inject(this)

        // compactMode comes from the view's XML attributes and defaults to false, and the typed
        // array is recycled once read.
        val styledAttributes = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.IconSuggestionsView, defStyleAttr, 0)
        this.compactMode = styledAttributes.getBoolean(ResourceIds.StyleableIds.IconSuggestionsView_compactMode, false)
        styledAttributes.recycle()

        LayoutInflater.from(context).inflate(R.layout.icons_view, this)

        findViewById<RecyclerView>(ResourceIds.ViewIds.content).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(ResourceIds.ViewIds.content).attachScrollScaleEffect()

        if (compactMode) {
            (findViewById<RelativeLayout>(ResourceIds.ViewIds.contentRoot)).setBackgroundColor(Color.TRANSPARENT)
            findViewById<RelativeLayout>(ResourceIds.ViewIds.contentRoot).layoutParams.height = resources.getDimensionPixelSize(R.dimen.def_suggested_height)

            // INVISIBLE hides the close icon but keeps its space in the layout.
            findViewById<AppCompatImageView>(ResourceIds.ViewIds.close).visibility = INVISIBLE
        }
    }

    fun setTextColor(color: Int) {
        findViewById<TextView>(ResourceIds.ViewIds.appName).setTextColor(color)
        findViewById<AppCompatImageView>(ResourceIds.ViewIds.close).tintDrawable(color)

        findViewById<TextView>(ResourceIds.ViewIds.title).setTextColor(color)
        // The more icon's own drawable is tinted and set back on it.
        findViewById<AppCompatImageView>(ResourceIds.ViewIds.moreIcon).setImageDrawable(findViewById<AppCompatImageView>(ResourceIds.ViewIds.moreIcon).drawable.tintDrawable(color))
    }

    fun setClickListeners(closeCall: () -> Any, moreCall: () -> Any) {
        // Only this close path resets the state. The more and see-all listeners call closeCall
        // without clearing appInfo.
        findViewById<AppCompatImageView>(ResourceIds.ViewIds.close).setOnClickListener {
            appInfo = null
            hasError = false
            closeCall()
        }
        findViewById<AppCompatImageView>(ResourceIds.ViewIds.moreIcon).setOnClickListener(MoreClickListener(moreCall, closeCall))
        findViewById<AppCompatButton>(ResourceIds.ViewIds.seeAllButton).setOnClickListener(SeeAllClickListener(moreCall, closeCall))

        appInfo = null
    }

    fun setAppInfo(appInfo: ItemInfo) {
        // Example: calling twice with the same item skips the second call unless the first search
        // failed.
        if (appInfo == this.appInfo && !hasError)
            return

        findViewById<SupadupaProgressBar>(ResourceIds.ViewIds.iconsProgressBar)?.visibility = View.VISIBLE
        hasError = false
        this.appInfo = appInfo
        findViewById<LinearLayout>(ResourceIds.ViewIds.more).visibility = View.GONE

        findViewById<TextView>(ResourceIds.ViewIds.appName)?.text = appInfo.title

        // Removing the adapter clears the previous app's icons while the new search runs.
        findViewById<RecyclerView>(ResourceIds.ViewIds.content).adapter = null

        searchSubscription?.unsubscribe()
        searchSubscription = runInBackground {
            // Falls back to the item title when no label is found, and lowercases the text before
            // searching.
            val searchString = ContextUtils.getAppLabel(context, appInfo) ?: appInfo.title.toString()

            return@runInBackground iconPackManager.searchIcons(searchString.toLowerCase())
        }?.subscribe(object : Subscriber<List<SupadupaIcon>>() {
            override fun onError(e: Throwable) {
                Log.e(this.getSimpleClassName(), "error", e)
                hasError = true
                findViewById<SupadupaProgressBar>(ResourceIds.ViewIds.iconsProgressBar)?.visibility = View.GONE
                findViewById<LinearLayout>(ResourceIds.ViewIds.more).visibility = View.VISIBLE
            }

            override fun onNext(icons: List<SupadupaIcon>?) {
                if (icons == null) return

                // An empty result shows the "more" section instead of a list.
                if (icons.isEmpty()) {
                    findViewById<LinearLayout>(ResourceIds.ViewIds.more).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(ResourceIds.ViewIds.more).visibility = View.GONE
                    // appInfo here is the setAppInfo parameter, so the adapter gets the app this
                    // search was for.
                    findViewById<RecyclerView>(ResourceIds.ViewIds.content)?.adapter = IconAdapter(appInfo, icons)
                }

                findViewById<SupadupaProgressBar>(ResourceIds.ViewIds.iconsProgressBar)?.visibility = View.GONE
            }

            override fun onCompleted() {}
        })

    }

    /**
     * Calls moreCall before closeCall, and SeeAllClickListener does the same for the see-all
     * button.
     */
    private class MoreClickListener(val moreCall: () -> Any, val closeCall: () -> Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            moreCall()
            closeCall()
        }
    }

    private class SeeAllClickListener(val moreCall: () -> Any, val closeCall: () -> Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            moreCall()
            closeCall()
        }
    }

}

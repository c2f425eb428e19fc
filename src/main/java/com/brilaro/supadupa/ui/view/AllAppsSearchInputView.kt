/*
 * A card-shaped search bar that inflates its own layout, colours its input and icons from the
 * installed theme, and turns every text change into a search event on the event bus. The one
 * shared search event object is changed in place each time: it is CLOSED for empty text and
 * SEARCHING otherwise. Two animations swap the icons. Focus or typing slides the clear icon into
 * place and fades the search icon out. Clearing slides the clear icon down and brings the search
 * icon back. When the keyboard closes over an empty focused input, the input drops focus.
 * Onboarding events make it apply its colours again.
 */
package com.brilaro.supadupa.ui.view

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView

import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.model.theme.SupadupaColors

import javax.inject.Inject

import unnamed.AllAppsTransitionEvent
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import unnamed.DefaultEvents
import unnamed.EventBusHelper
import unnamed.KeyboardOpenEvent
import unnamed.OnboardingEvent
import unnamed.ResourceIds
import unnamed.SearchState
import org.greenrobot.eventbus.Subscribe
import unnamed.DrawableTints
import unnamed.hideKeyboard

class AllAppsSearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardRelativeLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var colorsModel: ColorsModel

    init {
        // Injection must come before setColors, which reads colorsModel.
        SupadupaApplication.injector.inject(this)
        // Inflating with this view as the root attaches the child views, so the findViewById
        // lookups later succeed.
        LayoutInflater.from(context).inflate(R.layout.all_apps_search_input_view, this)
        setColors()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onKeyboardOpenEvent(event: KeyboardOpenEvent) {
        // Only a keyboard-closed event is acted on; an opened event is ignored.
        if (!event.isOpened) {
            if (findViewById<EditText>(ResourceIds.ViewIds.input).isFocused) {
                // Focus is kept when the input still holds text, so a search that is running stays
                // active.
                if (TextUtils.isEmpty(findViewById<EditText>(ResourceIds.ViewIds.input).text.toString())) {
                    findViewById<EditText>(ResourceIds.ViewIds.input).clearFocus()
                }
            }
        }
    }

    @Subscribe
    fun onStartEvent(event: OnboardingEvent) {
        // Onboarding can change the installed colours, so they are read and applied again.
        setColors()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()


        // Posted so that hiding runs after layout, once the icon's top and measured height are
        // known.
        findViewById<ImageView>(ResourceIds.ViewIds.clearIcon).post { hideClearIcon() }
        
        findViewById<ImageView>(ResourceIds.ViewIds.clearIcon).setOnClickListener {
            // Setting empty text fires afterTextChanged, which posts a CLOSED search event.
            findViewById<EditText>(ResourceIds.ViewIds.input).setText("")
            hideClearIcon()
            findViewById<EditText>(ResourceIds.ViewIds.input).clearFocus()
            hideKeyboard(findViewById<EditText>(ResourceIds.ViewIds.input))
        }

        // Only gaining focus changes the icons; losing focus leaves them where they are.
        findViewById<EditText>(ResourceIds.ViewIds.input).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) showClearIcon() }

        findViewById<EditText>(ResourceIds.ViewIds.input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()

                // The same default event instance is changed and posted again on every edit rather
                // than a new one being built.
                DefaultEvents.getDefaultAllAppsSearchEvent().setTerm(search)
                if (TextUtils.isEmpty(search)) {
                    DefaultEvents.getDefaultAllAppsSearchEvent().setType(SearchState.CLOSED)
                } else {
                    showClearIcon()
                    DefaultEvents.getDefaultAllAppsSearchEvent().setType(SearchState.SEARCHING)
                }
                EventBusHelper.post(DefaultEvents.getDefaultAllAppsSearchEvent())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }



    /**
     * Each colour is read from the installed theme at call time. The clear and search icons are
     * both tinted with the light primary text colour.
     */
    fun setColors() {
        val colors = colorsModel.getInstalled();
        val lightTextColor = colors.getColor(SupadupaColors.ID.PRIMARY_TEXT_LIGHT)
        findViewById<EditText>(ResourceIds.ViewIds.input).setHintTextColor(colors.getColor(SupadupaColors.ID.HINT))
        findViewById<EditText>(ResourceIds.ViewIds.input).setTextColor(lightTextColor)
        setBackgroundColor(colors.getColor(SupadupaColors.ID.SEARCH_BAR_COLOR))
        findViewById<ImageView>(ResourceIds.ViewIds.clearIcon).setImageDrawable(DrawableTints.getTintedDrawable(context, R.drawable.ic_clear_24dp, lightTextColor))
        findViewById<ImageView>(ResourceIds.ViewIds.searchIcon).setImageDrawable(DrawableTints.getTintedDrawable(context, R.drawable.ic_search_24dp, lightTextColor))
    }

    /**
     * layoutParams must be MarginLayoutParams. Example: an inset top of 24 plus a 16 margin
     * dimension gives a top margin of 40.
     */
    fun setInsets(insets: Rect) {
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top + resources.getDimensionPixelSize(R.dimen.search_input_bar_margin_top)
    }


    fun hideClearIcon() {
        // The target y is the icon's top plus two of its heights. Example: top 16 and height 48
        // send it to y 112, out of sight below its slot.
        val clearAnimator = ViewPropertyObjectAnimator.animate(findViewById<ImageView>(ResourceIds.ViewIds.clearIcon))
                .y((findViewById<ImageView>(ResourceIds.ViewIds.clearIcon).top + findViewById<ImageView>(ResourceIds.ViewIds.clearIcon).measuredHeight * 2).toFloat())
                .get()

        val alphaAnimator = ViewPropertyObjectAnimator.animate(findViewById<ImageView>(ResourceIds.ViewIds.searchIcon))
                .alpha(1f)
                .get()

        val set = AnimatorSet()
        set.playTogether(alphaAnimator, clearAnimator)
        // The overshoot interpolator makes both animations run slightly past their targets before
        // settling.
        set.interpolator = OvershootInterpolator()
        set.start()
    }

    fun showClearIcon() {
        val alphaAnimator = ViewPropertyObjectAnimator.animate(findViewById<ImageView>(ResourceIds.ViewIds.searchIcon))
                .alpha(0f)
                .get()
        // Slides the clear icon back to its laid-out top, undoing the drop from hideClearIcon.
        val clearIconAnimator = ViewPropertyObjectAnimator.animate(findViewById<ImageView>(ResourceIds.ViewIds.clearIcon))
                .y(findViewById<ImageView>(ResourceIds.ViewIds.clearIcon).top.toFloat())
                .get()

        val set = AnimatorSet()
        set.playTogether(alphaAnimator, clearIconAnimator)
        set.interpolator = OvershootInterpolator()
        set.start()
    }


    @Subscribe
    fun onAllAppsTransitionEvent(event: AllAppsTransitionEvent) {
    }

}

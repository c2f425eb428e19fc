package com.brilaro.supadupa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A stepper for a whole number: a minus button, the value and a plus button. Each step changes the
 * value by one within [min, max] and reports the new value to onChange.
 */
class PolkaIncrementerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var min = 0
    private var max = 0
    private var value = 0
    private var onChange: ((Int) -> Unit)? = null

    private val minusButton = Button(context)
    private val valueView = TextView(context)
    private val plusButton = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        minusButton.text = "-"
        plusButton.text = "+"
        valueView.gravity = Gravity.CENTER
        valueView.minEms = 2

        addView(minusButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(plusButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        minusButton.setOnClickListener { step(-1) }
        plusButton.setOnClickListener { step(1) }
    }

    /**
     * Shows value and reports every later step to onChange. A recycled row calls it again, which
     * replaces the range, the value and the listener.
     */
    fun setup(min: Int, max: Int, value: Int, onChange: (Int) -> Unit) {
        this.min = min
        this.max = max
        this.value = value
        this.onChange = onChange
        update()
    }

    private fun step(delta: Int) {
        val next = value + delta
        if (next < min || next > max) {
            return
        }
        value = next
        update()
        onChange?.invoke(value)
    }

    private fun update() {
        valueView.text = value.toString()
        minusButton.isEnabled = value > min
        plusButton.isEnabled = value < max
    }
}

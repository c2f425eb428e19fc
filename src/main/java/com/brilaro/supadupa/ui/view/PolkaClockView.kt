/*
 * Shows a time and a date in two colors read from SettingsStore, with the time filled by a
 * gradient that can rotate. onFinishInflate sets the fonts, the date and the starting colors.
 * setColors stores the color pair and rebuilds the gradient and its animator, and both event-bus
 * handlers lead back to it. Attaching to a window registers the event bus and a time broadcast
 * receiver and restarts the animator, and detaching undoes all three, so the two calls must stay
 * paired.
 */
package com.brilaro.supadupa.ui.view

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.ColorSettingsOption
import java.util.Calendar
import javax.inject.Inject
import unnamed.ClockSettingsUpdatedEvent
import unnamed.EventBusHelper
import unnamed.GradientBuilder
import unnamed.ResourceIds
import unnamed.SettingUpdatedEvent
import unnamed.SettingsStore
import org.greenrobot.eventbus.Subscribe

class PolkaClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    @Inject lateinit var model: SettingsStore
    var valueAnimator: ValueAnimator? = null
    /**
     * Last colors applied, kept so that a change to the animate setting can rebuild the gradient
     * with them.
     */
    private lateinit var colorPair: Pair<Int, Int>

    init {
        SupadupaApplication.injector.inject(this)

        LayoutInflater.from(context).inflate(R.layout.polka_clock, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER
        clipChildren = false
        clipToPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        EventBusHelper.register(this)

        val intent = IntentFilter()
        // Minute ticks and clock or time zone changes all refresh the date line.
        intent.addAction(Intent.ACTION_TIME_TICK)
        intent.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        intent.addAction(Intent.ACTION_TIME_CHANGED)

        context.registerReceiver(clockChangedReceiver, intent)
        // Resumes the gradient animation canceled on the last detach. It is null when animation is
        // off.
        valueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBusHelper.unregister(this)
        context.unregisterReceiver(clockChangedReceiver)
        valueAnimator?.cancel()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Both options are cast to ColorSettingsOption, and any other type would throw a
        // ClassCastException here.
        val color1 = (model.getOption(SettingsStore.clockColor1Key) as ColorSettingsOption)
        val color2 = (model.getOption(SettingsStore.clockColor2Key) as ColorSettingsOption)

        val font1 = Typeface.createFromAsset(context.applicationContext.getAssets(), "regular.ttf")
        findViewById<TextClock>(ResourceIds.ViewIds.time).typeface = font1

        val font2 = Typeface.createFromAsset(context.applicationContext.getAssets(), "bold.ttf")
        findViewById<TextView>(ResourceIds.ViewIds.date).typeface = font2
        updateDate()

        this.setOnClickListener {
            Toast.makeText(context, "Custom", Toast.LENGTH_SHORT).show()
        }

        setColors(Pair(color1.value, color2.value))
    }

    @Subscribe
    fun init(event: ClockSettingsUpdatedEvent) {
        setColors(event.colors)
    }

    private fun setColors(b: Pair<Int, Int>) {
        colorPair = b
        // The old animator is canceled and dropped before a new gradient is built.
        valueAnimator?.repeatCount = 1
        valueAnimator?.cancel()
        valueAnimator = null

        findViewById<TextClock>(ResourceIds.ViewIds.time).clearAnimation()

        // The gradient is built in a posted Runnable, so it runs after the work already queued on
        // the UI thread.
        findViewById<TextClock>(ResourceIds.ViewIds.time).post {
            // Angle 90 with the first color, then the second; when animation is off, this fixed
            // gradient is applied as is.
            var gradient = GradientBuilder.create().angle(90f).colors(intArrayOf(b.first, b.second))

            if (model.getBoolean(SettingsStore.clockAnimateKey)) {
                // Sweeps 0 to 360 linearly every 15 seconds and repeats forever. Each value is
                // passed to the gradient as its angle.
                valueAnimator = ValueAnimator.ofFloat(0f, 360f)
                valueAnimator?.duration = 15000
                valueAnimator?.repeatCount = ValueAnimator.INFINITE
                valueAnimator?.interpolator = LinearInterpolator()
                gradient = gradient.animate(valueAnimator!!) { va, gr ->
                    gr.angle = va.animatedValue as Float
                }
            }

            gradient.applyTo(findViewById<TextClock>(ResourceIds.ViewIds.time))
            // Starts only when animation is on; otherwise valueAnimator is still null from above.
            valueAnimator?.start()
            // The date uses the second color as plain text.
            findViewById<TextView>(ResourceIds.ViewIds.date).setTextColor(b.second)
            findViewById<TextClock>(ResourceIds.ViewIds.time).isAllCaps = true
        }
    }

    private val clockChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateDate()
        }
    }

    @Subscribe
    fun onSettingUpdatedEvent(event: SettingUpdatedEvent) {
        if (event.option.prefKey == SettingsStore.clockAnimateKey)
            // Reapplying the stored colors builds or drops the animator to match the new setting.
            setColors(colorPair)
    }

    private fun updateDate() {
        findViewById<TextView>(ResourceIds.ViewIds.date)?.let {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            // Weekday abbreviation, full month name and two-digit day, uppercased; the let skips
            // this if the date view is missing.
            val dater = DateFormat.format("EEE, MMMM dd", calendar).toString().toUpperCase()
            it.text = dater
        }
    }
}

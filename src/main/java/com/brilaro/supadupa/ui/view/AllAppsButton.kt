/*
 * Draws a white ring with a faint black copy of it a few pixels lower as a shadow, centred in the
 * view. onSizeChanged works out the centre and radius that onDraw reads, so until a size larger
 * than zero arrives the radius stays 0 and the circles draw with no size. While attached, the view
 * is registered on the event bus. A workspace scroll event that reports a new page stores that
 * page and asks for a redraw. After construction, a posted animation scales the view up to full
 * size.
 */
package com.brilaro.supadupa.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel

import javax.inject.Inject

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import unnamed.EventBusHelper
import unnamed.HomeLauncherCallbacks
import unnamed.SettingsStore
import org.greenrobot.eventbus.Subscribe
import unnamed.WorkspaceScrolledEvent
import unnamed.screenBounds

/**
 * A simple circle View indicating the location and current state of the 'See All Apps' button
 */
class AllAppsButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    val TAG: String = AllAppsButton::class.java.simpleName

    /**
     * These lateinit fields are filled by the injector call at the top of init, so nothing may
     * read them before that call.
     */
    @Inject lateinit var prefs: SettingsStore;
    @Inject lateinit var manager: ColorsModel;
    @Inject lateinit var launcher: HomeLauncherCallbacks;


    private var centerX: Int = 0
    private var centerY: Int = 0
    private var radius: Float = 0f

    //Paints
    private val layerPaint = Paint()
    /**
     * The ring and shadow paints are both strokes with the same width taken from one dimension
     * resource, so the shadow lines up under the ring.
     */
    private val basePaint: Paint
    private val ringPaint: Paint
    private val shadowPaint: Paint

    private var bounds = RectF()

    /**
     * -1 means no index is selected; every page change resets it to this value.
     */
    private var selectedIndex = -1 //no index!
    /**
     * Starts at -1, so the first scroll event that reports any other page goes through the change
     * branch.
     */
    private var scrollPage = -1

    init {
        SupadupaApplication.injector.inject(this)

        basePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        val ringWidth = resources.getDimensionPixelSize(R.dimen.all_apps_button_ring_width)

        ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = ringWidth.toFloat()
        }

        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            // 80 of 255, so the shadow is roughly a third opaque.
            alpha = 80
            strokeWidth = ringWidth.toFloat()
        }

        // setLayerType first exists at API 11, so the software layer is only set on that level or
        // newer.
        if(Build.VERSION.SDK_INT >= 11) {
            // Software layer
            setLayerType(View.LAYER_TYPE_SOFTWARE, layerPaint)
        }

        // Show animation
        post {
            // Posting runs the animation on the UI thread after construction ends, which takes the
            // view from whatever scale it has to 1.
            ViewPropertyObjectAnimator.animate(this@AllAppsButton)
                    .scales(1f)
                    .start()
        }
    }


    //TODO why not add parallax effect based on scrolling?
    @Subscribe fun onWorkspaceScrolledEvent(event: WorkspaceScrolledEvent) {
        // Repeated events for the same page do nothing, so a redraw only happens when the page
        // changes.
        if(scrollPage != event.x) {
            scrollPage = event.x
            selectedIndex = -1
            invalidate()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size keeps the earlier geometry rather than setting a radius of 0.
        if (w <= 0 || h <= 0) {
            return
        }

        // Geometry is recomputed when either width or height differs from the old values.
        if (w != oldw || h != oldh) {
            // Compute the location stuff
            val radius = Math.min(w, h) * 0.8f

            centerX = w / 2
            centerY = h / 2
            // Example: w=100, h=60 gives 60*0.8=48, so the radius is 24 and the centre is (50,30).
            this.radius = radius / 2

            //get displayWidth & center x of layout
            val displayWidth = DisplayMetrics().let {
                (context as Activity).windowManager.defaultDisplay.getMetrics(it)
                // The cast needs the view's context to be an Activity, or it throws.
                it.widthPixels
            }

            //to center button on screen
            val screenBounds = this.screenBounds
            // The box is placed from the display's horizontal centre and from the view's on-screen
            // top plus its top padding.
            bounds = RectF().apply {
                left = (displayWidth / 2) - this@AllAppsButton.radius
                top = screenBounds.top.toFloat() + paddingTop
                right = left + radius
                bottom = top + radius
            }
        }
    }


    /**
     * The shadow is drawn first so that the ring is painted over it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //Draw shadow
        canvas.drawCircle(centerX.toFloat(), (centerY + 4).toFloat(), radius, shadowPaint)

        // Draw button
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, ringPaint)

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each register here is paired with the unregister in onDetachedFromWindow, so the view
        // only gets events while attached.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

}

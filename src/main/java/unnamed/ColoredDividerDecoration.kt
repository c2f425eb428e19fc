/*
 * Paints a strip under each child currently attached to a RecyclerView, drawn over the items once
 * they have rendered. The strip spans the list's width inside its left and right padding. Its
 * color comes from the constructor, or from the installed theme's divider color when that value is
 * -1.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.model.theme.SupadupaColors
import javax.inject.Inject

internal class ColoredDividerDecoration(private val dividerHeight: Int, private val dividerColor: Int) : RecyclerView.ItemDecoration() {

  @Inject lateinit var colorsModel: ColorsModel

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

  init {
    SupadupaApplication.getInjector().inject(this)
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val dividerLeft = parent.paddingLeft
    val dividerRight = parent.width - parent.paddingRight
    // -1 means the theme's divider color is used
    paint.color = if (dividerColor == -1)
      colorsModel.installed.getColor(SupadupaColors.ID.DIVIDER)
    else
      dividerColor

    val childCount = parent.childCount
    for (i in 0..childCount - 1) {
      val child = parent.getChildAt(i)

      val params = child.layoutParams as RecyclerView.LayoutParams

      // The strip starts below the child's bottom margin. For example, a child ending at 200 with
      // an 8 px margin and dividerHeight 2 gets a rectangle from 208 to 210.
      val top = child.bottom + params.bottomMargin
      val bottom = top + dividerHeight
      c.drawRect(dividerLeft.toFloat(), top.toFloat(), dividerRight.toFloat(), bottom.toFloat(), paint)
    }
  }
}

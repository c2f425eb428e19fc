/*
 * Draws one rounded card behind each group of search results in a RecyclerView. On each onDraw it
 * scans the attached children, asks the adapter for each child's group id and widens that group's
 * vertical bounds. It then paints every collected bound across the parent's padded width. Because
 * this runs in onDraw, the cards sit beneath the item views.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.RecyclerView

import com.brilaro.supadupa.R

/**
 * [SectionBackgroundDecoration] contains the logic to draw a background for each
 * of the section groups.
 * This is done by iterating over all children and get the min top/max bottom
 * and draw a rounded rectangle with these values
 */
class SectionBackgroundDecoration(context: Context,
                                  private val adapter: SearchResultsAdapter): RecyclerView.ItemDecoration() {
    /**
     * Maps a group id to the lowest top and highest bottom of that group's visible children,
     * rebuilt on every frame.
     */
    private val sectionBounds = HashMap<Int, SectionBoundInfo>()
    private val paint = Paint()
    private val cornerRadius: Float

    init {
        val resources = context.resources

        cornerRadius = resources
                .getDimensionPixelSize(R.dimen.card_corner_radius)
                .toFloat()

        paint.color = resources.getColor(R.color.colorCardBG)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val count = parent.childCount

        if (count > 0) {
            // Children move between frames, so bounds from the previous pass must not carry over.
            sectionBounds.clear()
            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()

            (0..(count - 1)).forEach {
                // Get the top/bottom, and get the appropriate section
                val viewHolder = parent.getChildViewHolder(parent.getChildAt(it)) as SearchResultsAdapter.BaseHolder

                viewHolder.let {
                    // Children with no adapter position, such as ones being removed, are left out
                    // of every section's bounds.
                    if (it.adapterPosition != RecyclerView.NO_POSITION) {
                        // Title items are not part of a section's bounds
                        if (it !is SearchResultsAdapter.TitleHolder) {
                            val groupId = adapter.getGroupIdAt(it.adapterPosition)

                            // getOrElse does not insert the new entry, which is why it is stored
                            // explicitly with put further down.
                            val sectionBoundInfo = sectionBounds.getOrElse(groupId) {
                                SectionBoundInfo()
                            }

                            it.itemView.let {
                                // Example: children at 100..200 and 200..300 in the same group
                                // give one card spanning 100..300.
                                if (it.top < sectionBoundInfo.top) {
                                    sectionBoundInfo.top = it.top
                                }

                                if (it.bottom > sectionBoundInfo.bottom) {
                                    sectionBoundInfo.bottom = it.bottom
                                }
                            }

                            sectionBounds.put(groupId, sectionBoundInfo)
                        }
                    }
                }
            }

            for (section in sectionBounds.values) {
                canvas.drawRoundRect(left,
                                     section.top.toFloat(),
                                     right,
                                     section.bottom.toFloat(),
                                     cornerRadius,
                                     cornerRadius,
                                     paint)
            }
        }
    }

    /**
     * The extreme defaults make the first child's top and bottom always replace them.
     */
    data class SectionBoundInfo(var top: Int = Int.MAX_VALUE,
                                var bottom: Int = Int.MIN_VALUE)
}

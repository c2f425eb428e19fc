/*
 * Fills a grid of wallpaper cards, sizing each square card from the grid width and loading its
 * image with Picasso. Holders come from createHolder, which caches resource values on first use.
 * It records the grid's layout manager before building each holder, because every holder sizes
 * itself from that manager in its constructor. Tapping a card opens the preview screen, and
 * tapping the heart toggles the favorite in the database, animates the icon and posts a
 * FavoriteEvent. A long press offers crop, lock screen, home screen and download actions, and
 * FavoriteEvents tagged FAVORITES update and rebind the matching item.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Parcelable
import android.support.design.R
import android.support.design.widget.Snackbar
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dm.wallpaper.board.items.Wallpaper
import com.brilaro.supadupa.ui.activity.WallpaperPickerActivity
import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity
import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

import javax.inject.Inject

class WallpaperAdapter(wallpapers: List<Wallpaper>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var database: WallpaperDatabase

    private val wallpapers: List<Wallpaper> = wallpapers
    lateinit var layoutManager: GridLayoutManager
        private set
    /**
     * Holds the holders currently attached to the window; onViewAttachedToWindow adds to it and
     * onViewDetachedFromWindow removes from it.
     */
    private var holders: ArrayList<WallpaperViewHolder> = ArrayList()
    private var spacing: Int = 0
    /**
     * The value -1 marks that resources have not been read yet, so createHolder loads spacing and
     * both colors only on its first call.
     */
    private var backgroundColor: Int = -1
    private var defaultColor: Int = 0

    /**
     * Set while the adapter is attached to a RecyclerView and null otherwise; the favorite toggle
     * shows its Snackbar only while it is set.
     */
    private var recyclerView: RecyclerView? = null

    fun addHolder(holder: WallpaperAdapter.WallpaperViewHolder) {
        holders.add(holder)
    }

    fun removeHolder(holder: WallpaperAdapter.WallpaperViewHolder) {
        holders.remove(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@WallpaperAdapter.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this@WallpaperAdapter.recyclerView = null
    }

    fun createHolder(parent: ViewGroup, viewType: Int): WallpaperAdapter.WallpaperViewHolder {
        if (backgroundColor == -1) {
            val resources = parent.resources
            spacing = resources.getDimensionPixelSize(R.dimen.grid_spacing)
            backgroundColor = resources.getColor(R.color.card_color)
            defaultColor = resources.getColor(R.color.card_background)
        }
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(R.layout.item_wallpaper, parent, false)

        // This must run before the holder is built: the holder's init calls resizeViews, which
        // reads the lateinit layoutManager and would throw if it were still unset.
        layoutManager = (parent as RecyclerView).layoutManager as GridLayoutManager
        return WallpaperViewHolder(root)
    }

    fun bindHolder(holder: WallpaperAdapter.WallpaperViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        // Items whose a() equals "Unsplash" show d() as the name with a fixed author label. All
        // other items show c() as the name and d() as the author, and hide the author view when
        // d() is null.
        if ("Unsplash" == wallpaper.a()) {
            holder.nameView.text = wallpaper.d()
            holder.authorView.text = "Unsplash"
            holder.authorView.visibility = View.VISIBLE
        } else {
            holder.nameView.text = wallpaper.c()
            if (wallpaper.d() == null) {
                holder.authorView.visibility = View.GONE
            } else {
                holder.authorView.text = wallpaper.d()

                holder.authorView.visibility = View.VISIBLE
            }
        }

        // Recycled holders need the heart redrawn at once, so binding never animates it.
        applyWallpaperImage(holder.favoriteView, wallpaper, false)
        picasso.load(wallpaper.f())
                .into(holder.imageView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        addHolder(holder as WallpaperAdapter.WallpaperViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        removeHolder(holder as WallpaperAdapter.WallpaperViewHolder)
    }

    @Subscribe
    fun onFavorited(event: FavoriteEvent) {
        // Only events tagged FAVORITES are handled; this adapter posts its own toggles as
        // WALLPAPERS, so its own toggles are never applied back to it.
        if (event.getSource() == FavoriteSource.FAVORITES) {
            wallpapers.withIndex().forEach {
                val wallpaper = it.value
                // Items are matched by e(). The first match takes the event's m() value and is
                // rebound through notifyItemChanged, and the return stops the scan there.
                if (wallpaper.e() == event.getWallpaper()!!.e()) {
                    wallpaper.a(event.getWallpaper()!!.m())
                    notifyItemChanged(it.index)
                    return
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as WallpaperAdapter.WallpaperViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    private fun applyWallpaperImage(view: ImageView, wallpaper: Wallpaper, animate: Boolean) {
        // A true m() picks the filled heart tinted with i(), and a false one picks the outline
        // tinted with defaultColor.
        val favorite = wallpaper.m()
        val iconRes = if (favorite) R.drawable.ic_toolbar_favorite else R.drawable.ic_toolbar_favorite_outline
        val color = if (favorite) wallpaper.i() else defaultColor
        val drawable = DrawableTints.getTintedDrawable(view.context, iconRes, color)

        // When animated, the new drawable is swapped in only when the animation ends; a cancelled
        // animation leaves the previous icon in place.
        if (animate) {
            ViewAnimatorCompat.animate(view)
                    .interpolator(LinearOutSlowInInterpolator())
                    .setListener(object : ViewAnimatorCompat.Listener {
                        override fun onAnimationEnd() {
                            view.setImageDrawable(drawable)
                        }

                        override fun onAnimationCancel() {
                            // Intentional no-op
                        }
                    })
                    .start()
        } else {
            view.setImageDrawable(drawable)
        }
    }

    inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        private var imageSize = -1
        private var imageOffset = -1
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)
        private val cardView: View = itemView.findViewById<View>(R.id.card)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.name)
        private val overlayView: View = itemView.findViewById<View>(R.id.overlay)
        private val descriptionContainer: ViewGroup = itemView.findViewById<ViewGroup>(R.id.description)

        val authorView: TextView = itemView.findViewById<TextView>(R.id.author)
        val favoriteView: ImageView = itemView.findViewById<ImageView>(R.id.favorite)

        init {
            cardView.setOnClickListener(this as View.OnClickListener)
            cardView.setOnLongClickListener(this)
            favoriteView.setOnClickListener(this as View.OnClickListener)

            GradientBuilder.create()
                    .alpha(0.4f)
                    .angle(90f)
                    .colors(intArrayOf(Color.TRANSPARENT, itemView.resources.getColor(R.color.overlay_color)))
                    .applyTo(overlayView)

            resizeViews()
        }

        fun resizeViews() {
            // Worked example: a width of 1080 with spacing 8 and 3 columns gives (1080 − 8×4)/3 =
            // 349 px square cards. Spacing is counted once per gap, including both outer edges.
            val availableWidth = layoutManager.getWidth()
            val columns = layoutManager.getSpanCount()
            val width = (availableWidth - (spacing * (columns + 1))) / columns
            val imageHeight = width

            cardView.layoutParams.height = imageHeight
            cardView.layoutParams.width = width

            // The image is scaled to 1.3 times the card side, for example 453 px for a 349 px
            // card, so it overflows the card.
            imageSize = (imageHeight * 1.3f).toInt()
            imageView.layoutParams.height = imageSize
            imageView.layoutParams.width = imageSize

            overlayView.layoutParams.width = width
            overlayView.layoutParams.height = imageHeight

            imageView.requestLayout()

            // Shifting the image up and left by half the overflow, (453 − 349)/2 = 52 px, centers
            // the larger image over the card.
            imageOffset = (imageSize - width) / 2
            imageView.x = -imageOffset.toFloat()
            imageView.y = -imageOffset.toFloat()

        }

        override fun onClick(view: View) {
            val id = view.id
            val context = view.context

            // NO_POSITION means the holder is no longer bound to an item, so the click is ignored.
            val adapterPosition = getAdapterPosition()
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            val wallpaper = wallpapers[adapterPosition]
            if (id == R.id.card) {
                try {
                    if (imageView.drawable != null) {
                        // Fails for drawables that are not bitmaps, which skips the preview
                        (imageView.drawable as BitmapDrawable).bitmap
                    }

                    // This cast throws if the context does not resolve to a
                    // WallpaperPickerActivity; the catch below logs the exception and no preview
                    // opens.
                    val activity = ActivityUtils.getActivity(context) as WallpaperPickerActivity

                    val intent = Intent(context, WallpaperPreviewActivity::class.java)
                    intent.putExtra("url", wallpaper.e())
                    // The whole item is attached as a Parcelable only when b() is -1; otherwise
                    // the preview receives only the url taken from e().
                    if (wallpaper.b() == -1) {
                        intent.putExtra("wallpaper", wallpaper as Parcelable)
                    }

                    activity.startActivity(intent)

                } catch (e: Exception) {
                    Timber.e(e, "error")
                }

            } else if (id == R.id.favorite) {
                if (adapterPosition < 0 || adapterPosition > wallpapers.size) {
                    return
                }

                // The heart icon and the Snackbar text are both chosen from m() as read after
                // toggleFavorite returns.
                database.toggleFavorite(wallpaper)
                applyWallpaperImage(favoriteView, wallpaper, true)

                // The event is tagged WALLPAPERS, which onFavorited in this class ignores.
                EventBusHelper.post(FavoriteEvent(wallpaper, FavoriteSource.WALLPAPERS))

                val recyclerView = recyclerView
                if (recyclerView != null) {
                    var toastFormat = context.resources.getString(if (wallpaper.m()) R.string.wallpaper_favorite_added else R.string.wallpaper_favorite_removed)
                    var toastText = String.format(toastFormat, wallpaper.c())
                    Snackbar.make(recyclerView, toastText, Snackbar.LENGTH_SHORT)
                            .show()
                }

            }
        }

        override fun onLongClick(view: View): Boolean {
            val id = view.id
            val context = view.context
            val adapterPosition = getAdapterPosition()

            if (id == R.id.card) {
                // The NO_POSITION value -1 fails the < 0 test, so the long press is not consumed.
                if (adapterPosition < 0 || adapterPosition > wallpapers.size) {
                    return false
                }

                // The popup is anchored to the heart icon. The adapterPosition captured at the
                // long press selects the item that the chosen action applies to.
                val popup = ListPopup.builder(context)
                        .anchorTo(favoriteView)
                        .setItems(PopupItem.defaultItems(context))
                        .setListener(object : ListPopup.ItemSelectedListener {
                            override fun onItemSelected(popup: ListPopup, position: Int) {
                                val item = popup.getItems()[position] as PopupItem
                                // The crop toggle flips the saved portrait lock and shows the
                                // re-read value on its row. It returns before dismiss, so the
                                // popup stays open.
                                if (item.type == PopupItem.Type.WALLPAPER_CROP) {
                                    Preferences.get(context)!!.setPortraitLocked(!item.isChecked)
                                    item.setChecked(Preferences.get(context)!!.isPortraitLocked())
                                    popup.setItem(position, item)
                                    return
                                } else if (item.type == PopupItem.Type.LOCKSCREEN) {
                                    // The lock screen and home screen actions run ToolbarTarget on
                                    // the thread pool executor, which keeps the work off the UI
                                    // thread.
                                    ToolbarTarget.create(context)
                                            .setWallpaper(wallpapers[adapterPosition])
                                            .setType(ToolbarTarget.Type.LOCKSCREEN)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                } else if (item.type == PopupItem.Type.HOMESCREEN) {
                                    ToolbarTarget.create(context)
                                            .setWallpaper(wallpapers[adapterPosition])
                                            .setType(ToolbarTarget.Type.HOMESCREEN)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                } else if (item.type == PopupItem.Type.DOWNLOAD) {
                                    // Without permission, only the permission request is made;
                                    // this listener does not start the download afterwards.
                                    if (PermissionUtils.hasPermission(context)) {
                                        WallpaperDownloader.with(context)
                                                .setWallpaper(wallpapers[adapterPosition])
                                                .start()

                                    } else {
                                        PermissionUtils.requestPermission(context)
                                    }
                                }
                                popup.dismiss()
                            }
                        })
                        .build()

                popup.show2()
                // Returning true consumes the long press once the popup is shown.
                return true
            }

            return false
        }
    }

    companion object {
        private var animationsEnabled = true

        fun setAnimate(isZooming: Boolean) {
            animationsEnabled = isZooming
        }
    }
}

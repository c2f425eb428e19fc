package unnamed

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Parcelable
import android.support.design.R
import android.support.design.widget.Snackbar
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dm.wallpaper.board.applications.WallpaperBoardApplication
import com.dm.wallpaper.board.items.Wallpaper
import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * An adapter for wallpapers
 */
class WallpaperFeedAdapter(wallpapers: MutableList<Wallpaper>,
                        val layoutManager: GridLayoutManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit: reading picasso or database before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var database: WallpaperDatabase

    private val wallpapers: MutableList<Wallpaper>
    private val tag: String
    /**
     * spacing, cardColor and scrimColor are filled from resources when the first holder is
     * created; cardColor of -1 means they have not been read yet.
     */
    private var spacing: Int = 0
    private var cardColor: Int = 0
    private var scrimColor: Int = 0
    private var recyclerView: RecyclerView? = null
    /**
     * Holds only holders whose views are attached to the window, so updateParallax never touches
     * off-screen or recycled cards.
     */
    private val holders: MutableList<WallpaperHolder>

    /**
     * Constructor for WallpaperFeedAdapter
     *
     * @param wallpapers into the adapter
     */
    init {
        // The caller's list is kept by reference, not copied, so appendWallpapers also grows the
        // list the caller passed in.
        this.wallpapers = wallpapers
        tag = WallpaperFeedAdapter::class.java.simpleName
        cardColor = -1
        scrimColor = -1
        holders = ArrayList()
        WallpaperBoardApplication.a.inject(this)
        // This registration is undone only by unregister(); nothing in this class calls it.
        EventBusHelper.register(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindWallpaperHolder(holder as WallpaperHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createWallpaperHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Attach and detach keep the holders list in step with what is on screen.
        addHolder(holder as WallpaperHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        removeHolder(holder as WallpaperHolder)
    }

    /**
     * OnEvent will be called if there is new Favorite event.
     *
     * @param event the Favorite event
     */
    @Subscribe
    fun onFavorited(event: FavoriteEvent) {
        // Only events from the favorites source are applied. Events this adapter posts carry
        // WALLPAPERS, so they are skipped here and never loop back.
        if (event.source === FavoriteSource.FAVORITES) {
            // i tracks the list index for notifyItemChanged; only the first matching wallpaper is
            // updated.
            var i = 0
            for (w in wallpapers) {
                if (w.e() == event.wallpaper.e()) {
                    w.a(event.wallpaper.m())
                    notifyItemChanged(i)
                    break
                }
                i++
            }
        }
    }

    override fun onAttachedToRecyclerView(parent: RecyclerView) {
        super.onAttachedToRecyclerView(parent)
        // Kept so the favorite Snackbar has a parent view; after detach it is null and no Snackbar
        // is shown.
        this.recyclerView = parent
    }

    override fun onDetachedFromRecyclerView(parent: RecyclerView) {
        super.onDetachedFromRecyclerView(parent)
        this.recyclerView = null
    }

    fun addHolder(holder: WallpaperHolder) {
        holders.add(holder)
    }

    fun removeHolder(holder: WallpaperHolder) {
        holders.remove(holder)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    /**
     * Creates ViewHolder by inflating layout and instantiating view elements.
     *
     * @param parent   the ViewGroup to be attached to
     * @param viewType the view type of View
     *
     * @return the holder as instance of RecyclerView.ViewHolder
     */
    fun createWallpaperHolder(parent: ViewGroup, viewType: Int): WallpaperHolder {
        // Resources are read once and shared by every holder.
        if (cardColor == -1) {
            val resources = parent.resources
            // spacing must be set before WallpaperHolder is constructed, because its init calls
            // resizeViews, which reads it.
            spacing = resources.getDimensionPixelSize(R.dimen.grid_spacing)
            cardColor = resources.getColor(R.color.card_color)
            scrimColor = resources.getColor(R.color.card_background)
        }
        val layout: Int
        val view: View
        val holder: WallpaperHolder
        layout = R.layout.wallpaper_card
        view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        holder = WallpaperHolder(view)
        return holder
    }

    /**
     * Binds ViewHolder by setting the wallpaper information into the view
     *
     * @param holder   the holder for the card layout of wallpapers
     * @param position the position where the wallpaper binded
     */
    fun bindWallpaperHolder(holder: WallpaperHolder, position: Int) {
        val wallpaper = wallpapers[position]
        if ("Unsplash" == wallpaper.a()) {
            holder.nameView.text = wallpaper.d()
            holder.authorView.text = "Unsplash"
            holder.authorView.visibility = View.VISIBLE
        } else {
            holder.nameView.text = wallpaper.c()
            // Visibility is set both ways because holders are recycled, and a GONE left by an
            // earlier item would otherwise stay.
            if (wallpaper.d() == null) {
                holder.authorView.visibility = View.GONE
            } else {
                holder.authorView.text = wallpaper.d()
                holder.authorView.visibility = View.VISIBLE
            }
        }
        picasso.load(wallpaper.f()).into(holder.imageView)
        // animate is false so that rebinding a recycled row does not replay the favorite
        // animation.
        holder.bindWallpaper(wallpaper, false)
    }

    /**
     * Gets the number of wallpapers instance.
     *
     * @return the size of the wallpapers
     */
    override fun getItemCount(): Int {
        return wallpapers.size
    }

    /**
     * This method will append the given of list of wallpapers into existing list of wallpapers
     * in this adapter.
     *
     * @param wallpapers list to be appended
     */
    fun appendWallpapers(wallpapers: List<Wallpaper>?) {
        if (wallpapers != null) {
            // The inserted range starts at the old size. Example: 20 items plus 10 appended
            // notifies 10 items starting at position 20. A null list is ignored.
            val lastIndex = this.wallpapers.size
            this.wallpapers.addAll(wallpapers)
            notifyItemRangeInserted(lastIndex, wallpapers.size)
        }
    }

    fun updateParallax() {
        for (holder in holders) {
            holder.applyParallaxOffset()
        }
    }

    /**
     * ViewHolder for the card layout of wallpapers.
     */
    inner class WallpaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val cardView: View
        val imageView: ImageView
        val nameView: TextView
        val authorView: TextView
        val favoriteView: ImageView
        private val descriptionContainer: ViewGroup
        private val overlayView: View
        /**
         * Both stay -1 until resizeViews runs at the end of init.
         */
        private var imageSize = -1
        private var imageOffset = -1

        init {
            cardView = itemView.findViewById<View>(R.id.card) as View
            imageView = itemView.findViewById<View>(R.id.image) as ImageView
            nameView = itemView.findViewById<View>(R.id.name) as TextView
            authorView = itemView.findViewById<View>(R.id.author) as TextView
            favoriteView = itemView.findViewById<View>(R.id.favorite) as ImageView
            descriptionContainer = itemView.findViewById<View>(R.id.description) as ViewGroup
            overlayView = itemView.findViewById<View>(R.id.overlay) as View
            cardView.setOnClickListener(this)
            favoriteView.setOnClickListener(this)
            GradientBuilder.create().alpha(0.4f).angle(90.0f).colors(intArrayOf(0, itemView.getResources().getColor(R.color.overlay_color))).applyTo(overlayView)
            // Sizing happens once per holder, using the layout manager's width at the time the
            // holder is created.
            resizeViews()
        }

        /**
         * Binds the Wallpaper object into its View elements, starting with favorite option.
         *
         * @param wallpaper the wallpaper information
         * @param animate   will be true if the favorite view will be animated
         */
        fun bindWallpaper(wallpaper: Wallpaper,
                          animate: Boolean) {
            val favorite = wallpaper.m()
            // The cast assumes the drawable is a BitmapDrawable; any other drawable throws
            // ClassCastException.
            if (wallpaper.i() == 0 && imageView.getDrawable() != null) {
                val bitmap = (imageView.getDrawable() as BitmapDrawable).getBitmap()
                wallpaper.b(ActivityUtils.getBitmapColor(itemView.getContext(), bitmap))
            }
            // A favorited wallpaper is tinted with i(); otherwise scrimColor is used.
            val mIcon = DrawableTints.getTintedDrawable(favoriteView.getContext(),
                    if (favorite) R.drawable.ic_toolbar_favorite else R.drawable.ic_toolbar_favorite_outline, if (favorite) wallpaper.i() else scrimColor)
            // When animating, the new icon is set only in onEnd, so the old one stays visible
            // until the animation finishes.
            if (animate) {
                ViewAnimatorCompat.of(favoriteView)
                        .setInterpolator(LinearOutSlowInInterpolator())
                        .setListener(object : ViewAnimatorCompat.Listener {
                            override fun onStart() {
                                // not used
                            }

                            override fun onEnd() {
                                favoriteView.setImageDrawable(mIcon)
                            }
                        })
                        .start()
            } else {
                favoriteView.setImageDrawable(mIcon)
            }
        }

        /**
         * Click event for all elements within the this holder. The element will be specified
         * using the ID parameter.
         *
         * @param view the clicked view
         */
        override fun onClick(view: View) {
            val id = view.id
            val context = view.context
            // The position is NO_POSITION while the item is being removed or relaid out, so such
            // clicks are dropped.
            val position = getAdapterPosition()
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val wallpaper = wallpapers[position]
            if (id == R.id.card) {
                try {
                    if (imageView.getDrawable() != null) {
                        (imageView.getDrawable() as BitmapDrawable).getBitmap()
                    }
                    val activity = ActivityUtils.getActivity(context)
                    val previewIntent = Intent(context, WallpaperPreviewActivity::class.java)
                    previewIntent.putExtra("url", wallpaper.e())
                    // The url extra is always sent; the Parcelable wallpaper is added only when
                    // b() is -1.
                    if (wallpaper.b() == -1) {
                        previewIntent.putExtra("wallpaper", wallpaper as Parcelable)
                    }
                    activity.startActivity(previewIntent)
                } catch (e: Exception) {
                    Log.e(tag, "error", e)
                }
            } else if (id == R.id.favorite) {
                if (position < 0 || position > getItemCount()) {
                    return
                }
                // Order matters. The toggle runs first so that bindWallpaper and the Snackbar text
                // both read the new m() state.
                database.toggleFavorite(wallpaper)
                bindWallpaper(wallpaper, true)
                // Posted with WALLPAPERS, so onFavorited in this adapter ignores it.
                EventBusHelper.post(FavoriteEvent(wallpaper,
                        FavoriteSource.WALLPAPERS))
                recyclerView?.let {
                    Snackbar.make(it,
                            String.format(context.getResources().getString(if (wallpaper.m())
                                    R.string.wallpaper_favorite_added else
                                    R.string.wallpaper_favorite_removed), wallpaper.c()),
                            Snackbar.LENGTH_LONG).show()
                }
            }
        }

        /**
         * Resize the views for thumbnail image and bottom panel to have equal width and height.
         */
        fun resizeViews() {
            val width = layoutManager.width
            val columns = layoutManager.spanCount
            // Example: width 1080, 2 columns, spacing 16 gives (1080 - 3*16) / 2 = 516. The image
            // is then 670 and the offset (670 - 516) / 2 = 77.
            val newHeight = (width - (1 + columns) * spacing) / columns
            cardView.getLayoutParams().height = newHeight
            cardView.getLayoutParams().width = newHeight
            // make the image bigger because we're going to do parallax
            imageSize = (newHeight * 1.3f).toInt()
            imageView.getLayoutParams().height = imageSize
            imageView.getLayoutParams().width = imageSize
            overlayView.getLayoutParams().width = newHeight
            overlayView.getLayoutParams().height = newHeight
            imageView.requestLayout()
            // it's bigger so set the imageview's position to compensate
            imageOffset = (imageSize - newHeight) / 2
            imageView.setX((-imageOffset).toFloat())
            imageView.setY((-imageOffset).toFloat())
        }

        /**
         * Sets the parallax offset when scrolling.
         */
        fun applyParallaxOffset() {
            // translate the child image within the parent card to do the parallax effect.
            val cardTop = itemView.getTop().toFloat()
            // The fraction of the list height below the card's top, capped at 1. A card at the top
            // gives 1; one halfway down gives 0.5.
            val progress = Math.min((layoutManager.height - cardTop) / layoutManager.height, 1.0f)
            val offset = -imageOffset * progress
            imageView.setY(offset)
            // The scale runs from 1.2 at the bottom edge down to 1.0 at the top, for example 1.1
            // at mid-height.
            val scale = 1.2f - progress * 0.2f
            imageView.setScaleX(scale)
            imageView.setScaleY(scale)
        }
    }

    companion object {
        private var debugEnabled = true
    }
}

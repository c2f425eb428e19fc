/*
 * Shows wallpapers as a grid of square tiles in a RecyclerView, each with a favorite toggle,
 * optionally split into groups by date rows. The constructor sorts the wallpapers and flattens
 * them into a list of Items, either date rows or wallpaper rows, then sets a span lookup so date
 * rows fill a whole grid row; onCreateViewHolder and onBindViewHolder turn each Item into a
 * DateHolder or a WallpaperHolder. Tiles size themselves from the layout manager's width and the
 * grid spacing, load their image with Picasso and tint the favorite icon from the loaded bitmap.
 * Favorite clicks write to the database and post a FavoriteEvent on the event bus, which the
 * adapter itself listens to from construction until it is detached from its RecyclerView.
 */
package unnamed

import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.design.widget.Snackbar
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.support.v7.graphics.Palette
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dm.wallpaper.board.applications.WallpaperBoardApplication
import com.dm.wallpaper.board.items.Wallpaper
import com.brilaro.supadupa.R
import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.Subscribe
import unnamed.ResourceIds.ViewIds

import java.text.SimpleDateFormat
import java.util.Collections

import javax.inject.Inject

/**
 * The source decides two things: only GALLERY inserts date rows, and only FAVORITES removes a tile
 * when its favorite is toggled.
 */
class GalleryAdapter(wallpapers: List<Wallpaper>, private val layoutManager: GridLayoutManager, val source: FavoriteSource) : RecyclerView.Adapter<GalleryAdapter.ItemHolder>() {

    /**
     * Filled by the inject call in the first init block; it is read only when a favorite button is
     * clicked.
     */
    @Inject
    lateinit var database: WallpaperDatabase
    private val tag = GalleryAdapter::class.java.simpleName
    private var spacing: Int = 0

    /**
     * Set only while attached, and used as the anchor view for the Snackbar, so no Snackbar is
     * shown after detach.
     */
    private var recyclerView: RecyclerView? = null

    // Only favorites changed from the favorites list are reflected here
    @Subscribe
    fun onFavorited(event: FavoriteEvent) {
        if (event.source == FavoriteSource.FAVORITES) {
            // Counted by hand so it matches the adapter position, which includes date rows;
            // notifyItemChanged needs that index, not the index among wallpapers.
            var position = 0

            items.forEach {
                // Items are matched by comparing the values of e(); the loop returns after the
                // first match, so at most one item is updated per event.
                if (it.wallpaper?.e() == event.wallpaper.e()) {
                    it.wallpaper!!.a(event.wallpaper.m())
                    notifyItemChanged(position)
                    return
                }
                position++
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        // A replaced or released adapter leaves the bus, which would otherwise keep it alive.
        EventBusHelper.unregister(this)
    }

    private val viewTypeWallpaper: Int = 0
    private val viewTypeDate: Int = 1

    private val dateFormatter = SimpleDateFormat("MMMM yyyy")

    /**
     * Wallpaper rows carry only the wallpaper and date rows carry only dateTime, so holders read
     * the field that matches their type.
     */
    data class Item(val type: Int, val wallpaper: Wallpaper? = null, val dateTime: Timestamp? = null)

    private val items = ArrayList<Item>()
    /**
     * Holds only holders whose views are currently attached to the window.
     */
    private val holders = ArrayList<ItemHolder>()

    // Color.WHITE (-1) marks that the resources have not been read yet
    private var textColor = Color.WHITE
    private var backgroundColor = Color.WHITE

    init {
        WallpaperBoardApplication.a.inject(this)
        // Registering lets onFavorited receive posted FavoriteEvents, including the ones this
        // adapter posts itself, until the adapter leaves its RecyclerView.
        EventBusHelper.register(this)
    }

    /**
     * Property initializers and init blocks run in declaration order, so these options exist
     * before the next init block configures them.
     */
    private val imageOptions = ImageLoaderConfigs.createRgbDisplayOptions()

    init {
        imageOptions.resetViewBeforeLoading(true)
        imageOptions.cacheInMemory(true)
        imageOptions.cacheOnDisk(true)
        imageOptions.displayer(FadeInBitmapDisplayer(700))

        // Sorts the caller's list in place, by Wallpaper's own ordering.
        Collections.sort(wallpapers)

        // In the gallery a date row precedes each new year and month
        var lastDate = ""
        // A date row is added whenever the key built from h() and f() differs from the previous
        // wallpaper's, so only consecutive wallpapers with the same key share a row; keys A, A, B
        // give five items: date, wallpaper, wallpaper, date, wallpaper.
        wallpapers.forEach {
            val date = it.dateTime.h().toString() + " " + it.dateTime.f()
            if (source == FavoriteSource.GALLERY && date != lastDate) {
                items.add(Item(viewTypeDate, dateTime = it.dateTime))
                lastDate = date
            }

            items.add(Item(viewTypeWallpaper, it))
        }

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a span count of 3, a date row takes all 3 spans and each wallpaper takes 1,
                // so a header always sits alone on its grid row.
                return if (items[position].type == viewTypeDate) layoutManager.spanCount else 1
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ItemHolder) {
        holders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: ItemHolder) {
        holders.remove(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // The spacing must be read before the first WallpaperHolder is built, because its init
        // runs resizeViews, which uses it.
        if (textColor == Color.WHITE) {
            spacing = parent.resources.getDimensionPixelSize(R.dimen.grid_spacing)
            textColor = parent.resources.getColor(R.color.text_color)
            backgroundColor = parent.resources.getColor(R.color.card_background)
        }


        return parent.let {
            val inflater = LayoutInflater.from(it.context)

            if (viewType == viewTypeWallpaper) {
                val view = inflater.inflate(R.layout.gallery_item, it, false)
                WallpaperHolder(view)
            } else {
                val view = inflater.inflate(R.layout.gallery_date, it, false)
                DateHolder(view)
            }
        }


    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount(): Int {
        return items.size
    }


    inner abstract class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Item)
    }

    inner class DateHolder(itemView: View) : ItemHolder(itemView) {

        override fun bind(item: Item) {
            // A date row with no dateTime gets a null text.
            itemView.findViewById<TextView>(ViewIds.date).text = item.dateTime?.a(dateFormatter)
        }
    }

    inner class WallpaperHolder(itemView: View) : ItemHolder(itemView), View.OnClickListener {

        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)
        private val card = itemView.findViewById<FrameLayout>(R.id.card)

        private var imageSize: Int = -1
        private var imageOffset: Int = -1
        private val optionsContainer: View = itemView.findViewById(R.id.optionsContainer)
        val favoriteButton: ImageView =  itemView.findViewById(R.id.favorite)

        init {
            val context = itemView.context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // stateListAnimator exists only from Lollipop on, so older versions keep the
                // card's static elevation.
                card.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.elevation_anim)
            }
            itemView.setOnClickListener(this)
            favoriteButton.setOnClickListener(this)

            val gradientColors = intArrayOf(Color.TRANSPARENT, itemView.resources.getColor(R.color.overlay_color))
            // The overlay runs from transparent to the overlay color at 315 degrees across the
            // options area, which is sized to the card in resizeViews.
            GradientBuilder.Companion.create()
                    .angle(315f)
                    .colors(gradientColors)
                    .applyTo(optionsContainer)
            resizeViews()
        }

        // The image is 1.3 times the card's size and shifted up and left by the difference
        private fun resizeViews() {
            val width = layoutManager.width

            val cols = layoutManager.spanCount
            // Subtracts one spacing per gap plus both edges; width 1080, 3 columns and spacing 16
            // give (1080 - 64) / 3 = 338, so imageSize is 439 and the image is moved up and left
            // by 101.
            val smallerSize = (width - ((cols + 1) * spacing)) / cols
            imageSize = (smallerSize * 1.3f).toInt()

            card.layoutParams.height = smallerSize
            card.layoutParams.width = smallerSize

            imageView.layoutParams.height = imageSize
            imageView.layoutParams.width = imageSize
            imageView.requestLayout()

            imageOffset = imageSize - smallerSize
            imageView.x = -imageOffset.toFloat()
            imageView.y = -imageOffset.toFloat()
            Log.e(tag, "image.y " + imageView.y)

            optionsContainer.layoutParams.height = smallerSize
            optionsContainer.layoutParams.width = smallerSize

        }

        override fun bind(item: Item) {
            val wallpaper = item.wallpaper as Wallpaper

            // These sizes come from resizeViews, so Picasso decodes the image at the enlarged size
            // and centre-crops it to fill it.
            val height = imageView.layoutParams.height
            val width = imageView.layoutParams.width

            Picasso.with(itemView.context).load(wallpaper.e())
                    .resize(width, height).centerCrop()
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            // Posted so the icon is updated after Picasso has set the drawable,
                            // letting the color come from the loaded bitmap.
                            imageView.post {
                                updateFavoriteIcon(wallpaper, false)
                            }
                        }

                        override fun onError() {}

                    })
            // Sets an icon at once, before the load finishes; if the load fails, this icon stays.
            updateFavoriteIcon(wallpaper, false)
        }


        private fun updateFavoriteIcon(wallpaper: Wallpaper, animate: Boolean) {
            val favorite = wallpaper.m()
            // A wallpaper that is not a favorite always gets the background color; a favorite
            // whose i() is 0 takes its color from the shown bitmap, passed to b(), or textColor
            // when no image is shown yet; otherwise it uses i().
            var color = backgroundColor
            if (wallpaper.m()) {
                if (wallpaper.i() == 0) {
                    if (imageView.drawable != null) {
                        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
                        color = ActivityUtils.getBitmapColor(itemView.context, bitmap)
                        wallpaper.b(color)
                    } else {
                        color = textColor
                    }
                } else {
                    color = wallpaper.i()
                }
            }

            val drawable = DrawableTints.getTintedDrawable(favoriteButton.context, if (favorite) R.drawable.ic_toolbar_favorite else R.drawable.ic_toolbar_favorite_outline, color)

            if (animate) {
                ViewAnimatorCompat.animate(favoriteButton)
                        .interpolator(LinearOutSlowInInterpolator())
                        .listener(object : ViewAnimatorCompat.Listener {
                            // The drawable is swapped midway through the animation, not when it
                            // starts.
                            override fun onMiddle() {
                                favoriteButton.setImageDrawable(drawable)
                            }

                            override fun onEnd() {
                            }
                        })
                        .start()
            } else {
                favoriteButton.setImageDrawable(drawable)
            }

        }

        override fun onClick(view: View) {
            val id = view.id
            val context = itemView.context
            // A holder with no position, for example while it is being removed, has no item to act
            // on, and indexing with -1 would fail.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val wallpaper = items[adapterPosition].wallpaper as Wallpaper

            if (id == R.id.favorite) {
                database.toggleFavorite(wallpaper)
                updateFavoriteIcon(wallpaper, true)
                // The event carries this adapter's source; onFavorited acts only on events whose
                // source is FAVORITES.
                EventBusHelper.post(FavoriteEvent(wallpaper, source))
                // In the favorites list a toggled tile leaves the list, since the toggle removes
                // it from the favorites.
                if (source == FavoriteSource.FAVORITES) {
                    items.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                }
                recyclerView?.let{
                    // The message is chosen by reading m() after the toggle, and is formatted with
                    // c().
                    val message = String.format(context.resources.getString(if (wallpaper.m()) R.string.wallpaper_favorite_added else R.string.wallpaper_favorite_removed), wallpaper.c())
                    Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
                }

            } else if (id == R.id.card) {
                // Any exception while reading the bitmap or its palette, or while starting the
                // activity, is logged and the click does nothing more.
                try {
                    var bitmap: Bitmap? = null
                    if (imageView.drawable != null) {
                        bitmap = (imageView.drawable as BitmapDrawable).bitmap
                    }

                    val activity = ActivityUtils.getActivity(context)

                    bitmap?.let {
                        val palette = Palette.from(it).generate()
                        wallpaper.b(palette.dominantSwatch!!.rgb)
                    }

                    val intent = Intent(context, WallpaperPreviewActivity::class.java)
                    intent.putExtra("url", wallpaper.e())
                    // The wallpaper itself is added to the intent only when b() returns -1; the
                    // url extra is always added.
                    if (wallpaper.b() == -1) intent.putExtra("wallpaper", wallpaper)

                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Log.e(tag, "error", e)
                }

            }
        }
    }
}

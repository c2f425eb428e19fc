package unnamed

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brilaro.supadupa.R
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.brilaro.supadupa.entity.SettingsSection

/**
 * RecyclerView adapter to provide a GridLayoutManager behaviour in vertical scrolling mode. Each
 * item have different spanSize.
 */
class SettingsSectionsAdapter(context: Context,
                       val sections: List<SettingsSection>,
                       val call: ((Int, View) -> Any)) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction and shown only by the footer.
     */
    private val versionName: String
    private val versionCode: String

    init {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        versionCode = packageInfo.versionCode.toString()
        versionName = packageInfo.versionName
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as SettingsViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * Called by RecyclerView when this adapater attach to it
     *
     * @param recyclerView the recyclerView holding this adaptor
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A null manager skips the lookup. A non-null manager that is not a GridLayoutManager
        // fails this cast.
        val lm = recyclerView.layoutManager as GridLayoutManager?
        if (null != lm) {
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    when (getItemViewType(position)) {
                        // The header, ad and footer span the full width; each section takes one
                        // column.
                        TYPE_HEADER, TYPE_FOOTER, TYPE_AD -> return lm.spanCount
                        else -> return 1
                    }
                }
            }
        }
    }

    /**
     * Returns the number of items in the adapter.
     *
     * @return Dataset size of this adapter
     */
    override fun getItemCount(): Int {
        // The 3 extra rows are the header, ad and footer. Example: 4 sections give 7 items: header
        // 0, sections 1..4, ad 5, footer 6.
        return sections.size + 3
    }

    /**
     * Get the view type at given position
     *
     * @param pos index to query
     * @return view type value at given position
     */
    override fun getItemViewType(pos: Int): Int {
        // The checks run in this order so that with no sections (3 items) the layout is still
        // header 0, ad 1, footer 2.
        if (pos == 0) {
            return TYPE_HEADER
        } else if (pos == itemCount - 1) {
            return TYPE_FOOTER
        } else if (pos == itemCount - 2) {
            return TYPE_AD
        }
        return TYPE_SECTION
    }

    /**
     * Called at the end of onCreateViewHolder to facilitate subclass holder creation
     *
     * @param parent   the parent ViewGroup of the holder
     * @param viewType the int identiifer of the view that we're creating
     * @return [SettingsViewHolder] the holder we created
     */
    fun createHolder(parent: ViewGroup, viewType: Int): SettingsSectionsAdapter.SettingsViewHolder {
        when (viewType) {
            TYPE_FOOTER -> return FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_footer, parent, false))
            TYPE_SECTION -> return SectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_section_tile, parent, false))
            TYPE_AD -> return AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_banner_settings, parent, false))
        }
        // TYPE_HEADER, and any unknown type, falls through to the close row.
        return CloseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_header_close, parent, false))
    }

    /**
     * Fulfill binding the item of our category at the given position to the holder.
     *
     * @param holder   the holder target we bind our item to
     * @param position the position of the item
     */
    fun bindHolder(holder: SettingsSectionsAdapter.SettingsViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A [RecyclerView.ViewHolder] with a bind interface that should be implemented by
     * subtypes. Default implementation of bind should do nothing
     */
    open inner class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bind to an adapter category item
         */
        open fun bind(position: Int) {
            // no-op
        }
    }

    /**
     * A [RecyclerView.ViewHolder] that houses a settings section row
     */
    inner class SectionViewHolder
    /**
     * Creates a new [SectionViewHolder] by caching the subviews of the given View.
     */
    (itemView: View) : SettingsSectionsAdapter.SettingsViewHolder(itemView) {

        val sectionView: View
        private val titleView: TextView
        private val iconView: ImageView

        init {
            sectionView = itemView
            titleView = itemView.findViewById<View>(R.id.title) as TextView
            iconView = itemView.findViewById<View>(R.id.icon) as ImageView
            sectionView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Sections start at position 1, after the header, so adapterPosition - 1
                        // is the index into sections.
                        call.invoke(sections[adapterPosition - 1].title, sectionView)
                    }
                }
            })
        }

        /**
         * Populates the views with the title and icon of the bound section.
         */
        override fun bind(position: Int) {
            titleView.setText(sections[position - 1].title)
            iconView.setImageResource(sections[position - 1].icon)
        }
    }

    inner class FooterViewHolder(itemView: View) : SettingsSectionsAdapter.SettingsViewHolder(itemView) {

        private val versionText: TextView

        init {
            versionText = itemView.findViewById<View>(R.id.line1) as TextView
            // Set once in init because the version values never change after construction.
            versionText.text = itemView.getResources().getString(R.string.settings_version, versionName, versionCode)
        }
    }

    inner class CloseViewHolder(itemView: View) : SettingsSectionsAdapter.SettingsViewHolder(itemView) {

        val closeView: View

        init {
            closeView = itemView
            closeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // -1 is passed in place of a section title to mark the close row.
                        call.invoke(-1, closeView)
                    }
                }
            })
            // The header's buttons pass their own view id, which onItemClicked routes.
            for (id in intArrayOf(R.id.home_screen_preview, R.id.add_widget, R.id.wallpapers)) {
                itemView.findViewById<View>(id).setOnClickListener { v -> call.invoke(v.id, v) }
            }
        }
    }

    inner class AdViewHolder(itemView: View) : SettingsSectionsAdapter.SettingsViewHolder(itemView) {

        private val adContainer: View
        val adView: MoPubView

        init {
            this.adContainer = itemView
            adView = adContainer as MoPubView
            adView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID")
            adView.setBannerAdListener(object : MoPubView.BannerAdListener {
                override fun onBannerLoaded(banner: MoPubView) {
                    Logger.debug("Settings Banner Loaded")
                    adView.visibility = View.VISIBLE
                }

                override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
                    Logger.error("Settings Banner Failed")
                    // A failed banner is hidden, so the ad row collapses instead of showing an
                    // empty slot.
                    adView.visibility = View.GONE
                }

                override fun onBannerClicked(banner: MoPubView) {

                }

                override fun onBannerExpanded(banner: MoPubView) {

                }

                override fun onBannerCollapsed(banner: MoPubView) {

                }
            })
            adView.loadAd()
        }
    }

    companion object {

        private val TYPE_HEADER = 0
        private val TYPE_SECTION = 1
        private val TYPE_FOOTER = 2
        private val TYPE_AD = 3
    }
}

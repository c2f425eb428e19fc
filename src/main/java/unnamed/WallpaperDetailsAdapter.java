/*
 * Rows come from two fields, the details list and the palette a, and either one can be replaced
 * later through the two a(...) overloads, which rebind everything. Positions below details.size()
 * are detail rows, and the single position after them is the palette row. View type, holder class
 * and binding all follow that split.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaro.supadupa.R;

import java.util.List;

/**
 * The details panel of the wallpaper preview: one row per WallpaperInfo (a row with an intent opens
 * it when clicked), then, once the palette is known, one full-width row of its colours.
 */
public class WallpaperDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_PALETTE = 1;

    private final Context context;
    private List<WallpaperInfo> details;
    /** The palette shown; no palette row while it has no colours. */
    public PaletteColors a;

    /**
     * paletteColors must not be null, because getItemCount calls a.a() on it every time.
     */
    public WallpaperDetailsAdapter(Context context, List<WallpaperInfo> details, PaletteColors paletteColors) {
        this.context = context;
        this.details = details;
        this.a = paletteColors;
    }

    /** Replaces the detail rows. */
    public void a(List<WallpaperInfo> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    /** Replaces the palette. */
    public void a(PaletteColors paletteColors) {
        this.a = paletteColors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 4 details and a palette whose a() is 6 give 5 rows, with the palette at
        // position 4; with an a() of 0, only the 4 detail rows remain.
        return details.size() + (a.a() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < details.size() ? TYPE_DETAIL : TYPE_PALETTE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_DETAIL) {
            return new DetailHolder(inflater.inflate(R.layout.wallpaper_detail_item, parent, false));
        }
        View view = inflater.inflate(R.layout.wallpaper_palette_item, parent, false);
        // The inflated params are copied into staggered-grid params so that setFullSpan can
        // stretch the palette row across every column.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                view.getLayoutParams());
        params.setFullSpan(true);
        view.setLayoutParams(params);
        return new PaletteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, which matches the view type given in
        // onCreateViewHolder.
        if (holder instanceof DetailHolder) {
            ((DetailHolder) holder).bind(details.get(position));
        } else {
            ((PaletteHolder) holder).bind(a);
        }
    }

    class DetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView icon;
        private final TextView title;
        private final TextView subtitle;
        private WallpaperInfo info;

        DetailHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            // The listener is set once, and onClick reads info, which each bind replaces. A
            // recycled holder therefore opens its current row's intent, and a click before the
            // first bind is ignored.
            itemView.setOnClickListener(this);
        }

        void bind(WallpaperInfo info) {
            this.info = info;
            icon.setImageDrawable(DrawableTints.getTintedDrawable(context, info.getIconRes(), -1));
            title.setText(info.getTitle());
            subtitle.setText(info.getSubtitle());
            // Visibility is set both ways because a recycled holder may have hidden the subtitle
            // for an earlier row.
            subtitle.setVisibility(info.getSubtitle() != null ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (info != null && info.getIntent() != null) {
                context.startActivity(info.getIntent());
            }
        }
    }

    class PaletteHolder extends RecyclerView.ViewHolder {
        private final LinearLayout palette;

        PaletteHolder(View itemView) {
            super(itemView);
            palette = itemView.findViewById(R.id.palette);
        }

        void bind(PaletteColors colors) {
            // Old chips are removed first, since the holder is rebound whenever the palette or the
            // details change.
            palette.removeAllViews();
            int size = context.getResources().getDimensionPixelSize(R.dimen.palette_color_size);
            for (int i = 0; i < colors.a(); i++) {
                // Entries of 0 get no chip, so fewer chips than a() can appear.
                if (colors.get(i) == 0) {
                    continue;
                }
                View chip = new View(context);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(colors.get(i));
                chip.setBackground(circle);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Each chip is size by size, with an end margin of a third of that. Example: a
                // size of 36 gives a 12-pixel gap after every chip, the last one included.
                params.setMarginEnd(size / 3);
                palette.addView(chip, params);
            }
        }
    }
}

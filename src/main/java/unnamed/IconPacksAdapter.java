/*
 * Shows icon packs as RecyclerView rows, optionally followed by one extra row that opens a store
 * search for icon packs. Positions below the pack count are pack rows and the one after them is
 * the add row, so getItemCount and getItemViewType together keep the add row last. Tapping a pack
 * row passes that pack to the onPackSelected callback. The darkTheme flag picks label colors at
 * bind time, and the shared addIcon drawable is loaded and accent-tinted lazily when the first
 * view is created.
 */
package unnamed;

import com.brilaro.supadupa.R;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.theme.IconPack;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconPacksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * TYPE_PACK and TYPE_ADD are the two view types returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int TYPE_PACK = 0;
    private static final int TYPE_ADD = 1;
    private final List<IconPack> iconPacks;
    private final Function1<IconPack, Unit> onPackSelected;
    private final boolean showAddItem;
    /**
     * Accent colors read by applyAccentTint; tinting is skipped while this is null.
     */
    private SupadupaColors colors;
    private boolean darkTheme;
    private Drawable addIcon;

    /**
     * Bit 2 of mask overrides showAddItem with false: mask 2 with showAddItem true builds the
     * adapter without the add row, while mask 0 keeps the passed value. The marker argument is
     * ignored.
     */
    public IconPacksAdapter(List list, boolean showAddItem, Function1 call, int mask, DefaultConstructorMarker marker) {
        this(list, (mask & 2) != 0 ? false : showAddItem, call);
    }

    public final List<IconPack> getIconPacks() {
        return this.iconPacks;
    }

    public final Function1<IconPack, Unit> getOnPackSelected() {
        return this.onPackSelected;
    }

    public IconPacksAdapter(List<? extends IconPack> iconPacks, boolean showAddItem, Function1<? super IconPack, Unit> call) {
        super();
        // The list and callback are stored after unchecked casts and are not copied, so changes to
        // the caller's list show up after the next notify call.
        this.iconPacks = (List<IconPack>) iconPacks;
        this.showAddItem = showAddItem;
        this.onPackSelected = (Function1<IconPack, Unit>) call;
    }

    /**
     * Replaces addIcon with the drawable DrawableTints.tintDrawable returns for the ACCENT color;
     * does nothing unless both addIcon and colors are set.
     */
    public final void applyAccentTint() {
        if (addIcon != null && colors != null) {
            Drawable icon = addIcon;
            SupadupaColors accentColors = colors;

            addIcon = DrawableTints.tintDrawable(icon, accentColors.getColor(SupadupaColors.ID.ACCENT));
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, which recomputes the label color in bindPack and
     * updateColors.
     */
    public final void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The icon is loaded from the parent's context only when the first holder is created, then
        // tinted at once; later calls reuse it.
        if (addIcon == null) {
            addIcon = ContextCompat.getDrawable(parent.getContext(), R.drawable.ic_add);
            applyAccentTint();
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == TYPE_PACK) {
            view = inflater.inflate(R.layout.item_icon_pack, parent, false);
            return new PackViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_icon_pack_add, parent, false);
            return new AddViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ih, int index) {
        // The view type decides the cast, matching the holder class chosen in onCreateViewHolder
        // for the same type. Pack rows bind the pack at this index, and the add row only recolors
        // its label.
        if (this.getItemViewType(index) == TYPE_PACK) {
            PackViewHolder packHolder = (PackViewHolder) ih;
            packHolder.bindPack(this.iconPacks.get(index));
        } else {
            AddViewHolder addHolder = (AddViewHolder) ih;
            addHolder.updateColors();
        }

    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With 3 packs and the add row enabled, positions 0 to 2 are TYPE_PACK and position 3 is
        // TYPE_ADD.
        if (position < iconPacks.size())
            viewType = TYPE_PACK;
        else {
            viewType = TYPE_ADD;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The add row counts only when showAddItem is true, so 3 packs give 4 rows with it and 3
        // without.
        return this.showAddItem ? this.iconPacks.size() + 1 : this.iconPacks.size();
    }

    public final class PackViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView labelView;

        public PackViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.iconPackTabIcon);
            this.iconView = (ImageView)child;
            child = itemView.findViewById(R.id.iconPackTabLabel);
            this.labelView = (TextView)child;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder
                    // has no valid position, and the click is ignored then instead of passing -1
                    // to List.get.
                    if (PackViewHolder.this.getAdapterPosition() != -1) {
                        // The position is read at click time, not bind time, so the callback gets
                        // the pack currently at this row.
                        IconPacksAdapter.this.getOnPackSelected().invoke(IconPacksAdapter.this.getIconPacks().get(PackViewHolder.this.getAdapterPosition()));
                    }

                }
            });
        }

        public final void bindPack(IconPack iconPack) {
            this.iconView.setImageDrawable(iconPack.getIcon());
            // An empty or null name hides the label (8 is View.GONE) so the row shows only the
            // icon; otherwise the label is shown (0 is View.VISIBLE) with the name.
            if (!TextUtils.isEmpty((CharSequence)iconPack.getName())) {
                this.labelView.setVisibility(0);
                this.labelView.setText((CharSequence)iconPack.getName());
            } else {
                this.labelView.setVisibility(8);
            }

            View view = this.itemView;
            Resources resources = view.getResources();
            // Dark theme uses R.color.label_dark, otherwise R.color.label_light, recomputed on
            // every bind so setDarkTheme takes effect.
            int labelColor = darkTheme ? resources.getColor(R.color.label_dark) : resources.getColor(R.color.label_light);
            this.labelView.setTextColor(labelColor);
        }
    }

    public final class AddViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView labelView;

        public AddViewHolder(final View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.iconPackTabIcon);
            this.iconView = (ImageView)child;
            child = itemView.findViewById(R.id.iconPackTabLabel);
            this.labelView = (TextView)child;
            // Icon and text are fixed at creation, so binding this row only has to update the
            // label color.
            this.iconView.setImageResource(R.drawable.ic_add_icon_packs);
            this.labelView.setText(R.string.add_icon_packs);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        // Opens a store search for "icon pack"; if no activity can handle the
                        // intent, ActivityNotFoundException is caught and the tap does nothing.
                        Intent intent = ContextUtils.createMarketSearchIntent("icon pack");
                        itemView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }

                }
            });

        }

        /**
         * Same color rule as bindPack, called from onBindViewHolder so theme changes reach the add
         * row too.
         */
        public final void updateColors() {

            View view = this.itemView;
            Resources resources = view.getResources();
            int labelColor = darkTheme ? resources.getColor(R.color.label_dark) : resources.getColor(R.color.label_light);
            this.labelView.setTextColor(labelColor);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.ListPopupWindow;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListPopup {

    private ListPopupWindow           listPopup;
    private ListPopup.PopupAdapter adapter;

    /**
     * Called on each row click with the popup itself, so the listener can dismiss it or change
     * rows through setItem.
     */
    public interface ItemSelectedListener {
        void onItemSelected(ListPopup popup, int position);
    }

    private ListPopup(final ListPopup.Builder builder) {
        listPopup = new ListPopupWindow(builder.context);
        // The adapter must exist before computeWidth runs on the next line, because the width is
        // measured from the adapter's item titles.
        adapter = new PopupAdapter(builder.context, builder.items);
        listPopup.setWidth(computeWidth(builder.context));
        listPopup.setBackgroundDrawable(new ColorDrawable(builder.context.getResources().getColor(R.color.list_popup_background)));
        listPopup.setAnchorView(builder.anchorView);
        listPopup.setAdapter(adapter);
        listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a click just dismisses the popup; with a listener the popup
                // stays open.
                if(builder.listener != null) {
                    builder.listener.onItemSelected(ListPopup.this, position);
                } else {
                    listPopup.dismiss();
                }
            }
        });
    }


    public void show2() {
            // An empty adapter is logged and skipped, so a popup built without items never opens a
            // window.
            if (adapter.getCount() == 0) {
                Logger.error("Popup size = 0, show() ignored");

                return;
            }

            listPopup.show();
        }

    public void dismiss() {
            if (listPopup.isShowing()) {
                listPopup.dismiss();
            }
        }

    /**
     * Returns the adapter's own list, the same object given to Builder.setItems; editing it
     * directly skips notifyDataSetChanged, unlike setItem.
     */
    public List<PopupItem> getItems() {
        return adapter.getItemList();
    }

    public void setItem(int position, PopupItem MenuItem) {
        adapter.setItemAt(position, MenuItem);
    }


    public static ListPopup.Builder builder(@NonNull Context context) {
        return new ListPopup.Builder(context);
    }


    /**
     * Width is the measured width of the longest title plus one margin, clamped between
     * popup_min_width and popup_max_width. Example: with min 200, max 400, a measured 250 and a
     * margin of 16, the result is 266; a measured 500 gives 400.
     */
    private int computeWidth(@NonNull Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs a context that ActivityUtils can resolve to an Activity, because the screen width
        // comes from that activity's window manager.
        ActivityUtils.getActivity(context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int max = context.getResources().getDimensionPixelSize(R.dimen.popup_max_width);
        int min = context.getResources().getDimensionPixelSize(R.dimen.popup_min_width);

        String longestString = "";
        // Longest means most characters, not widest rendering. On ties the first title wins, and
        // an empty list leaves the empty string, so only the padding is measured.
        for(PopupItem MenuItem : adapter.getItemList()) {
            if(MenuItem.getTitle().length() > longestString.length()) {
                longestString = MenuItem.getTitle();
            }
        }

        int standardSpacing = context.getResources().getDimensionPixelSize(R.dimen.popup_content_margin);
        int unusualSpacing = context.getResources().getDimensionPixelSize(R.dimen.popup_icon_space);

        final TextView fakeTextView = new TextView(context);
        fakeTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fakeTextView.setTypeface(FontLoader.loadTypeface(context));
        fakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.popup_text_size));
        // Left padding is a margin, the icon space and a margin again, leaving room for a leading
        // icon; right padding is one margin.
        fakeTextView.setPadding(standardSpacing + unusualSpacing + standardSpacing, 0, standardSpacing, 0);
        fakeTextView.setText(longestString);
        // The width may grow up to the screen width; the height is unconstrained because only the
        // width is read.
        fakeTextView.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int computed = fakeTextView.getMeasuredWidth() + standardSpacing;

        // A value equal to min or max returns that bound, and anything between the two passes
        // through unchanged.
        if(computed <= min) {
            return min;
        } else if(computed >= min && computed <= max) {
            return computed;
        } else {
            return max;
        }
    }

    /**
     * Items start as an empty list, and the anchor and listener start as null, so only the context
     * is required before build().
     */
    public static class Builder {
        private final Context                          context;
        private ListPopup.ItemSelectedListener     listener;
        private List<PopupItem> items;
        private View                                   anchorView;

        private Builder(Context context) {
            this.context = context;
            this.items = new ArrayList<PopupItem>();
        }

        public ListPopup.Builder anchorTo(@Nullable View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public ListPopup.Builder setItems(@NonNull List<PopupItem> items) {
            this.items = items;
            return this;
        }

        public ListPopup.Builder setListener(@Nullable ListPopup.ItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ListPopup build() {
            return new ListPopup(this);
        }
    }

    class PopupAdapter extends BaseAdapter {

        private final Context                context;
        private       List<PopupItem> items;

        PopupAdapter(@NonNull Context context, @NonNull List<PopupItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public PopupItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            // Recycled rows reuse the ItemViewHolder kept in the view's tag, so findViewById runs
            // only when a row is first inflated.
            if(convertView == null) {
                convertView = View.inflate(context, R.layout.popup_item, null);
                viewHolder = new ItemViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            PopupItem item = items.get(position);
            // The checkbox is hidden first because a recycled row may still show the checkbox of
            // an earlier checkable item.
            viewHolder.checkBox.setVisibility(View.GONE);

            if(item.isCheckable()) {
                viewHolder.checkBox.setChecked(item.isChecked());
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }

            // An icon of 0 means no icon; the else branch clears any icon left on a recycled row.
            if(item.getIcon() != 0) {
                Drawable iconDrawable = DrawableTints.getTintedDrawable(context, item.getIcon(), -1);
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
            } else {
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            viewHolder.titleView.setText(item.getTitle());

            return convertView;
        }

        List<PopupItem> getItemList() {
            return items;
        }

        void setItemAt(int position, PopupItem MenuItem) {
            // notifyDataSetChanged makes the list rebind, so the replaced item appears at once.
            items.set(position, MenuItem);
            notifyDataSetChanged();
        }

        class ItemViewHolder {
            AppCompatCheckBox checkBox;
            TextView titleView;

            ItemViewHolder(@NonNull View view) {
                checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
                titleView = (TextView) view.findViewById(R.id.title);
            }
        }
    }
}

/*
 * Shows a list of BlacklistInfo entries in a RecyclerView as checkbox rows, each with the app
 * title and icon. The adapter keeps the list reference it is given, binds rows from it by
 * position, and lets the rows change its elements in place. When a checkbox is tapped, the new
 * checked state is written into the matching entry. After a 60 ms delay, an
 * AppBlacklistStatusChangedEvent carrying that entry is posted through EventBusHelper.
 */
package unnamed;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.entity.BlacklistInfo;

import java.util.List;

public final class BlacklistAdapter extends RecyclerView.Adapter {
    /**
     * The same list instance the constructor received. Row taps call setEnabled on its elements,
     * so anyone holding this list sees the change.
     */
    private final List<BlacklistInfo> items;
    
    public final List<BlacklistInfo> getItems() {
        return this.items;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances, through
        // createHolder.
        this.bindHolder((BlacklistAdapter.ItemViewHolder) holder, position);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createHolder(parent, viewType);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    public BlacklistAdapter.ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_blacklist, parent, false);
        return new ItemViewHolder(view);
    }
    
    public void bindHolder(BlacklistAdapter.ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }
    
    public BlacklistAdapter(List<BlacklistInfo> items) {
        super();
        this.items = items;
    }
    
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            // The listener is installed once per holder and looks up the position at click time,
            // so a recycled holder updates whichever entry it currently shows rather than the one
            // it was first bound to.
            checkBox.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // -1 is RecyclerView.NO_POSITION, returned while the holder is removed or
                    // waiting for layout; a tap in that state changes nothing and posts no event.
                    if (ItemViewHolder.this.getAdapterPosition() != -1) {
                        final BlacklistInfo info = (BlacklistInfo) BlacklistAdapter.this.getItems().get(ItemViewHolder.this.getAdapterPosition());
                        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                        // By the time onClick runs, the CheckBox has already toggled, so isChecked
                        // is the new state the user chose.
                        info.setEnabled(checkBox.isChecked());
                        // The entry is captured as a final local, so the delayed runnable posts
                        // the same entry even if the list shifts within the 60 ms.
                        itemView.postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                EventBusHelper.INSTANCE.post(new AppBlacklistStatusChangedEvent(info));
                            }
                        }), 60L);
                    }
                }
            }));
        }
        
        /**
         * setChecked here does not reach the click listener, which reacts only to taps, so binding
         * a row never posts a status event.
         */
        public final void bind(BlacklistInfo blacklistInfo) {
            AppInfo appInfo = blacklistInfo.getInfo();
            View itemView = this.itemView;
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            checkBox.setText(appInfo.title);
            View itemView1 = this.itemView;
            CheckBox checkBoxx = (CheckBox) itemView1.findViewById(R.id.checkBox);
            checkBoxx.setChecked(blacklistInfo.getEnabled());
            View itemView4 = this.itemView;
            AppCompatImageView icon = (AppCompatImageView) itemView4.findViewById(R.id.icon);
            icon.setImageBitmap(appInfo.iconBitmap);
        }
    }
}

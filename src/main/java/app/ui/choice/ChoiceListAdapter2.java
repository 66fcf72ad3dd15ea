/*
 * List adapter that shows video definition choices, one row per DefinitionItem, with a check mark
 * shown only on selected items. Each row is inflated from a compact or a full layout, picked by
 * the flag given at construction, and a ViewHolder caches the row's child views so recycled rows
 * skip the lookups. setItems replaces the contents in place and refreshes the list.
 */
package app.ui.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.longvideo.framework.utils.DefinitionTextUtils;

import com.heytap.yoli.component.utils.ListUtils;

import longvideo.home.download.DefinitionItem;
import com.heytap.yoli.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceListAdapter2 extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, so a later setItems clears and refills
     * that same list; it must be non-null because getCount reads its size.
     */
    private List<DefinitionItem> items = new ArrayList<>();
    private boolean compactLayout;
    private String title;

    public ChoiceListAdapter2(List<DefinitionItem> items, String title, boolean compactLayout) {
        this.items = items;
        this.compactLayout = compactLayout;
        this.title = title;
    }

    private void bindItem(DefinitionItem item, final CheckBox checkBox, final ImageView leftImageView, final TextView titleView) {
        if (item == null) {
            return;
        }

        // The definition goes through Integer.valueOf and DefinitionTextUtils maps it to a display
        // name; selection drives both the title's selected state and the check box, while the icon
        // is always hidden.
        titleView.setText(DefinitionTextUtils.getDefinitionName(Integer.valueOf(item.getDefinition())));
        titleView.setSelected(item.isSelected());
        leftImageView.setVisibility(View.GONE);
        checkBox.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void setItems(List<DefinitionItem> items) {
        // An empty list is ignored and the current rows stay, so this method cannot clear the
        // adapter.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // Copying first matters when the argument is the adapter's own list: clearing would
        // otherwise empty the source before addAll reads it.
        List<DefinitionItem> newItems = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = null;

        if (convertView == null) {
            holder = new ViewHolder();
            int layout = compactLayout ? R.layout.view_detail_pick_cell : R.layout.view_detail_pick_cell_full;
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row to it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.view_detail_pick_cell_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.author_veri);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_btn);
            convertView.setTag(holder);
            view = convertView;
        } else {
            view = convertView;
            // A recycled row was tagged with its holder when first inflated, so the child views
            // are reused without another lookup.
            holder = (ViewHolder) view.getTag();
        }

        DefinitionItem item = items.get(position);
        bindItem(item, holder.checkBox,holder.iconView, holder.titleView);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the ID, so IDs are not stable across setItems.
        return position;
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView titleView;
        public ImageView iconView;
    }
}

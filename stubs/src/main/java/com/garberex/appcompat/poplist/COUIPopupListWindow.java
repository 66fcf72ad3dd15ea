// Stand-in for the maker's UI widget library (com.garberex.appcompat): a popup list of PopupListItem entries shown under an anchor view.
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;

public class COUIPopupListWindow extends COUIPopupWindow {
    private final Context context;
    private final ListView listView;
    private final List<PopupListItem> items = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public COUIPopupListWindow(Context context) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null && position < items.size() && items.get(position).isEnable()) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(listView);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setWidth((int) (160 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItemList(List<PopupListItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        List<String> titles = new ArrayList<>();
        for (PopupListItem item : items) {
            titles.add(item.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                v.setEnabled(items.get(position).isEnable());
                if (v instanceof CheckedTextView) {
                    ((CheckedTextView) v).setChecked(items.get(position).isChecked());
                }
                return v;
            }
        });
    }

    public List<PopupListItem> getItemList() { return items; }

    public ListView getListView() { return listView; }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) { onItemClickListener = listener; }

    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        showAsDropDown(anchor);
    }

    public void show(View anchor, boolean animate) {
        show(anchor);
    }

    public void show(View anchor, int offsetX, int offsetY) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        showAsDropDown(anchor, offsetX, offsetY);
    }

    public void refreshData() {
        setItemList(new ArrayList<>(items));
    }

    public void setUseBackgroundBlur(boolean blur) {
    }
}

package com.ixtavio.ca.ui.ca.apiimpl.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.nativead.BlockingTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows blocking reasons (BlockingTag names) as rows of the given item layout in the block
 * dialog's grid; the row's TextView (the root, or the first TextView inside it) gets the name.
 */
public class BlockingTagAdapter extends BaseAdapter {
    private final Context mContext;
    private final AbsListView mListView;
    @LayoutRes
    private final int mItemLayout;
    private final List<BlockingTag> mItems = new ArrayList<>();
    private boolean mNightMode;

    public BlockingTagAdapter(@NonNull Context context, @Nullable AbsListView listView, @LayoutRes int itemLayout) {
        mContext = context;
        mListView = listView;
        mItemLayout = itemLayout;
    }

    public void setItems(@Nullable List<BlockingTag> items) {
        mItems.clear();
        if (items != null) {
            for (BlockingTag tag : items) {
                if (tag != null) {
                    mItems.add(tag);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setNightMode(boolean nightMode) {
        if (mNightMode != nightMode) {
            mNightMode = nightMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public BlockingTag getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            ViewGroup root = parent != null ? parent : mListView;
            view = LayoutInflater.from(mContext).inflate(mItemLayout, root, false);
        }
        TextView text = findText(view);
        BlockingTag tag = getItem(position);
        if (text != null) {
            text.setText(tag != null ? tag.getName() : null);
            text.setTextColor(mNightMode ? Color.parseColor("#D9FFFFFF") : Color.parseColor("#D9000000"));
        }
        return view;
    }

    @Nullable
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}

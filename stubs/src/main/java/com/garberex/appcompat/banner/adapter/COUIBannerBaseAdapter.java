// Stand-in for the maker's UI widget library (com.garberex.appcompat): the adapter of a COUIBanner: one page per data item.
package com.garberex.appcompat.banner.adapter;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.garberex.appcompat.recyclerview.COUIBaseViewHolder;
import java.util.ArrayList;
import java.util.List;

public abstract class COUIBannerBaseAdapter<T, VH extends COUIBaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EXPAND = 1;

    protected List<T> mDatas = new ArrayList<>();
    private int type = TYPE_NORMAL;

    public COUIBannerBaseAdapter(List<T> datas) {
        setList(datas);
    }

    public void setList(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getList() { return mDatas; }

    public T getData(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public int getRealCount() { return mDatas.size(); }

    public int getRealPosition(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    public void setType(int type) { this.type = type; }

    public int getType() { return type; }

    @Override
    public int getItemCount() { return mDatas.size(); }

    public abstract View onCreateNormalView(ViewGroup parent, int viewType);

    public View onCreateExpandView(ViewGroup parent, int viewType) {
        return onCreateNormalView(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public VH createVH(View itemView) {
        return (VH) new COUIBaseViewHolder<T>(itemView) {
            @Override
            public void bind(T data, int position) {
            }
        };
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = type == TYPE_EXPAND ? onCreateExpandView(parent, viewType) : onCreateNormalView(parent, viewType);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return createVH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int real = getRealPosition(position);
        holder.bind(getData(real), real);
    }
}

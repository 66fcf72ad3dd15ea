/*
 * Lists the intro lines of a video header, one TextView row per InfoBean showing its name and
 * value joined by a full-width colon. setInfos replaces the list and redraws, and a null list
 * yields no rows. Every row uses the same layout, so viewType is ignored.
 */
package com.cyvenor.ssp.playdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvenor.ssp.adapter.BaseHolder;
import com.cyvenor.ssp.bean.VideoDetailInfoBean;

import java.util.List;

public class SspPlayDetailDesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes to the caller's list show only after another setInfos or
     * notify.
     */
    public List<VideoDetailInfoBean.InfoBean> infos;
    private LayoutInflater inflater;

    public class InfoHolder extends BaseHolder {

        public TextView textView;
        public InfoHolder(@NonNull View view) {
            super(view);
            if (rootView != null) {
                textView = rootView.findViewById(R.id.item_info_text);
            }
        }
    }

    /**
     * SspPlayDetailAdapter passes in its own inflater, taken from its activity.
     */
    public SspPlayDetailDesAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setInfos(List<VideoDetailInfoBean.InfoBean> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_play_des_item,parent,false);
        return new InfoHolder(view);
    }

    public void bindItem(@NonNull BaseHolder baseHolder, int position) {
        // Skipping positions at or past getItemCount also covers a null list, since the count is
        // then 0.
        if (baseHolder == null || position >= getItemCount()) {
            return;
        }
        InfoHolder holder = (InfoHolder) baseHolder;

        VideoDetailInfoBean.InfoBean infoBean = infos.get(position);
        if (infoBean != null && holder.textView != null){
            // Example: name "Year" and val "2" show as "Year：2"; a null name or val appears as the
            // text null.
            holder.textView.setText(infoBean.name + "：" + infoBean.val);
        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}

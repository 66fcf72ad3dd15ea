/*
 * Lists the playback definitions offered in the cast-screen dialog, one row per
 * PlayerDefinitionEntity, each with a definition label, an optional VIP icon and a divider. The
 * label is highlighted when its definition equals selectedDefinition. The VIP icon follows one of
 * two rules, chosen per bind by the cast service's source type: the item's needPay flag, or a
 * match of the label against the 4K/2K/1080 strings while vipEnabled is set. Every bind that shows
 * the icon sends a VIP exposure statistic. Row clicks go to a weakly held listener with the bound
 * position.
 */
package com.heytap.longvideo.detail.castscreen.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailCastAdapterItemLegibilityBinding;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.utils.ResourceUtils;

import app.AppContextHolder;
import operation.BusSourceMapper;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 清晰度切换列表Adapter
 */
public class FilmCastLegibilityDialogAdapter extends RecyclerView.Adapter<FilmCastLegibilityDialogAdapter.LegibilityViewHolder> {
    /**
     * Wraps the row binding; the static getBinding accessor is how every bind helper here reaches
     * the row views.
     */
    public static class LegibilityViewHolder extends RecyclerView.ViewHolder {
        public FilmDetailCastAdapterItemLegibilityBinding binding;

        public LegibilityViewHolder(FilmDetailCastAdapterItemLegibilityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static FilmDetailCastAdapterItemLegibilityBinding getBinding(LegibilityViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Never null; setData clears and refills this same instance rather than replacing it.
     */
    private List<PlayerDefinitionEntity> data = new ArrayList<>();
    /**
     * Compared with each item's definition while binding; changing it does not notify, so the
     * highlight moves only when rows are rebound.
     */
    private int selectedDefinition = 0;
    /**
     * Held weakly so the adapter does not keep the listener alive; clicks are dropped once it is
     * collected or was never set.
     */
    private WeakReference<OnItemClickListener> listenerRef;
    /**
     * Gates isVipDefinition; while false, rows from non-cast sources never show the VIP icon.
     */
    private boolean vipEnabled = false;

    public interface OnItemClickListener {
        void onItemClick(@NonNull FilmCastLegibilityDialogAdapter adapter, int position);
    }

    @NonNull
    @Override
    public LegibilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilmDetailCastAdapterItemLegibilityBinding binding = FilmDetailCastAdapterItemLegibilityBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new LegibilityViewHolder(binding);
    }

    /**
     * Cast-source rule: the icon is visible exactly when the item needs payment, and each visible
     * bind reports an exposure.
     */
    private void bindVipIcon(PlayerDefinitionEntity item, LegibilityViewHolder holder) {
        ImageView ivVipLegibility = LegibilityViewHolder.getBinding(holder).ivVipLegibility;
        int iconRes = R.drawable.detail_ic_vip_regular;
        ivVipLegibility.setImageResource(iconRes);
        boolean needPay = item.getNeedPay();
        ServiceRouter.getService(IFilmVipService.class).isPaying();
        int visible = needPay ? View.VISIBLE : View.GONE;
        ivVipLegibility.setVisibility(visible);
        if (needPay) {
            reportVipExposure(ivVipLegibility.getContext());
        }
    }

    /**
     * Non-cast rule: visibility comes from the formatted label, e.g. a label equal to the 1080
     * string with vipEnabled true shows the icon, and the same label with vipEnabled false hides
     * it.
     */
    private void bindDefinitionVipIcon(PlayerDefinitionEntity item, LegibilityViewHolder holder) {
        ImageView ivVipLegibility = LegibilityViewHolder.getBinding(holder).ivVipLegibility;
        String curDefinition = formatDefinition(item.getDefinition());
        if (isVipDefinition(curDefinition)) {
            ivVipLegibility.setVisibility(View.VISIBLE);
            reportVipExposure(ivVipLegibility.getContext());
        } else {
            ivVipLegibility.setVisibility(View.GONE);
        }
        ivVipLegibility.setImageResource(R.drawable.detail_ic_vip_oversea);
    }

    /**
     * The source type is read again on every bind, so one list can switch icon rules between
     * binds.
     */
    private void bindVipState(PlayerDefinitionEntity item, LegibilityViewHolder holder) {
        boolean isCastSource = isCastSource();
        if (isCastSource) {
            bindVipIcon(item, holder);
        } else {
            bindDefinitionVipIcon(item, holder);
        }
    }

    /**
     * Both branches set a color so that a recycled holder does not keep the previous row's
     * highlight.
     */
    private void bindDefinitionText(PlayerDefinitionEntity item, LegibilityViewHolder holder) {
        TextView tvLegibility = LegibilityViewHolder.getBinding(holder).tvLegibility;
        tvLegibility.setText(formatDefinition(item.getDefinition()));
        if (selectedDefinition == item.getDefinition()) {
            int textColor = ResourceUtils.Companion.getColorFromContext(tvLegibility.getContext(), R.color.Theme_Text_Color_Primary);
            tvLegibility.setTextColor(textColor);
        } else {
            int textColor = tvLegibility.getContext().getResources().getColor(R.color.cast_legibility_text_color);
            tvLegibility.setTextColor(textColor);
        }
    }

    /**
     * Base play parameters to which the caller adds its own keys before sending.
     */
    private Map<String, String> createBaseEventParams() {
        return ((IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation()).getStatisticConfig().buildPlayParams();
    }

    private void sendStatistic(Context context, String eidGroupId, String eid, SourcePageInfoEntity sourcePageInfoEntity,
                               Map<String, String> params) {
        IStatisticService statisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event")
                .navigation();
        // Page-info common parameters are merged into the event map before the tracker builds the
        // final parameters.
        Map<String, String> params2 = SourcePageInfoEntity.addPageInfoCommonParam(sourcePageInfoEntity, params);
        statisticService.reportEvent(context, eidGroupId, eid, statisticService.getEventTracker().buildParams(params2));
    }

    /**
     * Reports one VIP exposure event under fixed group and event ids, carrying the user's VIP type
     * as "identity".
     */
    private void sendVipStatistic(Context context, String identity) {
        Map<String, String> params = createBaseEventParams();
        params.put("identity", identity);
        sendStatistic(context, "1007", "2707007", null, params);
    }

    @Override
    public void onBindViewHolder(@NonNull LegibilityViewHolder holder, int position) {
        // An empty list binds nothing; getItemCount also reports 0 in that case.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        final PlayerDefinitionEntity item = data.get(position);
        bindDefinitionText(item, holder);
        bindVipState(item, holder);

        int dividerVisibleState = View.VISIBLE;
        // The divider is hidden only under the last row.
        if (position == data.size() - 1) {
            dividerVisibleState = View.GONE;
        }
        LegibilityViewHolder.getBinding(holder).viewLine.setVisibility(dividerVisibleState);
        // The lambda captures the position from bind time and passes it to the listener together
        // with this adapter.
        LegibilityViewHolder.getBinding(holder).getRoot().setOnClickListener(v -> {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onItemClick(this, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(data)) {
            return 0;
        }
        return data.size();
    }

    /**
     * A null or empty list is ignored and the current rows stay; otherwise removal of the old rows
     * is notified before insertion, e.g. 3 old and 5 new give removed (0, 3), then inserted (0,
     * 5).
     */
    public void setData(List<PlayerDefinitionEntity> data) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int oldSize = this.data.size();
        this.data.clear();
        this.notifyItemRangeRemoved(0, oldSize);
        this.data.addAll(data);
        this.notifyItemRangeInserted(0, this.data.size());
    }

    private String formatDefinition(Integer definition) {
        return DefinitionTextUtils.format(definition);
    }

    /**
     * True when BusSourceMapper.isMgmobile accepts the cast service's current source type.
     */
    private boolean isCastSource() {
        ICastService castService = ServiceRouter.getService(ICastService.class);
        return BusSourceMapper.isMgmobile(castService.getSourceType());
    }

    private void reportVipExposure(Context context) {
        IFilmVipService filmVipService = ServiceRouter.getService(IFilmVipService.class);
        sendVipStatistic(context, filmVipService.getVipType());
    }

    /**
     * Returns the live list, so changes made by callers bypass change notifications.
     */
    public List<PlayerDefinitionEntity> getData() {
        return data;
    }

    public void setSelectedDefinition(int definition) {
        selectedDefinition = definition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Exact string comparison against the application's 4K, 2K and 1080 string resources, and only
     * while vipEnabled is true.
     */
    public boolean isVipDefinition(String definition) {
        return (definition.equals(AppContextHolder.getInstance().getApplication().getString(R.string.string_4k)) ||
                definition.equals(AppContextHolder.getInstance().getApplication().getString(R.string.string_2k)) ||
                definition.equals(AppContextHolder.getInstance().getApplication().getString(R.string.string_1080)))
                && vipEnabled;
    }

    /**
     * Does not notify; icons change only on the next bind.
     */
    public void setVipEnabled(boolean enabled) {
        vipEnabled = enabled;
    }
}

/*
 * Binds a feed card offering interest tags in a grid, a close icon and a submit button. The first
 * bind builds labelItems from the entity's labels. Each bind wraps that list in a new
 * InterestTagAdapter, whose listener hands back the current list so the button can be recoloured.
 * Closing turns off the interest-tag preference and deletes the card. Submitting posts the
 * selected labels with channel data as JSON; on success it turns off the preference, shows a toast
 * and deletes the card wherever it now sits. context and labelItems are fields shared by every
 * holder this item creates.
 */
package com.heytap.yoli.shortvideohome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.unified.biz.entity.UnifiedInterestTagEntity;
import com.heytap.yoli.R;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Interests;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.plugin.maintab.pb.PbInterestResult;
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabInterestTagGroupItemBinding;
import com.heytap.yoli.shortvideohome.repo.InterestTagRepo;

import app.galbelix.InterestTagAdapter;

import app.log4.YoliLog;

import app.pref.PrefsHelper;

import adapteritem.AdapterItem;
import adapteritem.InflatedView;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class InterestTagViewItem extends AdapterItem<UnifiedInterestTagEntity, InterestTagViewItem.ViewHolder> {
    private static final String TAG = "InterestTagViewItem";
    /**
     * Assigned in onCreateViewHolder; the colours, drawables and toasts below all read it, so it
     * is null until a holder has been created.
     */
    private Context context;
    /**
     * Filled from the first bound entity that has labels and kept across binds, which is how
     * selections survive rebinding; the tag adapter's listener may replace it with the list it
     * reports.
     */
    public List<InterestTagAdapter.TagItem> labelItems = new ArrayList<>();

    /**
     * Puts '&' between items and none after the last: [a, b, c] gives a&b&c, one item gives just
     * that item, and an empty list gives an empty builder.
     */
    private StringBuilder joinWithAmpersand(List<String> labels) {
        StringBuilder labelBuilder = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            if (i < labels.size() - 1) {
                labelBuilder.append(labels.get(i));
                labelBuilder.append("&");
            } else { //最后一个
                labelBuilder.append(labels.get(i));
            }
        }
        return labelBuilder;
    }

    /**
     * A count of 0 greys the submit button and makes submitInterests stop early.
     */
    private int countChecked(List<InterestTagAdapter.TagItem> tagItemList) {
        int checkedCount = 0;
        for (int i = 0; i < tagItemList.size(); i++) {
            if (tagItemList.get(i).isSelected()) {
                checkedCount += 1;
            }
        }
        return checkedCount;
    }

    /**
     * After deleting, rebinds from that position onward so the following cards pick up their
     * shifted positions; getItemCount is read after the deletion.
     */
    private void removeItem(int position) {
        getAdapter().deleteItem(position); //删除该Item
        getAdapter().notifyItemRangeChanged(position, getAdapter().getItemCount());
    }

    /**
     * Serialized with JsonUnified; the debug log prints exactly the string sent as the
     * application/json body.
     */
    private RequestBody buildRequestBody(InterestTagRepo.InterestTagInfo tagInfo) {
        Map<String, Object> map = new HashMap<>();
            map.put("labels", tagInfo.getLabels());
            map.put("fromId", tagInfo.getFromId());
            map.put("source", tagInfo.getSource());
            map.put("labelSource", tagInfo.getLabelSource());

        String param = JsonUnified.toJson(map);
        YoliLog.debug(TAG, "getRequestBody:param = %s", param);
        return RequestBody.create(MediaType.parse("application/json"), param);
    }

    /**
     * Joins every label regardless of selection: tag A (selected) and tag B give A&B.
     */
    private String joinAllLabels(List<InterestTagAdapter.TagItem> tagItemList) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tagItemList.size(); i++) {
            labels.add(tagItemList.get(i).getLabel());
        }
        return joinWithAmpersand(labels).toString();
    }

    /**
     * Joins only selected labels: A selected and B not gives A, and nothing selected gives an
     * empty string.
     */
    private String joinCheckedLabels(List<InterestTagAdapter.TagItem> tagItemList) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tagItemList.size(); i++) {
            if (tagItemList.get(i).isSelected()) {
                labels.add(tagItemList.get(i).getLabel());
            }
        }
        return joinWithAmpersand(labels).toString();
    }

    /**
     * Takes the list reported by the tag adapter as labelItems, so updateCheckButton and
     * submitInterests count the latest selections.
     */
    private void onLabelsChanged(ViewHolder holder, List enableLabels) {
        this.labelItems = enableLabels;
        updateCheckButton(holder.getBinding().checkButton);
    }

    @NotNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Refreshed on each creation; later binds and the upload callback use the latest value.
        context = getItemContext().context;
        YoliLog.debug(TAG, "onCreateViewHolder: this=%d, holder=%d", hashCode(), holder.hashCode());
        return holder;
    }

    @NotNull
    @Override
    public InflatedView inflate(@NotNull ViewGroup parent) {
        final YoliMaintabInterestTagGroupItemBinding binding;
        binding = YoliMaintabInterestTagGroupItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateCheckButton(TextView checkButton) {
        // Active look when at least one tag is selected; runs on every bind and on every list
        // change from the tag adapter.
        if (countChecked(labelItems) > 0) {
            checkButton.setTextColor(context.getResources().getColor(R.color.c_EFF4FF));
            checkButton.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_interest_tag_activate_check_button));
        } else { //置灰
            checkButton.setTextColor(context.getResources().getColor(R.color.c_42000000));
            checkButton.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_interest_tag_unactivate_check_button));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        UnifiedInterestTagEntity item = getInfo(position);
        // Without interests the bind stops here and sets no adapter or listeners.
        if (item.getInterests() == null) {
            return;
        }
        List<Interests.Label> labels = item.getInterests().labels;

        // Filled only while empty, so later binds keep the user's choices, and each tag starts
        // unselected. An entity with no labels leaves the list empty, and the next bind tries
        // again.
        if (labelItems.size() == 0) {
            for (int i = 0; i < labels.size(); i++) {
                labelItems.add(new InterestTagAdapter.TagItem(labels.get(i).name, false, labels.get(i).labelId));
            }
        }

        InterestTagAdapter tagAdapter = new InterestTagAdapter(context, labelItems);
        ViewHolder viewHolder = (ViewHolder) holder;
        //兴趣标签
        viewHolder.getBinding().tagItemView.setAdapter(tagAdapter);

        updateCheckButton(viewHolder.getBinding().checkButton); //更新按钮的激活态

        tagAdapter.setListener((enableLabels) -> {
            this.onLabelsChanged(viewHolder, enableLabels);
        });

        viewHolder.getBinding().cardCloseIcon.setOnClickListener((v) -> { //关闭弹窗，无需牵扯调接口
            // Positions are read at click time through getBindingAdapterPosition rather than
            // captured at bind, so they follow moves made since binding.
            this.onCloseIconClick(viewHolder.getBindingAdapterPosition(), v);
        });

        viewHolder.getBinding().checkButton.setOnClickListener((v) -> { // 激活提交，调接口
            this.onCheckButtonClick(viewHolder.getBindingAdapterPosition(), v);
        });
    }

    private void dismissCard(int position) { //关闭弹窗
        // Disables the preference first, then deletes the card at the clicked position.
        PrefsHelper.setShowInterestTag(false);
        removeItem(position);
    }

    private void submitInterests(int position) { //提交标签
        // Guards run in order: the throttle, at least one selection, the network with a toast on
        // failure, and then the entity at position must still have interests.
        if (ClickThrottle.isClickTooFast()) {
            return;
        }

        if (countChecked(labelItems) == 0) { //未选择时
            return;
        }

        if (!APIExtendKt.isNetworkAvailable()) {
            ToastEx.makeText(context, R.string.no_network_tips).show();
            return;
        }

        if(getInfo(position) == null || getInfo(position).getInterests() == null) {
            return ;
        }
        // Label text and tag id of each selected tag, in list order.
        List<InterestTagRepo.InterestLabel> tagLabels = new ArrayList<>();
        for (int i = 0; i < labelItems.size(); i++) {
            if (labelItems.get(i).isSelected()) {
                tagLabels.add(new InterestTagRepo.InterestLabel(labelItems.get(i).getLabel(), labelItems.get(i).getTagId()));
            }
        }

        // fromId and source come from the channel; labelSource comes from the entity's interests.
        Channel channelInfo = ItemContextKt.getChannelInfo(getItemContext());

        InterestTagRepo.InterestTagInfo body = new InterestTagRepo.InterestTagInfo(tagLabels, channelInfo.getFromId(), channelInfo.getSource(), getInfo(position).getInterests().labelSource);
        // Held so the success callback can match the card by identity.
        final UnifiedInterestTagEntity entity = getInfo(position);

        YoliLog.debug(TAG, "requestBody:param: %s", body.toString()); //调服务时参数处理
        InterestTagRepo.INSTANCE
                .uploadInfo(buildRequestBody(body))
                .subscribe(new SingleObserver<BaseResult<PbInterestResult.BoolResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<PbInterestResult.BoolResult> result) { //成功激活事件
                        // Any successful response disables the preference, shows a toast and
                        // removes the card.
                        PrefsHelper.setShowInterestTag(false);
                        ToastEx.makeText(context, R.string.yoli_maintab_interest_tag_upload_toast).show();
                        // Looks up the card's current position, since items may have moved
                        // while the request was in flight.
                        for (int i = 0; i < getAdapter().getItemCount(); i++) {
                            // Compares by reference; if the card is already gone, for example
                            // closed in the meantime, nothing matches and nothing is removed.
                            if (getInfo(i) == entity) {
                                removeItem(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged: the card stays and the preference is
                        // unchanged, so the user can submit again.
                        YoliLog.debug(TAG, "UploadInfo Error" + e.toString());
                    }
                });
    }

    private void onCloseIconClick(int position, View v) { //关闭事件
        dismissCard(position);
    }

    private void onCheckButtonClick(int position, View v) { //激活事件
        submitInterests(position);
    }

    /**
     * getBinding narrows the superclass binding to the generated binding class that inflate
     * creates.
     */
    public static class ViewHolder extends AbsMultiItemTypeAdapter.ViewHolder {

        @NotNull
        @Override
        public YoliMaintabInterestTagGroupItemBinding getBinding() {
            return (YoliMaintabInterestTagGroupItemBinding) super.getBinding();
        }

        public ViewHolder(@NotNull InflatedView inflated, @NotNull AbsMultiItemTypeAdapter<UnifiedInterestTagEntity, ViewHolder> adapter) {
            super(inflated, adapter);
        }
    }
}

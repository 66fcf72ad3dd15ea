/*
 * Shows the single-purchase pay guide: two tip texts from the VIP service copy and a pay button
 * labelled with the episode price. Clicking the button passes the entity and the button text to
 * listener.onSinglePayClick.
 */
package com.heytap.longvideo.detail.ui.operation.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.utils.VipPerceptionSpUtil;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.math.BigDecimal;

import kotlin.Unit;

import app.service.ServiceRouter;

public class GuidePaySingleView extends BaseOperationView {

    private TextView tip1View;
    private TextView tip2View;
    private TextView payButton;

    public GuidePaySingleView(ViewGroup container) {
        super(container);

        initViews();
    }

    @Override
    public View createView(ViewGroup container) {
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.film_detail_single_pay_operation_layout, container, false);
        return inflate;
    }

    private void initViews() {
        tip1View = view.findViewById(R.id.tv_single_pay_title);
        tip2View = view.findViewById(R.id.tv_single_pay_content);
        payButton = view.findViewById(R.id.tv_single_pay_btn);
    }

    @Override
    public void setEntity(UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        super.setEntity(unifiedDetailCommonEntity);
        // Without media detail only the entity is stored; the texts, the click handler and the
        // readiness report are skipped.
        if(unifiedDetailCommonEntity.getMediaDetail() == null) {
            return;
        }
        IFilmVipService vipService = ServiceRouter.getService(IFilmVipService.class);
        tip1View.setText(vipService.getCopywriting().singlePaidGuidTip1);
        tip2View.setText(vipService.getCopywriting().singlePaidGuidTip2);

        EpisodeBean.MetadataBean metadata = unifiedDetailCommonEntity.getMediaDetail().getMetadata();
        // The VIP price is used while isFilmPreviewing is true, the current price otherwise.
        // toPlainString avoids exponent notation, so a price of 1E+1 shows as 10.
        BigDecimal priceStr = vipService.isFilmPreviewing() ? metadata.getVipPrice() : metadata.getNowPrice();
        payButton.setText(view.getResources().getString(R.string.film_detail_operation_pay_button_text, priceStr.toPlainString()));

        ViewExtendsKt.clickWithTrigger(payButton, view ->
                onPayClick(unifiedDetailCommonEntity, view));

        // recordPayGuideShown runs only together with onViewReady, so a view without a listener
        // records nothing.
        if (listener != null) {
            listener.onViewReady(true, payButton.getText().toString());
            VipPerceptionSpUtil.recordPayGuideShown();
        }
    }

    private Unit onPayClick(UnifiedDetailCommonEntity entity, TextView view) {
        if (listener != null) {
            // The text read here is the price label set in setEntity.
            listener.onSinglePayClick(entity, payButton.getText().toString());
        }
        return null;
    }
}

/*
 * Shows the VIP pay guide with three copy texts chosen by business id and member state, and
 * forwards button clicks to listener.onVipPayClick with the button text. For bus_fs the switch is
 * isFilmPreviewing and for bus_mg it is isPaying: true picks the vipExpired copy, false the unVip
 * copy.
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
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;

import kotlin.Unit;

import app.service.ServiceRouter;

import app.log4.YoliLog;

import longvideo.util.BusChannelUtils;

public class GuidePayVipView extends BaseOperationView {

    private TextView tip1View;
    private TextView tip2View;
    private TextView payButton;

    public GuidePayVipView(ViewGroup container) {
        super(container);

        initViews();
    }

    @Override
    public View createView(ViewGroup container) {
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.film_detail_pay_operation_layout, container, false);
        return inflate;
    }

    private void initViews() {
        tip1View = view.findViewById(R.id.tv_vip_pay_title);
        tip2View = view.findViewById(R.id.tv_vip_pay_content);
        payButton = view.findViewById(R.id.tv_pay_vip_btn);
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
        String source = unifiedDetailCommonEntity.getMediaDetail().getMetadata().getSource();
        String businessId = BusChannelUtils.mapBusType(source);
        YoliLog.info("DetailOperation", "GuidePayVipView showData: businessId:" + businessId + ", isFsVip:" + vipService.isFilmPreviewing()+", isMgVip:" + vipService.isPaying());
        // For any other business id none of the texts is set, so the layout's own texts stay and
        // the button text reported below is whatever the layout holds.
        if ("bus_fs".equals(businessId)) {
            boolean filmPreviewing = vipService.isFilmPreviewing();
            VipInfoEntity.Copywriting copywritingByType = vipService.getCopywritingByType("bus_fs");
            // All three texts come from the same copy set; with isFilmPreviewing true, tip1, tip2
            // and the button get vipExpiredPaidGuidTip1, 2 and 3.
            tip1View.setText(filmPreviewing ? copywritingByType.vipExpiredPaidGuidTip1 : copywritingByType.unVipPaidGuidTip1);
            tip2View.setText(filmPreviewing ? copywritingByType.vipExpiredPaidGuidTip2 : copywritingByType.unVipPaidGuidTip2);
            payButton.setText(filmPreviewing ? copywritingByType.vipExpiredPaidGuidTip3 : copywritingByType.unVipPaidGuidTip3);
        } else if ("bus_mg".equals(businessId)) {
            boolean paying = vipService.isPaying();
            VipInfoEntity.Copywriting copywriting = vipService.getCopywritingByType("bus_mg");
            tip1View.setText(paying ? copywriting.vipExpiredPaidGuidTip1 : copywriting.unVipPaidGuidTip1);
            tip2View.setText(paying ? copywriting.vipExpiredPaidGuidTip2 : copywriting.unVipPaidGuidTip2);
            payButton.setText(paying ? copywriting.vipExpiredPaidGuidTip3 : copywriting.unVipPaidGuidTip3);
        }

        // The click handler reads the button text when clicked, so it carries the copy set in this
        // call.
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
            listener.onVipPayClick(entity, payButton.getText().toString());
        }
        return null;
    }
}

/*
 * Shows a dismissible guide tip bar built on COUIDefaultTopTips. showGuide fills the text, icon
 * and button from an AcInfo.FunctionGuideBar and records that the tip was shown. It wires the
 * positive button to open the guide's link and the negative button to collapse the view. Only the
 * attribute constructor inflates the layout and binds tipsView, so showGuide needs a view built
 * that way.
 */
package com.platform.sdk.center.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.tips.def.COUIDefaultTopTips;
import com.heytap.yoli.R;
import com.platform.sdk.center.sdk.AcViewWrapper;
import com.platform.sdk.center.sdk.mvvm.model.data.AcInfo;
import com.platform.sdk.center.statistic.AcStatisticMethod;
import com.platform.sdk.center.utils.AcPreferencesUtils;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.tools.log.UCLogUtil;

public class HeyTapAccountIdentityView extends ConstraintLayout {

    public COUIDefaultTopTips tipsView;

    public HeyTapAccountIdentityView(Context context) {
        super(context);
    }

    public void initLayout(Context context) {
        inflate(context, R.layout.ac_layout_heytap_account_identity_view, this);
    }

    public HeyTapAccountIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        bindViews();
    }

    public final void bindViews() {
        tipsView = findViewById(R.id.identity_view);
    }

    public void setModeStyle(int mode) {
    }

    /**
     * guideText stays empty when the bar has no text; the empty value is still reported in every
     * statistic.
     */
    public void showGuide(Context context, AcInfo.FunctionGuideBar guideBar) {
        String guideText = "";
        if (!TextUtils.isEmpty(guideBar.guideText)) {
            guideText = guideBar.guideText;
            tipsView.setTipsText(guideBar.guideText);
            tipsView.setStartIcon(ContextCompat.getDrawable(context, R.drawable.ic_identify_view));
        }
        if (!TextUtils.isEmpty(guideBar.buttonText)) {
            tipsView.setPositiveButton(guideBar.buttonText);
        }
        AcStatisticMethod.identityViewShow(BaseApp.mContext, guideText);
        // Copied into a final local because the lambdas below cannot capture guideText, which is
        // reassigned above.
        final String finalGuideText = guideText;
        tipsView.setPositiveButtonListener(v -> onGuideConfirmClick(guideBar, finalGuideText, v));
        // The show time and a true status are saved as soon as the tip is set up, before any
        // button is pressed.
        AcPreferencesUtils.setTipsViewShowTime(context, System.currentTimeMillis());
        AcPreferencesUtils.setTipsViewStatus(context, true);
        tipsView.setNegativeButtonListener(v -> onGuideDismissClick(context, finalGuideText, v));
        setOnClickListener(null);
    }

    private void onGuideConfirmClick(AcInfo.FunctionGuideBar guideBar, String guideText, View v) {
        try {
            LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(getContext(), guideBar.linkInfo);
            if (linkInfo != null) {
                linkInfo.open(getContext());
            }
            // Reported as "1" only after the link lookup and open finish without throwing; any
            // exception is logged and skips the statistic.
            AcStatisticMethod.identityClick(BaseApp.mContext, guideText, "1");
        } catch (Exception e) {
            UCLogUtil.e("HeyTapAccountIdentityView", e);
        }
    }

    private void onGuideDismissClick(Context context, String guideText, View v) {
        // Shrinks the view by animating a height property on an AcViewWrapper from the current
        // height to 0 over 500 ms.
        ObjectAnimator collageViewSizeAnim = ObjectAnimator.ofInt(new AcViewWrapper(this), "height", getHeight(), 0);
        collageViewSizeAnim.setDuration(500);
        collageViewSizeAnim.start();
        // The false status is written at once, not when the animation ends.
        AcPreferencesUtils.setTipsViewStatus(context, false);
        AcStatisticMethod.identityClick(BaseApp.mContext, guideText, "0");
    }
}

/*
 * Adapts an AbsAdSdkHelper to the ICaVideoAdRender interface. View creation, view-type lookup,
 * binding and video-controller lookup all go through the helper's RecyclerAdHelper, keyed by the
 * item tag. When shouldAddActionCallback is set, bindAdData registers the shared close listener
 * with the helper and onViewRecycled removes it. The two calls are therefore meant to come in
 * pairs for each bound view.
 */
package com.heytap.common.ad.cavideo.longdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.cavideo.CaAdInteractionListener;
import com.heytap.common.ad.cavideo.ICaVideoAdRender;
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper;
import com.heytap.common.utils.toast.ToastUtils;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

import app.log4.YoliLog;

import java.util.Map;

import app.AppContextHolder;

public class AdSdkHelperRender implements ICaVideoAdRender {
    private static final String TAG = "AdSdkHelperRender";
    private final AbsAdSdkHelper adSdkHelper;
    /**
     * Decides whether binding registers adInteractionListener; FilmDetailFlowerAdSdkHelper passes
     * true for the flowers helper and false for the dialog helper.
     */
    private final boolean shouldAddActionCallback;

    public AdSdkHelperRender(AbsAdSdkHelper absAdSdkHelper, boolean shouldAddActionCallback) {
        adSdkHelper = absAdSdkHelper;
        this.shouldAddActionCallback = shouldAddActionCallback;
    }

    @Override
    public void bindAdData(@NonNull View view, @NonNull String itemTag) {
        if (shouldAddActionCallback) {
            // The helper's WeakObserverList ignores a listener already present, so binding many
            // views registers this one listener once. The list holds it weakly, so the field in
            // this render is what keeps it alive.
            adSdkHelper.addActionCallBack(adInteractionListener);
        }
        adSdkHelper.getViewHelper().bindHolderView(view, itemTag);
    }

    public void onViewRecycled() {
        if (shouldAddActionCallback) {
            adSdkHelper.removeActionCallBack(adInteractionListener);
        }
    }

    @Override
    public @NonNull TemplateNativeAdView createView(@NonNull ViewGroup parent, @NonNull String itemTag) {
        return adSdkHelper.getViewHelper().createHolderView(parent, getItemViewType(itemTag));
    }

    @Override
    public int getItemViewType(@NonNull String itemTag) {
        return adSdkHelper.getViewHelper().getItemViewType(itemTag);
    }

    @Override
    public @Nullable VideoController getVideoController(@NonNull String itemTag) {
        return adSdkHelper.getViewHelper().getVideoController(itemTag);
    }

    private final CaAdInteractionListener adInteractionListener = new CaAdInteractionListener() {
        @Override
        public void onAdClose(@NonNull View view, @NonNull UniqueAd uniqueAd, int closeType,
                              String closeMessage, @Nullable Map<String, String> extend) {
            YoliLog.debug(TAG, "onAdClose: reasonCode=%d  reasonMsg=%s ", closeType, closeMessage);
            // A close with type 10001 is only logged; every other close type also shows the
            // string-resource toast.
            if (closeType == 10001) {
                return;
            }
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), 2131886226, false);
        }
    };
}

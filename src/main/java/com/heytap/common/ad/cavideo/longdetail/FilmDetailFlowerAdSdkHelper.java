/*
 * Creates one FeedAdNative and shares it between the flowers helper and the dialog helper. Loading
 * is a two-step exchange: getTransparentRequestData builds a BaseRequest from the flowers view
 * factory, stores it and returns the request bytes as one-line Base64. parseAd then turns a server
 * response and a Base64 ad payload into a UniqueAd using that stored request, so it must follow a
 * successful getTransparentRequestData. Closes reported on the dialog are forwarded to the flowers
 * listeners.
 */
package com.heytap.common.ad.cavideo.longdetail;

import android.content.Context;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.cavideo.CaAdInteractionListener;
import com.heytap.common.ad.pangle.PangleAdScene;
import com.heytap.common.ad.pangle.PangleAdSceneConfig;
import com.heytap.common.ad.utils.CaAdHelper;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.BaseRequest;

import app.log4.YoliLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContextHolder;

public class FilmDetailFlowerAdSdkHelper {
    private static final String TAG = "FilmDetailFlowerAdSdk";
    private final FilmDetailFlowersAdSdk mFlowers;
    private final FilmDetailFlowerDialogAdSdk mDialog;
    private final FeedAdNative mFeedAdNative;
    /**
     * Replaced on every getTransparentRequestData call and read by parseAd; it is null before the
     * first call, or again if building the request threw.
     */
    private BaseRequest mBaseRequest;
    /**
     * Created once and reused, so repeated addDialogAdapterAdClose calls add the same bridge,
     * which the dialog's observer list skips as a duplicate; this field also keeps the weakly held
     * bridge alive.
     */
    private CaAdInteractionListener linkFlowerCallback = null;

    public FilmDetailFlowerAdSdkHelper(Context context) {
        // Uses the application context from AppContextHolder, not the passed context; both helpers
        // receive this same FeedAdNative.
        mFeedAdNative = CaAdHelper.INSTANCE.createAdNativeWithWaitSdkInit(AppContextHolder.getInstance().getContext(), TAG, null, 2500);
        mFlowers = new FilmDetailFlowersAdSdk(context, mFeedAdNative);
        mDialog = new FilmDetailFlowerDialogAdSdk(context, mFeedAdNative);
    }

    public void addDialogAdapterAdClose(AdInteractionListener callBack) {
        mDialog.addActionCallBack(callBack);
        if (linkFlowerCallback == null) {
            linkFlowerCallback = new CaAdInteractionListener() {
                @Override
                public void onAdClose(@NonNull View view, @NonNull UniqueAd uniqueAd, int reasonCode, @Nullable String uuid, @Nullable Map<String, String> map) {
                    FilmDetailFlowerAdSdkHelper.this.mFlowers.onAllAdClose(view, uniqueAd, reasonCode, uuid, map);
                }
            };
        }
        // On the first call the caller's listener is added before the bridge, so the dialog
        // notifies it first and then hands the close to the flowers listeners through
        // onAllAdClose.
        mDialog.addActionCallBack(linkFlowerCallback);
    }

    public String getTransparentRequestData() {
        mBaseRequest = createAdRequest();
        if (mBaseRequest == null) {
            return null;
        }
        byte[] transparentData = mFeedAdNative.createRequest(mBaseRequest);
        // Base64.DEFAULT breaks long output into lines, so newlines are stripped to give a
        // single-line string.
        return Base64.encodeToString(transparentData, Base64.DEFAULT).replace("\n", "");
    }

    public UniqueAd parseAd(String req, int mAdSeatId, String mAdSeatCode, String mTransparentAd) {
        if (mBaseRequest == null) {
            YoliLog.info(TAG, "parseAd request is null");
            return null;
        }
        Map<String, String> map = new HashMap<>();
        FeedAdNative.AdInfo adInfo = new FeedAdNative.AdInfo.Builder(req, mAdSeatCode, mAdSeatId, map).build();
        // The payload is decoded with the same DEFAULT flag used for encoding the request; the
        // adInfo map is empty.
        UniqueAd uniqueAd = mFeedAdNative.addFeedAd(mBaseRequest, adInfo, Base64.decode(mTransparentAd, Base64.DEFAULT));
        YoliLog.info(TAG, "parseAd addFeedAd return " + uniqueAd + " adInfo=" + adInfo);
        return uniqueAd;
    }

    private BaseRequest createAdRequest() {
        BaseRequest request = null;
        BaseRequest.Builder builder = new BaseRequest.Builder().setMarketCpd(null)
                .setSupportImageModes(mFlowers.getViewFactory().getSupportImageModes())
                .setAdViewFactory(mFlowers.getViewFactory());
        try {
            PangleAdSceneConfig config = PangleAdSceneConfig.Companion.getConfig(PangleAdScene.LONG_EPISODE);
            config.checkSetServerBidding(builder);
            // If loading the LONG_EPISODE scene config or building fails, the exception is logged
            // and null is returned. getTransparentRequestData then returns null, and parseAd keeps
            // rejecting calls.
            request = builder.build();
        } catch (Exception e) {
            YoliLog.errorThrown(TAG, e, "create BaseRequest exception");
        }
        return request;
    }

    public void setDesignThemeRes(@Nullable AdDesignThemeRes designThemeRes) {
        mFlowers.setDesignThemeRes(designThemeRes);
        // Both helpers get the same theme; each subclass skips it unless its view factory has the
        // expected type.
        mDialog.setDesignThemeRes(designThemeRes);
    }

    public void addFlowerAdActionCallback(AdInteractionListener listener) {
        mFlowers.addActionCallBack(listener);
    }

    public void removeFlowerAdActionCallback(AdInteractionListener listener) {
        mFlowers.removeActionCallBack(listener);
    }

    public AdSdkHelperRender createDialogAdSdkHelperRender() {
        return new AdSdkHelperRender(mDialog, false);
    }

    public AdSdkHelperRender createFlowerAdSdkHelperRender() {
        // Created with shouldAddActionCallback true, so binding flowers views also registers the
        // render's toast-on-close listener.
        return new AdSdkHelperRender(mFlowers, true);
    }

    public void clearDialogAdListener() {
        mDialog.clearActionCallBack();
    }

    public void excludeAds(List<UniqueAd> ads) {
        mFeedAdNative.freeFeedAdExclude(ads);
    }
}

/*
 * Handles booking of games listed as AppInfoBean entries: it queries booking state for a list, and
 * it books or cancels one game through GameCenterRepo. Results are written straight into the
 * caller's beans, and the button TextView is restyled to match. Toasts, click stats and listener
 * callbacks follow. A query runs from handleQuerySubscribeStatus through getQueryResult, then
 * onQueryDone, then updateAppInfo. A click runs from handleSubscribe either to a confirm dialog
 * that cancels, or straight to booking. Both paths then go through onSubscribeDone and
 * updateSubscribeStatus. The class keeps no state of its own.
 */
package com.heytap.mid_kit.common.game;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.common.ad.bean.AdEntity;
import com.heytap.common.ad.bean.AdType;
import com.heytap.common.json.JsonObject;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.network.pb.PbGameSubscribe.GameBookResult;
import com.heytap.mid_kit.common.network.pb.PbGameSubscribe.GameBookResultList;
import com.heytap.mid_kit.common.network.repo.GameCenterRepo;
import com.heytap.mid_kit.common.stat_impl.GameStatUtils;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.DialogHelper;

import app.AppContextHolder;

import app.log4.YoliLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GameSubscribeProxy {

    /**
     * Book status values stored in AppInfoBean.setBookStatus and read by isSubscribed.
     */
    public static final int BOOK_UN_SUBSCRIB = 0;
    public static final int BOOK_SUBSCRIBED = 1;

    /**
     * Compared with AppInfoBean.getStatus() to decide whether a game can be booked at all.
     */
    public static final int STATUS_BOOK = 1;

    /**
     * Codes passed to the listeners, separate from the server's own ret values.
     */
    public static final int RET_OK = 0;
    public static final int RET_ERROR = -1;

    public static final int STATUS_PRELOAD = 2;
    public static final int STATUS_PUBLISH = 3;
    public static final int STATUS_TEST = 4;

    /**
     * Style selectors for updateSubscribeStatus; any other value, such as NOT_HANDLE, leaves the
     * view as it is.
     */
    public static final int NORMAL_SUBSCRIBE_STYLE = 0;
    public static final int LIGHT_SUBSCRIBE_STYLE = 1;
    public static final int NOT_HANDLE = 2;

    private static final String TAG = "GameSubscribeProxy";

    /**
     * The start callback hands over the Disposable so the caller can cancel the request. The done
     * callback returns the same list object the caller passed in, with book statuses updated.
     */
    public interface OnQuerySubscribeListener {
        void onQuerySubscribeStart(Disposable disposable);
        void onQuerySubscribeDone(List<AppInfoBean> inOutInfoList);
    }

    /**
     * For one request, onSubscribeStart comes first, then one of the done callbacks: booking
     * reports through onSubscribeDone and cancelling through onCancelSubscribeDone.
     */
    public interface OnSubscribeListener {
        void onSubscribeStart(Disposable disposable);
        void onSubscribeDone(AppInfoBean inOutInfo, int ret);
        void onCancelSubscribeDone(AppInfoBean inOutInfo, int ret);
    }

    /**
     * Builds an APP-type ad entity from the bean's package name, app name, size, token and app id,
     * with the app id written as a decimal string. It adds the given download and deep link URLs;
     * every other field gets an empty string, zero, false or null.
     */
    public static AdEntity convertToAdEntity(
        AppInfoBean inOutInfo, String downloadUrl, String deepLinkUrl) {

        return new AdEntity(
            "",
            "",
            "",
            AdType.APP,
            inOutInfo.getPkgName(),
            "",
            downloadUrl,
            "",
            0,
            "",
            "",
            1,
            null,
            false,
            false,
            null,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            deepLinkUrl,
            inOutInfo.getAppName(),
            inOutInfo.getSize(),
            Long.toString(inOutInfo.getAppId()),
            "",
            "",
            inOutInfo.getToken(),
            0,
            null,
            null,
            null,
            "",
            "",
            0);
    }
    
    /**
     * The request is sent when the repo's Single is subscribed here; the outcome arrives through
     * the observer below.
     */
    private static void doQuerySubscribe(
        List<AppInfoBean> inOutInfoList, OnQuerySubscribeListener listener) {

        HashMap<String, String> params = assembleQueryParams(inOutInfoList);
        GameCenterRepo.INSTANCE.querySubscribeState(params)
            .subscribe(new SingleObserver<BaseResult<GameBookResultList>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    if (listener != null) {
                        listener.onQuerySubscribeStart(disposable);
                    }
                }

                @Override
                public void onSuccess(BaseResult<GameBookResultList> result) {
                    YoliLog.d(TAG, "getResponseInfo:responseInfo = $json");
                    // An empty list comes back unless the header says ret 0, so a failed reply
                    // leaves every bean unchanged.
                    List<AppInfoBean> fromResult = getQueryResult(result);
                    onQueryDone(fromResult, inOutInfoList, listener);
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure only a log line is written, so the beans keep their previous book
                    // status.
                    YoliLog.d(TAG, "Subscribe: onError:");
                }
            });
    }
    
    /**
     * isCancel picks the cancel or the book endpoint; both send the same JSON body built from the
     * bean.
     */
    private static void doSubscribe(boolean isCancel, AppInfoBean inOutInfo,
        GameSubscribeStatInfo statInfo, TextView textView, int style, OnSubscribeListener listener) {
        
        if (isCancel) {
            GameCenterRepo.INSTANCE.cancelSubscribe(assembleRequestBody(inOutInfo))
                .subscribe(new SingleObserver<BaseResult<GameBookResultList>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (listener != null) {
                            listener.onSubscribeStart(disposable);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult<GameBookResultList> result) {
                        int ret = 0;
                        int subscribeRet = getSubscribeResult(result);
                        String subscribeMsg = getSubscribeResultMessage(result);
                        // The server ret is turned into a book status for onSubscribeDone. Ret 0
                        // gives 0 (not subscribed), and any other value, including -1 for a
                        // missing header, gives 1. That keeps the button showing subscribed when
                        // the cancel fails.
                        int retCode = getSubscribeResult(result) == 0 ? 0 : 1;
                        onSubscribeDone(retCode, inOutInfo, textView,
                            style);
                        // Only a ret of 0 counts as a successful cancel; every other value reaches
                        // the listener as RET_ERROR.
                        if (retCode == RET_OK) {
                            ToastEx.makeText(AppContextHolder.getInstance().getContext(),
                                R.string.global_only_video_text_has_cancel_subscribe, Toast.LENGTH_SHORT)
                                .show();
                        } else {
                            ret = RET_ERROR;
                        }
                        if (listener != null) {
                            listener.onCancelSubscribeDone(inOutInfo, ret);
                        }
                        // Stats record the raw server ret and message. The "1" here marks a
                        // confirmed cancel; the same slot carries "0" when the user closes the
                        // dialog with the negative button.
                        GameStatUtils.INSTANCE.reportClick(
                            statInfo.getPageId(),
                            statInfo.getVideoId(),
                            statInfo.getGamePos(),
                            statInfo.getListPos(),
                            inOutInfo,
                            "orderoff",
                            statInfo.getEntermod(),
                            null,
                            "1",
                            String.valueOf(subscribeRet),
                            subscribeMsg,
                            statInfo.getCardSource());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed cancel request changes neither the bean nor the view, and sends
                        // no stat.
                        YoliLog.d(TAG, "subscribe: onError: %s", throwable.toString());
                        if (listener != null) {
                            listener.onCancelSubscribeDone(inOutInfo, RET_ERROR);
                        }
                    }

                });
        } else {
            GameCenterRepo.INSTANCE.subscribe(assembleRequestBody(inOutInfo))
                .subscribe(new SingleObserver<BaseResult<GameBookResultList>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (listener != null) {
                            listener.onSubscribeStart(disposable);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult<GameBookResultList> result) {
                        YoliLog.d(TAG, "subscribe ret: %s", result.toString());

                        int retCode = RET_OK;
                        int subscribeRet = getSubscribeResult(result);
                        String subscribeMsg = getSubscribeResultMessage(result);
                        // Any ret below 1400 is a handled answer. Ret 0 marks the game subscribed,
                        // and any other such value marks it unsubscribed; the listener gets RET_OK
                        // either way. From 1400 upward the bean is left alone, an error toast
                        // shows and RET_ERROR follows. Example: ret 5 gives book status 0 and
                        // RET_OK; ret 1401 gives a toast and RET_ERROR.
                        if (subscribeRet < 1400) {
                            int bookStatus;
                            if (subscribeRet != 0) {
                                bookStatus = BOOK_UN_SUBSCRIB;
                            } else {
                                bookStatus = BOOK_SUBSCRIBED;
                            }
                            onSubscribeDone(bookStatus, inOutInfo, textView, style);
                        } else {
                            ToastEx.makeText(AppContextHolder.getInstance().getContext(),
                                R.string.global_only_video_text_network_error, Toast.LENGTH_SHORT)
                                .show();
                            retCode = RET_ERROR;
                        }
                        if (listener != null) {
                            listener.onSubscribeDone(inOutInfo, retCode);
                        }
                        // The success flag "1" or "0" comes from retCode, so a ret of 5 still
                        // reports "1".
                        GameStatUtils.INSTANCE.reportClick(
                            statInfo.getPageId(),
                            statInfo.getVideoId(),
                            statInfo.getGamePos(),
                            statInfo.getListPos(),
                            inOutInfo,
                            "order",
                            statInfo.getEntermod(),
                            retCode == RET_OK ? "1" : "0",
                            null,
                            String.valueOf(subscribeRet),
                            subscribeMsg,
                            statInfo.getCardSource());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error always counts as RET_ERROR; the stat carries no server
                        // code or message because no reply was received.
                        YoliLog.d(TAG, "subscribe: onError: %s", throwable.toString());
                        if (listener != null) {
                            listener.onSubscribeDone(inOutInfo, RET_ERROR);
                        }
                        ToastEx.makeText(AppContextHolder.getInstance().getContext(),
                            R.string.global_only_video_text_network_error, Toast.LENGTH_SHORT)
                            .show();
                        GameStatUtils.INSTANCE.reportClick(
                            statInfo.getPageId(),
                            statInfo.getVideoId(),
                            statInfo.getGamePos(),
                            statInfo.getListPos(),
                            inOutInfo,
                            "order",
                            statInfo.getEntermod(),
                            "0",
                            null,
                            null,
                            null,
                            statInfo.getCardSource());
                    }

                });
        }
    }

    /**
     * Joins the app ids into a bracketed list under "appIds"; for ids 12 and 34 the value is
     * "[12,34]". Null entries add no id, and whether a comma follows is decided by the index
     * alone.
     */
    private static HashMap<String, String> assembleQueryParams(List<AppInfoBean> appInfoBeanList) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");
        int count = appInfoBeanList.size();
        for (int i = 0; i < count; ++i) {
            AppInfoBean appInfoBean = appInfoBeanList.get(i);
            if (appInfoBean == null) {
                continue;
            }
            sb.append(appInfoBean.getAppId());
            if (i < count - 1) {
                sb.append(",");
            }
        }

        sb.append("]");
        String query = sb.toString();

        HashMap<String, String> param = new HashMap<>();
        param.put("appIds", query);
        YoliLog.d(TAG, "query ids: %s", query);
        return param;
    }

    /**
     * JSON body with the game's app id, its package, and the device's SDK level as
     * androidVersionCode, sent as application/json.
     */
    private static RequestBody assembleRequestBody(AppInfoBean inOutInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.put("gameAppId", inOutInfo.getAppId());
        jsonObject.put("gamePkg", inOutInfo.getPkgName());
        jsonObject.put("androidVersionCode", Build.VERSION.SDK_INT);
        String requestBodyStr = jsonObject.toJsonString();
        YoliLog.d(TAG, "requestBody:param: %s", requestBodyStr);
        return RequestBody
            .create(MediaType.parse("application/json"), requestBodyStr);
    }

    /**
     * The header and body must both be present and ret must be 0. The beans made here are new and
     * carry only appId and status; onQueryDone later copies them onto the caller's beans by id.
     */
    private static List<AppInfoBean> getQueryResult(BaseResult<GameBookResultList> result) {
        List<AppInfoBean> fromResult = new ArrayList<>();
        if (null != result.first
            && null != result.second && result.first.ret == 0) {
            List<GameBookResult> resultsList = result.second.getGameBookResultsList();
            if (!resultsList.isEmpty()) {
                for (GameBookResult bookResult : resultsList) {
                    AppInfoBean appInfoBean = new AppInfoBean();
                    appInfoBean.setAppId(bookResult.getAppId());
                    appInfoBean.setBookStatus(bookResult.getStatus());
                    fromResult.add(appInfoBean);
                }
            }
        }
        return fromResult;
    }

    /**
     * Returns -1 when there is no header. The message is logged only when one is present.
     */
    private static int getSubscribeResult(BaseResult<GameBookResultList> result) {
        if (result.first != null) {
            if (result.first.msg != null) {
                YoliLog.d(
                    TAG,
                    "subscribe ret: %d, msg: %s",
                    result.first.ret,
                    result.first.msg);
            }
            return result.first.ret;
        }
        return -1;
    }

    /**
     * Returns an empty string rather than null, so the stat reports always get a message value.
     */
    private static String getSubscribeResultMessage(BaseResult<GameBookResultList> result) {
        if (result.first != null && result.first.msg != null) {
            return result.first.msg;
        }
        return "";
    }

    /**
     * A null bean is never bookable.
     */
    public static boolean isNeedSubscribe(AppInfoBean inOutInfo) {
        return inOutInfo != null && STATUS_BOOK == inOutInfo.getStatus();
    }

    /**
     * Both conditions are needed: a bean marked BOOK_SUBSCRIBED whose status is not STATUS_BOOK
     * still counts as not subscribed.
     */
    public static boolean isSubscribed(AppInfoBean inOutInfo) {
        return inOutInfo != null && isNeedSubscribe(inOutInfo) && BOOK_SUBSCRIBED == inOutInfo
            .getBookStatus();
    }

    /**
     * 如果inInfoList里所有项都是需要预订的项，返回true，否则返回false
     */
    public static boolean isAllNeedSubscribe(List<AppInfoBean> inInfoList) {
        // An empty list returns true, and any null entry returns false.
        for (AppInfoBean inOutInfo : inInfoList) {
            if (isNeedSubscribe(inOutInfo)) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * The listener receives the caller's own list, so ids missing from the reply keep their
     * earlier status.
     */
    private static int onQueryDone(List<AppInfoBean> fromResult,
        List<AppInfoBean> inOutInfoList, OnQuerySubscribeListener listener) {
        if (fromResult != null || inOutInfoList != null) {
            for (AppInfoBean appInfoBean : fromResult) {
                updateAppInfo(appInfoBean, inOutInfoList);
            }
        }

        if (listener != null) {
            listener.onQuerySubscribeDone(inOutInfoList);
        }
        return RET_OK;
    }

    /**
     * ret here is a book status (BOOK_UN_SUBSCRIB or BOOK_SUBSCRIBED), not a RET_ code. With a
     * null bean or view nothing changes and no toast shows.
     */
    private static int onSubscribeDone(int ret, AppInfoBean inOutInfo, TextView textView,
        int style) {
        if (inOutInfo == null || textView == null) {
            return RET_ERROR;
        }

        inOutInfo.setBookStatus(ret);

        updateSubscribeStatus(inOutInfo, textView, style);

        if (BOOK_SUBSCRIBED == ret) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(),
                R.string.global_only_video_text_subscribe, Toast.LENGTH_SHORT)
                .show();
        }
        return RET_OK;
    }

    /**
     * Every bean with a matching id is updated, so duplicate entries all take the same status.
     */
    private static void updateAppInfo(AppInfoBean appInfo, List<AppInfoBean> inOutInfoList) {
        for (AppInfoBean inOutInfo : inOutInfoList) {
            if (appInfo.getAppId() == inOutInfo.getAppId()) {
                inOutInfo.setBookStatus(appInfo.getBookStatus());
            }
        }
    }

    /**
     * With a null or empty list no request is made and the listener is never called.
     */
    public static void handleQuerySubscribeStatus(List<AppInfoBean> inOutInfoList,
        final OnQuerySubscribeListener listener) {

        if (inOutInfoList == null || inOutInfoList.isEmpty()) {
            return;
        }

        doQuerySubscribe(inOutInfoList, listener);
    }


    /**
     * The booking state decides the action. A subscribed game opens the cancel confirmation.
     * Anything else, including a bean whose status is not STATUS_BOOK, goes straight to booking.
     * With no network only a toast shows and no listener is called.
     */
    public static void handleSubscribe(AppInfoBean inOutInfo, GameSubscribeStatInfo statInfo,
        TextView textView, int style, final OnSubscribeListener listener) {

        if (inOutInfo == null || textView == null) {
            return;
        }

        if (!APIExtendKt.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(),
                R.string.common_toast_no_network, Toast.LENGTH_SHORT)
                .show();
            return;
        }

        if (isSubscribed(inOutInfo)) {
            showCancelDialog(inOutInfo, statInfo, textView, style, listener);
        } else {
            doSubscribe(false, inOutInfo, statInfo, textView, style, listener);
        }

    }
    
    /**
     * Subscribed shows white text on the 24dp rounded background; otherwise the text is blue on
     * the 30dp one.
     */
    public static void updateSubscribeStatusNormal(AppInfoBean appInfo,
        TextView textView) {
        if (appInfo == null || textView == null) {
            return;
        }

        Resources resource = AppContextHolder.getInstance().getContext().getResources();
        if (isSubscribed(appInfo)) {
            textView.setText(resource.getString(R.string.global_only_has_subscribe));
            textView.setTextColor(resource.getColor(R.color.white));
            textView.setBackground(resource.getDrawable(R.drawable.item_corner_radius_24dp));
        } else {
            textView.setText(resource.getString(R.string.global_only_subscribe_text));
            textView.setTextColor(resource.getColor(R.color.ff007aff));
            textView.setBackground(resource.getDrawable(R.drawable.normal_corner_radius_30dp));
        }
    }
    
    /**
     * Colors and background are the same in both states; only the label changes.
     */
    public static void updateSubscribeStatusLight(AppInfoBean appInfo,
        TextView textView) {
        if (appInfo == null || textView == null) {
            return;
        }
        Resources resource = AppContextHolder.getInstance().getContext().getResources();
        if (isSubscribed(appInfo)) {
            textView.setText(resource.getString(R.string.global_only_has_subscribe));
            textView.setTextColor(resource.getColor(R.color.white));
            textView.setBackground(resource.getDrawable(R.drawable.item_corner_radius_24dp));
        } else {
            textView.setText(resource.getString(R.string.global_only_subscribe_text));
            textView.setTextColor(resource.getColor(R.color.white));
            textView.setBackground(resource.getDrawable(R.drawable.item_corner_radius_24dp));
        }
    }
    
    public static void updateSubscribeStatus(AppInfoBean appInfo,
        TextView textView, int style) {
        if (style == NORMAL_SUBSCRIBE_STYLE) {
            updateSubscribeStatusNormal(appInfo, textView);
        } else if (style == LIGHT_SUBSCRIBE_STYLE) {
            updateSubscribeStatusLight(appInfo, textView);
        }
        
    }

    /**
     * A click that comes too fast after the last one is dropped with no dialog. The neutral button
     * cancels the booking before dismissing. The negative button only sends a "0" cancel stat.
     */
    private static void showCancelDialog(AppInfoBean inOutInfo, GameSubscribeStatInfo statInfo,
        TextView textView, int style, OnSubscribeListener listener) {
        if (ClickThrottle.isClickTooFast()) {
            return;
        }
        // The dialog is built from the button's own context, so it opens in the window holding the
        // view.
        final Context context = textView.getContext();
        Dialog dialog = DialogHelper.Companion.build(builder -> {
            builder.setTitleRes(R.string.global_only_cancel_yuyue)
                .setMessageRes(R.string.global_only_confirm_cancel_yuyue)
                .setCancelable(true)
                .setNeutralButtonResWithColor(
                    R.string.global_only_no_network, (dialog1, which) -> {
                        doSubscribe(true, inOutInfo, statInfo, textView, style, listener);
                        dialog1.dismiss();
                    }, context.getResources().getColor(R.color.common_text_color_17507F))
                .setNegativeButtonRes(R.string.common_text_cancel, (dialog12, which) -> {
                    GameStatUtils.INSTANCE.reportClick(
                        statInfo.getPageId(),
                        statInfo.getVideoId(),
                        statInfo.getGamePos(),
                        statInfo.getListPos(),
                        inOutInfo,
                        "orderoff",
                        statInfo.getEntermod(),
                        null,
                        "0",
                        null,
                        null,
                        statInfo.getCardSource());
                    dialog12.dismiss();
                });
            return null;
        }).createAlertDialog(context);

        // Touching outside closes the dialog without a cancel request or a stat.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

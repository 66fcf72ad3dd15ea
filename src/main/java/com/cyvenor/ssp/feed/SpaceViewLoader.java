/*
 * Fetches a space configuration over HTTP for a SpaceRequest and drives a video list view picked
 * by request type: 2 builds a FeedVideoView and 3 builds an ImmersionVideoView. loadSpace checks
 * the auth state, then requestSpaceView creates the view, passes it to the callback's onStarted
 * and requests from NetUrlBuilder.buildUrl(2). A successful response stores its data as the space
 * config in AuthStateManager and starts playback; a failure stores a default config with autoPlay
 * 1 and starts playback anyway. No retry is attempted and the loader keeps no state between calls.
 * Outcomes are sent to VideoSDKReport with the start time and a label from the request type.
 */
package com.cyvenor.ssp.feed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.bean.SpaceBean;
import com.cyvenor.ssp.bean.SpaceRequest;
import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.ssp.bean.config.SspSdkConfig;
import com.cyvenor.ssp.bean.config.SspSpaceConfig;
import com.cyvenor.ssp.callback.MgSspSdkCallback;
import com.cyvenor.ssp.feed.viewcard.FeedVideoView;
import com.cyvenor.ssp.feed.viewcard.ImmersionVideoView;
import com.cyvenor.ssp.net.ContentSdkBaseImgoHttpParams;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.ssp.viewcard.BaseVideoListView;
import com.cyvenor.task.HttpTask;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;

public class SpaceViewLoader {
    /**
     * Each call builds a new view, since nothing from an earlier load is kept.
     */
    public void loadSpace(Context context, SpaceRequest spaceRequest) {
        if (spaceRequest == null) {
            return;
        }
        if (spaceRequest.callback == null) {
            return;
        }
        if (!verifyAuth(spaceRequest.callback)) {
            return;
        }
        // Returns without any callback when the request or its callback is null; verifyAuth
        // reports most auth failures through onFail.
        if (spaceRequest.entranceInfo != null) {
            AppInfo2.setContentId(spaceRequest.entranceInfo.getContentId());
        }
        requestSpaceView(context, spaceRequest);
    }

    private void requestSpaceView(Context context, SpaceRequest spaceRequest) {
        if (context == null) {
            return;
        }
        if (spaceRequest == null) {
            return;
        }
        // Captured before the request and held by the callback below, so reports carry this load's
        // start time.
        long timeBegan = System.currentTimeMillis();
        HttpTask httpTask = new HttpTask(context);
        //创建全局参数
        ContentSdkBaseImgoHttpParams params = NetUrlBuilder.createParams();
        SspSdkConfig sdkConfig = AuthStateManager.getInstance().getSdkConfig();
        EntranceInfo entranceInfo = spaceRequest.entranceInfo;
        if (entranceInfo != null) {
            AppInfo2.setContentId(entranceInfo.getContentId());
            // spaceId is sent only when entrance info exists, and cxid only when an SDK config
            // exists.
            params.put("spaceId", AppInfo2.getSpaceId());
        }
        if (null != sdkConfig) {
            params.put("cxid", sdkConfig.getCxid());
        }
        BaseVideoListView baseVideoListView = null;
        // A type other than 2 or 3 leaves the view null, and the method returns before onStarted.
        if (spaceRequest.type == 2) {
            baseVideoListView = new FeedVideoView(context);
            baseVideoListView.setMgSspSdkCallback(spaceRequest.callback);
            baseVideoListView.setInfo(spaceRequest.entranceInfo);
        } else if (spaceRequest.type == 3) {
            baseVideoListView = new ImmersionVideoView(context);
            baseVideoListView.setMgSspSdkCallback(spaceRequest.callback);
            baseVideoListView.setInfo(spaceRequest.entranceInfo);

        }
        if (baseVideoListView == null) {
            return;
        }

        BaseVideoListView finalBaseVideoListView = baseVideoListView;
        // onStarted runs before the request is sent, so the host receives the view while its
        // config is still loading.
        spaceRequest.callback.onStarted(baseVideoListView);
        // The whole response is requested and the connect timeout is 10 seconds.
        httpTask.setWholeResponse(true).setConnectTimeout(10 * 1000).request(NetUrlBuilder.buildUrl(2), params, new ImgoHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        SpaceBean spaceBean = (SpaceBean) response;
                        onSpaceLoaded(spaceBean);
                    }

                    // A null bean gives onFail with 100002 and then goes through onError, which
                    // may still start playback with the default config.
                    public void onSpaceLoaded(SpaceBean spaceBean) {
                        if (spaceBean == null) {
                            if (spaceRequest.callback != null) {
                                spaceRequest.callback.onFail(100002, "http vast format error");
                            }
                            onError(spaceBean, 100002, 100002, "http vast format error", null);
                            return;
                        }
                        handleSpaceData(SpaceViewLoader.this, finalBaseVideoListView, spaceBean, spaceRequest, timeBegan, params);
                    }

                    @Override
                    public void onResponse(Object response) {
                        SpaceBean spaceBean = (SpaceBean) response;
                        onSpaceEmpty(spaceBean);
                    }

                    // Intentionally left empty; responses delivered through onResponse cause no
                    // action here.
                    public void onSpaceEmpty(SpaceBean spaceBean) {
                    }

                    @Override
                    public void onFailure(@Nullable Object o, int errorCode, int errorInfo, @Nullable String errorMsg, @Nullable Throwable throwable) {
                        SpaceBean spaceBean = (SpaceBean) o;
                        onError(spaceBean, errorCode, errorInfo, errorMsg, throwable);
                    }

                    // Calls the base onFailure first; if the SDK is available it stores a default
                    // config, starts playback and reports success, and in every case it then sends
                    // an error report built from the endpoint URL, errorInfo and parameters.
                    public void onError(@Nullable SpaceBean response, int errorCode, int errorInfo, @Nullable String errorMsg, @Nullable Throwable throwable) {
                        super.onFailure(response, errorCode, errorInfo, errorMsg, throwable);
                        if (spaceRequest.callback != null) {
                            try {
                                if (AuthStateManager.getInstance().isAvailable()) {
                                    //请求失败时使用自动播放的默认配置
                                    SspSpaceConfig sspSpaceConfig = new SspSpaceConfig();
                                    sspSpaceConfig.autoPlay = 1;
                                    AuthStateManager.getInstance().setSpaceConfig(sspSpaceConfig);
                                    if (finalBaseVideoListView != null) {
                                        finalBaseVideoListView.startPlayback();
                                    }
                                    reportResult(timeBegan, true, null, spaceRequest);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                spaceRequest.callback.onFail(100000, "data error");
                            }
                        }
                        ErrorData errorData = new ErrorData();
                        errorData.setUrl(NetUrlBuilder.buildUrl(2));
                        errorData.setCode("" + errorInfo);
                        errorData.setParam(params == null ? "" : params.buildParameter());
                        errorData.setMsg(errorMsg);
                        reportResult(timeBegan, false, errorData, spaceRequest);
                    }
                }
        );
    }

    /**
     * Static bridge used from the anonymous callback to reach applySpaceData.
     */
    public static void handleSpaceData(SpaceViewLoader spaceViewLoader, BaseVideoListView baseVideoListView, SpaceBean spaceBean, SpaceRequest spaceRequest, long timeBegan, ContentSdkBaseImgoHttpParams params) {
        spaceViewLoader.applySpaceData(baseVideoListView, spaceBean, spaceRequest, timeBegan, params);
    }

    /**
     * Returns true only when the auth status is 0, a user config exists, the channel id is
     * non-empty, and the SDK config exists with status 0. Failure codes add 100000 to a status, so
     * status 2 gives 100002. A missing user config returns false without calling onFail; an empty
     * channel id gives 100001.
     */
    private boolean verifyAuth(MgSspSdkCallback mgSspSdkCallback) {
        if (AuthStateManager.getInstance().getStatus() != 0) {
            mgSspSdkCallback.onFail(AuthStateManager.getInstance().getStatus() + 100000, "初始化没有成功");
            return false;
        } else if (AuthStateManager.getInstance().getUserConfig() == null) {
            return false;
        } else if (!TextUtils.isEmpty(ChannelConfig2.getChannelId())) {
            if (AuthStateManager.getInstance().getSdkConfig() == null) {
                mgSspSdkCallback.onFail(AuthStateManager.getInstance().getStatus() + 100000, "初始化没有成功");
                return false;
            } else if (AuthStateManager.getInstance().getSdkConfig() == null || AuthStateManager.getInstance().getSdkConfig().getStatus() != 0) {
                mgSspSdkCallback.onFail(AuthStateManager.getInstance().getSdkConfig().getStatus() + 100000, "渠道异常");
                return false;
            } else {
                return true;
            }
        } else {
            mgSspSdkCallback.onFail(100001, "渠道异常");
            return false;
        }
    }

    /**
     * Any exception becomes onFail 100000, and nothing runs when the callback is null.
     */
    private void applySpaceData(BaseVideoListView baseVideoListView, SpaceBean spaceBean, SpaceRequest spaceRequest, long time, ContentSdkBaseImgoHttpParams params) {
        if (spaceRequest.callback != null) {
            try {
                if (spaceBean == null || spaceBean.data == null) {
                    spaceRequest.callback.onFail(100003, "");
                    ErrorData errorData = new ErrorData();
                    errorData.setUrl(NetUrlBuilder.buildUrl(2));
                    errorData.setCode("" + 100003);
                    errorData.setMsg("data is null");
                    errorData.setParam(params == null ? "" : params.buildParameter());

                    // Even with no data, playback starts while the SDK is available, using
                    // whatever space config AuthStateManager already holds.
                    if (AuthStateManager.getInstance().isAvailable()) {
                        baseVideoListView.startPlayback();
                    }

                    reportResult(time, false, errorData, spaceRequest);
                } else {
                    // The data is stored before playback starts, so the view reads the new config;
                    // when the SDK is unavailable nothing is called back or reported.
                    if (AuthStateManager.getInstance().isAvailable()) {
                        AuthStateManager.getInstance().setSpaceConfig(spaceBean.data);
                        baseVideoListView.startPlayback();
                        reportResult(time, true, null, spaceRequest);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                spaceRequest.callback.onFail(100000, "data error");
            }
        }
    }

    /**
     * The label is "card" for type 2, "immersion" for type 3 and "vod" for any other type.
     */
    public void reportResult(long time, boolean success, ErrorData errorData, SpaceRequest spaceRequest) {
        if (spaceRequest == null) {
            return;
        }
        VideoSDKReport.getInstance().reportDurationDetail(time, success, errorData, spaceRequest.type == 2 ? "card" : spaceRequest.type == 3 ? "immersion" : "vod");
    }
}

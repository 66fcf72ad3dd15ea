/*
 * Fetches a space configuration over HTTP for a SpaceRequest and hands the result to a fragment
 * picked by request type: 2 builds a FeedFragment and 3 builds an ImmersionVideoFragment.
 * loadSpace checks the auth state, resets per-load state and calls requestSpaceConfig, which
 * creates the fragment, passes it to the callback's onStarted and sends the request. On success
 * the response data becomes the shared space config in AuthStateManager and the fragment is told
 * to request data. On failure a default config with autoPlay 1 is stored instead, and a single
 * retry against a cached retry base URL may follow; the retry reuses the same fragment. Outcomes
 * are sent to VideoSDKReport with the request's start time and a label taken from the request
 * type.
 */
package com.cyvenor.ssp.feed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.bean.SpaceBean;
import com.cyvenor.ssp.bean.SpaceRequest;
import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.ssp.bean.config.SspSdkConfig;
import com.cyvenor.ssp.bean.config.SspSpaceConfig;
import com.cyvenor.ssp.callback.MgSspSdkCallback;
import com.cyvenor.ssp.feed.fragment.FeedFragment;
import com.cyvenor.ssp.fragment.SspFragment;
import com.cyvenor.ssp.immersion.ui.ImmersionVideoFragment;
import com.cyvenor.ssp.net.ContentSdkBaseImgoHttpParams;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.task.HttpTask;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;

public class SpaceFragmentLoader {
    /**
     * Retries made during the current load; reset in loadSpace and checked in retrySpaceConfig so
     * that a load makes at most one retry.
     */
    private int retryCount = 0;
    /**
     * Fragment created by the first attempt of a load; a retry reuses it, so onStarted fires once
     * per load and the host keeps the same fragment.
     */
    private SspFragment startedFragment;
    /**
     * URL of the most recent attempt, read by applySpaceData when it builds an error report.
     */
    private String requestUrl;

    /**
     * Returns without any callback when the request or its callback is null; verifyAuth reports
     * most auth failures through onFail before returning false.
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
        if (spaceRequest.entranceInfo != null) {
            AppInfo2.setContentId(spaceRequest.entranceInfo.getContentId());
        }
        // Clearing both fields lets one loader serve several loads; without this a later load
        // would skip the retry and reuse the previous fragment.
        retryCount = 0;
        startedFragment = null;
        // An empty url makes requestSpaceConfig fall back to the default endpoint; only a retry
        // passes an explicit url.
        requestSpaceConfig(context, "", spaceRequest);
    }

    private void requestSpaceConfig(Context context, String url, SpaceRequest spaceRequest) {
        if (context == null) {
            return;
        }
        if (spaceRequest == null) {
            return;
        }
        // Captured per attempt and held by the callback below, so a retry is reported with its own
        // start time.
        long timeBegan = System.currentTimeMillis();
        HttpTask httpTask = new HttpTask(context);
        //创建全局参数
        ContentSdkBaseImgoHttpParams params = NetUrlBuilder.createParams();
        SspSdkConfig sdkConfig = AuthStateManager.getInstance().getSdkConfig();
        EntranceInfo entranceInfo = spaceRequest.entranceInfo;
        if (entranceInfo != null) {
            AppInfo2.setContentId(entranceInfo.getContentId());
            // spaceId is sent only when the request carries entrance info, and cxid only when an
            // SDK config exists.
            params.put("spaceId", AppInfo2.getSpaceId());
        }
        if (null != sdkConfig) {
            params.put("cxid", sdkConfig.getCxid());
        }
        SspFragment sspFragment = null;
        // On a retry startedFragment is already set and is reused whatever the type; a first
        // attempt with a type other than 2 or 3 leaves sspFragment null and the method returns
        // with no callback.
        if (startedFragment != null) {
            sspFragment = startedFragment;
        } else if (spaceRequest.type == 2) {
            FeedFragment feedFragment = new FeedFragment();
            feedFragment.setSdkCallback(spaceRequest.callback);
            feedFragment.setEntranceInfo(spaceRequest.entranceInfo);
            sspFragment = feedFragment;
        } else if (spaceRequest.type == 3) {
            ImmersionVideoFragment immersionVideoFragment = new ImmersionVideoFragment();
            immersionVideoFragment.setSdkCallback(spaceRequest.callback);
            immersionVideoFragment.setEntranceInfo(spaceRequest.entranceInfo);
            sspFragment = immersionVideoFragment;
        }
        if (sspFragment == null) {
            return;
        }
        // Example: loadSpace passes "", so the url becomes NetUrlBuilder.buildUrl(2); a retry
        // passes the retry base URL plus /api/spaceConfig and keeps it.
        if (TextUtils.isEmpty(url)) {
            url = NetUrlBuilder.buildUrl(2);
        }

        SspFragment finalSspFragment = sspFragment;
        // Only the first attempt of a load reaches onStarted, because startedFragment is set at
        // that point.
        if (startedFragment == null) {
            startedFragment = sspFragment;
            spaceRequest.callback.onStarted(sspFragment);
        }
        String finalUrl = url;
        requestUrl = url;
        // The whole response is requested and the connect timeout is 10 seconds.
        httpTask.setWholeResponse(true).setConnectTimeout(10 * 1000).request(url, params, new ImgoHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        SpaceBean spaceBean = (SpaceBean) response;
                        onSpaceLoaded(spaceBean);
                    }

                    // A null bean is treated as a failure: onFail with 100002, then onError, which
                    // stores the default config and reports, then a retry attempt.
                    public void onSpaceLoaded(SpaceBean spaceBean) {
                        if (spaceBean == null) {
                            if (spaceRequest.callback != null) {
                                spaceRequest.callback.onFail(100002, "http vast format error");
                            }
                            onError(spaceBean, 100002, 100002, "http vast format error", null);
                            loadConfig(SpaceFragmentLoader.this, context, spaceRequest);
                            return;
                        }
                        handleSpaceData(SpaceFragmentLoader.this, finalSspFragment, spaceBean, spaceRequest, timeBegan, params);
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
                    // config so the fragment still loads and reports success, and in every case it
                    // then sends an error report built from this attempt's URL, errorInfo and
                    // parameters before trying a retry.
                    public void onError(@Nullable SpaceBean response, int errorCode, int errorInfo, @Nullable String errorMsg, @Nullable Throwable throwable) {
                        super.onFailure(response, errorCode, errorInfo, errorMsg, throwable);
                        if (spaceRequest.callback != null) {
                            try {
                                if (AuthStateManager.getInstance().isAvailable()) {
                                    //请求失败时使用自动播放的默认配置
                                    SspSpaceConfig sspSpaceConfig = new SspSpaceConfig();
                                    sspSpaceConfig.autoPlay = 1;
                                    AuthStateManager.getInstance().setSpaceConfig(sspSpaceConfig);
                                    if (finalSspFragment != null) {
                                        finalSspFragment.requestData();
                                    }
                                    reportResult(timeBegan, true, null, spaceRequest);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                spaceRequest.callback.onFail(100000, "data error");
                            }
                        }
                        ErrorData errorData = new ErrorData();
                        errorData.setUrl(finalUrl);
                        errorData.setCode("" + errorInfo);
                        errorData.setParam(params == null ? "" : params.buildParameter());
                        errorData.setMsg(errorMsg);
                        reportResult(timeBegan, false, errorData, spaceRequest);
                        loadConfig(SpaceFragmentLoader.this, context, spaceRequest);
                    }
                }
        );
    }

    /**
     * Static bridge used from the anonymous callback to reach the loader's private retry logic.
     */
    public static void loadConfig(SpaceFragmentLoader spaceFragmentLoader, Context context, SpaceRequest spaceRequest) {
        spaceFragmentLoader.retrySpaceConfig(context, spaceRequest);
    }

    private void retrySpaceConfig(Context context, SpaceRequest spaceRequest) {
        // Retries only when no retry has been made yet and the stored SDKCONFIG_SWITCH equals 1;
        // the default of 0 turns retries off. Example: first failure moves retryCount from 0 to 1
        // and sends the retry, and a second failure finds 1 and stops.
        if (retryCount == 0 && 1 == PreferencesUtil.getInt("SDKCONFIG_SWITCH", 0)) {
            retryCount++;
            String url = DomainUrls.cachedRetryBaseUrl() + "/api/spaceConfig";
            requestSpaceConfig(context, url, spaceRequest);
        }
    }

    /**
     * Returns true only when the auth status is 0, a user config exists, the channel id is
     * non-empty, and the SDK config exists with status 0. Failure codes add 100000 to a status, so
     * status 3 gives 100003. A missing user config returns false without calling onFail.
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
     * Static bridge used from the anonymous callback to reach applySpaceData.
     */
    public static void handleSpaceData(SpaceFragmentLoader spaceFragmentLoader, SspFragment sspFragment, SpaceBean spaceBean, SpaceRequest spaceRequest, long timeBegan, ContentSdkBaseImgoHttpParams params) {
        spaceFragmentLoader.applySpaceData(sspFragment, spaceBean, spaceRequest, timeBegan, params);
    }


    /**
     * A missing bean or missing data gives onFail 100003 and a failure report. Otherwise, only
     * while the SDK is available, the data is stored as the space config before the fragment
     * requests data, so the fragment reads the new config. When the SDK is unavailable nothing is
     * called back. Any exception becomes onFail 100000.
     */
    private void applySpaceData(SspFragment sspFragment, SpaceBean spaceBean, SpaceRequest spaceRequest, long time, ContentSdkBaseImgoHttpParams params) {
        if (spaceRequest.callback != null) {
            try {
                if (spaceBean == null || spaceBean.data == null) {
                    spaceRequest.callback.onFail(100003, "");
                    ErrorData errorData = new ErrorData();
                    // Reports the url the request was actually sent to.
                    errorData.setUrl(requestUrl);
                    errorData.setCode("" + 100003);
                    errorData.setMsg("data is null");
                    errorData.setParam(params == null ? "" : params.buildParameter());
                    reportResult(time, false, errorData, spaceRequest);
                } else {
                    if (AuthStateManager.getInstance().isAvailable()) {
                        AuthStateManager.getInstance().setSpaceConfig(spaceBean.data);

                        sspFragment.requestData();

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

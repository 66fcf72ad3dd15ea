/*
 * Wraps the live-streaming plugin in a process-wide singleton. init starts the plugin once. Its
 * success callback, or a later getLiveView call, fetches the room service and its live provider;
 * getLiveView asks that provider for a room view, and enterRoom opens it. Readiness comes from the
 * plugin's isLiveInited, not the local flag. createTkLiveManager exposes these operations through
 * ITkLiveManager, each call resolving the singleton from its context.
 */
package com.ixtavio.ca.tklive;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.live.base.api.outer.ILiveProvider;
import com.bytedance.android.live.base.api.outer.ILiveView;
import com.bytedance.android.openliveplugin.LivePluginHelper;
import com.bytedance.android.openliveplugin.stub.logger.TTLogger;
import com.ixtavio.ca.core.innerapi.provider.ITkLiveManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * tiktok直播管理
 */
public class TkLiveManager {

    private static final String TAG = "TkLiveManager";
    private Context mContext;
    /**
     * Double-checked locking needs volatile so that other threads see a fully constructed
     * instance.
     */
    private static volatile TkLiveManager mManager;
    /**
     * Set before the plugin call, so any second init returns early whatever the first call's
     * outcome.
     */
    private final AtomicBoolean isInit = new AtomicBoolean(false);
    private IOuterLiveRoomService mLiveService;
    private ILiveProvider mLiveProvider;

    /**
     * Bundle keys for the request id and the transfer info that createTkLiveManager's enterRoom
     * passes to the room.
     */
    public static final String REQUEST_ID = "request_id";
    public static final String LIVE_TRANS = "live_ad_extra";

    private TkLiveManager(Context context) {
        // Keeps the application context, which init later casts to Application. Contexts passed to
        // later getInstance calls are ignored.
        mContext = context.getApplicationContext();
    }

    /**
     * 获取TkLiveManager单例对象
     *
     * @param context 上下文
     * @return TkLiveManager单例对象
     */
    public static TkLiveManager getInstance(Context context) {
        if (mManager == null) {
            synchronized (TkLiveManager.class) {
                if (mManager == null) {
                    mManager = new TkLiveManager(context);
                }
            }
        }
        return mManager;
    }

    private void initTkLive() {
        try {
            // The service is looked up only while it is missing, and the provider is re-read from
            // it on every call. With a null service the provider stays as it was.
            if (mLiveService == null) {
                mLiveService = LivePluginHelper.getLiveRoomService();
            }
            if (mLiveService != null) {
                mLiveProvider = mLiveService.getLiveProvider();
            }
        } catch (Throwable throwable) {
            LogTool.e(TAG, "init tiktok live error!", throwable);
        }
    }

    /**
     * 开启日志打印
     */
    public void enableLog() {
        try {
            TTLogger.openDebugMode();
        } catch (Throwable throwable) {
            LogTool.e(TAG, "enable tiktok log error!", throwable);
        }
    }

    /**
     * 进入直播间
     *
     * @param liveType  直播间类型
     * @param roomId    直播间id
     * @param roomParam 传递参数
     * @return 是否进入成功
     */
    public boolean enterRoom(int liveType, String roomId, Bundle roomParam) {
        try {
            ILiveView liveView = getLiveView(liveType, roomId, roomParam);
            if (liveView == null) {
                return false;
            }
            // Succeeds as soon as openLive returns without throwing. A null view gives false,
            // including one refused because the plugin is not ready.
            liveView.openLive();
            return true;
        } catch (Throwable throwable) {
            LogTool.e(TAG, "enterRoom error!", throwable);
            return false;
        }
    }

    /**
     * 获取直播控件
     *
     * @param liveType  直播间类型
     * @param roomId    直播间id
     * @param roomParam 传递参数
     * @return 直播控件
     */
    public ILiveView getLiveView(int liveType, String roomId, Bundle roomParam) {
        try {
            if (!isInitSuccess()) {
                return null;
            }
            // Retries the lookup when the success callback has not yet filled in the service or
            // its lookup failed. If the service exists but the provider is null, nothing is
            // retried and null is returned.
            if (mLiveService == null) {
                initTkLive();
            }
            if (mLiveProvider != null) {
                return mLiveProvider.getLiveView(mContext, liveType, roomId, false, roomParam);
            }
        } catch (Throwable throwable) {
            LogTool.e(TAG, "get tiktok live view error!", throwable);
        }
        return null;
    }

    /**
     * 初始化
     *
     * @param appKey tiktok的appKey
     */
    public void init(String appKey) {
        try {
            if (!isInit.compareAndSet(false, true)) {
                LogTool.i(TAG, "tiktok live already init!");
                return;
            }
            LogTool.i(TAG, "begin init tiktok live!");
            // The host package's app name, version name and version code are read and passed to
            // the plugin as its host parameters.
            String appName = PkgMgrTool.getAppName(mContext, mContext.getPackageName());
            String appVerName = PkgMgrTool.getAppVerName(mContext, mContext.getPackageName());
            int appVerCode = PkgMgrTool.getAppVerCode(mContext, mContext.getPackageName());
            ILiveHostContextParam.Builder builder = new ILiveHostContextParam.Builder().setAppName(appName).setVersion(appVerName).setVersionCode(appVerCode);
            ILiveInitCallback callback = new ILiveInitCallback() {
                @Override
                public void onLiveInitFinish() {
                    LogTool.i(TAG, "init tiktok success!");
                    initTkLive();
                }

                @Override
                public void onLiveInitFailed(String string) {
                    LogTool.i(TAG, "onLiveInitFailed: " + string);
                }
            };
            // A context that is not an Application makes this cast throw, and the catch below logs
            // it; isInit stays true.
            LivePluginHelper.init((Application) mContext, appKey, builder, callback, false);
        } catch (Throwable throwable) {
            LogTool.e(TAG, "init tiktok error!", throwable);
        }
    }

    /**
     * tiktok是否初始化成功
     *
     * @return 是否初始化成功
     */
    public boolean isInitSuccess() {
        try {
            // Asks the plugin on every call instead of using isInit, which only records that init
            // was attempted.
            boolean liveInited = LivePluginHelper.isLiveInited();
            LogTool.i(TAG, "tklive is init:" + liveInited);
            return liveInited;
        } catch (Throwable throwable) {
            LogTool.e(TAG, "isInitSuccess error!", throwable);
        }
        return false;
    }

    /**
     * 创建tiktok管理器
     *
     * @return tiktok管理器
     */
    public ITkLiveManager createTkLiveManager() {
        return new ITkLiveManager() {
            @Override
            public boolean enterRoom(View v, int liveType, String roomId, String requestId, String transferInfo) {
                if (v == null) {
                    return false;
                }
                final Context context = v.getContext();
                // findViewWithTag searches v and its descendants. A tagged TkLiveView handles
                // entry itself, so the id, type and request id checks below are skipped.
                final View liveView = v.findViewWithTag("tk_live_tag");
                if (liveView instanceof TkLiveView) {
                    return ((TkLiveView) liveView).enterRoom();
                }
                // Without such a view, a non-empty request id and room id and a non-zero live type
                // are required. transferInfo may be null and is stored as is.
                if (TextUtils.isEmpty(requestId) || TextUtils.isEmpty(roomId) || liveType == 0) {
                    return false;
                }
                Bundle bundle = new Bundle();
                bundle.putString(TkLiveManager.REQUEST_ID, requestId);
                bundle.putString(TkLiveManager.LIVE_TRANS, transferInfo);
                return TkLiveManager.getInstance(context).enterRoom(liveType, roomId, bundle);
            }

            @Override
            public void enableLog(Context context) {
                TkLiveManager.getInstance(context).enableLog();
            }

            @Override
            public void init(Context context, String appKey) {
                TkLiveManager.getInstance(context).init(appKey);
            }

            @Override
            public boolean isInitSuccess(Context context) {
                return TkLiveManager.getInstance(context).isInitSuccess();
            }
        };
    }

}

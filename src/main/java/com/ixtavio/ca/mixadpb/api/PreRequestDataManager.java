/*
 * Keeps one process-wide cache of device, app and network values that ad requests draw on, and
 * warms it up off the calling thread. prepare() runs on a business pool and starts two IO tasks:
 * one runs empty encode/decode passes over the message adapters, the other reads boot and update
 * marks and triggers the native encryption code. It then fills the ChangedInfo and UnChangedInfo
 * fields directly. Readers use the nested classes' getters, which fetch any value still missing,
 * so calling them before prepare() finishes still yields data, only more slowly. ChangedInfo
 * values count as stale from 15 seconds after prepare() has filled them, and from then on each
 * getter call fetches afresh.
 */
package com.ixtavio.ca.mixadpb.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ca.mixadpb.innerapi.MspIdMappingTool;
import com.ixtavio.ca.mixadpb.innerapi.RequestUtils;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.ca.mixadpb.proto.AppInfo;
import com.ixtavio.ca.mixadpb.proto.AppReq;
import com.ixtavio.ca.mixadpb.proto.AppointmentInfo;
import com.ixtavio.ca.mixadpb.proto.BlockingTag;
import com.ixtavio.ca.mixadpb.proto.Data;
import com.ixtavio.ca.mixadpb.proto.FiveFigure;
import com.ixtavio.ca.mixadpb.proto.Interactive;
import com.ixtavio.ca.mixadpb.proto.Item;
import com.ixtavio.ca.mixadpb.proto.LBSInfo;
import com.ixtavio.ca.mixadpb.proto.LiveInfo;
import com.ixtavio.ca.mixadpb.proto.Mat;
import com.ixtavio.ca.mixadpb.proto.MixData;
import com.ixtavio.ca.mixadpb.proto.MixHeader;
import com.ixtavio.ca.mixadpb.proto.MixRequest;
import com.ixtavio.ca.mixadpb.proto.MixResponse;
import com.ixtavio.ca.mixadpb.proto.MixSortAd;
import com.ixtavio.ca.mixadpb.proto.OuterChannelReqExt;
import com.ixtavio.ca.mixadpb.proto.OuterChannelRespExt;
import com.ixtavio.ca.mixadpb.proto.StoreBiz;
import com.ixtavio.ca.mixadpb.proto.StoreExt;
import com.ixtavio.ca.mixadpb.proto.Track;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.nt.crypt.EncryptUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 *预取数据的管理类
 *1.预取加载so文件，变量初始化工作
 */
public class PreRequestDataManager {

    private static final String TAG = "PreRequestDataManager";

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * instance visible to threads that skip the lock.
     */
    private static volatile PreRequestDataManager sPreRequestManager = null;

    //不经常变化的
    public volatile UnChangedInfo unChangedInfo;

    //经常变化的
    public volatile ChangedInfo changedInfo;
    /**
     * Application context taken from the first caller and handed to both caches, so every lookup
     * uses the same context.
     */
    private Context mContext;

    /**
     * Only the application context is kept, so a short-lived component passed in is not held for
     * the life of the singleton. Both caches start empty, and their getters fill them on demand
     * until prepare() runs.
     */
    private PreRequestDataManager(Context context) {
        this.mContext = context.getApplicationContext();
        unChangedInfo = new UnChangedInfo(mContext);
        changedInfo = new ChangedInfo(mContext);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever context they pass. The second null check inside the lock stops two racing first
     * callers from building two instances.
     */
    public static PreRequestDataManager getInstance(Context context) {
        if (sPreRequestManager == null) {
            synchronized (PreRequestDataManager.class) {
                if (sPreRequestManager == null) {
                    sPreRequestManager = new PreRequestDataManager(context);
                }
            }
        }
        return sPreRequestManager;
    }

    /**
     * classLoader在有的时候，解析Class时，会比较慢, 在io线程预先调用以触发classLoader,
     * 以便后面调用真正需要解析的类，速度更快。
     **/
    private void prepareClassCode() {
        // Runs on an IO pool so the class-loading cost lands there rather than on the thread that
        // builds the first real request.
        ThreadPoolTool.executeIOTask(new Runnable() {
            @Override
            public void run() {
                try {
                    final long start = System.currentTimeMillis();
                    long encodeTime = 0;
                    long responseTime = 0;
                    long singleCostTime = 0;
                    long totalCostTime = 0;
                    // Encoding empty builders and decoding empty byte arrays loads each message
                    // class and its adapter without real data; the results are discarded.
                    MixData.ADAPTER.encode(new MixData.Builder().build());
                    MixHeader.ADAPTER.encode(new MixHeader.Builder().build());
                    MixRequest.ADAPTER.encode(new MixRequest.Builder().build());
                    encodeTime = System.currentTimeMillis() - start;
                    // encodeTime covers the three request-side classes; responseTime, measured
                    // from the same start, adds the main response classes below.
                    MixResponse.ADAPTER.decode(new byte[] {});
                    Ad.ADAPTER.decode(new byte[] {});
                    AdPosData.ADAPTER.decode(new byte[] {});
                    Track.ADAPTER.decode(new byte[] {});
                    Mat.ADAPTER.decode(new byte[] {});
                    BlockingTag.ADAPTER.decode(new byte[] {});
                    AppInfo.ADAPTER.decode(new byte[] {});
                    LiveInfo.ADAPTER.decode(new byte[] {});
                    responseTime = System.currentTimeMillis() - start;
                    AppointmentInfo.ADAPTER.decode(new byte[] {});
                    AppReq.ADAPTER.decode(new byte[] {});
                    Data.ADAPTER.decode(new byte[] {});
                    FiveFigure.ADAPTER.decode(new byte[] {});
                    Interactive.ADAPTER.decode(new byte[] {});
                    Item.ADAPTER.decode(new byte[] {});
                    LBSInfo.ADAPTER.decode(new byte[] {});
                    MixSortAd.ADAPTER.decode(new byte[] {});
                    OuterChannelReqExt.ADAPTER.decode(new byte[] {});
                    OuterChannelRespExt.ADAPTER.decode(new byte[] {});
                    StoreBiz.ADAPTER.decode(new byte[] {});
                    StoreExt.ADAPTER.decode(new byte[] {});
                    // singleCostTime and totalCostTime are both measured from start, so all four
                    // logged timings share one origin and each is at least as large as the one
                    // before.
                    singleCostTime = System.currentTimeMillis() - start;
                    totalCostTime = System.currentTimeMillis() - start;
                    LogTool.dArray(TAG, "prepareClassCode requestTime = ", encodeTime, ", mainResponseTime = ", responseTime
                        , ", otherResponseTime = ", singleCostTime, ", totalTime: ", totalCostTime);
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * 加载so数据
     */
    private void prepareSoData() {
        // A separate IO task, so native loading and the mark reads run in parallel with the class
        // warm-up and with the field filling in prepare().
        ThreadPoolTool.executeIOTask(new Runnable() {
            @Override
            public void run() {
                try {
                    final long start = System.currentTimeMillis();

                    // Writes straight into ChangedInfo's private fields. If this task fails or has
                    // not run yet, getBootMark() and getUpdateMark() fetch the values themselves
                    // because the fields are still empty.
                    changedInfo.bootMark = RequestUtils.getBootMark();
                    changedInfo.updateMark = RequestUtils.getUpdateMark();
                    LogTool.d(TAG, "preload updateMark bootMark costTime:" + (System.currentTimeMillis() - start));

                    // 加载so文件
                    final long s1Time = System.currentTimeMillis();
                    // As the comment above says, a throwaway encryption of a two-byte array gets
                    // the native library loaded; the output is ignored.
                    EncryptUtils.executeEncryptBytesV2(new byte[]{0x01, 0x01});
                    LogTool.d(TAG, "preload encrypt costTime:" + (System.currentTimeMillis() - s1Time));
                } catch (Throwable e) {
                }
            }
        });

    }

    /**
     * 预取数据的入口函数 运行在工作线程
     */
    public void prepare() {
        // The whole warm-up leaves the caller's thread at once, so prepare() returns before any
        // field is set.
        ThreadPoolTool.executeBizTask(new Runnable() {
            @Override
            public void run() {
                try {
                    final long start = System.currentTimeMillis();

                   // Both helpers only schedule tasks and return, so the lines below run without
                   // waiting for them.
                   prepareClassCode();

                   prepareSoData();

                   // If any lookup here throws, the catch below skips the rest, including start();
                   // fields left unset are filled later by the lazy getters.
                   changedInfo.netType = RequestUtils.getNetEnv(mContext);
                   changedInfo.ouId = RequestUtils.getOUID(mContext);
                   changedInfo.duId = RequestUtils.getDUID(mContext);
                   changedInfo.ouidStatus = RequestUtils.getOUIDStatus(mContext);
                   changedInfo.routeData = RequestUtils.getRouteDataValue(mContext);
                   changedInfo.sysUA = RequestUtils.getSysUA();
                   changedInfo.brand = RequestUtils.getBrand(mContext);
                   changedInfo.region = RequestUtils.getRegion(mContext);
                   changedInfo.language = RequestUtils.getLanguage();
                   // Called after the changed fields are filled, so the 15-second window counts
                   // from here. For example, a value read 10 s later comes from the cache, while
                   // one read 20 s later triggers a new lookup on every call.
                   changedInfo.start();

                   // These values have no timer: once non-empty, the getters keep returning them
                   // for the life of the process.
                   unChangedInfo.instantVersion = RequestUtils.getInstantVersion(mContext);
                   unChangedInfo.cosVerName = RequestUtils.getCOSVerName();
                   unChangedInfo.androidVerName = RequestUtils.getAnVerName();
                   unChangedInfo.romVerName = RequestUtils.getOSVerName();
                   unChangedInfo.screenWidth = RequestUtils.getScreenWidth(mContext);
                   unChangedInfo.screenHeight = WinMgrTool.getScreenHeight(mContext);
                   unChangedInfo.pkgName = RequestUtils.getPackageName(mContext);
                   // pkgName was assigned just above, so the version code and name are read for
                   // the package just fetched.
                   unChangedInfo.appVerCode = RequestUtils.getAppVerCode(mContext, unChangedInfo.pkgName);
                   unChangedInfo.model = RequestUtils.getModel();
                   unChangedInfo.appVerName = RequestUtils.getAppVerName(mContext, unChangedInfo.pkgName);
                   unChangedInfo.mspTransparent = MspIdMappingTool.getMspTransparent(mContext);

                   final long costTime = System.currentTimeMillis() - start;
                   LogTool.d(TAG, "prepare costTime = " + costTime);
                } catch (Throwable e) {
                    LogTool.w(TAG, "prepare: ", e);
                }
            }
        });
    }

    /**
     * 不经常变化的
     */
    public static class UnChangedInfo {
        /**
         * Each field stays null until prepare() sets it or its getter fetches it. The String
         * getters retry on null or empty, so an empty result is queried again on the next call.
         */
        private volatile String instantVersion;
        private volatile String cosVerName;
        private volatile String androidVerName;
        private volatile String romVerName;
        private volatile Integer screenWidth;
        private volatile Integer screenHeight;
        private volatile String pkgName;
        private Context context;

        public UnChangedInfo(Context context) {
            this.context = context;
        }

        /**
         * Reads the package through getPkgName(), so it works even before prepare() has run.
         * Returns 0 when the lookup yields null, which leaves the field null and makes the next
         * call try again.
         */
        public int getAppVerCode() {
            if (appVerCode == null) {
                appVerCode = RequestUtils.getAppVerCode(context, getPkgName());
            }
            return (appVerCode == null) ? 0 : appVerCode;
        }

        private volatile Integer appVerCode;
        private volatile String model;
        private volatile String appVerName;
        public volatile String mspTransparent;
        public volatile String imei;

        public String getInstantVersion() {
            if (TextUtils.isEmpty(instantVersion)) {
                instantVersion = RequestUtils.getInstantVersion(context);
            }
            return instantVersion;
        }

        public String getCosVerName() {
            if (TextUtils.isEmpty(cosVerName)) {
                cosVerName = RequestUtils.getCOSVerName();
            }
            return cosVerName;
        }

        public String getAndroidVerName() {
            if (TextUtils.isEmpty(androidVerName)) {
                androidVerName = RequestUtils.getAnVerName();
            }
            return androidVerName;
        }

        public String getRomVerName() {
            if (TextUtils.isEmpty(romVerName)) {
                romVerName = RequestUtils.getOSVerName();
            }
            return romVerName;
        }

        public int getScreenWidth() {
            if (screenWidth == null) {
                screenWidth = RequestUtils.getScreenWidth(context);
            }
            return (screenWidth != null) ? screenWidth : 0;
        }

        /**
         * prepare() fills this field through WinMgrTool, while this getter uses RequestUtils when
         * the field is still null. A null result is reported as 0 and retried next time.
         */
        public int getScreenHeight() {
            if (screenHeight == null) {
                screenHeight = RequestUtils.getScreenHeight(context);
            }
            return (screenHeight != null) ? screenHeight : 0;
        }

        public String getPkgName() {
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = RequestUtils.getPackageName(context);
            }
            return pkgName;
        }

        public String getModel() {
            if (TextUtils.isEmpty(model)) {
                model = RequestUtils.getModel();
            }
            return model;
        }

        public String getAppVerName() {
            if (TextUtils.isEmpty(appVerName)) {
                appVerName = RequestUtils.getAppVerName(context, getPkgName());
            }
            return appVerName;
        }

        /**
         * mspTransparent and imei are public, so outside code may also write them; the getter
         * refetches only when the value is null or empty.
         */
        public String getMspTransparent() {
            if (TextUtils.isEmpty(mspTransparent)) {
                mspTransparent = MspIdMappingTool.getMspTransparent(context);
            }
            return mspTransparent;
        }

        /**
         * prepare() does not set this field, so unless other code has written it, the first call
         * performs the lookup.
         */
        public String getImei(){
            if(TextUtils.isEmpty(imei)){
                imei = RequestUtils.getImei(context);
            }
            return imei;
        }
    }

    /**
     * 经常变化的
     */
    public static class ChangedInfo {
        /**
         * Values that may change while the app runs. Every getter refetches when its value is null
         * or empty, or when isExpired is true.
         */
        private volatile String netType;
        private volatile String ouId;
        private volatile String duId;
        private volatile Boolean ouidStatus;
        private volatile String routeData;
        private volatile String sysUA;
        /**
         * These public fields have no getters here and are not affected by the timer; callers read
         * and write them directly.
         */
        public volatile ArrayList<Integer> cachedMatIds;
        public volatile Long dailyLteTraffic;
        public volatile Long materialTotalSize;
        public volatile String enterId;
        public volatile String classifyByAge;
        private volatile String brand;
        private volatile String bootMark;
        private volatile String updateMark;
        private Context context;
        /**
         * In milliseconds: 15000 gives a 15-second window after start().
         */
        private static final long CHANGED_INFO_EXPIRED_TIME = 15000;
        /**
         * Starts false, so before prepare() reaches start() the cache counts as fresh and only
         * empty values are fetched. Only start() sets it back to false.
         */
        private boolean isExpired = false;
        private volatile String region;
        private volatile String language;

        /**
         * Each call schedules its own timer. Calling it twice clears the flag at once, but the
         * earlier timer still sets it to true 15 s after the first call.
         */
        private void start() {
            isExpired = false;
            ThreadPoolTool.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    isExpired = true;
                }
            }, CHANGED_INFO_EXPIRED_TIME, TimeUnit.MILLISECONDS);
        }

        /**
         * Once true it stays true, so from then on every getter does a fresh lookup per call and
         * overwrites the cached field.
         */
        public boolean isExpired() {
            return isExpired;
        }

        public ChangedInfo(Context context) {
            this.context = context;
        }

        public String getLanguage() {
            if (isExpired || TextUtils.isEmpty(language)) {
                language = RequestUtils.getLanguage();
            }
            return language;
        }

        public String getNetType() {
            if (isExpired || TextUtils.isEmpty(netType)) {
                netType = RequestUtils.getNetEnv(context);
            }
            return netType;
        }

        public String getOuId() {
            if (isExpired || TextUtils.isEmpty(ouId)) {
                ouId = RequestUtils.getOUID(context);
            }
            return ouId;
        }

        public String getDuId() {
            if (isExpired || TextUtils.isEmpty(duId)) {
                duId = RequestUtils.getDUID(context);
            }
            return duId;
        }

        /**
         * Returns false when the lookup yields null; a null value is retried on the next call, as
         * are stale ones.
         */
        public boolean getOuidStatus() {
            if (isExpired || (ouidStatus == null)) {
                ouidStatus = RequestUtils.getOUIDStatus(context);
            }
            return (ouidStatus != null) ? ouidStatus : false;
        }

        public String getRegion() {
            if (isExpired || TextUtils.isEmpty(region)) {
                region = RequestUtils.getRegion(context);
            }
            return region;
        }

        public String getRouteData() {
            if (isExpired || TextUtils.isEmpty(routeData)) {
                routeData = RequestUtils.getRouteDataValue(context);
            }
            return routeData;
        }

        public String getSysUA() {
            if (isExpired || TextUtils.isEmpty(sysUA)) {
                sysUA = RequestUtils.getSysUA();
            }
            return sysUA;
        }

        public String getBrand() {
            if (isExpired || TextUtils.isEmpty(brand)) {
                brand = RequestUtils.getBrand(context);
            }
            return brand;
        }

        /**
         * Normally prefilled by the IO task in prepareSoData(). If that task has not finished,
         * this call fetches the mark itself, and the task's later write replaces it.
         */
        public String getBootMark() {
            if (isExpired || TextUtils.isEmpty(bootMark)) {
                bootMark = RequestUtils.getBootMark();
            }
            return bootMark;
        }

        public String getUpdateMark() {
            if (isExpired || TextUtils.isEmpty(updateMark)) {
                updateMark = RequestUtils.getUpdateMark();
            }
            return updateMark;
        }
    }
}

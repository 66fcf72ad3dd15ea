/*
 * Process-wide entry point for ad requests. getInstance() lazily creates a single manager, and
 * init() records brand and region settings. Every request or conversion method first makes sure a
 * shared MixAdLoader exists, then forwards to it. The loader is built on the first successful call
 * from the context that call passes in, and later contexts are ignored. Both lazy steps use
 * double-checked locking on the class object with volatile fields, so concurrent first calls
 * create at most one manager and one loader.
 */
package com.ixtavio.ca.mixadpb.api;

import android.content.Context;

import com.ixtavio.ca.mixadpb.api.listener.IMixAdLoaderListener;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.MixRequest;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.ext.RegionTool;

public class MixAdManager {

    private static final String TAG = "MixAdManager";

    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed manager.
     */
    private static volatile MixAdManager mInstance;

    private Context mContext;

    /**
     * Stays null until a request method triggers initMixAdLoader; volatile for the same
     * double-checked pattern as mInstance.
     */
    private volatile MixAdLoader mMixAdLoader;

    public static MixAdManager getInstance() {
        if (mInstance != null) {
            return mInstance;
        }
        synchronized (MixAdManager.class) {
            if (mInstance != null) {
                return mInstance;
            }
            mInstance = new MixAdManager();
        }
        return mInstance;
    }

    /**
     * If building throws, for example because the Builder gets a null context, the exception is
     * logged and swallowed, and mMixAdLoader stays null. The next call to any request method then
     * tries again.
     */
    private void initMixAdLoader(Context context) {
        if (mMixAdLoader == null) {
            // Shares the class lock with getInstance(). The inner null check stops two threads
            // that both passed the outer check from building two loaders.
            synchronized (MixAdManager.class) {
                if (mMixAdLoader == null) {
                    try {
                        mMixAdLoader = new MixAdLoader.Builder(context).build();
                    } catch (Exception e) {
                        LogTool.w(TAG, "initMixAdLoader", e);
                    }
                }
            }
        }
    }

    private MixAdManager() {
    }

    /**
     * 初始化设置
     *
     * @param context
     * @param brand   手机品牌 BrandType
     * @param region  地区
     */
    public void init(Context context, String brand, String region) {
        // A null context turns init into a no-op, leaving brand and region as they were.
        if (context == null) {
            return;
        }
        // The loader is never built from this field; it is built from the context handed to each
        // request method.
        mContext = context.getApplicationContext();
        BrandTool.setBrand(mContext, brand);
        RegionTool.setRegion(mContext, region);
    }

    /**
     * @param context
     * @param request 请求体
     * @return
     */
    public MixAdResponse reqMixAd(Context context, MixAdRequest request) {
        initMixAdLoader(context);
        return mMixAdLoader.reqMixAd(request);
    }

    /**
     * @param context
     * @param request  请求体
     * @param listener 监听器
     */
    public void reqMixAd(Context context, MixAdRequest request, IMixAdLoaderListener listener) {
        initMixAdLoader(context);
        mMixAdLoader.reqMixAd(request, listener);
    }

    public MixAdResponse reqMixAd(Context context, MixAdRequest request, IHttpRequest listener) {
        initMixAdLoader(context);
        return mMixAdLoader.reqMixAd(request, listener);
    }

    public void reqMixAd(Context context, MixAdRequest request, IMixAdLoaderListener loaderListener, IHttpRequest httpRequest) {
        initMixAdLoader(context);
        mMixAdLoader.reqMixAd(request, loaderListener, httpRequest);
    }

    /**
     * obj -> bytes
     *
     * @param context
     * @param adEntity
     * @return byte[]
     */
    public byte[] convertAdEntityToBytes(Context context, Ad adEntity) {
        initMixAdLoader(context);
        return mMixAdLoader.convertAdEntityToBytes(adEntity);
    }

    /**
     * 获取mixsort sdk透传信息
     *
     * @param context
     * @param request
     * @return
     */
    public byte[] getMixSortSdkTransparent(Context context, MixSortSdkTransparentRequest request) throws Exception {
        initMixAdLoader(context);
        return mMixAdLoader.getMixSortSdkTransparent(request);
    }

    /**
     * bytes -> obj
     *
     * @param context
     * @param bytes
     * @return
     */
    public Ad parseAdEntity(Context context, byte[] bytes) throws Exception {
        initMixAdLoader(context);
        return mMixAdLoader.parseAdEntity(bytes);
    }

    /**
     * bytes -> obj
     *
     * @param context
     * @param bytes
     * @return
     */
    public MixRequest parseMixRequestEntity(Context context, byte[] bytes) {
        initMixAdLoader(context);
        return mMixAdLoader.parseMixRequestEntity(bytes);
    }

}

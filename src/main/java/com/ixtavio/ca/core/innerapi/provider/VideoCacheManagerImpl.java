/*
 * Wraps a local HTTP proxy cache server that stores videos in an app-private directory capped at
 * MAX_CACHE_SIZE, and exposes proxy URLs, cache checks, listener registration and prefetching.
 * Prefetching requests the proxy URL through MixNet and reads the whole response so the proxy
 * writes the video into its cache. Every method checks the server for null and catches exceptions,
 * so a failed construction degrades: getVideoProxyUrl returns the original URL, isVideoCached
 * reports false, and listener calls do nothing.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.func.mixnet.api.MixNet;
import com.ixtavio.cmn.func.mixnet.api.NetCallback;
import com.ixtavio.cmn.func.mixnet.api.NetRequest;
import com.ixtavio.cmn.func.mixnet.api.NetResponse;
import com.ixtavio.videocache.CacheListener;
import com.ixtavio.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;

public class VideoCacheManagerImpl implements IVideoCacheManager {
    private Context mContext;
    private HttpProxyCacheServer mHttpProxyCacheServer;
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes, which still fits in an int before being widened to
     * long.
     */
    private static final long MAX_CACHE_SIZE = 200 * 1024 * 1024;//200M
    private static final String CACHE_DIR_NAME = "video_cache";
    private static final String CACHE_ROOT_PATH ="opos_ca_cache";
    private static final String TAG = "VideoCacheManagerImpl";

    public VideoCacheManagerImpl(Context context) {
        // A null context leaves both mContext and the proxy server null, which puts every method
        // on its fallback path.
        if(context == null){
            LogTool.e(TAG,"context is null!");
            return;
        }
        try{
            LogTool.d(TAG,"init");
            mContext = context.getApplicationContext();
            // getFileStreamPath resolves CACHE_ROOT_PATH inside the app's private files directory,
            // and CACHE_DIR_NAME is nested under it. Any exception from the builder leaves the
            // server null.
            mHttpProxyCacheServer = new HttpProxyCacheServer.Builder(mContext).
                    cacheDirectory(new File(context.getFileStreamPath(CACHE_ROOT_PATH),CACHE_DIR_NAME)).
                    maxCacheSize(MAX_CACHE_SIZE).
                    build();
        }catch (Exception e) {
            LogTool.w(TAG, e);
        }

    }

    @Override
    public void unregisterVideoCacheListener(CacheListener listener,String videoUrl){
        if (!TextUtils.isEmpty(videoUrl) && listener!=null && mHttpProxyCacheServer != null) {
            try {
                mHttpProxyCacheServer.unregisterCacheListener(listener,videoUrl);
            } catch (Exception e) {
                LogTool.w(TAG, e);
            }
        }
    }

    @Override
    public void unregisterVideoCacheListener(CacheListener listener) {
        if (mHttpProxyCacheServer != null && listener!=null) {
            try {
                mHttpProxyCacheServer.unregisterCacheListener(listener);
            } catch (Exception e) {
                LogTool.w(TAG, e);
            }
        }

    }

    /**
     * Returns true when the video is already cached or once a GET for it has been handed to
     * MixNet. The download runs asynchronously, so true does not mean the data is stored. Returns
     * false for an empty URL or when anything throws before dispatch.
     */
    @Override
    public boolean cacheVideo(String videoUrl) {
        boolean result = false;
        try{
            if (!TextUtils.isEmpty(videoUrl)) {
                // Because getVideoProxyUrl falls back to the original URL, proxyUrl is non-empty
                // here. Without a proxy server the request goes straight to the original URL and
                // this class stores nothing.
                String proxyUrl = getVideoProxyUrl(videoUrl);//获取代理url
                if (!isVideoCached(videoUrl)) {//通过原始url判断缓存
                    if (!TextUtils.isEmpty(proxyUrl)) {
                        NetRequest request = new NetRequest.Builder().setHttpMethod("GET").setUrl(proxyUrl).build();
                        MixNet.getInstance().execAsync(mContext, request, new NetCallback() {
                            @Override
                            public void onResponse(NetResponse netResponse) {
                                LogTool.d(TAG, "onResponse:netResponse" + (netResponse != null ? netResponse.toString() : "null"));
                                if (netResponse != null) {
                                    // 读取完整响应, 使代理服务器把视频写入缓存
                                    try (InputStream input = new BufferedInputStream(netResponse.inputStream)) {
                                        // Reads in 8192-byte chunks, so a 1,048,576-byte body
                                        // takes at least 128 reads; the data is discarded and only
                                        // its count is kept.
                                        byte[] buffer = new byte[8192];
                                        // Starts at 0, so the logged length is the byte count;
                                        // an empty body logs 0.
                                        int readSum = 0;
                                        int read;
                                        while ((read = input.read(buffer)) != -1) {
                                            readSum += read;
                                        }
                                        LogTool.d(TAG, "read length:" + readSum);
                                    } catch (Exception e) {
                                        // ignore
                                    }finally {
                                        netResponse.close();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                LogTool.w(TAG, "onFailure:", e);
                            }
                        });
                        result = true;
                    }
                }else{
                    result = true;
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, e);
        }
        LogTool.d(TAG, "cacheVideo url="+videoUrl+",result="+result);
        return result;
    }

    @Override
    public String getVideoProxyUrl(String videoUrl) {
        // Starts empty so the fallback below applies: a null or empty input comes back unchanged,
        // and a missing server, an exception or an empty proxy answer yields the original URL.
        String proxyUrl = "";
        if (!TextUtils.isEmpty(videoUrl) && mHttpProxyCacheServer != null) {
            try {
                proxyUrl = mHttpProxyCacheServer.getProxyUrl(videoUrl);
            } catch (Exception e) {
                LogTool.w(TAG, e);
            }
        }
        if (TextUtils.isEmpty(proxyUrl)) {
            proxyUrl = videoUrl;
        }
        LogTool.d(TAG, "getVideoProxyUrl url="+videoUrl+",proxy="+proxyUrl);
        return proxyUrl;
    }

    @Override
    public boolean isVideoCached(String videoUrl) {
        boolean result = false;
        // Queried with the original URL, not the proxy URL; the result is false when the URL is
        // empty, the server is missing or the check throws.
        if (!TextUtils.isEmpty(videoUrl) && mHttpProxyCacheServer != null) {
            try {
                result = mHttpProxyCacheServer.isCached(videoUrl);
            } catch (Exception e) {
                LogTool.w(TAG, e);
            }
        }
        LogTool.d(TAG, "isVideoCached url="+videoUrl+",result="+result);
        return result;
    }

    @Override
    public void registerVideoCacheListener(CacheListener listener,String videoUrl){
        if (!TextUtils.isEmpty(videoUrl) && listener!=null && mHttpProxyCacheServer != null) {
            try {
                mHttpProxyCacheServer.registerCacheListener(listener,videoUrl);
            } catch (Exception e) {
                LogTool.w(TAG, e);
            }
        }
    }

    @Override
    public void shutdown() {
        LogTool.d(TAG, "shutdown");
        // The server reference is kept after shutdown, so later calls still reach the stopped
        // server.
        if (mHttpProxyCacheServer != null) {
            try {
                mHttpProxyCacheServer.shutdown();
            } catch (Exception e) {
                LogTool.w(TAG, e);
            }
        }
    }
}

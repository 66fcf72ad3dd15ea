/*
 * Builds a protobuf ad request, posts it over HTTP and turns the reply into a MixAdResponse that
 * carries timing statistics, reporting each failure as a numeric code instead of throwing. The
 * synchronous path checks the network, serializes through RequestDataBuilder, gzips large bodies,
 * encrypts, sends through the default or a supplied IHttpRequest, then reads, unzips and decodes a
 * MixResponse. The asynchronous overloads run that same path on an IO thread pool and hand the
 * result to the listener on the main thread. The remaining methods encode and decode Ad and
 * MixRequest messages and expose the transparent-info bytes.
 */
package com.ixtavio.ca.mixadpb.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixtavio.ca.mixadpb.api.IHttpRequest;
import com.ixtavio.ca.mixadpb.api.IHttpResponse;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixAdResponse;
import com.ixtavio.ca.mixadpb.api.MixSortSdkTransparentRequest;
import com.ixtavio.ca.mixadpb.api.PreRequestDataManager;
import com.ixtavio.ca.mixadpb.api.listener.IMixAdLoaderListener;
import com.ixtavio.ca.mixadpb.loader.request.RequestDataBuilder;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.MixRequest;
import com.ixtavio.ca.mixadpb.proto.MixResponse;
import com.ixtavio.cmn.an.io.file.FileTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.jv.zip.GZipTool;
import com.ixtavio.cmn.nt.crypt.EncryptUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 混出广告加载器实现类
 */
public class MixAdLoaderImpl implements IMixAdLoader {
    private static final String TAG = "MixAdLoaderImpl";
    private Context context;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread
     * finished the request.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Default transport, one per loader instance, used when the caller supplies no IHttpRequest.
     */
    private IHttpRequest httpRequest = new HttpRequestImpl();

    public MixAdLoaderImpl(Context context) {
        this.context = context;
    }

    /**
     * 使用默认网络请求实现同步请求混出广告
     */
    @Override
    public MixAdResponse reqMixAd(MixAdRequest request) {
        // Passes this loader's own default transport, which is non-null, so the fallback branch
        // inside the two-argument overload is not taken from here.
        return reqMixAd(request, this.httpRequest);
    }

    @Override
    public void reqMixAd(final MixAdRequest request, final IMixAdLoaderListener listener) {
        // The blocking work runs on ThreadPoolTool's IO executor, so this method returns at once
        // and the caller's thread never waits on the network.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                // Starting value so the listener still gets a response with code -1 if reqMixAd
                // throws.
                MixAdResponse response = new MixAdResponse(-1, "unknown error.");
                try {
                    response = reqMixAd(request);
                } catch (Exception e) {
                    LogTool.w(TAG, "", e);
                } finally {
                    // Called from finally, so each call posts one callback whether the request
                    // succeeded or threw.
                    deliverResponse(MixAdLoaderImpl.this, listener, response);
                }
            }
        });
    }

    /**
     * 同步请求混出广告，imnRequest为空时使用默认网络请求实现
     */
    @Override
    public MixAdResponse reqMixAd(MixAdRequest request, IHttpRequest imnRequest) {
        long reqStartTime = System.currentTimeMillis();
        LogTool.iArray(TAG, "reqMixAd=", request, ",request is null:", (imnRequest == null));
        // Code -1 survives only if an exception escapes before a more specific response is
        // assigned; the outer catch logs it and the statistics are still attached below.
        MixAdResponse response = new MixAdResponse(-1, "unknown error.");
        MixAdResponse.StatInfo stateInfo = new MixAdResponse.StatInfo();
        try {
            if (request != null) {
                // Checked before any serialization, so an offline device gets code 10002 without
                // building or encrypting anything.
                if (!ConnMgrTool.isNetAvailable(context)) {
                    response = new MixAdResponse(10002, "no net.");
                } else {
                    long prepareStartTime = System.currentTimeMillis();
                    // Returns null when the builder throws, which leads to code 10003.
                    byte[] data = buildRequestBytes(request);
                    if (data != null) {
                        // Caller headers are copied first, so the fixed entries put afterwards
                        // replace caller values stored under exactly the same key.
                        Map<String, String> headMap = new HashMap<String, String>();
                        if (request.headMap != null && request.headMap.size() > 0) {
                            headMap.putAll(request.headMap);
                        }
                        headMap.put("Content-Type", "application/pb");
                        headMap.put("Accept-Encoding", "gzip");
                        // Threshold example: a 1023-byte body is sent raw, while a 1024-byte body
                        // is gzipped and marked with Content-Encoding. Compression comes before
                        // encryption, so the receiver must decrypt before it gunzips.
                        if (data.length >= 1024) {
                            LogTool.d(TAG, "data.length >= 1024 ,need gzip compress.");
                            data = GZipTool.zipBytes(data);
                            headMap.put("Content-Encoding", "gzip");
                        }
                        // Route data comes from the shared PreRequestDataManager instance and is
                        // refreshed on every request.
                        headMap.put("Route-Data", PreRequestDataManager.getInstance(context).changedInfo.getRouteData());
                        // 数据加密
                        long encryptStartTime = System.currentTimeMillis();
                        // If encryption returns null or empty bytes, the plain (possibly gzipped)
                        // body is sent and no encrypt header is added, so that header is the only
                        // marker of which form was sent.
                        byte[] encryptData = EncryptUtils.executeEncryptBytesV2(data);
                        if (encryptData != null && encryptData.length > 0) {
                            headMap.put("encrypt", "v1");
                            data = encryptData;
                        } else {
                            LogTool.w(TAG, "crypt data failed");
                        }
                        LogTool.d(TAG, "mixad crypt data costTime:" + (System.currentTimeMillis() - encryptStartTime) + " dataLength:" + data.length);

                        // 获取广告请求地址
                        String urlStr = request.requestUrl;
                        // An explicit requestUrl takes precedence; otherwise the URL comes from
                        // configuration, with the scheme chosen by useHttp.
                        if (TextUtils.isEmpty(urlStr)) {
                            // 常规流程
                            urlStr = RequestDataBuilder.buildMixAdPbUrl(context, request.useHttp);
                        }

                        IHttpResponse httpResponse = null;
                        // Prepare time covers serialization, compression, encryption and URL
                        // resolution, but not the network call.
                        stateInfo.setPrepareTime(System.currentTimeMillis() - prepareStartTime);
                        try {
                            long requestStartTime = System.currentTimeMillis();
                            // imnRequest为空时使用默认网络请求实现
                            if (imnRequest == null) {
                                httpResponse = this.httpRequest.syncPostRequest(context, urlStr, data, headMap);
                            } else {
                                httpResponse = imnRequest.syncPostRequest(context, urlStr, data, headMap);
                            }
                            // Request time measures only syncPostRequest. It is not recorded if
                            // the post throws.
                            stateInfo.setReqTime(System.currentTimeMillis() - requestStartTime);
                            long parseDataStartTime = System.currentTimeMillis();
                            if (httpResponse != null) {
                                int code = httpResponse.getCode();
                                stateInfo.setHttpCode(code);
                                // Only exactly 200 counts as success; any other status, such as
                                // 204, becomes a response carrying that code and the transport's
                                // error message.
                                if (200 == code) {
                                    Map<String, String> contentHeaders = httpResponse.getResponseHeaders();
                                    boolean needUnCompress = false;
                                    if (contentHeaders != null && contentHeaders.size() > 0) {
                                        // The lookup ignores case, so "content-encoding: GZIP"
                                        // also triggers decompression; without the header, the
                                        // body is used as received.
                                        needUnCompress = "gzip".equalsIgnoreCase(findHeaderIgnoreCase(contentHeaders, "Content-Encoding"));
                                    }
                                    if (httpResponse.getInputStream() != null) {
                                        long readInputStreamStartTime = System.currentTimeMillis();
                                        // The whole stream is read into memory before any
                                        // decompression.
                                        byte[] responseData = FileTool.inputStream2Bytes(httpResponse.getInputStream());
                                        stateInfo.setReadInputStreamTime(System.currentTimeMillis() - readInputStreamStartTime);
                                        if (needUnCompress) {
                                            LogTool.d(TAG, "needUnCompress data");
                                            responseData = GZipTool.unzipBytes(responseData);
                                        }
                                        // Checked after unzipping, so a body that decompresses to
                                        // nothing also yields code 10006.
                                        if (responseData != null && responseData.length > 0) {
                                            stateInfo.setDataLength(responseData.length);
                                            // parseResponse turns decode failures into code 10007
                                            // instead of throwing.
                                            response = parseResponse(request.posId, responseData);
                                        } else {
                                            response = new MixAdResponse(10006, "server response data is null");
                                        }
                                    } else {
                                        response = new MixAdResponse(10008, "input stream is null");
                                    }
                                } else {
                                    response = new MixAdResponse(code, httpResponse.getErrMsg());
                                }
                            } else {
                                response = new MixAdResponse(10005, "net response is null.");
                            }
                            // Parse time spans reading, unzipping and decoding. Like the request
                            // time, it is skipped when an exception jumps to the catch.
                            stateInfo.setParseTime(System.currentTimeMillis() - parseDataStartTime);
                        } catch (Throwable e) {
                            // Throwable is caught, so errors as well as exceptions from the
                            // transport, stream or unzip become code 10004.
                            LogTool.w(TAG, "", e);
                            response = new MixAdResponse(10004, "request net exception.");
                        } finally {
                            // Closing in finally releases the response on every path; a failure to
                            // close is only logged and leaves the chosen response unchanged.
                            if (httpResponse != null) {
                                try {
                                    httpResponse.close();
                                } catch (Exception e1) {
                                    LogTool.w(TAG, "Close netResponse exception!", e1);
                                }
                            }
                        }
                    } else {
                        response = new MixAdResponse(10003, "prepare request data exception.");
                    }
                }
            } else {
                response = new MixAdResponse(10001, "request data is null.");
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        // Total time and the statistics object are attached on every path, including the
        // null-request and no-network cases.
        stateInfo.setTotalTime(System.currentTimeMillis() - reqStartTime);
        response.setStatInfo(stateInfo);
        LogTool.dArray(TAG, "reqMixAd stateInfo:", stateInfo);
        return response;
    }

    /**
     * 自定义网络请求重载方法<br/>
     * 异步
     */
    @Override
    public void reqMixAd(final MixAdRequest request, final IMixAdLoaderListener listener, final IHttpRequest imnRequest) {
        // Same flow as the listener-only overload, but with a caller-supplied transport; a null
        // imnRequest falls back to the default inside reqMixAd.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                MixAdResponse response = new MixAdResponse(-1, "unknown error.");
                try {
                    response = reqMixAd(request, imnRequest);
                } catch (Exception e) {
                    LogTool.w(TAG, "", e);
                } finally {
                    deliverResponse(MixAdLoaderImpl.this, listener, response);
                }
            }
        });
    }

    // 拼接完整数据
    private byte[] buildRequestBytes(MixAdRequest request) {
        // Any builder exception is logged and swallowed; the null result is how the caller detects
        // it and reports 10003.
        byte[] requestBytes = null;
        try {
            requestBytes = RequestDataBuilder.buildMixAdRequestBytes(context, request);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return requestBytes;
    }

    private MixAdResponse parseResponse(String[] posIds, byte[] responseData) {
        MixAdResponse response = null;
        try {
            // Malformed or truncated bytes throw here and are mapped to code 10007 rather than
            // propagated.
            MixResponse entity = MixResponse.ADAPTER.decode(responseData);
            response = new MixAdResponse(posIds, entity);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
            response = new MixAdResponse(10007, "parse response data exception.");
        }
        return response;
    }

    /**
     * Static entry point that posts through the given loader's main-thread handler.
     */
    public static void deliverResponse(final MixAdLoaderImpl loader, final IMixAdLoaderListener listener, final MixAdResponse response) {
        loader.postToMainThread(listener, response);
    }

    private void postToMainThread(final IMixAdLoaderListener listener, final MixAdResponse response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null listener is replaced by IMixAdLoaderListener.NONE, so the posted runnable
                // still delivers the response.
                if (listener != null) {
                    listener.onMixAdLoad(response);
                } else {
                    IMixAdLoaderListener.NONE.onMixAdLoad(response);
                }
            }
        });
    }

    /**
     * 按名称查找Http Header的值，忽略大小写
     */
    private static String findHeaderIgnoreCase(Map<String, String> headers, String headerName) {
        // Linear scan over the keys that returns the value of the first key equal to headerName
        // ignoring case. A null map, a null name or no match returns null.
        if (headers != null && headerName != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                if (headerName.equalsIgnoreCase(key)) {
                    return headers.get(key);
                }
            }
        }
        return null;
    }

    /**
     * 将PB字节数据解析为广告实体
     */
    @Override
    public Ad parseAdEntity(byte[] mixPbData) throws Exception {
        try {
            // Decode exceptions reach the caller here, unlike parseMixRequestEntity, which returns
            // null instead.
            Ad adEntity = Ad.ADAPTER.decode(mixPbData);
            return adEntity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public byte[] convertAdEntityToBytes(Ad adEntity) {
        try {
            // Any Throwable during encoding is logged and null is returned, so callers must check
            // the result.
            return Ad.ADAPTER.encode(adEntity);
        } catch (Throwable e) {
            LogTool.w(TAG, "convertAdEntityToBytes", e);
        }
        return null;
    }

    /**
     * 将PB字节数据解析为混出请求实体，失败返回null
     */
    @Override
    public MixRequest parseMixRequestEntity(byte[] mixPbData) {
        MixRequest mixRequest = null;
        try {
            // Any Throwable during decoding leaves the result null.
            mixRequest = MixRequest.ADAPTER.decode(mixPbData);
        } catch (Throwable e) {
            LogTool.w(TAG, "parseMixRequest", e);
        }
        return mixRequest;
    }

    @Override
    public byte[] getMixSortSdkTransparent(MixSortSdkTransparentRequest request) throws Exception {
        try {
            // Builder exceptions are passed on to the caller unchanged.
            return RequestDataBuilder.buildMixSortSdkTransparentBytes(context, request);
        } catch (Exception e) {
            throw e;
        }
    }
}

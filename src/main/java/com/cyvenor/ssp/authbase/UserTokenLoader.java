/*
 * Requests the user's union token over HTTP and compares the reply with the token held by
 * AppInfo2, storing a new one and telling a TokenChangeListener whether it changed. fetchUserToken
 * builds the request, and its callback hands successful replies to applyToken, which forwards to
 * processToken. A failed request is reported to the listener as a change.
 */
package com.cyvenor.ssp.authbase;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallerel.imgo.b.PlaySettings;
import com.rallerel.imgo.net.ApiEndpoints;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.ssp.bean.GetUserToken;
import com.cyvenor.task.HttpTask;

public class UserTokenLoader {

    public static void applyToken(GetUserToken response, TokenChangeListener listener,long requestTime,ImgoHttpParams params){
        processToken(response,listener,requestTime,params);
    }

    /**
     * Does nothing when listener is null, so the token is then neither compared nor stored. The
     * listener is called only when the reply carries a non-empty token; code and message are
     * stored whenever that token is present, while the union token is replaced only when it
     * differs: stored "a" with reply "b" gives onChanged(true), and reply "a" gives
     * onChanged(false).
     */
    private static void processToken(GetUserToken response,TokenChangeListener listener,long requestTime ,ImgoHttpParams params) {
        if (listener != null) {
            try{
                // non-short-circuit '&': a null response ends in the catch below
                boolean hasNewToken = response != null & response.data != null
                    && response.data.wrapper != null
                    && response.data.wrapper.info != null;
                if (hasNewToken) {
                    String tk = response.data.wrapper.info.token;
                    if(!TextUtils.isEmpty(tk)){
                        hasNewToken = response.data.wrapper.info.token.equals(AppInfo2.getUnionToken()) == false;
                        AppInfo2.setTokenCode(response.data.code);
                        AppInfo2.setTokenMessage(response.data.message);
                        if(hasNewToken){
                            AppInfo2.setUnionToken(response.data.wrapper.info.token);
                        }
                        //通知用户变更
                        listener.onChanged(hasNewToken);
                    }
                }
            }catch (Exception e){
                // Any exception from reading the reply or from the listener itself is printed and
                // swallowed here, so the caller sees no error and the listener may not have been
                // notified.
                e.printStackTrace();
                System.out.println("init data error  "+e.getStackTrace());
            }
        }
    }

    /**
     * http 请求，获取用户信息
     */
    public static void fetchUserToken(Context context,TokenChangeListener listener) {
        HttpTask task = new HttpTask(context);
        ImgoHttpParams params = new ImgoHttpParams();
        params.put("platform", "android");
        params.put("abroad", PlaySettings.getLevel());
        params.put("openid", AppInfo2.getOpenId());
        params.put("rtype", AppInfo2.getRType());
        params.put("token", AppInfo2.getToken());
        // The seqId joins the AppInfo2 prefix and the current milliseconds with a dot, for example
        // prefix "p" gives "p.12345", so successive calls send different values.
        params.put("seqId", AppInfo2.getSeqIdPrefix() + "." + System.currentTimeMillis());
        params.put("invoker",  "hunantvphone");
        final long requestTime = System.currentTimeMillis();
        task.setWholeResponse(true).setConnectTimeout(5000).request(ApiEndpoints.userByUnionTokenUrl(),
            params, new ImgoHttpCallBack<GetUserToken>() {

                @Override
                public void success(GetUserToken response) {
                    // A null reply is only logged; the listener is not called on this path.
                    if (response == null) {
                        System.out.println("init http vast format erro");
                    }else {
                        applyToken(response,listener,requestTime,params);
                    }
                }

                @Override
                public void failed(@Nullable GetUserToken t, int errCode, int innerErrorCode, @Nullable String desc, @Nullable Throwable err) {
                    super.failed(t, errCode, innerErrorCode, desc, err);
                    // Failure is reported as onChanged(true), so a listener cannot tell a failed
                    // request from a real token change.
                    if(listener!=null){
                        try{
                            listener.onChanged(true);
                        }catch (Exception e){
                            e.printStackTrace();
                            System.out.println("init data error  "+e.getStackTrace());
                        }
                    }
                }

                @Override
                public void onCache(GetUserToken response) {
                }

            }
        );
    }


    /**
     * 用户变化通知
     */
    public interface TokenChangeListener {
        /**
         * @param isChanged true 表示用户已变化
         */
        void onChanged(boolean isChanged);
    }
}

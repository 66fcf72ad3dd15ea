package play.request;

import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FsTemplateHttpHandler;
import com.obrilor.http.OnComCallback;
import com.obrilor.video.das.FSDas;
import com.obrilor.video.das.FSDasReq;
import com.obrilor.video.entity.FSBaseEntity;
import com.obrilor.video.logger.FSLogcat;

import java.util.HashMap;
import java.util.Map;

public class FallbackRequester {
    public boolean primaryTried = false;
    public boolean backupTried = false;
    public boolean thirdTried = false;
    public boolean fourthTried = false;
    public boolean baiduChecked = false;
    public boolean useHostHeader = false;

    // Tries each endpoint in turn; before the last one, checks connectivity first.
    public <T> void requestWithFallback(final String path, final FSHttpParams params, final
    OnComCallback<T> callback, final Class<T> type) {
        FSDasReq req;
        if(!primaryTried){
            req = new FSDasReq("http://pfmg.obrilor.com/" + path, 2, FSBaseEntity.class);
            useHostHeader = false;
            primaryTried = true;
        }else if(!backupTried){
            req = new FSDasReq("http://118.193.104.9/" + path, 1, FSBaseEntity.class);
            backupTried = true;
            useHostHeader = true;
        }else if(!thirdTried){
            req = new FSDasReq("" + path, 1, FSBaseEntity.class);
            thirdTried = true;
            useHostHeader = false;
        }else if(!baiduChecked){
            UrlFetcher.getInstance().fetch("http://www.baidu.com", new UrlFetcher.FetchCallback() {
                @Override
                public void onSuccess(HttpResponse2 response2) {
                    FSLogcat.d("check baidu onSuccess");
                    requestWithFallback(path, params, callback, type);
                }

                @Override
                public void onFail(int code, String desc) {
                    FSLogcat.d("check baidu  onFail");
                }
            });
            baiduChecked = true;
            return;
        }else if(!fourthTried){
            req = new FSDasReq("http://118.193.104.10/" + path, 1, FSBaseEntity.class);
            fourthTried = true;
            useHostHeader = true;
        }else{
            return;
        }
        if(useHostHeader){
            Map<String,String> customHeaders = new HashMap<>();
            customHeaders.put("Host","");
            FSDas.getInstance().get(req, params, customHeaders, 8000, new FsTemplateHttpHandler(new OnComCallback<T>() {
                @Override
                public void onSuccess(T res) {
                    callback.onSuccess(res);
                }

                @Override
                public void onFail(int code, String description) {
                    FSLogcat.e("request onFail: errorCode = " + code + ",errorMessage = " + description);
                    if(!FallbackRequester.this.primaryTried){
                        requestWithFallback(path, params, callback, type);
                    }else if(!FallbackRequester.this.thirdTried){
                        requestWithFallback(path, params, callback, type);
                    }else if(!FallbackRequester.this.fourthTried){
                        requestWithFallback(path, params, callback, type);
                    }else{
                        callback.onFail(code, description);
                    }
                }
            }, type));
        }else{
            FSDas.getInstance().get(req, params, 8000, new FsTemplateHttpHandler(new OnComCallback<T>() {
                @Override
                public void onSuccess(T res) {
                    callback.onSuccess(res);
                }

                @Override
                public void onFail(int code, String description) {
                    FSLogcat.e("request onFail: errorCode = " + code + ",errorMessage = " + description);
                    if(!FallbackRequester.this.primaryTried){
                        requestWithFallback(path, params, callback, type);
                    }else if(!FallbackRequester.this.thirdTried){
                        requestWithFallback(path, params, callback, type);
                    }else if(!FallbackRequester.this.fourthTried){
                        requestWithFallback(path, params, callback, type);
                    }else{
                        callback.onFail(code, description);
                    }
                }
            }, type));
        }
    }
}

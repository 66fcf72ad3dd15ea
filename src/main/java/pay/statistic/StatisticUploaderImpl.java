/*
 * Uploads a batch of statistic records as one JSON POST over OkHttp and reports the outcome to the
 * library's listener. upLoad checks its input, wraps the records with toJson and builds the
 * request. It then hands off to the main executor, from which sendRequest enqueues the call
 * asynchronously. Results arrive in OkHttp callbacks, which call upLoadSuccess with the check
 * message or upLoadFail with a code: -1 for empty input, -1000 for network or HTTP failure.
 */
package pay.statistic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qualevel.statistic.bean.EventCheckMessage;
import com.qualevel.statistic.uploader.IStatisticUpLoader;
import com.qualevel.statistic.uploader.StatisticUpLoadListener;

import app.executor.AppExecutors2;
import http.HttpClientBuilder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatisticUploaderImpl implements IStatisticUpLoader {

    /**
     * One client, built from the context at construction, serves every upload made through this
     * instance.
     */
    public final OkHttpClient client;


    public StatisticUploaderImpl(Context context){
        client=new HttpClientBuilder().build(context);
    }


    /**
     * Items are appended through toString without quoting or escaping, so each must already be
     * JSON text; ["{\"a\":1}","{\"b\":2}"] yields {"data":[{"a":1},{"b":2}]}, and a null or empty
     * list yields {"data":[]}.
     */
    @NotNull
    public final String toJson(@Nullable List content) {
        //{"data":[{"user":"kkkk","age":11}]}
        StringBuilder json = new StringBuilder();
        json.append("{\"data\":[");
        if (content != null && content.size() > 0) {
            for (Object item : content) {
                json.append(item).append(",");
            }
            // Overwrites the trailing comma left by the loop with the closing bracket; the
            // non-empty check above guarantees that a comma is there.
            json.setCharAt(json.length()-1,']');
            json.append("}");
        } else {
            json.append("]}");
        }
        return json.toString();
    }


    @Override
    public void upLoad(int statisticType,String url, List<String> content, StatisticUpLoadListener uploadListener, EventCheckMessage eventCheckMessage) {
        // An empty list or an empty url fails at once with code -1, and no request is made.
        if (content == null || content.isEmpty() || TextUtils.isEmpty(url)) {
            if (uploadListener != null) {
                uploadListener.upLoadFail(-1,"数据为空");
            }
            return;
        }

        final String jsonBody = toJson(content);
        if (TextUtils.isEmpty(jsonBody)) {
            if (uploadListener != null) {
                uploadListener.upLoadFail(-1,"数据为空");
            }
            return;
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Log.e("StatisticUploaderImpl", "url:" + url + "---content:" + content);
        Request.Builder builder = new Request.Builder();
        builder.post(RequestBody.create(mediaType, jsonBody)).url(url);
        // The request is built here but is only enqueued once the main executor runs the task, so
        // upLoad returns before any network work starts.
        AppExecutors2.getInstance().getMainExecutor().execute(() -> enqueueUpload(uploadListener, builder, eventCheckMessage));
    }

    private void enqueueUpload(StatisticUpLoadListener uploadListener,
                               Request.Builder builder,
                               final EventCheckMessage eventCheckMessage) {
        sendRequest(uploadListener, builder, eventCheckMessage);
    }

    public final void sendRequest(StatisticUpLoadListener uploadListener,
                                  Request.Builder builder,
                                  final EventCheckMessage eventCheckMessage) {
        // enqueue runs the call off the calling thread; both callbacks run on OkHttp's threads,
        // not on the main one.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("StatisticUploaderImpl", "onFailure: "+e.getMessage());
                if (uploadListener != null) {
                    uploadListener.upLoadFail(-1000,e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                ResponseBody body = response.body();

                // string() reads the whole body into memory and closes it, which releases the
                // connection; the text is only logged.
                String string = body.string();
                Log.e("StatisticUploaderImpl", "onResponse: "+string);
                // Only status 200 counts as success; any other code goes to upLoadFail with the
                // status message.
                if (response.isSuccessful() && response.code()==200) {
                    if (uploadListener != null) {
                        uploadListener.upLoadSuccess(eventCheckMessage);
                    }
                } else {
                    if (uploadListener != null) {
                        uploadListener.upLoadFail(-1000,response.message());
                    }
                }
            }
        });
    }
}

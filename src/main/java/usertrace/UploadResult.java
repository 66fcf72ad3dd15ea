/*
 * Holds the status code and response body of an upload and pulls the report id out of the body's
 * JSON.
 */
package usertrace;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import log.bridge.LogConfig2;

public class UploadResult {
    private int code;
    private String body;

    private String tag = getClass().getSimpleName();

    /**
     * Reads body.data.reportId. A null body becomes an empty string, which fails to parse, so a
     * missing body, bad JSON or a missing data object all return an empty string, as does a
     * missing reportId. For example, {"data":{"reportId":"7"}} gives "7".
     */
    public String getReportId() {
        String nextReportId = "";
        try {
            JSONObject bodyJson = new JSONObject(body == null ? "" : body);
            JSONObject dataJson = bodyJson.getJSONObject("data");
            nextReportId = dataJson.optString("reportId");
        } catch (JSONException e) {
            // Errors print a stack trace when LogConfig2.isDebug() is true and are logged under
            // the class's simple name otherwise.
            if (LogConfig2.isDebug()) {
                e.printStackTrace();
            } else {
                Log.e(tag, "json exception:" + e.toString());
            }
        }
        return nextReportId;
    }

    public UploadResult(int code) {
        this.code = code;
    }

    public UploadResult(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

/*
 * Holds current and maximum thread counts for the SDK and the app, and serializes them to JSON.
 */
package app.thread;

import org.json.JSONObject;

public class ThreadCountInfo {
    public int sdkThreadNum;
    public int sdkMaxThreadNum;
    public int appThreadNum;
    public int appMaxThreadNum;

    public ThreadCountInfo(int sdkThreadNum, int sdkMaxThreadNum, int appThreadNum, int appMaxThreadNum) {
        this.sdkThreadNum = sdkThreadNum;
        this.sdkMaxThreadNum = sdkMaxThreadNum;
        this.appThreadNum = appThreadNum;
        this.appMaxThreadNum = appMaxThreadNum;
    }

    /**
     * Writes the four counts under snake_case keys. Any exception is printed and the object built
     * so far is still returned, so the result is never null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("sdk_thread_num", sdkThreadNum);
            json.put("sdk_max_thread_num", sdkMaxThreadNum);
            json.put("app_thread_num", appThreadNum);
            json.put("app_max_thread_num", appMaxThreadNum);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json;
    }
}

/*
 * Wraps a loader response: a result code, a message, and the app list parsed from a JSON reply,
 * optionally filtered to packages installed on the device. Error results built locally carry only
 * a code and a message, with no JSON. Parceling writes the code, the message and the JSON text in
 * that order. Reading rebuilds the entity from the JSON when it is present, and otherwise from the
 * code and message alone.
 */
package com.ixtavio.acei.api.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RespEntity implements Parcelable {
    public static final Creator<RespEntity> CREATOR = new Creator<RespEntity>() {
        @Override
        public RespEntity createFromParcel(Parcel parcel) {
            return parseEntity(parcel);
        }

        @Override
        public RespEntity[] newArray(int size) {
            return new RespEntity[size];
        }

        private RespEntity parseEntity(Parcel parcel) {
            String jsonStr = "";
            try {
                // Reads must follow the write order in writeToParcel: the int, then the message,
                // then the JSON text.
                int ret = parcel.readInt();
                String msg = parcel.readString();
                jsonStr = parcel.readString();
                RespEntity entity;
                if (TextUtils.isEmpty(jsonStr)) {
                    entity = new RespEntity(ret, msg);
                } else {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // The JSON was already reduced by parseApps before it was written, so it is
                    // not filtered again and no context is passed.
                    boolean enableFilter = false;
                    entity = new RespEntity(null, jsonObject, enableFilter);
                }
                return entity;
            } catch (Exception e) {
                LogTool.e("RespEntity", "createFromParcel error", e);
            }
            return null;
        }
    };
    public static final String RET = "ret";
    public static final String MSG = "msg";
    public static final String APPS = "apps";

    private int ret;
    private String msg;
    private List<AppEntity> apps;

    private JSONObject jsonObject;

    public RespEntity(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public RespEntity(Context context, JSONObject jsonObject, boolean enableFilter) {
        try {
            this.jsonObject = jsonObject;
            if (jsonObject != null) {
                // A reply without a ret key gets 4000. For example, {"msg":"ok"} yields ret 4000,
                // msg ok and an empty app list.
                this.ret = jsonObject.optInt(RET, 4000);
                this.msg = jsonObject.optString(MSG);
                this.apps = parseApps(context, jsonObject, enableFilter);
            }
        } catch (Throwable e) {
            LogTool.w("RespEntity", "RespEntity error!", e);
        }
    }

    /**
     * Keeps an item when filtering is off or when its pkgName is installed, and builds an
     * AppEntity for each kept item in array order. It also replaces the apps array inside the
     * given object with the kept items, so getJsonObject and the parceled JSON match the returned
     * list. A reply without apps is left unchanged and gives an empty list.
     */
    private static List<AppEntity> parseApps(Context context, JSONObject jsonObject, boolean enableFilter) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray(APPS);
            List<AppEntity> appList = new ArrayList<>();
            if (jsonArray != null) {
                JSONArray filterApps = new JSONArray();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject itemObj = jsonArray.getJSONObject(i);
                    String pkgName = itemObj.optString(AppEntity.PKG_NAME);
                    if (!enableFilter || PkgMgrTool.hasPkgInstalled(context, pkgName)) {
                        filterApps.put(itemObj);
                        AppEntity app = new AppEntity(itemObj);
                        appList.add(app);
                    }
                }
                // The swap happens after the loop. An item that is not an object therefore aborts
                // before the object is changed, and apps stays null in the constructor.
                jsonObject.put(APPS, filterApps);
            }
            return appList;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<AppEntity> getApps() {
        return apps;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "RespEntity{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", apps=" + apps +
                ", jsonObject=" + jsonObject +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeInt(ret);
            parcel.writeString(msg);
            String jsonStr = jsonObject != null ? jsonObject.toString() : "";
            parcel.writeString(jsonStr);
        } catch (Exception e) {
            LogTool.e("RespEntity", "writeToParcel error", e);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

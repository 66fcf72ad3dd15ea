/*
 * Builds one CrashEntity per crash for a single module, using a CrashFilter to decide whether the
 * crash belongs to that module and to supply the module version and key-value properties. accepts
 * must run before build, because it stores the stack trace that build hashes and copies into the
 * record. The properties object is flattened to JSON by reflection over its @TrackField fields.
 */
package app.tracking3;

import android.text.TextUtils;
import android.util.Log;

import app.visualization.ScreenProperties;

import com.oplus.nearx.track.CrashFilter;
import com.oplus.nearx.visulization_assist.TrackField;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import app.crashstore.CrashEntity;

public class CrashRecordBuilder {
    private CrashFilter tracker;
    private long moduleId;
    private String stackTrace;

    public CrashRecordBuilder(long moduleId, CrashFilter tracker) {
        this.moduleId = moduleId;
        this.tracker = tracker;
    }

    /**
     * Runs for every builder, so the stack trace is captured even when the filter rejects the
     * crash.
     */
    public boolean accepts(Thread thread, Throwable throwable) {
        // 序列化错误
        stackTrace = Log.getStackTraceString(throwable);
        return tracker.filter(thread, throwable);
    }

    /**
     * Walks from the runtime class up to, but not including, Object. Superclass fields come later
     * and overwrite a subclass field that uses the same key. String.valueOf turns a null field
     * into "null".
     */
    private JSONObject fieldsToJson(ScreenProperties obj) throws JSONException, IllegalAccessException {
        if (null == obj) {
            return null;
        }
        Class clazz = obj.getClass();
        JSONObject jsonObject = new JSONObject();
        do {
            for (Field field : clazz.getDeclaredFields()) {
                TrackField trackField = field.getAnnotation(TrackField.class);
                if (null != trackField) {
                    String fieldName = trackField.value();
                    if(TextUtils.isEmpty(fieldName)){
                        fieldName = field.getName();
                    }
                    field.setAccessible(true);
                    jsonObject.put(fieldName, String.valueOf(field.get(obj)));
                }
            }
            clazz = clazz.getSuperclass();
        } while (null != clazz && clazz != Object.class);
        return jsonObject;
    }

    public CrashEntity build() {
        CrashEntity beanModel = new CrashEntity();
        beanModel.moduleId = moduleId;
        ScreenProperties kvProperties = null;
        try {
            kvProperties = tracker.getKvProperties();
            JSONObject jsonObject = fieldsToJson(kvProperties);
            // If getKvProperties returns null, fieldsToJson returns null and toString throws,
            // which leaves kvProperties unset.
            beanModel.kvProperties = jsonObject.toString();
        } catch (Exception e) {
            // kvProperties stays unset
        }

        beanModel.moduleVersion = tracker.getModuleVersion();
        // Without a prior accepts, stackTrace is null, so the hash is the empty string.
        beanModel.md5 = Md5Utils.md5String(stackTrace);
        beanModel.exception = stackTrace;
        beanModel.eventTime = System.currentTimeMillis();

        return beanModel;
    }


    public CrashFilter getTracker() {
        return tracker;
    }
}

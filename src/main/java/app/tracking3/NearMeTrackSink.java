/*
 * Reports a crash record to the statistics SDK as one custom event, whose parameters are the
 * record's @TrackField fields, and tells the caller whether this succeeded. A single shared
 * instance is exposed through getShared.
 */
package app.tracking3;

import android.text.TextUtils;

import app.visualization.ScreenProperties;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.event.CustomEvent;
import com.oplus.nearx.track.TrackSink;
import com.oplus.nearx.visulization_assist.TrackField;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.crashstore.CrashEntity;

/**
 * Sends tracking data to the NearMe statistics SDK.
 */
public class NearMeTrackSink extends TrackSink {

    @Override
    public boolean track(CrashEntity crashEntity) {
        // Any Throwable, from reflection or from the SDK, is swallowed and reported as false.
        try {
            // The entity is passed where a ScreenProperties is expected, so CrashEntity is a
            // ScreenProperties subtype and its annotated fields become the event parameters.
            CustomEvent event = new CustomEvent("01_0000", "01_0000_01", collectFields(crashEntity));
            // Uses the Context stored in AppContextHolder; moduleId is narrowed from long to int.
            NearMeStatistics.onBaseEvent(AppContextHolder.getContext(), (int) crashEntity.moduleId, event);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Uses the same reflective walk as CrashRecordBuilder.fieldsToJson, but fills a map; a null
     * object yields null.
     */
    public final Map<String, String> collectFields(ScreenProperties obj) throws IllegalAccessException {
        if (null == obj) {
            return null;
        }
        Class clazz = obj.getClass();
        Map<String, String> map = new HashMap<>();
        do {
            for (Field field : clazz.getDeclaredFields()) {
                TrackField trackField = field.getAnnotation(TrackField.class);
                if (null != trackField) {
                    String fieldName = trackField.value();
                    if(TextUtils.isEmpty(fieldName)){
                        fieldName = field.getName();
                    }
                    field.setAccessible(true);
                    map.put(fieldName, String.valueOf(field.get(obj)));
                }
            }
            clazz = clazz.getSuperclass();
        } while (null != clazz && clazz != Object.class);
        return map;
    }

    public static TrackSink getShared() {
        return SingletonHolder.get();
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does only
     * once.
     */
    public static class SingletonHolder {
        public static final NearMeTrackSink instance = new NearMeTrackSink();
        public static NearMeTrackSink get() {
            return instance;
        }
    }
}

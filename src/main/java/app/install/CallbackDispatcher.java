/*
 * Moves audience listener events, which may arrive on any thread, onto the main thread. Each
 * listener method wraps its payload and posts it through postMessage with a change-type code in
 * arg1. The payload is either a whole map, or a key and DownloadInfo2 packed into KeyedValue. The
 * main-looper Handler then switches on that code and on the payload's runtime type to call the
 * matching add, update or remove hook. As a result, subclasses only implement the six abstract
 * hooks and receive them on the UI thread.
 */
package app.install;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.DownloadInfo2;

import java.util.Map;

public abstract class CallbackDispatcher implements AudienceListener {
    /**
     * Type codes carried in Message.arg1; handleMessage matches the literals 1, 0 and 2, so these
     * values must stay in step with its cases.
     */
    public final int TYPE_ADD = 1;
    public final int TYPE_UPDATE = 0;
    public final int TYPE_REMOVE = 2;
    /**
     * Bound to the main looper, so handleMessage and every hook it calls run on the UI thread
     * whichever thread posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object obj = msg.obj;
            int type = msg.arg1;
            // Example: onDelete posts a KeyedValue with arg1 2, which reaches case 2 and calls
            // onRemoveSingle with the unpacked key and value; a payload that is neither a Map nor
            // a KeyedValue, or an unknown code, is dropped silently.
            switch (type) {
                case 1:
                    if (obj instanceof Map) {
                        // Unchecked cast: element types are not verified at runtime, so only maps
                        // of String keys to DownloadInfo2 values should be posted.
                        onAddAll((Map<String, DownloadInfo2>) obj);
                    } else if (obj instanceof KeyedValue) {
                        KeyedValue keyedValue = (KeyedValue) obj;
                        onAddSingle(keyedValue.key, keyedValue.value);
                    }
                    break;
                case 0:
                    if (obj instanceof Map) {
                        onUpdateAll((Map<String, DownloadInfo2>) obj);
                    } else if (obj instanceof KeyedValue) {
                        KeyedValue keyedValue = (KeyedValue) obj;
                        onUpdateSingle(keyedValue.key, keyedValue.value);
                    }
                    break;
                case 2:
                    if (obj instanceof Map) {
                        onRemoveAll((Map<String, DownloadInfo2>) obj);
                    } else if (obj instanceof KeyedValue) {
                        KeyedValue keyedValue = (KeyedValue) obj;
                        onRemoveSingle(keyedValue.key, keyedValue.value);
                    }
                    break;
            }
        }
    };

    @Override
    public void onChange(String key, DownloadInfo2 newData) {
        KeyedValue keyedValue = new KeyedValue(key, newData);
        postMessage(keyedValue, TYPE_UPDATE);
    }

    @Override
    public void onInsert(String key, DownloadInfo2 newData) {
        KeyedValue keyedValue = new KeyedValue(key, newData);
        postMessage(keyedValue, TYPE_ADD);
    }

    @Override
    public void onMapInsert(Map<String, DownloadInfo2> map) {
        postMessage(map, TYPE_ADD);
    }

    @Override
    public void onMapChange(Map<String, DownloadInfo2> map) {
        postMessage(map, TYPE_UPDATE);
    }

    @Override
    public void onMapDelete(Map<String, DownloadInfo2> map) {
        postMessage(map, TYPE_REMOVE);
    }

    @Override
    public void onDelete(String key, DownloadInfo2 info) {
        KeyedValue keyedValue = new KeyedValue(key, info);
        postMessage(keyedValue, TYPE_REMOVE);
    }

    // Hands the payload to the main thread; arg1 carries the change type.
    public final void postMessage(Object obj, int type) {
        // The what value 10000 is never read by handleMessage; routing depends only on arg1 and
        // the runtime type of obj.
        Message msg = handler.obtainMessage(10000);
        msg.obj = obj;
        msg.arg1 = type;
        msg.sendToTarget();
    }
    public abstract void onRemoveSingle(String key, DownloadInfo2 downloadInfo);

    public abstract void onRemoveAll(Map<String, DownloadInfo2> stringDownloadInfoMap);

    public abstract void onUpdateSingle(String key, DownloadInfo2 downloadInfo);

    public abstract void onUpdateAll(Map<String, DownloadInfo2> stringDownloadInfoMap);

    public abstract void onAddSingle(String key, DownloadInfo2 downloadInfo);

    public abstract void onAddAll(Map<String, DownloadInfo2> stringDownloadInfoMap);

    /**
     * Pairs a key with its DownloadInfo2 so a single-entry event fits into the one Message.obj
     * field.
     */
    public static class KeyedValue {
        public String key;
        public DownloadInfo2 value;

        public KeyedValue(String key, DownloadInfo2 value) {
            this.key = key;
            this.value = value;
        }
    }
}

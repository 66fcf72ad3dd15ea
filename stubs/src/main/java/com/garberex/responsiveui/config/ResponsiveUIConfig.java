// Stand-in for the maker's responsive-UI library (com.garberex.responsiveui): reads the window
// size from a context's resources and publishes it as live data (columns, status, size, type).
package com.garberex.responsiveui.config;

import android.content.Context;
import android.content.res.Configuration;
import androidx.lifecycle.MutableLiveData;

public class ResponsiveUIConfig {
    private static volatile ResponsiveUIConfig sInstance;

    private final MutableLiveData<UIConfig> uiConfig = new MutableLiveData<>();
    private final MutableLiveData<UIConfig.Status> uiStatus = new MutableLiveData<>();
    private final MutableLiveData<UIScreenSize> uiScreenSize = new MutableLiveData<>();
    private final MutableLiveData<Integer> uiOrientation = new MutableLiveData<>();
    private final MutableLiveData<Integer> uiColumnsCount = new MutableLiveData<>();

    protected ResponsiveUIConfig(Context context) {
        flush(context);
    }

    public static ResponsiveUIConfig newInstance(Context context) {
        if (sInstance == null) {
            synchronized (ResponsiveUIConfig.class) {
                if (sInstance == null) {
                    sInstance = new ResponsiveUIConfig(context);
                }
            }
        } else if (context != null && sInstance.uiConfig.getValue() == null) {
            sInstance.flush(context);
        }
        return sInstance;
    }

    public static ResponsiveUIConfig getDefault(Context context) {
        return newInstance(context);
    }

    /** Re-reads the window size of the given context and updates the live data that changed. */
    public void flush(Context context) {
        if (context == null) {
            return;
        }
        update(context.getResources().getConfiguration());
    }

    /** Updates the live data from the activity's new configuration. */
    public void onActivityConfigChanged(Configuration c) {
        if (c != null) {
            update(c);
        }
    }

    private void update(Configuration c) {
        int w = c.screenWidthDp > 0 ? c.screenWidthDp : 360;
        int h = c.screenHeightDp > 0 ? c.screenHeightDp : 640;
        UIScreenSize size = new UIScreenSize(w, h);
        UIConfig.WindowType type = windowTypeOf(w);
        UIConfig.Status status = type == UIConfig.WindowType.SMALL ? UIConfig.Status.FOLD : UIConfig.Status.UNFOLD;
        UIConfig config = new UIConfig(status, size, c.orientation, type);
        set(uiScreenSize, size);
        set(uiStatus, status);
        set(uiOrientation, c.orientation);
        set(uiColumnsCount, columnsOf(type));
        set(uiConfig, config);
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (value != null && value.equals(data.getValue())) {
            return;
        }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    static UIConfig.WindowType windowTypeOf(int widthDp) {
        if (widthDp < 600) {
            return UIConfig.WindowType.SMALL;
        }
        return widthDp < 840 ? UIConfig.WindowType.MEDIUM : UIConfig.WindowType.LARGE;
    }

    static int columnsOf(UIConfig.WindowType type) {
        switch (type) {
            case LARGE: return 12;
            case MEDIUM: return 8;
            default: return 4;
        }
    }

    public MutableLiveData<UIConfig> getUiConfig() { return uiConfig; }
    public MutableLiveData<UIConfig.Status> getUiStatus() { return uiStatus; }
    public MutableLiveData<UIScreenSize> getUiScreenSize() { return uiScreenSize; }
    public MutableLiveData<Integer> getUiOrientation() { return uiOrientation; }
    public MutableLiveData<Integer> getUiColumnsCount() { return uiColumnsCount; }

    public UIConfig.WindowType getScreenType() {
        UIConfig config = uiConfig.getValue();
        return config == null ? UIConfig.WindowType.SMALL : config.getWindowType();
    }

    public boolean isBigScreen() {
        return getScreenType() != UIConfig.WindowType.SMALL;
    }

    /** Span count for a grid that shows {@code baseColumns} items per 4 layout columns. */
    public int spanCountBaseColumns(int baseColumns) {
        Integer columns = uiColumnsCount.getValue();
        return Math.max(1, (columns == null ? 4 : columns) / 4 * baseColumns);
    }
}

/*
 * Holds the app config, channel options and a logger that are all set up at construction. The
 * constructor tags and enables the logger from the options, starts an asynchronous TestConfig load
 * whose callback may switch logging on later, and registers component callbacks that set a
 * low-memory flag. The context is held only weakly, so getApplicationContext returns whatever the
 * reference still holds.
 */
package com.obrilor.toolkits.android.tksdk.engine;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.config.AppInfo2;
import com.obrilor.toolkits.android.tksdk.common.config.ChannelInfo;
import com.obrilor.toolkits.android.tksdk.common.config.TestConfig;
import com.obrilor.toolkits.android.tksdk.common.log.DefaultLogger;
import com.obrilor.toolkits.android.tksdk.common.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

public class SdkEngine {

    @Nonnull
    public final AppInfo2 config;

    @Nonnull
    public final ChannelInfo options;

    @Nonnull
    public final Logger2 tracker;

    private final WeakReference<Context> contextRef;

    private final AtomicBoolean lowMemoryFlag = new AtomicBoolean(false);

    public SdkEngine(Context context, @Nonnull AppInfo2 config, @Nonnull ChannelInfo options, @Nonnull String tag) {
        this.contextRef = new WeakReference<>(context);
        this.config = config;
        this.options = options;
        this.tracker = new DefaultLogger();
        tracker.setTag(tag);
        // Logging is set from the options before the async load starts, so a loaded config can
        // only add to this setting and is never overwritten by it.
        tracker.setEnabled(options.isLoggable());
        tracker.init(context, config);
        TestConfig.loadAsync(context, new TestConfig.Callback2() {
            @Override
            public void onLoaded(@Nullable TestConfig cfg) {
                applyConfig(cfg);
            }
        });

        getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {

            }

            @Override
            public void onLowMemory() {
                // compareAndSet keeps the flag at true once set; later low-memory calls change
                // nothing.
                lowMemoryFlag.compareAndSet(false, true);
            }
        });
    }

    @NonNull
    public Context getApplicationContext() {
        // Returns the context given to the constructor, through a weak reference, not a context
        // looked up from it.
        return contextRef.get();
    }

    private void applyConfig(@Nullable TestConfig cfg) {
        if (cfg == null) {
            return;
        }

        // A loaded config can only enable logging: if the options already enabled it, cfg.loggable
        // is ignored, and a false value never turns it off.
        if (!tracker.isEnabled()) {
            tracker.setEnabled(cfg.loggable);
        }
    }

    @Override
    public String toString() {
        // The labels do not match the field names: "engine" shows config and "config" shows
        // options.
        return String.format("engine[%s], config[%s]", this.config, this.options);
    }
}

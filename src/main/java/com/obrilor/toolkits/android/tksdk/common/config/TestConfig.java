/*
 * Reads an optional test configuration, which holds only a loggable flag, from an encoded JSON
 * file in the app's external cache directory. load reads it on the calling thread; loadAsync does
 * the same on a new thread and hands the result to the callback.
 */
package com.obrilor.toolkits.android.tksdk.common.config;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.crypto.CodecUtil;
import com.obrilor.toolkits.android.tksdk.common.utils.FileUtils2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class TestConfig {
  public final boolean loggable;

  private TestConfig(JSONObject json) throws JSONException {
    this.loggable = json.getBoolean("loggable");
  }

  public static void loadAsync(final Context context, final Callback2 callback) {
    // Without a callback the result has nowhere to go, so no thread is started.
    if (callback == null) {
      return;
    }

    new Thread(new Runnable() {
      @Override
      public void run() {
        TestConfig config = TestConfig.load(context);
        // Runs on the background thread, not the caller's, and gets null when no config was read.
        callback.onLoaded(config);
      }
    }).start();
  }

  @Nullable
  private static TestConfig readConfig(Context context) {
    try {
      File file = new File(context.getExternalCacheDir(), "tksdk_test_config.json.daw");
      if (!FileUtils2.isFile(file.getAbsolutePath())) {
        return null;
      }
      byte[] data = FileUtils2.readBytes(file.getAbsolutePath());
      byte[] jsonData = CodecUtil.decodeBytes(data);
      JSONObject json = new JSONObject(new String(jsonData));
      return new TestConfig(json);
    } catch (Throwable ignored) {
    }
    // A missing file returns earlier; any decode, parse or missing-key failure is swallowed and
    // ends here with null.
    return null;
  }

  public static TestConfig load(Context context) {
    return readConfig(context);
  }

  public interface Callback2 {

    void onLoaded(@Nullable TestConfig config);
  }
}

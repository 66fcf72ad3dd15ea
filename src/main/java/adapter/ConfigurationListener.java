/*
 * Single-method callback that receives a non-null new Configuration.
 */
package adapter;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface ConfigurationListener {

  void onConfigurationChanged(final @NonNull Configuration newConfig);

}

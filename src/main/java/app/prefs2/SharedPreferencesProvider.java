package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

/** Gives the SharedPreferences file of a name (the app may swap in its own store). */
public interface SharedPreferencesProvider {
    SharedPreferences getPreferences(Context context, String name, int mode);
}

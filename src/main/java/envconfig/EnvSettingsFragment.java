/*
 * Debug screen for choosing a server environment for each registered url key. onCreate inflates
 * the XML screen, and populateScreen appends a disabled header row per group followed by one list
 * row per key, each offering the supported environments. The framework does not persist these
 * rows; they read and write through the shared EnvConfig instance instead. Picking a value in an
 * ordinary row saves it at once, while the top one-key row asks for confirmation and then applies
 * the value to every row. While no EnvConfig instance exists, nothing is added and every change is
 * rejected.
 */
package envconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvSettingsFragment extends PreferenceFragment implements
        Preference.OnPreferenceChangeListener {
    private static final String TOP_GROUP          = "置顶";
    private static final String SPECIAL_SWITCH_KEY = "special_one_key_switch";
    private static final String SPECIAL_SWITCH_TITLE = "一键切换";

    /**
     * Header rows get the key prefix group- so that applyEnvToPreferences and
     * setPreferencesEnabled can skip them; each key row shows its stored value and reports changes
     * to this fragment.
     */
    private void addEnvPreferences(Context context, PreferenceScreen screen, String groupName,
                                   Map<String, String> urlEntries, String[] envEntries,
                                   String[] envEntryValues, EnvConfig config) {

        ListPreference preference = new ListPreference(context);
        preference.setKey("group-" + groupName);
        preference.setTitle(groupName);
        preference.setPersistent(false);
        preference.setLayoutResource(R.layout.preference_child_group);
        screen.addPreference(preference);
        // Disabled after being added; the header only labels the group.
        preference.setEnabled(false);

        for (String preferenceKey : urlEntries.keySet()) {

            ListPreference envSwitchPref = new ListPreference(context);
            envSwitchPref.setKey(preferenceKey);

            envSwitchPref.setEntries(envEntries);
            envSwitchPref.setEntryValues(envEntryValues);
            // The stored env value is used as a position in envEntries, e.g. a stored 2 selects
            // the third entry, DEV in the default list.
            int index = config.getEnvIndex(preferenceKey);
            envSwitchPref.setValueIndex(index);
            envSwitchPref.setPersistent(false);
            // The title is the display name followed by the key, e.g. name Login and key login
            // give "Login  (login)".
            envSwitchPref.setTitle(String.format("%s  (%s)",
                    urlEntries.get(preferenceKey),
                    preferenceKey));
            envSwitchPref.setSummary(EnvConfig.getEnvName(index));
            envSwitchPref.setLayoutResource(R.layout.preference_child);
            envSwitchPref.setOnPreferenceChangeListener(this);

            screen.addPreference(envSwitchPref);
        }
    }

    /**
     * The top group holds one pseudo key whose stored value is read and saved like any url key.
     */
    private Map<String, String> createSpecialEntries(){
        Map<String, String> topEntries = new HashMap<>();
        topEntries.put(SPECIAL_SWITCH_KEY, SPECIAL_SWITCH_TITLE);
        return topEntries;
    }

    private void populateScreen(PreferenceScreen screen) {
        Activity context = getActivity();
        Map<String, Map<String, String>> groupedEntries = new HashMap<>();
        EnvConfig config = EnvConfig.peekInstance();
        // Without an instance the screen keeps only its XML rows.
        if (config == null) return;
        List<Pair<String, String>>       pairs        = EnvConfig.getSupportedEnvs();
        String[]                         envEntries   = new String[pairs.size()];
        String[]                         envEntryValues   = new String[pairs.size()];
        // Labels become the visible entries, and the stringified env values become the entry
        // values that onPreferenceChange parses back to ints.
        for(int i=0; i<envEntries.length; i++){
            Pair<String, String> pair = pairs.get(i);
            envEntries[i] = pair.first;
            envEntryValues[i] = pair.second;
        }
        // Null in non-debuggable builds, in which case the loop below is skipped.
        Map<String, EnvConfig.UrlEntry> registeredUrls = config.getRegisteredUrls();

        if (registeredUrls != null)
        for (String nameKey : registeredUrls.keySet()) {
            EnvConfig.UrlEntry   entry     = registeredUrls.get(nameKey);
            if (entry == null) {
                continue;
            }
            // Builds a map from group name to a map of key and display name; each group's map is
            // created on first use.
            Map<String, String> entryList = groupedEntries.get(entry.group);

            if (entryList == null) {
                entryList = new HashMap<>();
                groupedEntries.put(entry.group, entryList);
            }

            entryList.put(nameKey, entry.name);
        }

        // The top group is added first so the one-key row comes before all other groups, which
        // follow HashMap iteration order.
        addEnvPreferences(context, screen,
                getTopGroupName(),
                createSpecialEntries(),
                envEntries, envEntryValues,
                config);

        for (String groupName : groupedEntries.keySet()) {
            Map<String, String> entryList = groupedEntries.get(groupName);
            if (entryList == null || entryList.isEmpty()) continue;

            addEnvPreferences(context, screen, groupName, entryList,
                              envEntries, envEntryValues, config);
        }

        // Rows start enabled only when debug is on; this also writes the flag back through
        // setDebugEnabled.
        setPreferencesEnabled(config.isDebugEnabled());
    }

    private String getTopGroupName(){
        return TOP_GROUP;
    }
    private static void revertPreference(
            Preference             pref,
            EnvConfig config,
            DialogInterface dialog,
            int             which) {
        // Resets the row to the value still stored, undoing the selection the dialog was asking
        // about.
        if(pref instanceof ListPreference){
            ListPreference listPref = (ListPreference) pref;
            listPref.setValueIndex(
                    config.getEnvIndex(pref.getKey()));
        }
        dialog.dismiss();
    }

    /**
     * 应用环境到所有的子环境。
     * @param envIndex 切换到的环境索引{@link EnvType}
     * @param config 环境配置
     * @param dialog 当前对话框
     * @param which 点击索引。
     */
    private void applyEnvToPreferences(
            int         envIndex,
            EnvConfig config,
            DialogInterface dialog,
            int         which
                    ){
        // Set appropriate preference summary
        PreferenceScreen screen = getPreferenceScreen();
        int count = screen.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            // Covers the whole screen, including the top row itself and any ListPreference without
            // the group- prefix.
            Preference preference = screen.getPreference(i);
            if (preference instanceof ListPreference) {
                ListPreference listPref = (ListPreference) preference;
                String         key         = listPref.getKey();
                if (key != null && key.startsWith("group-")) {
                    continue;
                }
                // Each row is saved separately, one writeConfig task per row.
                listPref.setValueIndex(envIndex);
                listPref.setSummary(EnvConfig.getEnvName(envIndex));

                // Update appropriate server preference
                config.saveConfig(key, envIndex);
            }
        }
    }
    private void showConfirmDialog(final EnvConfig config, final Preference pref,
                                   Object checkedEnv, int envIndex){

        // Cancel restores the touched row; OK spreads envIndex to every row.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.env_config_confirm_tips)
                .setNegativeButton("Cancel", (dialog, which) -> revertPreference(pref, config, dialog, which))
                .setPositiveButton("OK", (dialog, which) -> applyEnvToPreferences(envIndex, config, dialog, which))
                .show();
    }

    /**
     * Header rows keep their disabled state; the flag is also persisted, which EnvConfig ignores
     * in non-debuggable apps.
     */
    public void setPreferencesEnabled(boolean enabled) {
        PreferenceScreen screen = getPreferenceScreen();
        int count = screen.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference pref = screen.getPreference(i);
            String         key  = pref.getKey();
            if (key != null && key.startsWith("group-")) {
                continue;
            }

            pref.setEnabled(enabled);
        }

        EnvConfig config = EnvConfig.peekInstance();
        if (config != null) {
            config.setDebugEnabled(enabled);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The XML screen must exist before populateScreen appends rows to it.
        addPreferencesFromResource(R.xml.env_settings);
        populateScreen(getPreferenceScreen());
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        EnvConfig config = EnvConfig.peekInstance();
        // Returning false rejects the new value, so the row keeps its old selection.
        if (config == null) return false;

        if (preference instanceof ListPreference) {
            ListPreference pref = (ListPreference) preference;
            // Entry values are the stringified env ints, e.g. "1" parses to SERVER_TEST.
            int            checkedEnv  = Integer.valueOf((String) newValue);
            String         key  = pref.getKey();
            // 置顶环境
            boolean isTop = TextUtils.equals(key, SPECIAL_SWITCH_KEY);

            // set newly selected server as summary
            if(isTop){
                // Returning true below shows the new value right away; Cancel in the dialog rolls
                // it back.
                showConfirmDialog(config, preference, newValue, checkedEnv);
            } else {
                // Ordinary rows update their summary and save at once, with no confirmation.
                pref.setSummary(EnvConfig.getEnvName(checkedEnv));
                config.saveConfig(key, checkedEnv);
            }

            return true;
        }

        return false;
    }
}

/*
 * Hosts the server-environment settings screen. onCreate builds a custom action bar with a title
 * and a debug switch, then places an EnvSettingsFragment over the content area. The switch enables
 * or disables the fragment's preferences. On leaving, a toast says that changed settings only take
 * effect once app data is cleared. Both the action bar setup and the toast are skipped when
 * EnvConfig.peekInstance() returns null.
 */
package com.heytap.browser.tools.server;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media.R;

import envconfig.EnvConfig;
import envconfig.EnvSettingsFragment;

/**
 * 调整服务器环境的界面.
 */
public class ServerEnvDebugActivity extends PreferenceActivity {
    /**
     * Created in onCreate after the action bar is set up; the debug switch listener reads it,
     * so it must be assigned before the switch is toggled.
     */
    private EnvSettingsFragment fragment;

    private void setupActionBar() {
        // Without a config instance the default action bar is kept and no debug switch is created.
        if (EnvConfig.peekInstance() == null) return;
        ActionBar actionBar = getActionBar();
        ViewGroup vgActionBarMain = (ViewGroup) View.inflate(this, 2131558555, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(vgActionBarMain, params);
        TextView tvTitle = vgActionBarMain.findViewById(R.id.title);
        tvTitle.setText(2131886247);

        Switch switchDebug = vgActionBarMain.findViewById(2131365575);
        // The initial state is set before the listener is attached, so restoring it does not call
        // setPreferencesEnabled.
        switchDebug.setChecked(EnvConfig.peekInstance().isDebugEnabled());
        switchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs only when the user toggles the switch, which happens after onCreate has
                // assigned fragment.
                ServerEnvDebugActivity.this.fragment.setPreferencesEnabled(isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The check runs after the default back handling has finished the activity, so the toast
        // appears as the screen closes.
        super.onBackPressed();
        if (EnvConfig.peekInstance() == null) return;
        if (EnvConfig.peekInstance().isConfigChanged()) {
            Toast.makeText(this, "配置已修改，需要清除应用数据才能生效。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        String className = EnvSettingsFragment.class.getName();
        fragment = (EnvSettingsFragment) Fragment.instantiate(
                this, className, null);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replacing android.R.id.content lays the fragment over the whole content area, and the
        // class name doubles as the fragment tag.
        transaction.replace(android.R.id.content, fragment, className);
        transaction.commit();
    }
}

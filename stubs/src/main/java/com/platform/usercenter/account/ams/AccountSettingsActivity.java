// Stand-in for the account app's settings page (the account SDK's getAccountSettingIntent opens it): the
// signed-in account's name and id, and its sign-out button.
package com.platform.usercenter.account.ams;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the signed-in account; "Sign out" signs it out and closes the page. With nobody signed in it closes. */
public class AccountSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AcAccountManager.Account account = AcAccountManager.signedInAccount();
        if (account == null) {
            finish();
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(account.userName);
        page.addView(name);
        TextView id = new TextView(this);
        id.setText(account.ssoid);
        page.addView(id);
        Button signOut = new Button(this);
        signOut.setText("Sign out");
        signOut.setOnClickListener(v -> {
            AcAccountManager.signOut();
            finish();
        });
        page.addView(signOut);
        setContentView(page);
    }
}

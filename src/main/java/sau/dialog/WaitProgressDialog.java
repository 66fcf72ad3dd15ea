/*
 * Base for a waiting dialog. The constructor reads a message string resource and passes it, with
 * the int from f_2.B(), to the subclass's setProgressMessage. show displays the dialog field only
 * once a subclass has set it.
 */
package sau.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public abstract class WaitProgressDialog {
    private static final String TAG = "SauWaitProgressDialog";
    public Context context;
    public AppCompatDialog dialog;

    public WaitProgressDialog(Context context2) {
        this.context = context2;
        String message = context2.getResources().getString(2131887692);
        // Runs before a subclass's field initializers, so setProgressMessage cannot rely on
        // subclass fields.
        setProgressMessage(com.valberen.sau.common.client.f_2.B(), message);
    }

    public abstract void setProgressMessage(int i, String str);

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }
}

/*
 * Base for an alert dialog whose content view is inflated from a layout resource during
 * construction and handed, with the int from f_2.B(), to the subclass's bindView. This class never
 * assigns the dialog field. Most methods act only once a subclass has set it and do nothing before
 * then. showMode picks a pair of button labels from string resources for the four error modes and
 * passes them to the subclass's setButtons. Clicks from createClickListener reach the
 * ButtonClickListener registered through setOnButtonClickListener.
 */
package sau.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SauAlertDialog {
    public static final int MODE_ERROR_NETWORK = 6;
    public static final int MODE_ERROR_SERVER = 7;
    public static final int MODE_ERROR_SERVICE = 8;
    public static final int MODE_ERROR_TIMEOUT = 9;
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    private static final String TAG = "SAUAlertDialog";
    public ButtonClickListener buttonListener;
    public Context context;
    public Dialog dialog;
    private TextView messageView;
    private TextView titleView;
    private Integer textColor;
    private TextView tipView;
    private TextView descriptionView;
    private TextView footerView;

    public interface ButtonClickListener {
        void onClick(int i);
    }

    /**
     * Calls the overridable inflateView and the abstract bindView before a subclass's own field
     * initializers run, so subclass fields are still unset inside those calls.
     */
    public SauAlertDialog(Context context2, Integer textColor2) {
        this.context = context2;
        bindView(inflateView(textColor2), com.valberen.sau.common.client.f_2.B());
    }

    public SauAlertDialog(Context context2) {
        // A null color keeps the colors defined in the layout.
        this(context2, null);
    }

    public View inflateView(Integer textColor2) {
        // Inflated with a null parent, so the root's layout params are not applied until the view
        // is attached elsewhere.
        View view = LayoutInflater.from(this.context).inflate(2131559537, null);
        this.titleView = (TextView) view.findViewById(2131365166);
        this.messageView = (TextView) view.findViewById(2131365165);
        this.tipView = (TextView) view.findViewById(2131365164);
        this.footerView = (TextView) view.findViewById(2131362544);
        this.descriptionView = (TextView) view.findViewById(2131365163);
        // The same color is applied to all five text views.
        if (textColor2 != null) {
            this.titleView.setTextColor(textColor2.intValue());
            this.messageView.setTextColor(textColor2.intValue());
            this.tipView.setTextColor(textColor2.intValue());
            this.descriptionView.setTextColor(textColor2.intValue());
            this.footerView.setTextColor(textColor2.intValue());
            this.descriptionView.setTextColor(textColor2.intValue());
        }
        return view;
    }

    public abstract void bindView(@NonNull View view, int i);

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public DialogInterface.OnClickListener createClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Passes the button value unchanged, such as DialogInterface.BUTTON_POSITIVE (-1).
                // A listener must be registered before any click, or this call dereferences null.
                SauAlertDialog.this.buttonListener.onClick(which);
            }
        };
    }

    public abstract void setButtons(String str, String str2);

    /**
     * Modes 0, 1, 2 and any unknown value return without touching the buttons. MODE_SECONDARY
     * reaches the default branch. Example: showMode(MODE_ERROR_TIMEOUT) takes case 9 and calls
     * setButtons with the positive label shared with mode 7 and the negative label shared with
     * mode 8.
     */
    public void showMode(int mode) {
        String positiveBtnText = "";
        String negativeBtnText = "";
        // With no dialog yet, even a valid error mode is ignored.
        if (this.dialog != null) {
            switch (mode) {
                case 0:
                default:
                    return;
                case 1:
                    return;
                case 6:
                    positiveBtnText = this.context.getString(2131887683);
                    negativeBtnText = this.context.getString(2131887684);
                    break;
                case 7:
                    positiveBtnText = this.context.getString(2131887688);
                    negativeBtnText = this.context.getString(2131887684);
                    break;
                case 8:
                    positiveBtnText = this.context.getString(2131887690);
                    negativeBtnText = this.context.getString(2131887691);
                    break;
                case 9:
                    positiveBtnText = this.context.getString(2131887688);
                    negativeBtnText = this.context.getString(2131887691);
                    break;
            }
            setButtons(positiveBtnText, negativeBtnText);
        }
    }

    public void setCancelable(boolean cancelable) {
        // Calling this before a subclass creates the dialog has no effect and is not remembered.
        if (this.dialog != null) {
            this.dialog.setCancelable(cancelable);
        }
    }

    public void setDescription(String stringContent) {
        // Acts on the view directly with no dialog check, so it works before or after the dialog
        // exists.
        this.descriptionView.setText(stringContent);
    }

    public void setOnButtonClickListener(ButtonClickListener buttonListener2) {
        this.buttonListener = buttonListener2;
    }

    /**
     * State 0 hides the tip. States 1 and 2 only change its text and do not make it visible again,
     * so after state 0 it stays hidden. Other values are ignored.
     */
    public void setTipState(int tipState) {
        switch (tipState) {
            case 0:
                this.tipView.setVisibility(8);
                return;
            case 1:
                this.tipView.setText(2131887685);
                return;
            case 2:
                this.tipView.setText(2131887682);
                return;
            default:
                return;
        }
    }

    public void appendMessage(String messageStr) {
        // Appends to the current text, so repeated calls accumulate; e.g. "Update" then
        // appendMessage(" failed") shows "Update failed".
        String messageTxt = (String) this.messageView.getText();
        this.messageView.setText(messageTxt + messageStr);
    }

    public void appendTitle(String titleStr) {
        String titleTxt = (String) this.titleView.getText();
        this.titleView.setText(titleTxt + titleStr);
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // A listener passed before the dialog exists is dropped, not stored for later.
        if (this.dialog != null) {
            this.dialog.setOnCancelListener(onCancelListener);
        }
    }
}

// Stand-in for the account SDK's account card view (com.platform.sdk.center), which this build does not carry:
// it shows the account that the account app's stand-in (AcAccountManager) has signed in, or none.
package com.platform.sdk.center.sdk.mvvm.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.sdk.center.sdk.mvvm.model.data.AcAccount;
import com.platform.sdk.center.sdk.mvvm.model.net.callback.AcAccountResultCallback;
import com.platform.usercenter.account.ams.AcAccountManager;

/**
 * The account card: the signed-in account's name, a row of VIP icons and the sign-in button (the app's
 * btnCheckIn). It reads the account again when the account signs in or out.
 */
public class GameVipCard extends LinearLayout {
    private final TextView accountName;
    private final LinearLayout iconRow;
    private final TextView signInBtn;
    private final Runnable accountChanged = this::refresh;
    private AcAccountResultCallback callback;

    public GameVipCard(Context context) {
        this(context, null);
    }

    public GameVipCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameVipCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        accountName = new TextView(context);
        accountName.setVisibility(GONE);
        addView(accountName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconRow = new LinearLayout(context);
        iconRow.setOrientation(HORIZONTAL);
        addView(iconRow, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        signInBtn = new TextView(context);
        signInBtn.setGravity(Gravity.CENTER);
        signInBtn.setId(context.getResources().getIdentifier("btnCheckIn", "id", context.getPackageName()));
        addView(signInBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardDataResultCallback(AcAccountResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AcAccountManager.watchAccount(accountChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        AcAccountManager.unwatchAccount(accountChanged);
        super.onDetachedFromWindow();
    }

    /**
     * Reads the account again, answering later as the SDK does: the card shows the signed-in account's
     * name (its icons are drawn again) and the callback hears whether one is signed in. No VIP here.
     */
    public void refresh() {
        post(() -> {
            AcAccountManager.Account signedIn = AcAccountManager.signedInAccount();
            accountName.setText(signedIn == null ? "" : signedIn.userName);
            accountName.setVisibility(signedIn == null ? GONE : VISIBLE);
            iconRow.removeAllViews();
            if (callback != null) {
                AcAccount account = new AcAccount();
                account.isLogin = signedIn != null;
                callback.onAccountResult(account);
            }
        });
    }

    public void setSignInBtnClickListener(View.OnClickListener listener) {
        signInBtn.setOnClickListener(listener);
    }

    public void addVipIcon(View icon) {
        iconRow.addView(icon);
    }

    public void setSignInBtnText(String text) {
        signInBtn.setText(text);
    }

    public void hideSignInBtn() {
        signInBtn.setVisibility(GONE);
    }

    public void setSignInBtn(int textSizePx, int bgColor, int textColor, String text) {
        signInBtn.setVisibility(VISIBLE);
        signInBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        signInBtn.setBackgroundColor(bgColor);
        signInBtn.setTextColor(textColor);
        signInBtn.setText(text);
    }
}

// Stand-in for the account SDK's account card view (com.platform.sdk.center), which this build does not carry:
// it shows no account and reports "not signed in".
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

/** The account card: a row of VIP icons and a sign-in button. Its account is never signed in. */
public class GameVipCard extends LinearLayout {
    private final LinearLayout iconRow;
    private final TextView signInBtn;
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
        iconRow = new LinearLayout(context);
        iconRow.setOrientation(HORIZONTAL);
        addView(iconRow, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        signInBtn = new TextView(context);
        signInBtn.setGravity(Gravity.CENTER);
        addView(signInBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardDataResultCallback(AcAccountResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads the account again, answering later as the SDK does; without the SDK there is no account,
     * so the callback hears "not signed in".
     */
    public void refresh() {
        post(() -> {
            if (callback != null) {
                callback.onAccountResult(new AcAccount());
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

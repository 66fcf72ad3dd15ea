package com.platform.usercenter.member.captcha;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Entry to the captcha check a server answer may ask for. The captcha dialog (a web page from the
 * member SDK) is not part of this build, so every check ends as not passed: the handler gets
 * message 111 with a failed UCCaptchaVerifyResult, and the caller does not resend its request.
 */
public class UCVerifyCaptcha {

    public static final int MSG_CAPTCHA_RESULT = 111;

    private static final UCVerifyCaptcha INSTANCE = new UCVerifyCaptcha();

    public static UCVerifyCaptcha getVerifyCaptcha() {
        return INSTANCE;
    }

    /** The outcome of one captcha check: success and, when passed, the captcha token. */
    public static class UCCaptchaVerifyResult {
        public boolean success;
        public String result;

        public UCCaptchaVerifyResult(boolean success, String result) {
            this.success = success;
            this.result = result;
        }
    }

    public void startCaptchaDialogActivity(Activity activity, Handler handler, int dialogSize, String html,
                                           boolean cancelable) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(MSG_CAPTCHA_RESULT, new UCCaptchaVerifyResult(false, null));
        handler.sendMessage(msg);
    }
}

package com.platform.usercenter.credits.data.response;

import com.google.gson.Gson;
import com.platform.usercenter.member.captcha.CaptchaPageResponse;

import java.util.List;

/**
 * The credits server's answer to a sign-in: the new balance, the days signed in a row, the
 * credits of the next round and, when the server wants a captcha first, the captcha page as JSON.
 */
public class UserSignData {
    /** Credit balance after this sign-in. */
    public long creditBalance;
    /** Credits the next sign-in brings. */
    public int nextRoundCredit;
    /** Times (milliseconds) of the days signed in a row. */
    public List<Long> continuousTimes;
    /** The captcha page (JSON of a CaptchaPageResponse) when the sign-in needs one. */
    public String captchaHtml;

    public int getNextRoundCredit() {
        return nextRoundCredit;
    }

    public List<Long> getContinuousTimes() {
        return continuousTimes;
    }

    public String getCaptchaHtml() {
        return captchaHtml;
    }

    /** Parses captchaHtml; null when there is none or it is not a captcha page. */
    public CaptchaPageResponse getCaptchaResponse() {
        if (captchaHtml == null || captchaHtml.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(captchaHtml, CaptchaPageResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

package com.platform.usercenter.member.captcha;

/**
 * The captcha page a server answer asks the user to pass: the page's HTML and the size of the
 * dialog that shows it.
 */
public class CaptchaPageResponse {
    public String html;
    public int dialogSize;

    public CaptchaPageResponse() {
    }

    public CaptchaPageResponse(String html, int dialogSize) {
        this.html = html;
        this.dialogSize = dialogSize;
    }
}

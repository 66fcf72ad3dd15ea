package com.platform.usercenter.credits.data.request;

/** Body of the sign-in request: the captcha answer, null when no captcha was asked. */
public class UserSignRequest extends CreditBaseRequest {
    public String captchaResult;

    public UserSignRequest(String captchaResult) {
        this.captchaResult = captchaResult;
    }
}

package com.platform.usercenter.credits.data.request;

/** Body of the sign rule request; it carries no parameters. */
public class GetSignRuleRequest extends CreditBaseRequest {
    public GetSignRuleRequest() {
    }
}

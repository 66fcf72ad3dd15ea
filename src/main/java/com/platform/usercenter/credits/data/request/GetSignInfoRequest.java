package com.platform.usercenter.credits.data.request;

/** Body of the sign state request; it carries no parameters. */
public class GetSignInfoRequest extends CreditBaseRequest {
    public GetSignInfoRequest() {
    }
}

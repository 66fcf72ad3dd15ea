package com.platform.usercenter.credits.data.request;

/** Body of the H5 domain whitelist request; it carries no parameters. */
public class GetWhitelistRequest extends CreditBaseRequest {
    public GetWhitelistRequest() {
    }
}

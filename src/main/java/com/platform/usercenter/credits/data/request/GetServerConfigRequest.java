package com.platform.usercenter.credits.data.request;

/** Body of the server config request: the config key asked for. */
public class GetServerConfigRequest extends CreditBaseRequest {
    public String configKey;

    public GetServerConfigRequest(String configKey) {
        this.configKey = configKey;
    }
}

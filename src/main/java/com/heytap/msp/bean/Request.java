package com.heytap.msp.bean;

/** A request to the MSP app: the kit's call. */
public class Request {
    public BizRequest<?> bizRequest;

    public Request(BizRequest<?> bizRequest) {
        this.bizRequest = bizRequest;
    }
}

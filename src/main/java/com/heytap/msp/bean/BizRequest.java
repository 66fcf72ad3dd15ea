package com.heytap.msp.bean;

/**
 * One call of an MSP kit (pay, payPreOrder ...): the method and its parameters as sent to the MSP
 * app (JSON, with the parameters' class), and the caller's own request object.
 */
public class BizRequest<T> {
    public String methodName;
    public String methodParams;
    public String methodParamsClass;
    /** The parameters the pay check hands on in place of the first ones (the checked intent). */
    public String methodParams2;
    public String methodParamsClass2;
    public T originalRequest;

    public BizRequest() {
    }

    public BizRequest(String methodName, T originalRequest, String methodParams, String methodParamsClass) {
        this.methodName = methodName;
        this.originalRequest = originalRequest;
        this.methodParams = methodParams;
        this.methodParamsClass = methodParamsClass;
    }
}

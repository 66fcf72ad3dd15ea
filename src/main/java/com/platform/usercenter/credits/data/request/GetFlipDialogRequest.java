package com.platform.usercenter.credits.data.request;

/** Body of the flip dialog request: the page (scene) the dialog is asked for. */
public class GetFlipDialogRequest extends CreditBaseRequest {
    public String scene;

    public GetFlipDialogRequest(String scene) {
        this.scene = scene;
    }
}

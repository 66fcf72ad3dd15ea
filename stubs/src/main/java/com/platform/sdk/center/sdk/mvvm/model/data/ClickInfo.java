// Stand-in for the account centre SDK's button data (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.data;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

/** A button the server describes: its label, image, where it sits and the link it opens. */
public class ClickInfo {
    private String label;
    private String imgPath;
    private String position;
    private LinkDataAccount linkInfo;

    public String getLabel() {
        return label;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getPosition() {
        return position;
    }

    public LinkDataAccount getLinkInfo() {
        return linkInfo;
    }
}

package com.platform.sdk.center.sdk.mvvm.model.data;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

/** The account centre's account info: here only its function guide bar. */
public class AcInfo {

    /** A guide bar: its text, its button's text and the link its button opens. */
    public static class FunctionGuideBar {
        public String guideText;
        public String buttonText;
        public LinkDataAccount linkInfo;
    }
}

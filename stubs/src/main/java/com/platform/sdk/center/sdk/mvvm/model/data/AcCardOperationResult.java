// Stand-in for the account SDK's card operation result (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.data;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

/** The operation content the card was given; the stand-in card is given none. */
public class AcCardOperationResult {
    public String msg;
    public boolean isSuccess;
    public OperationInfo info;

    /** The operation content the server gives for the card. */
    public static class OperationInfo {

        /** One entrance on the card: title, button text, their colours and images. */
        public static class EntranceList {
            public String title;
            public String titleFontColor;
            public String buttonText;
            public String buttonTextFontColor;
            public String contentImgPath;
            public String buttonImgPath;
        }

        /** One line of the signed-out card's reminders and the link it opens. */
        public static class LoginRemindListBean {
            public int id;
            public String content;
            public LinkDataAccount linkInfo;
        }
    }
}

// Stand-in for the account centre SDK's member privilege data (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.data;

/** The member privileges the account centre lists. */
public class AcPrivilegeResult {

    /** One privilege: its icon, title, introduction and button. */
    public static class PrivilegeInfo {
        private String imgPath;
        private String title;
        private String introduction;
        private ClickInfo clickButtonInfo;

        public String getImgPath() {
            return imgPath;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public ClickInfo getClickButtonInfo() {
            return clickButtonInfo;
        }
    }
}

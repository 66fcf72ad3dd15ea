package com.cyvenor.ssp.bean;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * The answer of the vod jump-info request (JumpDataLoader): where the "watch on Mango TV" button
 * leads for a video.
 */
public class SspJumpBean implements JsonInterface {
    private static final long serialVersionUID = 1L;

    public JumperData data;

    public static class JumperData implements JsonInterface {
        private static final long serialVersionUID = 1L;

        /** The app scheme that opens the video in the Mango TV app. */
        public String schemaUrl;
        /** Where to go when the scheme cannot be opened (the app's download page). */
        public String downloadUrl;
        /** The title of the jump button. */
        public String btnTitle;
        /** 1: ask before leaving for the app (AppJumpUtil's confirm dialog). */
        public int schemaHint;

        /** The link the jump tries first: the app scheme. */
        public String getTargetUrl() {
            return schemaUrl;
        }
    }
}

package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;

/**
 * Holds the extra logging categories of a channel in a single nested Log object. Both levels are
 * Serializable plain beans.
 */
public class ChannelExt implements Serializable {
    private Log log;

    public Log getLog() {
        return log;
    }

    public void setLog(Log log) {
        this.log = log;
    }

    /**
     * A non-static inner class, so each Log keeps a reference to its enclosing ChannelExt and is
     * serialized together with it.
     */
    public class Log implements Serializable{
        private String autofollowplaycategory;
        private String horizontalScreenCategory;

        public Log() {
        }

        public String getAutofollowplaycategory() {
            return autofollowplaycategory;
        }

        public String getHorizontalScreenCategory() {
            return horizontalScreenCategory;
        }

        public void setAutofollowplaycategory(String autofollowplaycategory) {
            this.autofollowplaycategory = autofollowplaycategory;
        }

        public void setHorizontalScreenCategory(String horizontalScreenCategory) {
            this.horizontalScreenCategory = horizontalScreenCategory;
        }

    }
}

/*
 * Serializable holder for a search word and a processed flag; the constructor sets the flag to
 * false, and only setProcessed changes it.
 */
package com.heytap.yoli.plugin.searchvideo.bean;

import java.io.Serializable;

public class UserSetSearchWord implements Serializable{

    private String content;
    private boolean isProcessed;

    public UserSetSearchWord(String content) {
        this.content = content;
        isProcessed = false;
    }

    public String getContent() {
        return this.content;
    }

    public boolean isProcessed() {
        return isProcessed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProcessed(boolean processed) {
        isProcessed = processed;
    }
}

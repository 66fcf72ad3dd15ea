/*
 * Serializable bean holding a search keyword, its suggestion text and a transparent string, with
 * plain getters and setters. All three fields start null, and none of them is validated.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean;

import java.io.Serializable;

public class SuggestInfo implements Serializable {

    private String keyword;

    private String suggest;

    private String transparent;

    public String getKeyword() {
        return keyword;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTransparent() {
        return transparent;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }
}

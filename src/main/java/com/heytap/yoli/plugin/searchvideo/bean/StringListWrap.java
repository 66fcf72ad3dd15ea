package com.heytap.yoli.plugin.searchvideo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of words (search history, keywords) so it can be handed around and checked through
 * {@link SearchMsgConvert}; the list may be null.
 */
public class StringListWrap implements Serializable {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

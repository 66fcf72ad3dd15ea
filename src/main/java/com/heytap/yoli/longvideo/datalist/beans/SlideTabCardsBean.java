/*
 * Holds one list of SignContentEntity behind a getter and setter. The same reference is stored and
 * returned, and it is null until set.
 */
package com.heytap.yoli.longvideo.datalist.beans;

import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;

import java.util.List;

public class SlideTabCardsBean {

    private List<SignContentEntity> contents;

    public List<SignContentEntity> getContents() {
        return contents;
    }

    public void setContents(List<SignContentEntity> contents) {
        this.contents = contents;
    }

}

/*
 * Bundles what a dislike action needs: the list of ReasonObjBean reasons on offer and the item's
 * position in its list. Both are set once in the constructor and only read afterwards; the list
 * reference is kept as passed, so later changes to that list show through.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import com.heytap.video.pb.pojo.common.ReasonObjBean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName : LongVideoNoInterestInfo
 * @Description : 点击不喜欢按钮需要的相关信息
 */
public class LongVideoNoInterestInfo implements Serializable {

    /**
     * 封装点击不喜欢的理由集合
     */
    private final List<ReasonObjBean> dislikeReasons;

    /**
     * item数据在 List 中的位置
     */
    private final int clickPosition;

    public LongVideoNoInterestInfo(List<ReasonObjBean> dislikeReasons, int clickPosition) {
        this.dislikeReasons = dislikeReasons;
        this.clickPosition = clickPosition;
    }

    public int getClickPosition() {
        return this.clickPosition;
    }

    public List<ReasonObjBean> getDislikeReasons() {
        return this.dislikeReasons;
    }
}

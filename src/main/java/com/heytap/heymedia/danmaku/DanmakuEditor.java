package com.heytap.heymedia.danmaku;

import java.util.List;

/**
 * This edits the danmaku held by a player, and is obtained from DanmakuPlayer.getEditor.
 */
public interface DanmakuEditor {

    /**
     * 添加一个弹幕
     * @param danmaku
     */
    void addDanmaku(Danmaku danmaku);

    /**
     * 通过发送时间移除弹幕
     * @param timestampMs
     */
    void removeDanmakuByTimestamp(long timestampMs);

    /**
     * 通过id移除一个弹幕
     * @param id
     */
    void removeDanmakuById(long id);

    /**
     * 设置引导弹幕
     * @param guideDm
     */
    void setGuideDanmaku(Danmaku guideDm);

    /**
     * 获取被添加的所有弹幕
     * @return 返回所有弹幕列表
     */
    List<Danmaku> getAllAddedDanmaku();

    /**
     * 获取当前弹幕版本所支持的行数
     * @return 返回当前所支持的行数
     */
    int getSupportLines();

}

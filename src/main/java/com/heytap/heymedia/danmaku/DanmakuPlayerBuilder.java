/*
 * Factory contract for players. Each createBuilder call returns a new InnerDanmakuPlayerBuilder
 * instance.
 */
package com.heytap.heymedia.danmaku;

import com.heytap.heymedia.danmaku.inner.InnerDanmakuPlayerBuilder;

public interface DanmakuPlayerBuilder {

    /**
     * 构建一个弹幕播放器
     * @return
     */
    DanmakuPlayer createPlayer();

    /**
     * 创建一个弹幕播放器构造器
     * @return
     */
    static DanmakuPlayerBuilder createBuilder() {
        return new InnerDanmakuPlayerBuilder();
    }

}

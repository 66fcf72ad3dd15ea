/*
 * Factory whose createPlayer returns a new NativeDanmakuPlayer on each call, each with its own
 * native player.
 */
package com.heytap.heymedia.danmaku.inner;

import com.heytap.heymedia.danmaku.DanmakuPlayer;
import com.heytap.heymedia.danmaku.DanmakuPlayerBuilder;

public final class InnerDanmakuPlayerBuilder implements DanmakuPlayerBuilder {
    public InnerDanmakuPlayerBuilder() {
    }

    @Override
    public DanmakuPlayer createPlayer() {
        return new NativeDanmakuPlayer();
    }
}

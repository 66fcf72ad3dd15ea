/*
 * Wraps a caller's Source so native code works through this class, which runs its own nativeInit
 * once when loaded. Every Source method forwards unchanged to the wrapped source and returns its
 * result as is. The constructor does not check for null; setSource in the player drops a null
 * source before wrapping it.
 */
package com.heytap.heymedia.danmaku.inner;

import androidx.annotation.Keep;

import com.heytap.heymedia.danmaku.Danmaku;
import com.heytap.heymedia.danmaku.Source;

import java.util.List;

@Keep
class SourceDelegate implements Source {

    static {
        nativeInit();
    }

    /**
     * The caller's source, fixed at construction and public so it can be read directly.
     */
    public final Source source;

    private native static void nativeInit();

    public SourceDelegate(Source source) {
        this.source = source;
    }

    @Override
    public int open(long seconds) {
        return source.open(seconds);
    }

    @Override
    public int read(long windowBegin, long windowEnd, int maxCount, long seconds, List<Danmaku> danmakus) {
        return source.read(windowBegin, windowEnd, maxCount, seconds, danmakus);
    }

    @Override
    public int seekTo(long seconds) {
        return source.seekTo(seconds);
    }

    @Override
    public int available() {
        return source.available();
    }

    @Override
    public int close() {
        return source.close();
    }

    @Override
    public String getTag() {
        return source.getTag();
    }
}

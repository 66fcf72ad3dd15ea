/*
 * Exposes danmaku editing for one native player by forwarding each DanmakuEditor call to native
 * code with an editor handle. The handle is fetched once, in the constructor, from the player
 * handle passed in, and every later call reuses it. addDanmaku is the only method that does work
 * in Java, normalizing the text before handing the object on.
 */
package com.heytap.heymedia.danmaku.inner;

import androidx.annotation.Keep;

import com.heytap.heymedia.danmaku.Danmaku;
import com.heytap.heymedia.danmaku.DanmakuEditor;

import java.util.List;

@Keep
class NativeDanmakuEditor implements DanmakuEditor {

    /**
     * Native editor handle taken from the player handle at construction and passed unchanged to
     * every native call.
     */
    public final long nEditor;

    public NativeDanmakuEditor(long nativePlayer) {
        nEditor = nGetEditor(nativePlayer);
    }

    private native long nGetEditor(long nativePlayer);
    private native void nAddDanmaku(long nEditor, Danmaku danmaku);
    private native List<Danmaku> nGetAllAddedDanmaku(long nEditor);
    private native int nGetSupportLines(long nEditor);
    private native void nRemoveDanmakuById(long nEditor, long id);
    private native void nRemoveDanmakuByTimestamp(long nEditor, long tsMs);
    private native void nSetGuidDanmaku(long nEditor, Danmaku danmaku);

    @Override
    public void addDanmaku(Danmaku danmaku) {
        String text = danmaku.text;
        if (text != null) {
            // Replace ideographic space characters with standard space.
            text = text.replace('\u3000', ' ');
            danmaku.text = text;
            // Trim text
            danmaku.text = danmaku.text.trim();
        }
        // The native side receives the same object the caller passed, now holding the normalized
        // text.
        nAddDanmaku(nEditor, danmaku);
    }

    @Override
    public List<Danmaku> getAllAddedDanmaku() {
        return nGetAllAddedDanmaku(nEditor);
    }

    @Override
    public int getSupportLines() {
        return nGetSupportLines(nEditor);
    }

    @Override
    public void removeDanmakuById(long id) {
        nRemoveDanmakuById(nEditor, id);
    }

    @Override
    public void removeDanmakuByTimestamp(long timestampMs) {
        nRemoveDanmakuByTimestamp(nEditor, timestampMs);
    }

    @Override
    public void setGuideDanmaku(Danmaku danmaku) {
        nSetGuidDanmaku(nEditor, danmaku);
    }
}

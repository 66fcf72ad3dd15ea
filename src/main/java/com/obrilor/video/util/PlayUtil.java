package com.obrilor.video.util;

import com.obrilor.video.entity.FSBaseEntity.PlayDetial;
import com.obrilor.video.entity.FSBaseEntity.PlayV6;

/**
 * Picks streams out of a play entry.
 */
public final class PlayUtil {
    private PlayUtil() {
    }

    /**
     * The entry's H.264 stream: the first play detail whose codec is "h.264" (any case), or null
     * when the entry has none.
     */
    public static PlayDetial getH264Play(PlayV6 playV6) {
        if (playV6 == null || playV6.getPlayinfo() == null) {
            return null;
        }
        for (PlayDetial detail : playV6.getPlayinfo()) {
            if (detail != null && "h.264".equalsIgnoreCase(detail.getCodec())) {
                return detail;
            }
        }
        return null;
    }
}

// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.cache;

import com.oplus.tblplayer.misc.MediaUrl;

public interface ICacheListener {
    void onCacheStart(MediaUrl url);

    void onCacheFinish(MediaUrl url, long result, long totalLen, long cachedLen, long percent);

    void onCacheError(MediaUrl url, int what, String msg);
}

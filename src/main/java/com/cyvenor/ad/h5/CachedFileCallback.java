/*
 * Download callback used by ImageAdPlayer.loadIntoView. On success it caches the file path under
 * the player's mediaUrl and posts a FileReadyRunnable to the main image view. On failure it posts
 * a LoadFailRunnable on the main thread.
 */
package com.cyvenor.ad.h5;

import android.widget.ImageView;

import com.renvivel.mgutil.MainThreadUtils;
import com.teltenix.cache.CacheManager;

import java.io.File;

class CachedFileCallback implements com.renvivel.Imagework.ImageLoadCallback2 {
    final ImageAdPlayer adPlayer;
    final ImageView view;

    @Override
    public void onSuccess(File file) {
        // Caching the path lets the next ImageAdPlayer.start find the file through CacheManager
        // and skip the download.
        CacheManager.getInstance().put(this.adPlayer.mediaUrl, file.getAbsolutePath());
        // Posting to the view runs loadLocalFile on the UI thread; if the view is gone, nothing
        // runs and no callback follows.
        if (ImageAdPlayer.getMainImage(this.adPlayer) != null) {
            ImageAdPlayer.getMainImage(this.adPlayer).post(new FileReadyRunnable(this, file));
        }

    }

    @Override
    public void onFail() {
        MainThreadUtils.runOnMainThreadDelayed(new LoadFailRunnable(this), 0L);
    }

    CachedFileCallback(ImageAdPlayer adPlayer, ImageView view) {
        this.adPlayer = adPlayer;
        this.view = view;
    }


}

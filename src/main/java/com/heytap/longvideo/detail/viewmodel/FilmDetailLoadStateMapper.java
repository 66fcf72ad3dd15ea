/*
 * Maps a loader's state code to the page state shown after a load error or success; input 40 picks
 * 41–43, any other input picks 21–23, or 5 on error.
 */
package com.heytap.longvideo.detail.viewmodel;

import com.heytap.longvideo.framework.utils.NetworkUtils;

import app.log4.YoliLog;

public class FilmDetailLoadStateMapper {
    public static final String TAG = "FilmDetailLoadState";

    public int mapLoadErrorState(int stateFromLoader) {
        YoliLog.info(TAG, "loadPageDetail onLoadError");
        // Input 7 gives 23 if NetworkUtils.j() is true, else 5.
        return (stateFromLoader != 40 ? (NetworkUtils.j() ? 23 : 5) : 43);
    }

    public int mapLoadedState(int stateFromLoader) {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        return (stateFromLoader != 40 ? 22 : 42);
    }

    public int mapLoadedAltState(int stateFromLoader) {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        return (stateFromLoader != 40 ? 21 : 41);
    }
}

/*
 * Holds the list-playback state shared by list fragments: the video list, selected index, current
 * video, player and source id. On destroy it reports an exit click if a video is set, clears the
 * source id and releases the player.
 */
package com.cyvenor.ssp.fragment;

import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.ssp.play.PlayerCore;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends BaseHttpFragment {

    public List<VideoBean> videoList = new ArrayList<>();
    /**
     * Starts at -1, before any item has been chosen.
     */
    public int selectedIndex = -1;
    public VideoInfoBean videoInfo;
    public PlayerCore playerCore;
    public String sourceId;
    private boolean released;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoInfo != null) {
            VideoSDKReport.getInstance().reportExitClick();
        }
        sourceId = "";
        released = false;
        if (playerCore != null) {
            // The field is cleared after release, so a second destroy skips this block.
            playerCore.release();
            playerCore = null;
        }
    }

    public interface ListCallback {
        void onAction();
    }

}

/*
 * Pairs a list of episode data with one EpisodeBean chosen for casting. Both start null and are
 * stored by reference as given, with no check that the cast episode is in the list.
 */
package com.heytap.longvideo.framework.player.bean;

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.List;

public class VideoCastDataBean {
    private List<EpisodeBean> episodeBeans;

    private EpisodeBean castEpisodeData;

    public EpisodeBean getCastEpisodeData() {
        return castEpisodeData;
    }

    public List<EpisodeBean> getEpisodeBeans() {
        return episodeBeans;
    }

    public void setCastEpisodeData(EpisodeBean castEpisodeData) {
        this.castEpisodeData = castEpisodeData;
    }

    public void setEpisodeBeans(List<EpisodeBean> episodeBeans) {
        this.episodeBeans = episodeBeans;
    }

}

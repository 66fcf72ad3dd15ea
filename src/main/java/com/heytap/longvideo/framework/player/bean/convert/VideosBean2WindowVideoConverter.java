/*
 * Copies a player VideosBean into a new WindowVideoBean one field at a time. The windowed player
 * reads the result. apply is marked with ConvertExec as the conversion entry.
 */
package com.heytap.longvideo.framework.player.bean.convert;

import converter.Converter2;

import com.heytap.longvideo.protocols.convert.ConvertExec;
import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean;

public class VideosBean2WindowVideoConverter implements Converter2<VideosBean, WindowVideoBean> {

    @ConvertExec
    @Override
    public WindowVideoBean apply(VideosBean bean) {
        // A null input gives null rather than an empty bean, so callers must check the result.
        if (bean == null) {
            return null;
        }
        WindowVideoBean windowBean = new WindowVideoBean();
        windowBean.setContentType(bean.getContentType());
        windowBean.setHeadTime(bean.getHeadTime());
        windowBean.setSource(bean.getSource());
        windowBean.setSourceSite(bean.getSourceSite());
        windowBean.setSourceAlbumId(bean.getSourceAlbumId());
        windowBean.setSourceVideoId(bean.getSourceVideoId());
        windowBean.setSourceVideoType(bean.getSourceVideoType());
        windowBean.setTailTime(bean.getTailTime());
        // The source's url lands in filmUrl, because the field names differ between the two beans.
        windowBean.setFilmUrl(bean.getUrl());
        windowBean.setSid(bean.getSid());
        windowBean.setVid(bean.getVid());
        windowBean.setTitle(bean.getTitle());
        windowBean.setPayStatus(bean.getPayStatus());
        windowBean.setSupply(bean.getSupply());
        // Play type is not copied from the source: every converted bean is marked "formal".
        windowBean.setPlayType("formal");
        windowBean.setWatchTime(bean.getWatchTime());
        windowBean.setDuration(bean.getDuration());

        return windowBean;
    }
}

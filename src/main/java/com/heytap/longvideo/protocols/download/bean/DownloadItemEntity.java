/*
 * Serializable state of one selectable episode row: episode data, a check mark, a selected
 * definition, download status, error code and display extras, plus flags marking the first and
 * last episode. Most fields serialize by default, while the first/last pair lives in a transient
 * Pair that writeObject and readObject carry by hand as two booleans in the same order.
 */
package com.heytap.longvideo.protocols.download.bean;

import android.util.Pair;

import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DownloadItemEntity implements Serializable {
    private EpisodeItemBean episodeItemBean;
    private boolean isCheck;
    private int selectDefinition;
    /**
     * Non-transient fields like this and designThemeRes are written with the entity, so the
     * objects they hold must be serializable or writing throws NotSerializableException.
     */
    private FilmDownloadTaskStatus downloadStatus;
    private String errorCode;
    private String episodeStyle;
    private String sid;
    /**
     * Starts as (false, false), so an item is neither first nor last until setEpisodeEdgeState
     * runs. android.util.Pair is not Serializable, so the pair is transient and its two flags are
     * written and restored by writeObject and readObject.
     */
    private transient Pair<Boolean , Boolean> edgeState = new Pair<>(false , false);
    private EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean;
    private DesignThemeRes designThemeRes;

    public DesignThemeRes getDesignThemeRes() {
        return designThemeRes;
    }

    public EpisodeItemBean.DownLoadDefinitionBean getDownLoadDefinitionBean() {
        return downLoadDefinitionBean;
    }

    public FilmDownloadTaskStatus getDownloadStatus() {
        return downloadStatus;
    }

    public EpisodeItemBean getEpisodeItemBean() {
        return episodeItemBean;
    }

    public String getEpisodeStyle() {
        return episodeStyle;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getSelectDefinition() {
        return selectDefinition;
    }

    public String getSid() {
        return sid;
    }

    public String getVid() {
        // Returns an empty string when no episode is attached; otherwise whatever the episode
        // holds, which may itself be null.
        return episodeItemBean == null ? "" : episodeItemBean.getVid();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isFirstEpisode() {
        // Unboxes the Boolean; edgeState is never null here because the initializer,
        // setEpisodeEdgeState and readObject each assign a Pair built from primitives.
        return edgeState.first;
    }

    public boolean isLastEpisode() {
        return edgeState.second;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDesignThemeRes(DesignThemeRes designThemeRes) {
        this.designThemeRes = designThemeRes;
    }

    public void setDownLoadDefinitionBean(EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean) {
        this.downLoadDefinitionBean = downLoadDefinitionBean;
    }

    public void setDownloadStatus(FilmDownloadTaskStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setEpisodeEdgeState(boolean isFirst , boolean isLast){
        // Pair's fields are final, so the flags are replaced by a new Pair rather than changed in
        // place.
        edgeState = new Pair<>(isFirst , isLast);
    }

    public void setEpisodeItemBean(EpisodeItemBean episodeItemBean) {
        this.episodeItemBean = episodeItemBean;
    }

    public void setEpisodeStyle(String episodeStyle) {
        this.episodeStyle = episodeStyle;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setSelectDefinition(int selectDefinition) {
        this.selectDefinition = selectDefinition;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(edgeState.first);
        out.writeBoolean(edgeState.second);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Deserialization skips field initializers, so without this line edgeState would be null
        // and isFirstEpisode would throw. Arguments evaluate left to right: after
        // setEpisodeEdgeState(true, false), true then false is written and read back as first =
        // true, last = false.
        edgeState = new Pair<>(in.readBoolean() , in.readBoolean());
    }
}

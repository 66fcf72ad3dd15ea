/*
 * Holds the reporting context for an item in the film channel: the module it sits in, its
 * position, the target and source page, and a StatReporter2 for statistics. Callers fill it
 * through setters and read it through getters. copy makes a new context from an existing one.
 * copySourcePageInfo flattens the module fields into a SourcePageInfoEntity, which carries where a
 * jump came from. isALikeModuleType tells whether a module type is the guess-you-like type.
 */
package com.heytap.yoli.commoninterface.longvideo.report;

import android.os.Parcel;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.stat.StatReporter2;

/**
 * @desc: 影视频道模块上报专用参数
 */
public class FilmChannelReportContext extends BaseEntity {

    /**
     * Leaves moduleOpen at "0", statistics at a new StatReporter2, both ints at 0 and the other
     * references at null; copy starts from this state.
     */
    public FilmChannelReportContext() {
    }

    /**
     * Hands all Parcel reading to the BaseEntity constructor; this class reads no field here
     * itself.
     */
    public FilmChannelReportContext(Parcel parcel) {
        super(parcel);
    }

    /**
     * 是否属于猜你喜欢
     */
    public static boolean isALikeModuleType(String moduleType) {
        // Putting the literal first means a null moduleType returns false instead of throwing; the
        // match is exact and case-sensitive.
        if ("guest_you_like".equals(moduleType)) {
            return true;
        }
        return false;
    }

    /**
     * 获取副本数据
     */
    public static FilmChannelReportContext copy(FilmChannelReportContext filmChannelReportContext) {
        // Always returns a new instance and never null; a null argument gives a context with only
        // the defaults of the no-arg constructor.
        FilmChannelReportContext targetReportContext = new FilmChannelReportContext();
        if (filmChannelReportContext == null) {
            return targetReportContext;
        }
        targetReportContext.setModuleId(filmChannelReportContext.getModuleId());
        targetReportContext.setModulePosition(filmChannelReportContext.getModulePosition());
        targetReportContext.setModuleTitle(filmChannelReportContext.getModuleTitle());
        targetReportContext.setModuleType(filmChannelReportContext.getModuleType());
        targetReportContext.setTemplateCode(filmChannelReportContext.getTemplateCode());
        targetReportContext.setPosition(filmChannelReportContext.getPosition());
        // pageEntity, sourcePageInfoEntity and statistics are assigned by reference, so the copy
        // and the original share these three objects and a change made through one shows in the
        // other.
        targetReportContext.setPageEntity(filmChannelReportContext.getPageEntity());
        targetReportContext.setSourcePageInfoEntity(filmChannelReportContext.getSourcePageInfoEntity());
        targetReportContext.setModuleOpen(filmChannelReportContext.getModuleOpen());
        targetReportContext.setStatistics(filmChannelReportContext.getStatistics());
        return targetReportContext;
    }

    public static SourcePageInfoEntity copySourcePageInfo(FilmChannelReportContext filmChannelReportContext){
        // A null context yields this empty entity and skips all module fields.
        SourcePageInfoEntity sourcePageInfoEntity = new SourcePageInfoEntity();
        if (filmChannelReportContext == null) {
            return sourcePageInfoEntity;
        }
        final SourcePageInfoEntity filmChannelSourceInfoEntity = filmChannelReportContext.getSourcePageInfoEntity();
        // The result starts as SourcePageInfoEntity.copy of the context's source info, and the
        // setters after it overwrite module ID, title, type, positions and fold state with the
        // context's values.
        sourcePageInfoEntity = SourcePageInfoEntity.copy(filmChannelSourceInfoEntity);
        sourcePageInfoEntity.setModuleID(filmChannelReportContext.getModuleId());
        sourcePageInfoEntity.setModuleTitle(filmChannelReportContext.getModuleTitle());
        sourcePageInfoEntity.setModuleType(filmChannelReportContext.getModuleType());
        // Both int positions become decimal strings, for example position 3 and modulePosition 0
        // give "3" and "0".
        sourcePageInfoEntity.setPosition(String.valueOf(filmChannelReportContext.getPosition()));
        sourcePageInfoEntity.setModulePos(String.valueOf(filmChannelReportContext.getModulePosition()));
        sourcePageInfoEntity.setModuleOpen(filmChannelReportContext.getModuleOpen());
        // These fields are taken from the source info only when the context carries one.
        if (filmChannelSourceInfoEntity != null) {
            sourcePageInfoEntity.refreshTime = filmChannelSourceInfoEntity.refreshTime;
            sourcePageInfoEntity.playVideoTitle = filmChannelSourceInfoEntity.playVideoTitle;
        }
        return sourcePageInfoEntity;
    }

    //所属模块ID
    private String moduleId;
    //所在模块的位置
    private int modulePosition;
    //所属模块标题
    private String moduleTitle;
    //所属模块类型
    private String moduleType;
    //所属模板码
    private String templateCode;
    //模块内元素的位置
    private int position;
    //模块折叠状态
    private String moduleOpen = "0";
    //跳转页面（目标页面）信息
    private PageGroupEntity.PageEntity pageEntity;
    //被跳转页面（源页面）信息
    private SourcePageInfoEntity sourcePageInfoEntity;

    //统计实体
    private StatReporter2 statistics = new StatReporter2();

    //所属模块ID
    public String getModuleId() {
        return moduleId;
    }

    //模块折叠状态
    public String getModuleOpen() {
        return moduleOpen;
    }

    //所在模块位置
    public int getModulePosition() {
        return modulePosition;
    }

    //获取所属模块标题
    public String getModuleTitle() {
        return moduleTitle;
    }

    //获取所属模块类型
    public String getModuleType() {
        return moduleType;
    }

    //目标页面信息
    public PageGroupEntity.PageEntity getPageEntity() {
        return pageEntity;
    }

    //模块内元素所在位置
    public int getPosition() {
        return position;
    }

    //源页面信息
    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    //获取统计实体
    public StatReporter2 getStatistics() {
        // Non-null unless setStatistics was given null, because the field starts as a new
        // StatReporter2.
        return statistics;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleOpen(String moduleOpen) {
        this.moduleOpen = moduleOpen;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setPageEntity(PageGroupEntity.PageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    public void setStatistics(StatReporter2 statistics) {
        // Replaces the reporter outright; contexts made by copy keep pointing at whichever
        // reporter the source held when copied.
        this.statistics = statistics;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }


}

package player.extras;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

/**
 * The source-page statistics info of one film detail page: the page's SourcePageInfoEntity (its
 * page id, the page it was opened from, and the top document, program status, episode number,
 * refresh count and title of what plays) together with the hash of the page that owns it.
 */
public class SourcePageWrapper {

    /** The entity the reports carry; never null. */
    public SourcePageInfoEntity sourcePageInfo;

    /** Hash code of the page (fragment) that created this info. */
    public final int ownerHash;

    public SourcePageWrapper(SourcePageInfoEntity sourcePageInfo, int ownerHash) {
        this.sourcePageInfo = sourcePageInfo != null ? sourcePageInfo : new SourcePageInfoEntity();
        this.ownerHash = ownerHash;
    }

    /** The same entity as sourcePageInfo, under the name the player plugins read. */
    public SourcePageInfoEntity getPageInfo() {
        return sourcePageInfo;
    }

    /** The same entity as sourcePageInfo, as the page source of seek reports. */
    public SourcePageInfoEntity getPageSource() {
        return sourcePageInfo;
    }

    /**
     * Info of a newly opened detail page: page id, the page it came from, the document to show
     * first, its episode number (may be null) and the page's refresh count.
     */
    public static SourcePageWrapper create(String pageId, SourcePageInfoEntity pre, int ownerHash,
                                           String detailTopDocId, String lvDetailNumber, String refreshTime) {
        SourcePageInfoEntity entity = new SourcePageInfoEntity(pageId, pre, detailTopDocId, null, lvDetailNumber);
        if (refreshTime != null) {
            entity.refreshTime = refreshTime;
        }
        return new SourcePageWrapper(entity, ownerHash);
    }

    /**
     * A copy of the info for the episode now selected: its video id, program status ("1" or "0"),
     * the page's refresh count, the episode number and the title. The given wrapper is left as it
     * was; a null one gives info without page fields.
     */
    public static SourcePageWrapper updateDetails(SourcePageWrapper wrapper, String videoId, String programStatus,
                                                  String refreshTime, String lvDetailNumber, String videoTitle) {
        SourcePageInfoEntity entity = SourcePageInfoEntity.copySourcePageInfoEntity(
                wrapper != null ? wrapper.sourcePageInfo : null);
        entity.setDetailTopDocID(videoId);
        entity.setDetailTopProgramStatus(programStatus);
        entity.refreshTime = refreshTime;
        entity.setLvDetailNumber(lvDetailNumber);
        entity.playVideoTitle = videoTitle;
        return new SourcePageWrapper(entity, wrapper != null ? wrapper.ownerHash : 0);
    }

    /** Sets the program status ("1" or "0") of the top document; a null wrapper is ignored. */
    public static void setProgramStatus(SourcePageWrapper wrapper, String programStatus) {
        if (wrapper != null) {
            wrapper.sourcePageInfo.setDetailTopProgramStatus(programStatus);
        }
    }
}

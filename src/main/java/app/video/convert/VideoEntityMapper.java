/*
 * Fills fields of the unified video entities from other beans. applyLongVideo copies the long
 * video's sid, title and source into the entity's publisher info in place. toVideoArticle builds a
 * new video article from a slide topic item.
 */
package app.video.convert;

import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.video.pb.pojo.shortvideo.VideoBean;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;
import com.heytap.yoli.component.constants.StyleServerType;

public class VideoEntityMapper {
    /**
     * Changes the given entity and returns it. Both getLongVideo and getPublisherInfo must be
     * non-null, or the calls throw.
     */
    public static UnifiedLongVideoEntity applyLongVideo(UnifiedLongVideoEntity unifiedEntity){
        LongVideoBean longVideoBean = unifiedEntity.getLongVideo();
        PublisherInfo publisherInfo = unifiedEntity.getPublisherInfo();

        publisherInfo.setId(longVideoBean.sid);
        publisherInfo.setName(longVideoBean.title);

        VideosBean videos = longVideoBean.videos;
        // Without a videos bean, the publisher's media source keeps its earlier value.
        if(videos!=null){
            publisherInfo.setMediaSource(videos.getSource());
        }
        unifiedEntity.getLongVideo().recommendInfo = longVideoBean.recommendInfo;
        return unifiedEntity;
    }


    public static UnifiedVideoArticleEntity toVideoArticle(SlideTopicStyle.SlideTopicItem slideTopicItem){
        UnifiedVideoArticleEntity unifiedVideoArticleEntity=new UnifiedVideoArticleEntity();
        // A null id keeps whatever article id the new entity starts with.
        if(slideTopicItem.id!=null) {
            unifiedVideoArticleEntity.setArticleId(slideTopicItem.id);
        }
        unifiedVideoArticleEntity.setCategory0("carriage");
        unifiedVideoArticleEntity.setTitle(slideTopicItem.title);
        unifiedVideoArticleEntity.setIssuedReason(slideTopicItem.issuedReason);
        // This relies on getVideoArticle being non-null on a new entity; only the inner video bean
        // is null-checked.
        VideoBean videoBean = unifiedVideoArticleEntity.getVideoArticle().getVideo();
        if(videoBean != null){
            videoBean.setLength(slideTopicItem.length);
        }
        // getPublisherInfo is also dereferenced without a check.
        unifiedVideoArticleEntity.getPublisherInfo().setHasSubscribed(slideTopicItem.followStatus);
        unifiedVideoArticleEntity.getPublisherInfo().setMediaSource(slideTopicItem.source);
        unifiedVideoArticleEntity.setStyleType(StyleServerType.VIDEO.getType());
        return unifiedVideoArticleEntity;
    }
}

package app.comment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.common.CommentTypes;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.common.comment.micro.pb.PbComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A posted comment shows on its video's cached page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentCacheTest {

    @Test
    public void firstCommentOnEmptyPageIsShown() {
        CommentCache.clear();
        CommentCache.flushPendingComments("v", new BaseResult<>(new ResultInfo(), PbComment.CommentGet.newBuilder().build()));
        CommentCache.addComment(PbComment.Comment.newBuilder().setVideoId("v")
                .setCommentType(CommentTypes.TO_VIDEO_TYPE).setCommentTime(5).build());
        assertEquals(1, CommentCache.getCachedComments("v").second.getCommentsCount());
    }
}

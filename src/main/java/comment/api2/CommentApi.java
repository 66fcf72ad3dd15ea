package comment.api2;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.common.comment.micro.pb.PbComment;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommentApi {

    @GET("v1/videoComment/getQuickComments")
    Single<BaseResult<PbComment.QuickCommentGet>> fetchQuickComments(@Query("source") String source);

    @FormUrlEncoded
    @POST("v1/videoComment/addComment")
    Single<BaseResult<PbComment.Comment>> addComment(@Header("Cookie") String cookieHeader, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/videoComment/likeComment")
    Single<BaseResult<PbComment.CommentLike>> likeComment(@Header("Cookie") String cookieHeader, @FieldMap Map<String, String> map);

    @GET("v1/videoComment/getCommentList")
    Single<BaseResult<PbComment.CommentGet>> fetchCommentList(@Header("Cookie") String cookieHeader, @QueryMap Map<String, String> paramMap);

}

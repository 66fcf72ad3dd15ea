/*
 * Declares one form-encoded POST endpoint for favoriting and unfavoriting, in two overloads that
 * send the same map as form fields.
 */
package com.heytap.mid_kit.common.network.webservices;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.maintab.webservice.pb.PbMoodResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The overloads differ only in that the first sets the Cookie header from the given string; the
 * second sends no Cookie header of its own.
 */
public interface FavoriteService {

	/**
	 * 收藏取消收藏带cookie
	 */
	@FormUrlEncoded
	@POST("videoInteract/mood")
	Single<BaseResult<PbMoodResult.MoodResult>> favorite(@Header("Cookie") String cookie, @FieldMap() Map<String, String> data);

	/**
	 * 收藏取消收藏无cookie
	 */
	@FormUrlEncoded
	@POST("videoInteract/mood")
	Single<BaseResult<PbMoodResult.MoodResult>> favorite(@FieldMap() Map<String, String> data);

}

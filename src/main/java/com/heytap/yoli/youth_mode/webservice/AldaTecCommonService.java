/*
 * Declares Retrofit calls to read and to update a user's saved settings. Each is a form-encoded
 * POST whose fields come from the given map, and each reply arrives as an RxJava Single wrapping a
 * BaseResult.
 */
package com.heytap.yoli.youth_mode.webservice;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.network.pb.PbYouthSetupResult;
import com.heytap.yoli.network.pb.PbYouthUserSettings;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AldaTecCommonService {

    /**
     * 获取用户当前保存的设置
     */
    @FormUrlEncoded
    @POST("videoInteract/getSettingList")
    Single<BaseResult<PbYouthUserSettings.UserSettingList>> getUserSettingList(@FieldMap Map<String, String> options);

    /**
     * 更新用户当前保存的设置
     */
    @FormUrlEncoded
    @POST("videoInteract/setupSetting")
    Single<BaseResult<PbYouthSetupResult.SetupResult>> updateUserSetting(@FieldMap Map<String, String> options);

}

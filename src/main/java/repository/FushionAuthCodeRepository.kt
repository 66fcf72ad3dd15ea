package repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches from the long-video server the auth code that a partner player SDK exchanges for its
 * token (the Obrilor SDK's registration asks for it through AuthCodeGetter).
 */
class FushionAuthCodeRepository {

    private val service: FushionAuthCodeService by lazy {
        LongVideoDomains.getMainDomain().service(FushionAuthCodeService::class.java)
    }

    fun fetchAuthCode(source: String): Observable<ResultData<AuthCodeEntity>> = service.getAuthCode(source)
}

/**
 * Retrofit service of the auth code; the tree does not give the server's path, so it is named
 * after what the call fetches.
 */
interface FushionAuthCodeService {
    @GET("/auth/v1/authCode")
    fun getAuthCode(@Query("source") source: String): Observable<ResultData<AuthCodeEntity>>
}

/** The auth code the server hands out for a partner source. */
class AuthCodeEntity {
    var code: String = ""
}

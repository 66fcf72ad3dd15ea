/*
 * Builds the login domain client from a nested marker class whose annotations carry production and
 * test base URLs, an RxJava2 call adapter and Gson conversion. The companion wraps construction in
 * a LazyProvider lambda, and getLoginClient returns whatever that provider's get() yields.
 */
package app.network.config

import android.app.Application
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.login.yoli.YoliLoginDomain
import com.heytap.struct.webservice.BaseUrl
import com.heytap.struct.webservice.CallAdapter
import com.heytap.struct.webservice.ConvertFactory
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.sp.SpManager

/**
 * Provider for LoginClient with environment configuration
 */
class LoginClientProvider {

    /**
     * Each array repeats one URL twice: production from ServerUrls.ProdUrls, test from
     * ServerUrls.TestUrls.
     */
    @BaseUrl(
        value = [ServerUrls.ProdUrls.BASE_URL, ServerUrls.ProdUrls.BASE_URL],
        test = [ServerUrls.TestUrls.BASE_URL, ServerUrls.TestUrls.BASE_URL],
    )
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory(ConvertFactory.DataType.Gson)
    class VodApiService {}

    companion object LoginClientAccessor {
        /**
         * Flag passed to the login domain on creation.
         */
        private val isEnvEnabled: Boolean
            get() = BuildFlags.isDebug

        /**
         * Provider for LoginClient that configures the environment
         */
        private val MAIN =
            LazyProvider {
                // The third argument is true unless envconfig's https_config is stored as true; an
                // unset value defaults to false, giving true. The cast throws ClassCastException
                // if the holder returns a non-Application context.
                YoliLoginDomain(
                    VodApiService::class.java,
                    YoliEnvironment.getEnv(),
                    !SpManager.getBoolean("envconfig", "https_config", false),
                    AppContextHolder.getInstance().getContext() as Application,
                    isEnvEnabled,
                    false
                )
            }

        fun getLoginClient(): YoliLoginDomain {
            return MAIN.get()
        }
    }
}

/*
 * Holds the network domain settings for the long-video client and hands out four shared
 * LongVideoDomain instances. The nested marker classes carry BaseUrl, converter and call-adapter
 * annotations. Their Class objects are passed to LongVideoDomain together with domainIndex, an
 * https flag, the application and the debug flag. Each instance is built by its own factory
 * wrapped in a LazyProvider, so domainIndex and the https_config preference are read when that
 * factory runs, not when the object is initialised. Callers reach the instances through the four
 * properties and the two call-form functions.
 */
package com.heytap.longvideo.framework.loginstate

import android.app.Application
import android.content.Context
import app.AppContextHolder
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.statreport.PlaybackModeUtil
import com.heytap.struct.webservice.BaseUrl
import com.heytap.struct.webservice.CallAdapter
import com.heytap.struct.webservice.ConvertFactory
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.sp.SpManager

object LongVideoDomains {
    @Volatile
    var domainIndex = PrefsHelper.getSdkValue(PlaybackModeUtil.toModeInt())
    /**
     * Re-evaluated on every access, so it reflects BuildFlags.isDebug at the moment each factory
     * runs.
     */
    val isFlagOn: Boolean
        get() = BuildFlags.isDebug

    /**
     * Marker type with no members: only its annotations and its Class object matter, and
     * createHistoryDomain passes it to LongVideoDomain.
     */
    @BaseUrl(value = ["https://user.vom.api-host.example/", "https://user.vom.api-host.example/"], dev = ["http://vod-mobile-dev.test-env.example/", "http://user-mobile-test.test-env.example/"], test = ["http://user-mobile-test.test-env.example/", "http://user-mobile-test.test-env.example/"])
    @ConvertFactory(ConvertFactory.DataType.Gson)
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    class UserDomain

    /**
     * Annotated exactly like UserDomain, with the same URLs, converter and call adapter.
     */
    @BaseUrl(value = ["https://user.vom.api-host.example/", "https://user.vom.api-host.example/"], dev = ["http://vod-mobile-dev.test-env.example/", "http://user-mobile-test.test-env.example/"], test = ["http://user-mobile-test.test-env.example/", "http://user-mobile-test.test-env.example/"])
    @ConvertFactory(ConvertFactory.DataType.Gson)
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    class UserBackupDomain

    /**
     * Key for createMainDomain. Its test entries name a different host than the test entries of
     * the user domains.
     */
    @BaseUrl(value = ["https://topic.vom.api-host.example/", "https://topic.vom.api-host.example/"], dev = ["http://vod-mobile-dev.test-env.example/", "http://user-mobile-test.test-env.example/"], test = ["http://vod-mobile-test.test-env.example/", "http://vod-mobile-test.test-env.example/"])
    @ConvertFactory(ConvertFactory.DataType.Gson)
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    class TopicDomain

    /**
     * Same URLs as TopicDomain but with the O_Pb converter instead of Gson. createMainPbDomain
     * pairs it with the extra "pb" argument.
     */
    @BaseUrl(value = ["https://topic.vom.api-host.example/", "https://topic.vom.api-host.example/"], dev = ["http://vod-mobile-dev.test-env.example/", "http://user-mobile-test.test-env.example/"], test = ["http://vod-mobile-test.test-env.example/", "http://vod-mobile-test.test-env.example/"])
    @ConvertFactory(ConvertFactory.DataType.O_Pb)
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    class TopicPbDomain

    /**
     * Key for createMockDomain only. The value, dev and test arrays all hold the same address, so
     * whichever entry is chosen points to the same place.
     */
    @BaseUrl(value = ["http://10.117.236.191:4523/", "http://10.117.236.191:4523/"], dev = ["http://10.117.236.191:4523/", "http://10.117.236.191:4523/"], test = ["http://10.117.236.191:4523/", "http://10.117.236.191:4523/"])
    @ConvertFactory(ConvertFactory.DataType.Gson)
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    class LocalDomain

    /**
     * Each provider wraps its own factory lambda, so getting one domain never runs another
     * domain's factory.
     */
    private val MAIN = LazyProvider { createMainDomain() }

    private val MAIN_PB: LazyProvider<LongVideoDomain> = LazyProvider { createMainPbDomain() }

    private val HISTORY = LazyProvider { createHistoryDomain() }

    private val MOCK = LazyProvider { createMockDomain() }

    private fun createMainDomain(): LongVideoDomain {
        // The third argument is the negation of the envconfig https_config preference, so it is
        // true while that preference is unset (default false). The last argument is false in every
        // factory.
        return LongVideoDomain(TopicDomain::class.java, domainIndex, !SpManager.getBoolean2("envconfig", "https_config",
                false), AppContextHolder.getContextHolder().appContext as Application,
                isFlagOn, false)
    }

    private fun createHistoryDomain(): LongVideoDomain {
        // Identical to the main factory except for the UserDomain key, so both domains follow the
        // https_config preference the same way.
        return LongVideoDomain(UserDomain::class.java, domainIndex, !SpManager.getBoolean2("envconfig", "https_config",
                false), AppContextHolder.getContextHolder().appContext as Application,
                isFlagOn, false)
    }

    // The mock server is always reached over plain http
    private fun createMockDomain(): LongVideoDomain {
        // Unlike the other factories, the third argument is fixed at false, so the https_config
        // preference has no effect here.
        return LongVideoDomain(LocalDomain::class.java,
                domainIndex, false, AppContextHolder.getContextHolder().appContext as Application,
                isFlagOn, false)
    }

    private fun createMainPbDomain(): LongVideoDomain {
        // The only factory that passes a seventh argument, "pb", alongside the O_Pb-annotated
        // TopicPbDomain key.
        return LongVideoDomain(TopicPbDomain::class.java, domainIndex, !SpManager.getBoolean2("envconfig", "https_config",
                false), AppContextHolder.getContextHolder().appContext as Application,
                isFlagOn, false, "pb")
    }

    /**
     * Each read delegates to MAIN.get(); the object itself stores no LongVideoDomain field.
     */
    val mainDomain: LongVideoDomain
        get() = MAIN.get()

    val mainPbDomain: LongVideoDomain
        get() = MAIN_PB.get()

    val historyDomain: LongVideoDomain
        get() = HISTORY.get()

    val mockDomain: LongVideoDomain
        get() = MOCK.get()

    /** Call forms of the two main domains, for the Kotlin callers that write getMainDomain(). */
    @JvmName("mainDomainOf")
    fun getMainDomain(): LongVideoDomain = mainDomain

    /**
     * Kotlin already generates JVM getters named getMainDomain and getMainPbDomain for the two
     * properties. Without the JvmName renames, these functions would have the same JVM signatures
     * and would not compile.
     */
    @JvmName("mainPbDomainOf")
    fun getMainPbDomain(): LongVideoDomain = mainPbDomain
}

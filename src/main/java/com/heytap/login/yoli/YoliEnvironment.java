/*
 * Chooses the backend environment for the login module and hands out one YoliLoginDomain per
 * service through LazyProvider fields. Each nested marker class carries @BaseUrl pairs for
 * release, pre-release, test and dev, plus the RxJava2 call adapter and its converter types. The
 * matching create method passes that class together with the current env, a flag read from
 * SpManager, the application context, the debug flag and false. Because env and the SpManager flag
 * are read inside the create methods, the order of setEnv relative to a provider first building
 * its domain decides which environment that domain is built with.
 */
package com.heytap.login.yoli;

import android.app.ActivityManager;
import android.app.Application;

import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.pref.MmkvHolder;

import com.heytap.struct.webservice.BaseUrl;
import com.heytap.struct.webservice.CallAdapter;
import com.heytap.struct.webservice.ConvertFactory;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.yoli.component.sp.SpManager;

import app.AppContextHolder;

/**
 * The nested service classes are non-static inner classes, used here only as Class tokens.
 */
public final class YoliEnvironment {

    private static final String TAG = "YoliDomains";
    /**
     * Environment index handed to every domain; isProduction treats 0 as production, and setEnv
     * forces 2 during monkey runs. It is volatile, so a write on one thread is seen by create
     * methods running on another.
     */
    public static volatile int env = 0;
    /**
     * Not passed to any YoliLoginDomain; callers read it only through isEnabled.
     */
    public static volatile boolean enabled = true;

    /**
     * The providers hold method references, so the create methods, with their reads of env,
     * SpManager and the app context, run when a provider invokes them rather than when the class
     * loads.
     */
    private static final LazyProvider<YoliLoginDomain> ivideoPbProvider = new LazyProvider<>(YoliEnvironment::createIvideoPbService);
    private static final LazyProvider<YoliLoginDomain> ivideoBackupProvider = new LazyProvider<>(YoliEnvironment::createIvideoBackupService);
    private static final LazyProvider<YoliLoginDomain> ivideoProvider = new LazyProvider<>(YoliEnvironment::createIvideoService);
    private static final LazyProvider<YoliLoginDomain> cpcProvider = new LazyProvider<>(YoliEnvironment::createCpcService);
    private static final LazyProvider<YoliLoginDomain> kernelLogProvider = new LazyProvider<>(YoliEnvironment::createKernelLogService);
    private static final LazyProvider<YoliLoginDomain> assetsProvider = new LazyProvider<>(YoliEnvironment::createAssetsService);
    private static final LazyProvider<YoliLoginDomain> notifyProvider = new LazyProvider<>(YoliEnvironment::createNotifyService);
    private static final LazyProvider<YoliLoginDomain> duanjuProvider = new LazyProvider<>(YoliEnvironment::createDuanjuService);

    // api 服务
    @BaseUrl(value = {DomainUrls.prodCpcAssetsUrl, DomainUrls.prodCpcAssetsUrl},
            test = {DomainUrls.testSaasUrl, DomainUrls.testSaasUrl},
            dev = {DomainUrls.devCpcAssetsUrl, DomainUrls.devCpcAssetsUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory(ConvertFactory.DataType.Gson)
    public class AssetsService {
    }

    /**
     * Pairs list HTTPS first and HTTP second, and the converter list puts O_Pb before Gson.
     */
    @BaseUrl(value = {DomainUrls.prodCpcHttpsUrl, DomainUrls.prodCpcHttpUrl},
            pre_rls = {DomainUrls.preCpcHttpsUrl, DomainUrls.preCpcHttpUrl},
            test = {DomainUrls.testProxyHttpsUrl, DomainUrls.testProxyHttpUrl},
            dev = {DomainUrls.devProxyHttpsUrl, DomainUrls.devProxyHttpUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory({ConvertFactory.DataType.O_Pb,ConvertFactory.DataType.Gson})
    public class CpcService {
    }

    /**
     * Both pre_rls slots are HTTP, unlike the release pair.
     */
    @BaseUrl(value = {DomainUrls.prodKernelLogHttpsUrl, DomainUrls.prodKernelLogHttpUrl},
            pre_rls = {DomainUrls.preKernelLogHttpUrl, DomainUrls.preKernelLogHttpAltUrl},
            test = {DomainUrls.testKernelLogUrl, DomainUrls.testKernelLogUrl},
            dev = {DomainUrls.devKernelLogUrl, DomainUrls.devKernelLogUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory({ConvertFactory.DataType.O_Pb,ConvertFactory.DataType.Gson})
    public class KernelLogService {
    }

    /**
     * Release uses the bare prodIYoliUrl host, and only Gson conversion is listed.
     */
    @BaseUrl(value = {DomainUrls.prodIYoliUrl, DomainUrls.prodIYoliUrl},
            pre_rls = {DomainUrls.preCpcMessageUrl, DomainUrls.preCpcMessageUrl},
            test = {DomainUrls.devNotifyTestUrl, DomainUrls.devNotifyTestUrl},
            dev = {DomainUrls.devNotifyTestAltUrl, DomainUrls.devNotifyTestAltUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory(ConvertFactory.DataType.Gson)
    public class NotifyService {
    }

    /**
     * Like AssetsService, this service declares no pre_rls pair.
     */
    @BaseUrl(value = {DomainUrls.prodDjUrl, DomainUrls.prodDjUrl},
            test = {DomainUrls.devDuanjuTestUrl, DomainUrls.devDuanjuTestUrl},
            dev = {DomainUrls.devDuanjuUrl, DomainUrls.devDuanjuUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory({ConvertFactory.DataType.O_Pb, ConvertFactory.DataType.Gson})
    public class DuanjuService {
    }


    /**
     * Carries exactly the same URLs as IvideoPbService; the two differ only in that this one also
     * lists Gson.
     */
    @BaseUrl(value = {DomainUrls.prodIYoliHttpsUrl, DomainUrls.prodIYoliHttpUrl},
            pre_rls = {DomainUrls.preIgrayHttpsUrl, DomainUrls.preIgrayHttpUrl},
            test = {DomainUrls.testIvideoUrl, DomainUrls.testIvideoAltUrl},
            dev = {DomainUrls.devIvideoUrl, DomainUrls.devIvideoAltUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory({ConvertFactory.DataType.O_Pb,ConvertFactory.DataType.Gson})
    public class IvideoService {
    }

    /**
     * Built from the Alt constants. In release and pre-release these hold the same hosts as the
     * primary ones, and the test and dev pairs match IvideoService's.
     */
    @BaseUrl(value = {DomainUrls.prodIYoliHttpsAltUrl, DomainUrls.prodIYoliHttpAltUrl},
            pre_rls = {DomainUrls.preIgrayHttpsAltUrl, DomainUrls.preIgrayHttpAltUrl},
            test = {DomainUrls.testIvideoUrl, DomainUrls.testIvideoAltUrl},
            dev = {DomainUrls.devIvideoUrl, DomainUrls.devIvideoAltUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory({ConvertFactory.DataType.O_Pb,ConvertFactory.DataType.Gson})
    public class IvideoBackupService {
    }

    /**
     * O_Pb is the only converter; getInstance and the other alias getters all return the domain
     * built from this class.
     */
    @BaseUrl(value = {DomainUrls.prodIYoliHttpsUrl, DomainUrls.prodIYoliHttpUrl},
            pre_rls = {DomainUrls.preIgrayHttpsUrl, DomainUrls.preIgrayHttpUrl},
            test = {DomainUrls.testIvideoUrl, DomainUrls.testIvideoAltUrl},
            dev = {DomainUrls.devIvideoUrl, DomainUrls.devIvideoAltUrl})
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory(ConvertFactory.DataType.O_Pb)
    public class IvideoPbService {
    }

    /**
     * Every create method has this shape. The third argument is true unless envconfig/https_config
     * is stored as true; for example, an unset key gives getBoolean false and passes true. The
     * context is cast to Application, so the holder's context must be one or the cast throws.
     */
    private static YoliLoginDomain createNotifyService() {
        return new YoliLoginDomain(NotifyService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

    private static YoliLoginDomain createDuanjuService() {
        return new YoliLoginDomain(DuanjuService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

    /**
     * Under a monkey run any requested value is replaced, so setEnv(0) stores 2. Domains that
     * providers have already built are not touched here.
     */
    public static void setEnv(int newEnv) {
        if (ActivityManager.isUserAMonkey()) {
            // monkey test runs are pinned to env 2
            YoliLog.info(TAG, "monkey setENV");
            env = 2;
        } else {
            YoliLog.info(TAG, "setEN " + newEnv);
            env = newEnv;
        }
        // Persists the effective env, not newEnv, so the stored value matches what later create
        // methods read.
        MmkvHolder.KvAccessor.setRequestEnv(env);
    }

    /**
     * Only flips the flag; no provider or domain is affected.
     */
    public static void setEnabled(boolean enabled) {
        YoliEnvironment.enabled = enabled;
    }

    public static int getEnv() {
        return env;
    }

    /**
     * The getters delegate straight to their providers, so it is the provider that decides when
     * the create method runs and which env it sees.
     */
    public static YoliLoginDomain getCpcService() {
        return cpcProvider.get();
    }

    public static YoliLoginDomain getKernelLogService() {
        return kernelLogProvider.get();
    }

    public static YoliLoginDomain getIvideoPbService() {
        return ivideoPbProvider.get();
    }

    /**
     * Other names callers use for the main (ivideo pb) service domain.
     */
    public static YoliLoginDomain getInstance() {
        return getIvideoPbService();
    }

    public static YoliLoginDomain getServiceFactory() {
        return getIvideoPbService();
    }

    public static YoliLoginDomain serviceProvider() {
        return getIvideoPbService();
    }

    public static YoliLoginDomain getIvideoDomain() {
        return getIvideoPbService();
    }

    /**
     * Differs from getIvideoPbService only by the capital V and returns the same provider's
     * domain.
     */
    public static YoliLoginDomain getIVideoPbService() {
        return getIvideoPbService();
    }

    public static YoliLoginDomain getNotifyService() {
        return notifyProvider.get();
    }

    public static YoliLoginDomain getIvideoBackupService() {
        return ivideoBackupProvider.get();
    }

    /**
     * Same URLs as the pb service but a separate provider and marker class, so it yields a
     * distinct YoliLoginDomain configured with both converters.
     */
    public static YoliLoginDomain getIvideoService() {
        return ivideoProvider.get();
    }

    public static YoliLoginDomain getAssetsService() {
        return assetsProvider.get();
    }

    public static YoliLoginDomain getDuanjuService() {
        return duanjuProvider.get();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Follows the build's debug flag, not enabled; every create method passes this value to
     * YoliLoginDomain.
     */
    public static boolean isFeatureEnabled() {
        return BuildFlags.isDebug;
    }

    /**
     * Compares against env as it is now, so it can disagree with the env a domain was built with
     * earlier.
     */
    public static boolean isProduction() {
        return env == 0;
    }

    private static YoliLoginDomain createIvideoPbService() {
        return new YoliLoginDomain(IvideoPbService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

    private static YoliLoginDomain createIvideoBackupService() {
        return new YoliLoginDomain(IvideoBackupService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }


    private static YoliLoginDomain createIvideoService() {
        return new YoliLoginDomain(IvideoService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

    private static YoliLoginDomain createCpcService() {
        return new YoliLoginDomain(CpcService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

    private static YoliLoginDomain createKernelLogService() {
        return new YoliLoginDomain(KernelLogService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

    /**
     * The eight create methods differ only in the marker class passed first.
     */
    private static YoliLoginDomain createAssetsService() {
        return new YoliLoginDomain(AssetsService.class, env, !SpManager.getBoolean("envconfig", "https_config", false), (Application) AppContextHolder.getInstance().getContext(), isFeatureEnabled(), false);
    }

}

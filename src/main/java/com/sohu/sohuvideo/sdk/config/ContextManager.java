/*
 * Holds the host-supplied plugin context, app context and logger in a lazily created singleton,
 * and boots the SDK from them. init must run before anything else, because the static getters
 * return null until then. init finishes by initialising the native player libraries and starting
 * the switch, blacklist and limit requests plus two statistics logs. The blacklist task reads the
 * app context back through getAppContext.
 */
package com.sohu.sohuvideo.sdk.config;

import android.content.Context;

import com.sh.playersdk.IPluginContext;
import com.sh.playersdk.play.ThirdLogger;
import com.sohu.sohuvideo.sdk.solib.SoLibManager;
import com.sohu.sohuvideo.sdk.statistic.StatisticHelper;
import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.valsaro.sdk.util.LogManager;

/**
 * 保存全局context, 保存客户端传入的appContext
 */
public class ContextManager {

	private static final String TAG = "ContextManager";
	
	// 单例
	private static ContextManager mInstance = null;
	private Context mAppContext;

    private ThirdLogger mThirdLogger;
    private IPluginContext mPluginContext;

	private ContextManager() {
		LogManager.i(TAG, "new instance()");
	}
	
	/**
	 * Synchronised so that concurrent calls create only one instance. A repeat call keeps the
	 * instance, replaces all three references and runs initialize again.
	 */
	public static synchronized void init(IPluginContext pluginContext, String duid) {
		LogManager.i(TAG, "init()");
		DeviceConstants.initDuid(duid); 
		
		if(mInstance == null) {
			mInstance = new ContextManager();
		}
		// pluginContext must be non-null, or these dereferences throw NullPointerException.
		mInstance.mPluginContext = pluginContext;
		mInstance.mAppContext = pluginContext.getAppContext();
        mInstance.mThirdLogger = pluginContext.getThirdLogger();
        
        // Runs only after the fields above are set, because the blacklist task looks up the app
        // context through this class.
        mInstance.initialize(pluginContext);
	}

	public static ThirdLogger getThirdLogger(){
	    if (mInstance == null){
	        return null;
        }
	    return mInstance.mThirdLogger;
    }

    /**
     * Returns null with a warning, both before init and when the plugin context supplied no app
     * context.
     */
    public static Context getAppContext() {
		if(mInstance == null) {
			LogManager.w(TAG, "getAppContext(), but mInstance is null");
			return null;
		} 
		if(mInstance.mAppContext == null) {
			LogManager.w(TAG, "getAppContext(), but mInstance.mAppContext is null");
			return null;
		}
        return mInstance.mAppContext;  
    } 

    public static IPluginContext getPluginContext(){
        if(mInstance == null) {
            LogManager.w(TAG, "getPluginContext(), but mInstance is null");
            return null;
        }
        if(mInstance.mPluginContext == null) {
            LogManager.w(TAG, "getPluginContext(), but mInstance.mPluginContext is null");
            return null;
        }
        return mInstance.mPluginContext;
    }

	private void initialize(final IPluginContext aPluginContext){
		LogManager.i(TAG, "initialize()");

		initPlayer(aPluginContext);
		
		SwitchManager.getInstance().requestSwitch();

		BlackListManager.updateBackList();
		
		LimitManager.updateLimit();
		
		StatisticHelper.sendAppendUsersLog();

		StatisticHelper.sendUserActionLog(35002, "", "", "");
	}

	private void initPlayer(final IPluginContext appContext) {
		SoLibManager.getInstance().init(appContext);
		LogManager.i(TAG, "initPlayer(), isSupport = " + SoLibManager.getInstance().isSupportSohuPlayer());
	}

}

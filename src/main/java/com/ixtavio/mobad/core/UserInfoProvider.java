/*
 * Holds the init parameters, channel and age provider that ServiceManager2 stores through
 * setParams during init, and that reset clears on release. Getters that depend on the parameters
 * return "", -1 or false until setParams gives non-null params or after reset. Fields are volatile
 * and each getter reads the params field into a local once, so a concurrent reset cannot null it
 * between the check and the read. The age group is fetched lazily and cached, and normalized to
 * ADULT, CHILD, TEEN or UNKNOWN.
 */
package com.ixtavio.mobad.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.mobad.service.provider.SdkInterfaces.AgeProvider;

/**
 *用户信息提供者
 */
public class UserInfoProvider
{
    private volatile InitParams2 initParams;//初始化参数
    private volatile String channel;
    private volatile String cachedRegion = "";
    private volatile AgeProvider ageProvider;
    // 缓存的年龄组
    private volatile String ageGroup = "";

    /**
     * The only validity rule is non-null; field values inside the params are not checked.
     */
    private boolean isValid(InitParams2 params)
    {
        return params != null;
    }

    public void setParams(InitParams2 initParams, String channel, AgeProvider ageProvider)
    {
        this.initParams = initParams;
        this.channel = channel;
        this.ageProvider = ageProvider;
    }

    public boolean isReady()
    {
        return isValid(this.initParams);
    }

    public String getAppId()
    {
        InitParams2 params = this.initParams;
        if(!isValid(params))
        {
            return "";
        }
        return params.appId;
    }

    public String getAppKey()
    {
        InitParams2 params = this.initParams;
        if(!isValid(params))
        {
            return "";
        }
        return params.appKey;
    }

    /**
     * -1 stands for "no params" because an int cannot be empty.
     */
    public int getAppCode()
    {
        InitParams2 params = this.initParams;
        if(!isValid(params))
        {
            return -1;
        }

        return params.appCode;
    }

    public String getPkgName()
    {
        InitParams2 params = this.initParams;
        if(!isValid(params))
        {
            return "";
        }

        return params.pkgName;
    }

    public boolean isHealthy()
    {
        InitParams2 params = this.initParams;
        if(!isValid(params))
        {
            return false;
        }

        return params.healthy;
    }

    public String getAppName()
    {
        InitParams2 params = this.initParams;
        if(!isValid(params))
        {
            return "";
        }

        return params.appName;
    }

    public String getCachedRegion()
    {
        return this.cachedRegion;
    }

    /**
     * Can be null when setParams received a null channel, as start passes, and is "" after reset.
     */
    public String getChannel()
    {
        return this.channel;
    }

    /**
     * Asks the provider every time and overwrites the cache. Any empty or unrecognized value
     * becomes UNKNOWN; the match is case-sensitive, so "adult" becomes UNKNOWN. The logged time is
     * in milliseconds from elapsedRealtime.
     */
    public String refreshAgeGroup()
    {
        AgeProvider provider = ageProvider;
        // Checks the local copy, so a concurrent reset cannot make it null before the call.
        if(provider == null)
        {
            return "";
        }
        long start = SystemClock.elapsedRealtime();
        ageGroup = provider.getAgeGroup();
        if(TextUtils.isEmpty(ageGroup) || (!"ADULT".equals(ageGroup) && !"CHILD".equals(ageGroup) && !"TEEN".equals(ageGroup)))
        {
            ageGroup = "UNKNOWN";
        }
        long time = SystemClock.elapsedRealtime() - start;

        LogTool.d("BService", "age provider =" + ageGroup + ", time = " + time);
        return ageGroup;
    }

    /**
     * Returns "" without a provider; otherwise the provider is asked only while the cache is
     * empty, so UNKNOWN is also cached until refreshAgeGroup is called.
     */
    public String getAgeGroup()
    {
        if(ageProvider == null)
        {
            return "";
        }

        if(TextUtils.isEmpty(ageGroup))
        {
            refreshAgeGroup();
        }

        return ageGroup;
    }

    public void reset()
    {
        // After this isReady is false and the parameter getters fall back to their defaults;
        // channel becomes "" rather than null.
        this.initParams = null;
        this.channel = "";
        this.cachedRegion = "";
        this.ageProvider = null;
        this.ageGroup = "";
    }
}

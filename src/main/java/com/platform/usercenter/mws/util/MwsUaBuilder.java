package com.platform.usercenter.mws.util;

import android.content.Context;
import android.os.Build;

import com.heytap.webview.extension.theme.H5ThemeHelper;
import com.heytap.webpro.tbl.utils.NavigationBarUtil;
import com.platform.usercenter.mctools.ui.McDisplayUtil;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.device.UCDeviceTypeFactory;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.os.Version;

import java.util.Calendar;
import java.util.Locale;

import webview.UserAgentBuilder;

public class MwsUaBuilder extends UserAgentBuilder {
    public static final String COUNTRY = " country/";
    public static final String IS_EXP = " IsExp/";
    public static final String HARDWARE_TYPE = " hardwareType/";

    public static MwsUaBuilder with(Context context, String packageName) {
        if (context == null) {
            throw new RuntimeException("UwsUaBuilder context should not be null!");
        }
        return new MwsUaBuilder(context, packageName);
    }

    private MwsUaBuilder(Context context, String extendUa) {
        super(context, extendUa);
    }

    public MwsUaBuilder appendExtend() {
        mStringBuilder.append(" appVersion/").append(ApkInfoHelper.getVersionCode(mContext));
        return this;
    }

    @Override
    public MwsUaBuilder appendCommon() {
        super.appendCommon();
        mStringBuilder.append(IS_EXP)
                .append(UCRuntimeEnvironment.sIsExp ? "1" : "0")// 标记实验&正式环境对应配置
                .append(HARDWARE_TYPE)
                .append(UCDeviceTypeFactory.getDeviceType(mContext)) //硬件类型
                .append(COUNTRY)
                .append(UCDeviceInfoUtil.getCurRegion());
        return this;
    }

    /**
     * 增加更多字段
     */
    public MwsUaBuilder appendCommonV2() {
        mStringBuilder.append(" DayNight/")
                .append(H5ThemeHelper.isDarkMode(mContext) ? "0" : "1")
                .append(" ColorOSVersion/")
                .append(UCOSVersionUtil.getOsVersion())// 对应ColorOS版本，类似"X.X.X"
                .append(" language/")// 系统语言，对应ISO639-1标准，如 zh(取值详见代码)
                .append(UCDeviceInfoUtil.getLanguage())// 系统语言，对应ISO639-1标准，如 zh(取值详见代码)
                .append(" languageTag/")// 系统语种, 如 zh-Hans-CN
                .append(UCDeviceInfoUtil.getLanguageTag())// 系统语种, 如 zh-Hans-CN
                .append(" locale/")
                .append(Locale.getDefault())
                .append(" timeZone/")// 时区ID，如：Asia/Shanghai
                .append(Calendar.getInstance().getTimeZone().getID())// 时区ID，如：Asia/Shanghai
                .append(" model/")
                .append(Build.MODEL)
                .append(" appPackageName/")
                .append(mContext.getPackageName()) //宿主包名
                .append(" foldMode/")
                .append(UCDeviceInfoUtil.getFoldMode(mContext))
                .append(" largeScreen/") // 是否是大屏手机，折叠屏、平板机
                .append(UCDeviceInfoUtil.isLargeScreenDevice(mContext))
                .append(" displayWidth/") // 应用显示宽度，单位px
                .append(McDisplayUtil.getScreenDisplayWidth(mContext))// 应用显示宽度，单位px
                .append(" displayHeight/")
                .append(McDisplayUtil.getScreenDisplayHeight(mContext))
                .append(" realScreenWidth/") // 真实屏幕宽度， px为单位
                .append(McDisplayUtil.getRealScreenWidth(mContext))
                .append(" realScreenHeight/")
                .append(McDisplayUtil.getRealScreenHeight(mContext))
                .append(COUNTRY)
                .append(UCDeviceInfoUtil.getCurRegion());

        if (Version.hasS()) {
            mStringBuilder
                    .append(" navHeight/")
                    .append(NavigationBarUtil.getNavigationBarHeight(mContext));//导航栏高度, px为单位
        }
        mStringBuilder
                .append(IS_EXP)
                .append(UCRuntimeEnvironment.sIsExp ? "1" : "0")// 标记实验&正式环境对应配置
                .append(HARDWARE_TYPE)
                .append(UCDeviceTypeFactory.getDeviceType(mContext)); //硬件类型
        return this;
    }
}

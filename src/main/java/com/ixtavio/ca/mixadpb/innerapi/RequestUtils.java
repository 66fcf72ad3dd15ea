/*
 * Gathers device, system, network, identifier and package details for the SDK's requests by
 * handing each call to a helper class. Only a few methods add their own logic: getNetEnv maps an
 * empty or "none" network result to "UNKNOWN", the app-store methods resolve the store package
 * name before looking up its version, and getPackageName returns "" for a null context. All
 * methods are static and keep no state, so they can be called in any order.
 */
package com.ixtavio.ca.mixadpb.innerapi;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.ac.AcTools;
import com.ixtavio.cmn.an.dvcinfo.LocalTool;
import com.ixtavio.cmn.an.dvcinfo.OSBuildTool;
import com.ixtavio.cmn.an.dvcinfo.OSPropertyTool;
import com.ixtavio.cmn.an.dvcinfo.OSSettingsTool;
import com.ixtavio.cmn.an.dvcinfo.UATool;
import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;
import com.ixtavio.cmn.an.syssvc.tel.TelMgrTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.ext.PkgNameTool;
import com.ixtavio.cmn.biz.ext.RegionTool;
import com.ixtavio.cmn.biz.ext.RouteDataTool;
import com.ixtavio.cmn.third.id.IdTool;
import com.ixtavio.cmn.third.id.ImeiTool;
import com.ixtavio.cmn.third.id.MacTool;
import com.ixtavio.cmn.third.instant.InstantTool;

/**
 * 获取sdk所需的基本信息
 *
 */
public class RequestUtils {

    /**
     * 获取网络环境
     *
     * @param context 上下文
     * @return 网络环境，无法识别时为"UNKNOWN"
     */
    public static String getNetEnv(Context context) {
        String netEnv = ConnMgrTool.getNetEnv(context);
        // isEmpty is checked first, so contentEquals never runs on null. The match is exact and
        // case-sensitive: null and "none" both become "UNKNOWN", while "wifi" is returned
        // unchanged.
        if (TextUtils.isEmpty(netEnv) || netEnv.contentEquals("none")) {
            netEnv = "UNKNOWN";
        }
        return netEnv;
    }

    /**
     * 获取安卓ID
     *
     * @param context 上下文
     */
    public static String getAnId(Context context) {
        // Nothing is cached here; each call goes back to OSSettingsTool.
        return OSSettingsTool.getAnId(context);
    }

    /**
     * 获取安卓系统版本
     */
    public static String getAnVerName() {
        return OSBuildTool.getAnVerName();
    }

    /**
     * 获取商店的版本号
     */
    public static final int getAppStoreVerCode(Context context) {
        // Two steps: PkgNameTool picks the store package for this context, then PkgMgrTool reads
        // that package's version code. getAppStoreVerName below takes the same path for the name.
        return PkgMgrTool.getAppVerCode(context, PkgNameTool.getMarketName(context));
    }

    /**
     * 获取商店的版本名
     */
    public static final String getAppStoreVerName(Context context) {
        return PkgMgrTool.getAppVerName(context, PkgNameTool.getMarketName(context));
    }

    /**
     * 获取版本号
     */
    public static int getAppVerCode(Context context, String pkgName) {
        // Same PkgMgrTool lookup as getAppStoreVerCode, but for a package the caller names.
        return PkgMgrTool.getAppVerCode(context, pkgName);
    }

    /**
     * 获取版本名称
     */
    public static String getAppVerName(Context context, String pkgName) {
        return PkgMgrTool.getAppVerName(context, pkgName);
    }

    /**
     * 获取开机识别码
     */
    public static String getBootMark() {
        // getBootMark and getUpdateMark both read from AcTools and need no context.
        return AcTools.getBootMark();
    }

    /**
     * 获取手机品牌
     *
     * @param context 上下文
     */
    public static String getBrand(Context context) {
        return BrandTool.getBrand(context);
    }

    /**
     * 获取手机系统版本
     */
    public static String getCOSVerName() {
        return OSPropertyTool.getCOSVerName();
    }

    /**
     * 返回duid
     */
    public static String getDUID(Context context) {
        return IdTool.getDUID(context);
    }

    /**
     * 获取串号
     *
     * @param context 上下文
     */
    public static String getImei(Context context) {
        return ImeiTool.getImei(context);
    }

    /**
     * 获取秒传sdk版本
     *
     * @param context 上下文
     */
    public static String getInstantVersion(Context context) {
        return InstantTool.getVersion(context);
    }

    /**
     * 返回支持语言
     */
    public static String getLanguage() {
        return LocalTool.getLanguage();
    }

    /**
     * 获取Mac地址
     */
    public static String getMacAddress(Context context) {
        return MacTool.getMacAddress(context);
    }

    /**
     * 设备型号
     */
    public static String getModel() {
        return OSBuildTool.getModel();
    }

    /**
     * 获取SIM卡的网络运营商
     */
    public static String getNetOperator(Context context) {
        return TelMgrTool.getNetOperator(context);
    }

    /**
     * 返回手机操作系统名
     */
    public static String getOSVerName() {
        return OSPropertyTool.getOSVerName();
    }

    /**
     * 获得OUID字符串
     *
     * @param context 上下文
     */
    public static String getOUID(Context context) {
        return IdTool.getOUID(context);
    }

    /**
     * 获得ouid的产生状态
     *
     * @param context 上下文
     */
    public static boolean getOUIDStatus(Context context) {
        // Paired with getOUID: this gives the generation status of the OUID that getOUID returns
        // as a string.
        return IdTool.getOUIDStatus(context);
    }

    /**
     * @return 屏幕旋转方向(顺时针)
     */
    public static int getOriByClockWise(Context context) {
        return WinMgrTool.getOriByClockWise(context);
    }

    public static String getPackageName(Context context) {
        // Checks for null itself and returns "" instead of dereferencing a missing context.
        if (context != null) {
            return context.getPackageName();
        } else {
            return "";
        }
    }

    /**
     * 返回当前Region
     *
     * @param context 上下文
     */
    public static String getRegion(Context context) {
        return RegionTool.getRegion(context);
    }

    /**
     * 获取路由表内定制信息
     *
     * @param context 上下文
     */
    public static String getRouteDataValue(Context context) {
        return RouteDataTool.getRouteDataValue(context);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return WinMgrTool.getScreenHeight(context);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return WinMgrTool.getScreenWidth(context);
    }

    /**
     * 获取 UserAgent
     */
    public static String getSysUA() {
        return UATool.getSysUA();
    }

    /**
     * 获取老化识别码
     */
    public static String getUpdateMark() {
        return AcTools.getUpdateMark();
    }


}

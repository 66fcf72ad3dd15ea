/*
 * Fetches remote switches for the player and P2P and writes them into preferences, where
 * AppConfig2 reads them later. requestMobileConfig asks for several codes in one comma-separated
 * parameter, with a short connect timeout of 1000, and saves the entity's data on success. Cached
 * results are received but ignored. Nothing is applied directly, so new values matter only to code
 * that reads the preferences after they are saved.
 */
package com.cyvenor.thirdsdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.net.ApiEndpoints;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.net.entity.MobileConfigEntity;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpParams;

public class MobileConfigManager {

    private Context context;

    private static MobileConfigManager instance;

    /**
     * Lazy singleton that keeps the context from the first call and ignores later arguments.
     */
    public static MobileConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new MobileConfigManager(context);
        }
        return instance;
    }

    private MobileConfigManager(Context context) {
        this.context = context;
    }

    public void requestMobileConfig() {
        HttpTask task = new HttpTask(context);
        HttpParams params = new ImgoHttpParams();
        //参数code的值，多参数时用逗号隔开
        params.put("code", "rootSwitch,p2pSwitch,play_merge,tcp_keeplive");
        params.put("cxid", AppInfo2.getCxid());
        task.setConnectTimeout(1000).setWholeResponse(true)
                .request(ApiEndpoints.mobileConfigUrl(), params, new ImgoHttpCallBack() {

                    @Override
                    public void onSuccess(Object obj) {
                        applyEntity((MobileConfigEntity) obj);
                    }

                    public void applyEntity(MobileConfigEntity data) {
                        // Responses without a data section are skipped, so earlier saved switches
                        // stay.
                        if (data != null && data.data != null) {
                            applyMobileConfig(data);
                        }
                    }

                    @Override
                    public void onCachedResult(Object cachedResult) {
                        onCachedEntity((MobileConfigEntity) cachedResult);
                    }

                    // Cached entities are dropped, so only a fresh network answer updates the
                    // preferences.
                    public void onCachedEntity(MobileConfigEntity data) {
                    }
                });
    }

    private void applyMobileConfig(MobileConfigEntity data) {
        saveMobileConfig(data);
    }

    /**
     * 保存配置数据到preferences
     */
    private void saveMobileConfig(MobileConfigEntity entity) {
        if(entity==null||entity.data==null){
            return;
        }
        // Stored as the raw string; AppConfig2 treats any value other than "0" as enabled.
        PreferencesUtil.putString("player_merge", entity.data.play_merge);

        // Only the exact string "1" turns the p2p_delay flag on; empty, missing or other values
        // such as "true" store false.
        boolean isHuaweiP2P = TextUtils.isEmpty(entity.data.huawei_p2p_lazy) ? false : entity.data.huawei_p2p_lazy.equals("1");
        PreferencesUtil.putBoolean("p2p_delay", isHuaweiP2P);

        // Same "1" rule; storing false here overrides AppConfig2's default of true for tcp_alive.
        boolean isTcpAlive = TextUtils.isEmpty(entity.data.tcp_keeplive) ? false : entity.data.tcp_keeplive.equals("1");
        PreferencesUtil.putBoolean("tcp_alive", isTcpAlive);
        // The P2P flags are written only when the p2p section exists, otherwise the earlier
        // p2p_open values stay; a value of 1 means on, anything else off.
        if(entity.data.p2p!=null){
            PreferencesUtil.putBoolean("p2p_open", entity.data.p2p.wifi == 1);
            PreferencesUtil.putBoolean("p2p_open_cn", entity.data.p2p.cn == 1);
        }
    }
}

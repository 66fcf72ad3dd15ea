package app.aldatec.service

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.service.ServiceRouter
import app.youth.YouthSettingStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

/**
 * 未成年模式设置服务
 * @Description:    实现 IAldaTecSettingService 接口，
 * 用于管理未成年模式下的用户设置。
 */
@Route(path = "/mine_tab_yoli/setting")
class AldaTecSettingProvider : IAldaTecSettingService {

    override fun init(context: Context) {}

    override fun getPreferences(): SharedPreferences {
        return YouthSettingStore.getSettingsPreferences()
    }

    override fun isYouthEnabled(): Boolean {
        // Reports whether consumed time is exceeded, not whether the youth switch is on; see
        // getYouthStatus for the per-user switch.
        return YouthSettingStore.isConsumeTimeExceeded()
    }

    /**
     * 获取当前登录用户的未成年模式状态
     * @return 已登录且已开启时返回 true；否则返回 false
     */
    override fun getYouthStatus(): Boolean {
        // Requires both a registered login and a non-empty uid, since the switch is stored per
        // uid; a guest or empty uid always reads as off.
        if (!ServiceRouter.getService(IUniformLoginService::class.java).isRegistered || TextUtils.isEmpty(ServiceRouter.getService(
                IUniformLoginService::class.java).uid)
        ) {
            return false
        }
        // The uid is fetched again here, so a login change between the check and this call would
        // read another user's switch.
        return getBooleanSetting(ServiceRouter.getService(IUniformLoginService::class.java).uid)
    }

    /**
     * 保存未成年模式开关
     * @param key   设置键
     * @param value 设置值
     */
    override fun saveBooleanSetting(key: String?, value: Boolean) {
        // Method names here do not match what they store; each one maps to the YouthSettingStore
        // call it wraps, so callers must go by that.
        YouthSettingStore.setYouthOpen(key, value)
    }

    /**
     * 获取未成年模式是否开启
     * @param key   设置键
     * @return      如果已开启，返回 true；否则返回 false
     */
    override fun getBooleanSetting(key: String?): Boolean {
        return YouthSettingStore.isYouthOpen(key)
    }

    /**
     * 检查是否在黑名单中
     * @param key   设置键
     * @return      如果在黑名单中，返回 true；否则返回 false
     */
    override fun containsSetting(key: String?): Boolean {
        // Despite the name, this reports blacklist membership for the key.
        return YouthSettingStore.isInBlackList(key)
    }

    /**
     * 设置黑名单状态
     * @param key   设置键
     * @param value 是否在黑名单中
     */
    override fun saveYouthSetting(key: String?, value: Boolean) {
        YouthSettingStore.setBlackListStatus(key, value)
    }

    /**
     * 保存已使用时长
     * @param key   设置键
     * @param value 已使用时长
     */
    override fun saveLongSetting(key: String?, value: Long) {
        YouthSettingStore.setConsumeTime(key, value)
    }

    /**
     * 获取已使用时长
     * @param key   设置键
     * @return      已使用时长
     */
    override fun getLongSetting(key: String?): Long {
        return YouthSettingStore.getConsumeTime(key)
    }

    /**
     * 标记今天已关闭
     * @param key 设置键
     */
    override fun removeSetting(key: String?) {
        // Despite the name, nothing is removed; the key is marked as closed for today.
        YouthSettingStore.setCloseToday(key)
    }

    /**
     * 检查是否在今天关闭
     * @param key 设置键
     * @return 如果在今天关闭，返回 true；否则返回 false
     */
    override fun isSettingEnabled(key: String?): Boolean {
        // Despite the name, this answers whether the key was closed today.
        return YouthSettingStore.isClosedToday(key)
    }

}

/*
 * Declares a routable provider for key-based youth settings that also exposes a nullable
 * SharedPreferences. Every method has a default: boolean queries return false, getLongSetting
 * returns 0, getPreferences returns null, and writes and removals do nothing. Callers must
 * therefore handle a null preferences object, and without an override a stored false looks the
 * same as a missing value.
 */
package com.heytap.yoli.commoninterface.youthmode.provide.connector

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(
    path = "/mine_tab_yoli/setting"
)
interface IAldaTecSettingService : IProvider {
    override fun init(context: Context) {}

    fun isYouthEnabled(): Boolean {
        return false
    }

    fun saveYouthSetting(key: String?, enabled: Boolean) {}

    fun isSettingEnabled(key: String?): Boolean {
        return false
    }

    fun containsSetting(key: String?): Boolean {
        return false;
    }

    fun getPreferences(): SharedPreferences? {
        return null
    }

    fun getYouthStatus(): Boolean {
        return false;
    }

    fun removeSetting(key: String?) {}

    fun saveLongSetting(key: String?, value: Long) {}

    fun saveBooleanSetting(key: String?, value: Boolean) {}

    fun getBooleanSetting(key: String?): Boolean {
        return false;
    }

    fun getLongSetting(key: String?): Long {
        return 0;
    }
}

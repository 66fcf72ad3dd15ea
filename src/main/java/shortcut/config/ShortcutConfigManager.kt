/*
 * Holds the thresholds for a video-widget prompt, read from the one cloud config group stored
 * under TOAST_CONFIG_KEY. Both the object's init and onDataLoad call loadConfig. loadConfig
 * fetches that group once and reassigns every field from its int entry, passing the field's
 * current value as the fallback. onDataRefresh reloads only when the changed keys include that
 * group key, so a refresh of other keys leaves these values alone.
 */
package shortcut.config

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object ShortcutConfigManager: GroupConfigManager() {
    const val TAG = "ShortcutServerConfigManager"

    private const val TOAST_CONFIG_KEY = "videoWidgetToastTriggerConfiguration"

    private const val PLAY_INTERVAL_KEY = "playInterval"

    private const val LIMITED_TIME_KEY = "limitedTime"

    private const val LIMITED_COUNT_KEY = "limitedCount"

    private const val LEFT_DIALOG_SWITCH_KEY = "leftDialogSwitch"

    private const val REFUSE_TIME_KEY = "refuseTime"

    private const val REFUSE_COUNT_KEY = "refuseCount"

    private const val TOAST_TIME_KEY = "toastTime"


    /**
     * These initializers are the values used before any load. Each one is also passed as its key's
     * fallback, so a later load starts from whatever value is current.
     */
    private var playInterval: Int = 10

    private var limitedTime: Int = 24

    private var limitedCount: Int = 1

    private var leftDialogSwitch = 1

    /**
     * 24 * 7 is 168, seven times the limitedTime default.
     */
    private var refuseTime: Int = 24 * 7

    private var refuseCount: Int = 3

    private var toastTime: Int = 5


    /**
     * The config is read when the object is first touched, and again when its group is refreshed.
     */
    init {
        YoliLog.debug(TAG, "init")
        loadConfig()
    }



    /**
     * Left empty, because the defaults live in the field initializers above.
     */
    override fun initDefaultValue() {
    }

    private fun loadConfig() {
        // The same group object is read for all seven keys, so one load applies a single
        // consistent snapshot.
        val config = getGroupByKey(TOAST_CONFIG_KEY, JsonObject::class.java)

        playInterval = getIntValueByKey(PLAY_INTERVAL_KEY, config, playInterval)
        limitedTime = getIntValueByKey(LIMITED_TIME_KEY, config, limitedTime)
        limitedCount = getIntValueByKey(LIMITED_COUNT_KEY, config, limitedCount)
        leftDialogSwitch = getIntValueByKey(LEFT_DIALOG_SWITCH_KEY, config, leftDialogSwitch)
        refuseTime = getIntValueByKey(REFUSE_TIME_KEY, config, refuseTime)
        refuseCount = getIntValueByKey(REFUSE_COUNT_KEY, config, refuseCount)
        toastTime = getIntValueByKey(TOAST_TIME_KEY, config, toastTime)
    }

    override fun onDataLoad() {
        YoliLog.debug(TAG, "onDataLoad")
        loadConfig()
    }

    override fun onDataRefresh(changedKeys: List<String>?) {
        YoliLog.debug(TAG, "onDataRefresh")
        // super runs first, so the base class processes the refresh before this object decides
        // whether to reload.
        super.onDataRefresh(changedKeys)
        // changedKeys may be null, and the == true check treats null as no change, so the fields
        // keep their values.
        if (changedKeys?.contains(TOAST_CONFIG_KEY) == true) {
            // Going through onDataLoad instead of loadConfig makes a refresh log the same line as
            // a first load.
            onDataLoad()
        }
    }

    fun getLeftDialogSwitch(): Int {
        return leftDialogSwitch
    }

    /**
     * Setters write only the in-memory field. The next load reassigns it from the group.
     */
    fun setLeftDialogSwitch(leftDialogSwitch: Int) {
        this.leftDialogSwitch = leftDialogSwitch
    }

    fun getLimitedCount(): Int {
        return limitedCount
    }

    fun setLimitedCount(limitedCount: Int) {
        this.limitedCount = limitedCount
    }

    fun getLimitedTime(): Int {
        return limitedTime
    }

    fun setLimitedTime(limitedTime: Int) {
        this.limitedTime = limitedTime
    }

    fun getPlayInterval(): Int {
        return playInterval
    }

    fun setPlayInterval(playInterval: Int) {
        this.playInterval = playInterval
    }

    fun getRefuseCount(): Int {
        return refuseCount
    }

    fun setRefuseCount(refuseCount: Int) {
        this.refuseCount = refuseCount
    }

    fun getRefuseTime(): Int {
        return refuseTime
    }

    fun setRefuseTime(refuseTime: Int) {
        this.refuseTime = refuseTime
    }

    fun getToastTime(): Int {
        return toastTime
    }

    fun setToastTime(toastTime: Int) {
        this.toastTime = toastTime
    }
}

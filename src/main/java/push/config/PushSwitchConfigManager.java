/*
 * Holds the push-switch popup settings read from the remote config group named PushSwitch.
 * onDataLoad parses the group JSON into a PushSwitchConfigBean, replacing out-of-range values with
 * defaults; onDataRefresh also calls it when that group changes. initDefaultValue sets the same
 * defaults without any JSON. getConfig returns whichever bean was built last, or null before
 * either path has run.
 */
package push.config;

import app.AppContextHolder;

import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;
import com.heytap.config.business.bean.PushSwitchConfigBean;

import java.util.List;

public class PushSwitchConfigManager extends GroupConfigManager {
    private static final String GROUP_TAG = "a";
    private static final String GROUP_KEY = "PushSwitch";
    private static final String KEY_ENABLE_PUSH_SWITCH = "enablePushSwitch";
    private static final String KEY_MAIN_TEXT = "mainText";
    private static final String KEY_DISPLAY_SCENE = "displayScene";
    private static final String KEY_DISPLAY_POLICY = "displayPolicy";
    private static final String KEY_DISPLAY_DELAY = "displayDelay";
    private static final String KEY_DISPLAY_DURATION = "displayDuration";

    /**
     * Replaced as a whole on each parse; a null group leaves the previous bean in place.
     */
    private PushSwitchConfigBean mConfig;

    private void parseConfig(JsonObject config) {
        if (config == null) {
            return;
        }
        // The fallback popup text comes from an app string resource and is used when the JSON has
        // no mainText.
        String defaultMainText = AppContextHolder.getInstance().getContext().getResources().getString(2131886337);

        int enablePushSwitch = getIntValueByKey(KEY_ENABLE_PUSH_SWITCH, config, 0);
        // 0: 关闭兜底弹窗 1: 打开兜底弹窗，默认关闭
        enablePushSwitch = (enablePushSwitch == 0 || enablePushSwitch == 1) ? enablePushSwitch : 0;

        String mainText =  getStrValueByKey(KEY_MAIN_TEXT, config, defaultMainText);

        // Scenes other than 1 or 2 fall back to 1.
        int displayScene = getIntValueByKey(KEY_DISPLAY_SCENE, config, 1);
        //1: 启动场景，2：反回桌面
        displayScene = (displayScene == 1 || displayScene == 2) ? displayScene : 1;

        int displayPolicy = getIntValueByKey(KEY_DISPLAY_POLICY, config, 24);
        //弹窗频率，24: 1次/24h
        displayPolicy = displayPolicy > 0 ? displayPolicy : 24;

        //启动到弹窗延迟
        int displayDelay = getIntValueByKey(KEY_DISPLAY_DELAY, config, 0);

        // displayDelay is taken as given with no range check, while a duration outside 1 to 10
        // becomes 5, so 12 gives 5.
        int displayDuration = getIntValueByKey(KEY_DISPLAY_DURATION, config, 5);
        //弹窗展示时长
        displayDuration = (displayDuration >= 1 && displayDuration <= 10) ? displayDuration : 5;

        mConfig = new PushSwitchConfigBean(enablePushSwitch, mainText, displayScene, displayPolicy, displayDelay, displayDuration);
    }

    @Override
    public void initDefaultValue() {
        String defaultMainText = AppContextHolder.getInstance().getContext().getResources().getString(2131886337);
        // Uses the same values the parser falls back to: popup off, launch scene, policy 24, no
        // delay, duration 5.
        mConfig = new PushSwitchConfigBean(0, defaultMainText, 1, 24, 0, 5);
    }

    /**
     * 服务端数据更新成功通知
     *
     * @param configKeys 更新的数据key列表
     */
    @Override
    public void onDataRefresh(List<String> configKeys) {
        super.onDataRefresh(configKeys);
        // Refreshes of other groups are ignored here once the base class has handled them.
        if (configKeys.contains(GROUP_KEY)) {
            onDataLoad();
        }
    }

    public PushSwitchConfigBean getConfig() {
        return mConfig;
    }

    /**
     * 本地数据读取成功
     * 本地数据读取成功后，解析数据
     */
    @Override
    public void onDataLoad() {
        // If the group JSON is null, parseConfig returns and the current bean stays.
        parseConfig(getJSONGroupByKey(GROUP_KEY));
    }
}

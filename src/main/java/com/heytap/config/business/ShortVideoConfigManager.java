/*
 * Keeps short-video settings from three config groups: a raw control JSON string, a channel object
 * and ad-card timing values. onDataLoad parses all three, while onDataRefresh reparses only the
 * groups named in the changed list, or all of them when the list is null. Channel and ad-card
 * results are held in objects created once and updated in place, and isDiffDraw reads the stored
 * control JSON each time it is called.
 */
package com.heytap.config.business;

import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.config.GroupConfigManager;
import com.heytap.config.business.bean.AdsCardControlBean;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoConfigManager extends GroupConfigManager {

    private static final String smallVideoControlKey = "smallVideoControl";
    private static final String smallVideoChannelKey = "smallVideoChannel";
    private static final String adsCardControlKey = "AdsCardcontrol";
    private static final String diffDrawKey = "diffDraw";
    private static final String autoNextKey = "autoNext";

    //smallVideoChannel
    private static final String fromIdKey = "fromId";
    private static final String sourceKey = "source";
    private static final String channelKey = "channel";
    private static final String typeKey = "type";
    private static final String nameKey = "name";
    private static final String needChannelKey = "needChannel";
    private static final String isDefaultSubscribedKey = "isDefaultSubscribed";
    private static final String isRemovableKey = "isRemovable";

    //AdsCardControl
    private static final String cardAlwaysShowKey = "CardAlwaysShow";
    private static final String buttonShowTimeKey = "ButtonShowTime";
    private static final String buttonDiscolorTimeKey = "ButtonDiscolorTime";
    private static final String bigCardShowTimeKey = "BigCardShowTime";

    /**
     * Created on first parse and then mutated, so a reference from getAdsCardControl sees later
     * refreshes.
     */
    private AdsCardControlBean adsCardControl;
    private Channel channel;
    private JsonObject configJson;

    /**
     * The JVM initializes this holder class once, on first access, which makes the singleton lazy
     * and thread-safe without locks.
     */
    public static class InstanceHolder {
        public static final ShortVideoConfigManager INSTANCE = new ShortVideoConfigManager();

        public static ShortVideoConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ShortVideoConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onDataRefresh(List<String> changed) {
        super.onDataRefresh(changed);
        // A null list is treated as a full refresh of all three groups.
        if (changed == null || changed.contains(smallVideoControlKey)) {
            parseSmallVideoControl(getStrGroupByKey(smallVideoControlKey, null));
        }
        if (changed == null || changed.contains(smallVideoChannelKey)) {
            parseChannel(getJSONGroupByKey(smallVideoChannelKey));
        }
        if (changed == null || changed.contains(adsCardControlKey)) {
            parseAdsCardControl(getJSONGroupByKey(adsCardControlKey));
        }
    }

    @Override
    public void initDefaultValue() {

    }

    @Override
    public void onDataLoad() {
        parseSmallVideoControl(getStrGroupByKey(smallVideoControlKey, null));
        parseChannel(getJSONGroupByKey(smallVideoChannelKey));
        parseAdsCardControl(getJSONGroupByKey(adsCardControlKey));
    }

    public AdsCardControlBean getAdsCardControl() {
        return adsCardControl;
    }

    public Channel getChannel() {
        return channel;
    }

    private void parseAdsCardControl(JsonObject jsonObject) {
        if (adsCardControl == null) {
            adsCardControl = new AdsCardControlBean();
        }
        // Each of the four timing values falls back to 0 when its key is absent.
        adsCardControl.setCardAlwaysShow(getLongValueByKey(cardAlwaysShowKey, jsonObject, 0L));
        adsCardControl.setButtonShowTime(getLongValueByKey(buttonShowTimeKey, jsonObject, 0L));
        adsCardControl.setButtonDiscolorTime(getLongValueByKey(buttonDiscolorTimeKey, jsonObject, 0L));
        adsCardControl.setBigCardShowTime(getLongValueByKey(bigCardShowTimeKey, jsonObject, 0L));
    }

    private void parseChannel(JsonObject jsonObject) {
        if (channel == null) {
            channel = new Channel();
        }
        // The "channel" key fills the channel id; needChannel, isDefaultSubscribed and isRemovable
        // are not read here.
        channel.setFromId(getStrValueByKey(fromIdKey, jsonObject));
        channel.setChannelId(getStrValueByKey(channelKey, jsonObject));
        channel.setName(getStrValueByKey(nameKey, jsonObject));
        channel.setType(getStrValueByKey(typeKey, jsonObject));
        channel.setSource(getStrValueByKey(sourceKey, jsonObject));
    }

    private void parseSmallVideoControl(String jsonStr) {
        // A missing group clears the stored JSON, so isDiffDraw then falls back to its default.
        if (null == jsonStr) {
            configJson = null;
            return;
        }
        try {
            // Parsing with org.json first rejects malformed text before JsonUnified converts it
            // into the common JsonObject type.
            JSONObject jsonObject = new JSONObject(jsonStr);
            configJson = JsonUnified.parseObject(jsonObject.toString());
        } catch (JSONException e) {
            // Malformed JSON also clears the stored value instead of keeping the previous one.
            configJson = null;
        }
    }

    public boolean isDiffDraw() {
        // Reads "diffDraw" from the smallVideoControl JSON, with false passed as the fallback.
        return getBooleanValueByKey(diffDrawKey, configJson, false);
    }
}

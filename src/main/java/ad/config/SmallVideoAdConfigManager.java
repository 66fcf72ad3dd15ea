/*
 * Holds the small-video ad settings: whether draw ads load, where they are inserted, and the
 * ad-card open mode. onDataLoad reads two separate groups and leaves a group's fields untouched
 * when that group is absent. shouldOpenAdCard combines the open mode with the ad's type code and
 * package name to decide whether an entity opens as a card. Nothing in this class calls
 * parseProbability, so the base draw flag is not set here.
 */
package ad.config;

import android.text.TextUtils;

import app.common3.StyleTypeCheckKt;
import app.log4.YoliLog;

import com.heytap.common.ad.api.YoliSmallVideoAdConfigInter;
import com.heytap.common.ad.bean.AdType;
import com.heytap.common.json.JsonObject;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;

import java.util.List;

public class SmallVideoAdConfigManager extends BaseAdConfigManager implements YoliSmallVideoAdConfigInter {
    private boolean shouldRequestTtDraw;
    private int ttDrawInsertPos;
    private int cardOpenMode;
    private static final String LOG_TAG = "~ad~YoliSmallVideoAdConfigManager";
    private static final String SMALL_VIDEO_GROUP = "ad_SmallVideo_Pangle";
    private static final String SMALL_VIDEO_CARD_GROUP = "smallVideoAdCardConfig";
    private static final String REQUEST_PANGLE_KEY = "IfRequestPangle";
    private static final String POSITION_KEY2 = "Position";
    private static final String CARD_OPEN_MODE_KEY = "adCardOpenMode";
    private static final int DEFAULT_POSITION = 3;

    /**
     * Returns true only when cardOpenMode is 1 and the type is LINK or INSTANT_APP, or APP with an
     * empty package name. Because && binds tighter than ||, the package test applies only to APP.
     * The style-type check goes into the log line but takes no part in the decision.
     */
    public boolean shouldOpenAdCard(UnifiedMixAdEntity uMixAdEntity) {
        if (uMixAdEntity == null) {
            return false;
        } else {
            int typeCode = uMixAdEntity.getVideoAdInfo().getTypeCode();
            String pkgName = uMixAdEntity.getMixAd().getPkg();
            boolean isAdStyleType = StyleTypeCheckKt.isAdOrTransparent(uMixAdEntity.getStyleType());
            YoliLog.debug(LOG_TAG, "adCardOpenMode = %s, isAdvert = %s, adTypeCode = %s, pkgName = %s",
                    cardOpenMode,
                    isAdStyleType,
                    typeCode,
                    pkgName);
            return this.cardOpenMode == 1 && (typeCode == AdType.LINK.getType() || typeCode == AdType.INSTANT_APP.getType()
                    || typeCode == AdType.APP.getType() && TextUtils.isEmpty(pkgName));
        }
    }

    @Override
    public void initDefaultValue() {
        // cardOpenMode is not reset here. It keeps its current value, which is 0 on a fresh
        // instance, so cards stay off until the card group sets the mode to 1.
        this.shouldRequestTtDraw = false;
        this.ttDrawInsertPos = DEFAULT_POSITION;
    }

    @Override
    public void onDataLoad() {
        JsonObject videoGroup = getGroupByKey(SMALL_VIDEO_GROUP, JsonObject.class);
        if (videoGroup != null) {
            // Only the value 1 enables draw loading. A missing key falls back to 0, which is off,
            // and a missing position falls back to 3.
            this.shouldRequestTtDraw = getIntValueByKey(REQUEST_PANGLE_KEY, videoGroup, 0) == 1;
            this.ttDrawInsertPos = getIntValueByKey(POSITION_KEY2, videoGroup, DEFAULT_POSITION);
        }

        JsonObject cardGroup = getGroupByKey(SMALL_VIDEO_CARD_GROUP, JsonObject.class);
        YoliLog.info(LOG_TAG, "smallVideoAdCardConfig：" + cardGroup);
        if (cardGroup != null) {
            this.cardOpenMode = getIntValueByKey(CARD_OPEN_MODE_KEY, cardGroup, 0);
        }
    }

    public static class InstanceHolder {
        public static final SmallVideoAdConfigManager INSTANCE = new SmallVideoAdConfigManager();

        public static SmallVideoAdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static SmallVideoAdConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isAdCardEnabled() {
        return this.cardOpenMode == 1;
    }

    @Override
    public int getTTDrawAdInsertPos() {
        return this.ttDrawInsertPos;
    }

    @Override
    public String getGroupKey() {
        return SMALL_VIDEO_GROUP;
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public void onDataRefresh(List<String> list) {
    }

    @Override
    public boolean shouldLoadTTDrawAd() {
        return this.shouldRequestTtDraw;
    }
}

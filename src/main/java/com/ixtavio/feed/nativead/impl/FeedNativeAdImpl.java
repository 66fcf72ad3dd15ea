/*
 * Parses a feed native ad from a JSON string, checks that it is complete enough to use, and writes
 * it back to JSON. createFromJson reads each field into the nested Builder, hands sub-objects such
 * as the action, extra info and monitors to their own createFromJson methods, builds the ad, and
 * returns null if getInvalidReason finds a problem. toJSONObject writes the fields back under the
 * same keys that createFromJson reads. Group ads and sub-items are passed to createFromJson as
 * arguments and are never written. The only state not taken from the Builder is a new
 * MutableInfoImpl for each ad.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.EnhanceStyle;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.core.nativead.impl.EnhanceStyleImpl;
import com.ixtavio.ca.core.nativead.impl.InteractiveImpl;
import com.ixtavio.ca.core.nativead.impl.ItemInfoImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.AppointmentInfo;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.LiveInfo;
import com.ixtavio.feed.nativead.Material;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds each field in a final member copied from a Builder; the getters only return them, so all
 * parsing and checking happens in createFromJson and getInvalidReason.
 */
public class FeedNativeAdImpl extends FeedNativeAd {
    private static final String TAG = "FeedNativeAdImpl";

    /**
     * These keys are shared by createFromJson and toJSONObject, so renaming one changes both the
     * format read and the format written.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_POS_ID = "posId";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUB_TITLE = "subTitle";
    private static final String KEY_INTERACTION_TEXT = "interactionText";
    private static final String KEY_AD_FLAG_TEXT = "adFlagText";
    private static final String KEY_INTERACTION_TYPE = "interactionType";
    private static final String KEY_IMAGE_MODE = "imageMode";
    private static final String KEY_LOADED_TIME = "loadedTime";
    private static final String KEY_VIDEO_COVER = "videoCover";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_MATERIALS = "materials";
    private static final String KEY_ACTION = "action";
    private static final String KEY_APP_INFO = "appInfo";
    private static final String KEY_EXTRA_INFO = "extraInfo";
    private static final String KEY_BLOCKING_TAGS = "blockingTags";
    private static final String KEY_BRAND_LOGO = "brandLogo";
    private static final String KEY_MONITORS = "monitors";
    private static final String KEY_APPOINTMENT_INFO = "appointmentInfo";
    private static final String KEY_LBS_INFO = "lbsInfo";
    private static final String KEY_INTERACTIVE = "interactive";
    private static final String KEY_LIVE_INFO = "liveInfo";
    private static final String KEY_ITEM_INFO = "itemInfo";
    private static final String KEY_ENHANCE_STYLE = "enhanceStyle";
    private static final String KEY_PRE_INSTALL_CAPABILITY = "preInstallCapability";

    private final String id;
    private final String posId;
    private final String title;
    private final String subTitle;
    private final String interactionText;
    private final String adFlagText;
    private final int interactionType;
    private final int imageMode;
    /**
     * Taken from the JSON when parsed; otherwise it is the Builder's default of
     * System.currentTimeMillis() at the moment the Builder was created.
     */
    private final long loadedTime;
    private final MaterialImpl videoCover;
    private final long duration;
    private final List<? extends Material> materials;
    private final ActionImpl action;
    private final AppInfoImpl appInfo;
    private final ExtraInfoImpl extraInfo;
    /**
     * Not supplied by the Builder: each ad gets its own new MutableInfoImpl, which toJSONObject
     * does not write, so it starts fresh after any JSON round trip.
     */
    private final MutableInfoImpl mutableInfo;
    private final List<? extends BlockingTag> blockingTags;
    private final MaterialImpl brandLogo;
    private final StatisticMonitorsImpl monitors;
    private final AppointmentInfoImpl mAppointmentInfo;
    /**
     * Child ads are handed to createFromJson by the caller rather than parsed; toString reports
     * only their count.
     */
    private final List<? extends FeedNativeAd> groupNativeAds;
    private final LbsInfoImpl lbsInfoImpl;
    private final InteractiveImpl interactive;
    private final LiveInfoImpl liveInfo;
    private final ItemInfoImpl itemInfo;
    /**
     * Like groupNativeAds, this list comes from the caller and is written by neither toJSONObject
     * nor toString.
     */
    private final List<? extends FeedNativeAd> subItems;
    private final EnhanceStyleImpl enhanceStyle;
    private final boolean preInstallCapability;

    /**
     * Stores the Builder's references as they are, so a list set on the Builder is shared, not
     * copied, and later changes to that list show through the getters.
     */
    public FeedNativeAdImpl(Builder builder) {
        this.id = builder.id;
        this.posId = builder.posId;
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.interactionText = builder.interactionText;
        this.adFlagText = builder.adFlagText;
        this.interactionType = builder.interactionType;
        this.imageMode = builder.imageMode;
        this.loadedTime = builder.loadedTime;
        this.videoCover = builder.videoCover;
        this.duration = builder.duration;
        this.materials = builder.materials;
        this.action = builder.action;
        this.appInfo = builder.appInfo;
        this.extraInfo = builder.extraInfo;
        this.mutableInfo = new MutableInfoImpl();
        this.blockingTags = builder.blockingTags;
        this.brandLogo = builder.brandLogo;
        this.monitors = builder.monitors;
        this.mAppointmentInfo = builder.mAppointmentInfo;
        this.groupNativeAds = builder.groupNativeAds;
        this.lbsInfoImpl = builder.lbsInfoImpl;
        this.interactive = builder.interactive;
        this.liveInfo = builder.liveInfo;
        this.itemInfo = builder.itemInfo;
        this.subItems = builder.subItems;
        this.enhanceStyle = builder.enhanceStyle;
        this.preInstallCapability = builder.preInstallCapability;
    }

    /**
     * Exceptions never reach the caller. One thrown while parsing is logged, and fields set before
     * it are kept, so the result then depends on whether those fields pass getInvalidReason.
     */
    @Nullable
    public static FeedNativeAdImpl createFromJson(String json,
                                                  @Nullable List<FeedNativeAdImpl> groupNativeAds,
                                                  @Nullable List<FeedNativeAdImpl> subItems) {
        // TextUtils.isEmpty treats null and the empty string alike, so both return null without
        // logging.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Builder builder = new Builder();
        try {
            // Throws if the text is not a JSON object; the catch then leaves every field at its
            // Builder default, action stays null, and validation returns null for the ad.
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string, not null, for a missing key, so absent text
            // fields become empty strings and the nested parsers receive an empty string.
            builder.setId(jsonObject.optString(KEY_ID));
            builder.setPosId(jsonObject.optString(KEY_POS_ID));
            builder.setTitle(jsonObject.optString(KEY_TITLE));
            builder.setSubTitle(jsonObject.optString(KEY_SUB_TITLE));
            builder.setInteractionText(jsonObject.optString(KEY_INTERACTION_TEXT));
            builder.setAdFlagText(jsonObject.optString(KEY_AD_FLAG_TEXT));
            // optInt gives 0 for a missing or non-numeric value, and getInvalidReason rejects 0
            // for both interactionType and imageMode.
            builder.setInteractionType(jsonObject.optInt(KEY_INTERACTION_TYPE));
            builder.setImageMode(jsonObject.optInt(KEY_IMAGE_MODE));
            // optLong also yields 0 when the key is absent, which replaces the Builder's
            // current-time default.
            builder.setLoadedTime(jsonObject.optLong(KEY_LOADED_TIME));
            // Sub-objects are read back as strings and parsed by each type's own createFromJson,
            // so the shape of each nested value is decided there.
            builder.setVideoCover(MaterialImpl.createFromJson(jsonObject.optString(KEY_VIDEO_COVER)));
            builder.setDuration(jsonObject.optLong(KEY_DURATION));
            // Materials arrive as a JSON array string; jsonToMaterials decides how blank or
            // malformed entries are handled.
            builder.setMaterials(jsonToMaterials(jsonObject.optString(KEY_MATERIALS)));
            builder.setAction(ActionImpl.createFromJson(jsonObject.optString(KEY_ACTION)));
            builder.setAppInfo(AppInfoImpl.createFromJson(jsonObject.optString(KEY_APP_INFO)));
            builder.setExtraInfo(ExtraInfoImpl.createFromJson(jsonObject.optString(KEY_EXTRA_INFO)));
            builder.setBlockingTags(BlockingTagImpl.jsonToBlockingTags(jsonObject.optString(KEY_BLOCKING_TAGS)));
            builder.setBrandLogo(MaterialImpl.createFromJson(jsonObject.optString(KEY_BRAND_LOGO)));
            builder.setMonitors(StatisticMonitorsImpl.createFromJson(jsonObject.optString(KEY_MONITORS)));
            builder.setAppointmentInfo(AppointmentInfoImpl.createFromJson(jsonObject.optString(KEY_APPOINTMENT_INFO)));
            builder.setLbsInfoImpl(LbsInfoImpl.createFromJson(jsonObject.optString(KEY_LBS_INFO)));
            builder.setInteractive(InteractiveImpl.createFromJson(jsonObject.optString(KEY_INTERACTIVE)));
            builder.setLiveInfo(LiveInfoImpl.createFromJson(jsonObject.optString(KEY_LIVE_INFO)));
            builder.setItemInfo(ItemInfoImpl.createFromJson(jsonObject.optString(KEY_ITEM_INFO)));
            // Both child lists are stored as given; nothing here parses or validates them.
            builder.setGroupNativeAds(groupNativeAds);
            builder.setSubItems(subItems);
            builder.setEnhanceStyle(EnhanceStyleImpl.createFromJson(jsonObject.optString(KEY_ENHANCE_STYLE)));
            // Defaults to false when the key is missing.
            builder.setPreInstallCapability(jsonObject.optBoolean(KEY_PRE_INSTALL_CAPABILITY, false));
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
        }
        // Built even after a caught exception, so validation still runs on whatever was set.
        FeedNativeAdImpl adImpl = builder.build();
        // Example: JSON with a valid action, extraInfo and monitors and a non-zero
        // interactionType, but no imageMode key, reads imageMode 0. The reason is then "FeedAd
        // ImageMode is undefined", and null is returned.
        String invalidReason = adImpl.getInvalidReason();
        if (!TextUtils.isEmpty(invalidReason)) {
            LogTool.d(TAG, "createFromJson: invalidReason = " + invalidReason);
            return null;
        }

        return adImpl;
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getInteractionText() {
        return interactionText;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Override
    public int getImageMode() {
        return imageMode;
    }

    @Override
    @Nullable
    public List<Material> getMaterials() {
        // The wildcard list is cast to List<Material> without copying, so the caller receives the
        // same list the Builder was given.
        return (List<Material>) materials;
    }

    @Override
    @NonNull
    public ActionImpl getAction() {
        return action;
    }

    @Override
    @Nullable
    public AppInfoImpl getAppInfo() {
        return appInfo;
    }

    @Override
    @NonNull
    public ExtraInfoImpl getExtraInfo() {
        return extraInfo;
    }

    @Override
    @Nullable
    public ItemInfoImpl getItemInfo() {
        return itemInfo;
    }

    @Override
    @Nullable
    public LbsInfoImpl getLbsInfo() {
        return lbsInfoImpl;
    }

    @Override
    @NonNull
    public StatisticMonitorsImpl getMonitors() {
        return monitors;
    }

    /**
     * 根据图片模式，判断素材数量是否符合要求
     *
     * @return 如果素材数量不符合图片模式，返回错误信息；否则，返回null
     */
    private String getMaterialValidReason() {
        String result = null;
        int imageMode = getImageMode();
        List<Material> materials = getMaterials();
        // A null list counts as zero materials, so a missing materials key fails every mode that
        // has a minimum, apart from mode 5 with an icon.
        int size = materials != null ? materials.size() : 0;
        // Each mode needs a minimum material count: one for the first group, three for 3 and 37,
        // two for 38, and one or an app icon for 5. Any other mode passes without a count check.
        switch (imageMode) {
            case 1:
            case 2:
            case 8:
            case 65:
            case 4:
            case 15:
            case 16:
            case 17:
            case 36:
                // Example: imageMode 1 with a null materials list has size 0 and fails with
                // "imageMode is 1, but material size is 0".
                if (size < 1) {
                    result = "imageMode is " + imageMode + ", but material size is " + size;
                }
                break;
            case 3:
            case 37:
                // Example: imageMode 3 with two materials gives "imageMode is 3, but material size
                // is 2".
                if (size < 3) {
                    result = "imageMode is " + imageMode + ", but material size is " + size;
                }
                break;
            case 5:
                // an app icon may stand in for the missing material
                if (size < 1) {
                    // A null appInfo counts as no icon, and so does an icon URL that is null or
                    // empty.
                    if (appInfo == null || TextUtils.isEmpty(appInfo.getIconUrl())) {
                        result = "imageMode is " + imageMode + ", but material size is " + size;
                    }
                }
                break;
            // Example: mode 38 with one material gives "imageMode is 38, but material size is 1".
            case 38:
                if (size < 2) {
                    result = "imageMode is " + imageMode + ", but material size is " + size;
                }
                break;
            // Unlisted modes impose no material requirement, so a new mode needs its own case to
            // be checked.
            default:
                break;
        }

        return result;
    }

    @Override
    @NonNull
    public MutableInfoImpl getMutableInfo() {
        return mutableInfo;
    }

    @Override
    @Nullable
    public MaterialImpl getVideoCover() {
        return videoCover;
    }

    @Override
    public String getAdFlagText() {
        return adFlagText;
    }

    @Override
    @Nullable
    public AppointmentInfo getAppointmentInfo() {
        return mAppointmentInfo;
    }

    @Override
    @Nullable
    public List<BlockingTag> getBlockingTags() {
        return (List<BlockingTag>) blockingTags;
    }

    @Override
    @Nullable
    public Material getBrandLogo() {
        return brandLogo;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public EnhanceStyle getEnhanceStyle() {
        return enhanceStyle;
    }

    @Override
    @Nullable
    public List<FeedNativeAd> getGroupNativeAds() {
        // Like the other list getters, this returns the caller-supplied list itself, or null when
        // none was passed.
        return (List<FeedNativeAd>) groupNativeAds;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public Interactive getInteractive() {
        return interactive;
    }

    @Override
    @Nullable
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    @Override
    public long getLoadedTime() {
        return loadedTime;
    }

    @Override
    @Nullable
    public boolean getPreInstallCapability() {
        return preInstallCapability;
    }

    @Override
    @Nullable
    public List<FeedNativeAd> getSubItems() {
        return (List<FeedNativeAd>) subItems;
    }

    /**
     * Parses a JSON array of material objects. It returns null for an empty string, and also for
     * any parse failure, which discards materials already collected. An empty array gives an empty
     * list.
     */
    @Nullable
    private static List<MaterialImpl> jsonToMaterials(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<MaterialImpl> materials = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                String item = array.getString(i);
                // Blank entries are skipped, so the result can be shorter than the array and may
                // fall below the count getMaterialValidReason requires.
                if (!TextUtils.isEmpty(item)) {
                    materials.add(MaterialImpl.createFromJson(item));
                }
            }
            return materials;
        } catch (Exception e) {
            LogTool.w(TAG, "jsonToBlockingTags", e);
        }
        return null;
    }

    /**
     * Writes only MaterialImpl elements, so other Material implementations are dropped from the
     * array. It returns null when there is no list, and toJSONObject then omits the key.
     */
    private JSONArray materialsToJSONArray() {
        if (materials == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Material tag : materials) {
            if (tag instanceof MaterialImpl) {
                array.put(((MaterialImpl) tag).toJSONObject());
            }
        }
        return array;
    }


    /**
     * Checks run in a fixed order and the message of the first failure is returned; null means the
     * ad passed. Each null check comes before any call on that object, so new checks must keep
     * that order.
     */
    public String getInvalidReason() {
        if (action == null) {
            return "FeedNativeAd action is null";
        }

        // The action's own validation runs before extraInfo is looked at, so an ad with both
        // problems reports only the action's.
        String invalidReason = action.getInvalidReason();
        if (!TextUtils.isEmpty(invalidReason)) {
            return invalidReason;
        }

        if (extraInfo == null) {
            return "FeedNativeAd extraInfo is null";
        }

        invalidReason = extraInfo.getInvalidReason();
        if (!TextUtils.isEmpty(invalidReason)) {
            return invalidReason;
        }

        if (monitors == null) {
            return "FeedNativeAd monitors is null";
        }

        // Zero is what optInt returns for a missing key, so this check and the next reject ads
        // whose type or mode was never sent.
        if (getInteractionType() == 0) {
            return "FeedAd InteractionType is undefined";
        }

        if (getImageMode() == 0) {
            return "FeedAd ImageMode is undefined";
        }
        // Material counts are checked only when the extra info reports ad source 0; any other
        // source skips getMaterialValidReason entirely.
        if (extraInfo.getAdSource() == 0) {
            invalidReason = getMaterialValidReason();
            if (!TextUtils.isEmpty(invalidReason)) {
                return invalidReason;
            }
        }
        // For interactive type 2, a non-empty broken-window material string is required; other
        // types and a null interactive pass.
        if (getInteractive() != null && getInteractive().getType() == 2) {
            if (TextUtils.isEmpty(getInteractive().getBrokenWindowMat())) {
                return "Broken window has not foreground mat";
            }
        }
        return null;
    }


    /**
     * Never returns null. If a put throws, the keys written before it are kept and the rest are
     * missing.
     */
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ID, id);
            jsonObject.put(KEY_POS_ID, posId);
            jsonObject.put(KEY_TITLE, title);
            jsonObject.put(KEY_SUB_TITLE, subTitle);
            jsonObject.put(KEY_INTERACTION_TEXT, interactionText);
            jsonObject.put(KEY_AD_FLAG_TEXT, adFlagText);
            jsonObject.put(KEY_INTERACTION_TYPE, interactionType);
            jsonObject.put(KEY_IMAGE_MODE, imageMode);
            jsonObject.put(KEY_LOADED_TIME, loadedTime);
            // Android's JSONObject.put removes the key when the value is null, so an absent
            // sub-object leaves no key at all rather than a JSON null.
            jsonObject.put(KEY_VIDEO_COVER, videoCover != null ? videoCover.toJSONObject() : null);
            jsonObject.put(KEY_DURATION, duration);
            jsonObject.put(KEY_MATERIALS, materialsToJSONArray());
            jsonObject.put(KEY_ACTION, action != null ? action.toJSONObject() : null);
            jsonObject.put(KEY_APP_INFO, appInfo != null ? appInfo.toJSONObject() : null);
            jsonObject.put(KEY_EXTRA_INFO, extraInfo != null ? extraInfo.toJSONObject() : null);
            // Blocking tags go through the helper on BlockingTagImpl, the counterpart of
            // jsonToBlockingTags used when parsing.
            jsonObject.put(KEY_BLOCKING_TAGS, BlockingTagImpl.blockingTagsToJSONArray(blockingTags));
            jsonObject.put(KEY_BRAND_LOGO, brandLogo != null ? brandLogo.toJSONObject() : null);
            jsonObject.put(KEY_MONITORS, monitors != null ? monitors.toJSONObject() : null);
            jsonObject.put(KEY_APPOINTMENT_INFO, mAppointmentInfo != null ? mAppointmentInfo.toJSONObject() : null);
            jsonObject.put(KEY_LBS_INFO, lbsInfoImpl != null ? lbsInfoImpl.toJSONObject() : null);
            jsonObject.put(KEY_INTERACTIVE, interactive != null ? interactive.toJSONObject() : null);
            jsonObject.put(KEY_LIVE_INFO, liveInfo != null ? liveInfo.toJSONObject() : null);
            jsonObject.put(KEY_ITEM_INFO, itemInfo != null ? itemInfo.toJSONObject() : null);
            jsonObject.put(KEY_ENHANCE_STYLE, enhanceStyle != null ? enhanceStyle.toJSONObject() : null);
            // groupNativeAds, subItems and mutableInfo are not written, so rebuilding from this
            // JSON needs the caller to supply the child lists again.
            jsonObject.put(KEY_PRE_INSTALL_CAPABILITY, preInstallCapability);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }
        return jsonObject;
    }

    /**
     * Short log form that includes the request id. It calls getExtraInfo() without a null check,
     * which holds for any ad returned by createFromJson because getInvalidReason rejects a null
     * extraInfo.
     */
    public String toSimpleString() {
        return "FeedNativeAdImpl{"
                + "id='" + id + '\''
                + ", posId='" + posId + '\''
                + ", requestId='" + getExtraInfo().getRequestId() + '\''
                + ", title='" + title + '\''
                + ", subTitle='" + subTitle + '\''
                + ", imageMode=" + imageMode
                + '}';
    }


    @Override
    public String toString() {
        // Full dump for logging: child ads appear only as a count, and subItems and itemInfo are
        // left out.
        return "FeedNativeAdImpl{"
                + "id='" + id + '\''
                + ", posId='" + posId + '\''
                + ", title='" + title + '\''
                + ", subTitle='" + subTitle + '\''
                + ", interactionText='" + interactionText + '\''
                + ", adFlagText='" + adFlagText + '\''
                + ", interactionType=" + interactionType
                + ", imageMode=" + imageMode
                + ", loadedTime=" + loadedTime
                + ", videoCover=" + videoCover
                + ", duration=" + duration
                + ", materials=" + materials
                + ", action=" + action
                + ", appInfo=" + appInfo
                + ", extraInfo=" + extraInfo
                + ", mutableInfo=" + mutableInfo
                + ", blockingTags=" + blockingTags
                + ", brandLogo=" + brandLogo
                + ", monitors=" + monitors
                + ", mAppointmentInfo=" + mAppointmentInfo
                + ", groupNativeAds.size=" + (groupNativeAds != null ? groupNativeAds.size() : 0)
                + ", lbsInfoImpl=" + lbsInfoImpl
                + ", interactive=" + interactive
                + ", liveInfo=" + liveInfo
                + ", enhanceStyle=" + enhanceStyle
                + ", preInstallCapability=" + preInstallCapability
                + '}';
    }

    /**
     * Collects fields for the constructor. Every setter returns this for chaining and none of them
     * validates, so checks happen only through getInvalidReason after build.
     */
    public static class Builder {

        private String id;
        private String posId;
        private String title;
        private String subTitle;
        private String interactionText;
        private String adFlagText;
        /**
         * interactionType and imageMode default to 0, which getInvalidReason rejects, so code
         * using the Builder directly must set both.
         */
        private int interactionType;
        private int imageMode;
        /**
         * Evaluated when the Builder is created, not when build is called.
         */
        private long loadedTime = System.currentTimeMillis();
        private MaterialImpl videoCover;
        private long duration = 0;
        private List<MaterialImpl> materials;
        private ActionImpl action;
        private AppInfoImpl appInfo;
        private ExtraInfoImpl extraInfo;
        private List<BlockingTagImpl> blockingTags;
        private MaterialImpl brandLogo;
        private StatisticMonitorsImpl monitors;
        private AppointmentInfoImpl mAppointmentInfo;
        private List<FeedNativeAdImpl> groupNativeAds;
        private LbsInfoImpl lbsInfoImpl;
        private InteractiveImpl interactive;
        private LiveInfoImpl liveInfo;
        private ItemInfoImpl itemInfo;
        private List<FeedNativeAdImpl> subItems;
        private EnhanceStyleImpl enhanceStyle;
        private boolean preInstallCapability;

        /**
         * Each call makes a new ad that shares the Builder's list references, so changing a list
         * after build also changes ads already built from it.
         */
        public FeedNativeAdImpl build() {
            return new FeedNativeAdImpl(this);
        }

        public Builder setAction(ActionImpl action) {
            this.action = action;
            return this;
        }

        public Builder setAdFlagText(String adFlagText) {
            this.adFlagText = adFlagText;
            return this;
        }

        public Builder setAppointmentInfo(AppointmentInfoImpl appointmentInfo) {
            this.mAppointmentInfo = appointmentInfo;
            return this;
        }

        public Builder setAppInfo(AppInfoImpl appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setBlockingTags(List<BlockingTagImpl> blockingTags) {
            this.blockingTags = blockingTags;
            return this;
        }

        public Builder setBrandLogo(MaterialImpl brandLogo) {
            this.brandLogo = brandLogo;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setEnhanceStyle(EnhanceStyleImpl enhanceStyle) {
            this.enhanceStyle = enhanceStyle;
            return this;
        }

        public Builder setExtraInfo(ExtraInfoImpl extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * Children are stored as given; nothing checks that they are valid or non-null.
         */
        public Builder setGroupNativeAds(List<FeedNativeAdImpl> groupNativeAds) {
            this.groupNativeAds = groupNativeAds;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setImageMode(int imageMode) {
            this.imageMode = imageMode;
            return this;
        }

        public Builder setInteractionText(String interactionText) {
            this.interactionText = interactionText;
            return this;
        }

        public Builder setInteractionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder setInteractive(InteractiveImpl interactive) {
            this.interactive = interactive;
            return this;
        }

        public Builder setItemInfo(ItemInfoImpl itemInfo) {
            this.itemInfo = itemInfo;
            return this;
        }

        public Builder setLbsInfoImpl(LbsInfoImpl lbsInfoImpl) {
            this.lbsInfoImpl = lbsInfoImpl;
            return this;
        }

        public Builder setLiveInfo(LiveInfoImpl liveInfo) {
            this.liveInfo = liveInfo;
            return this;
        }

        /**
         * Replaces the creation-time default, including with 0.
         */
        public Builder setLoadedTime(long loadedTime) {
            this.loadedTime = loadedTime;
            return this;
        }

        public Builder setMaterials(List<MaterialImpl> materials) {
            this.materials = materials;
            return this;
        }

        public Builder setMonitors(StatisticMonitorsImpl monitors) {
            this.monitors = monitors;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setPreInstallCapability(boolean preInstallCapability) {
            this.preInstallCapability = preInstallCapability;
            return this;
        }

        public Builder setSubItems(List<FeedNativeAdImpl> subItems) {
            this.subItems = subItems;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setVideoCover(MaterialImpl videoCover) {
            this.videoCover = videoCover;
            return this;
        }
    }
}

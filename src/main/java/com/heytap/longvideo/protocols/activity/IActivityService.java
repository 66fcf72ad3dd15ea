package com.heytap.longvideo.protocols.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig;
import com.heytap.yoli.component.app.service.Service;

import java.io.Serializable;

import app.popup.PopDialogStatusListener;

/**
 * The long video activity (campaign) popups: operation, gift, exchange and notice dialogs shown
 * at a popup position of a page, and the reports of the activity a page shows.
 * Registered under ACTIVITY_PATH; callers get it through the service lookup.
 */
@Service(path = IService.ACTIVITY_PATH)
public interface IActivityService extends IService {

    /**
     * Where a popup is requested: the page's context and lifecycle, its fragment (notices attach
     * to its view) and the scene (sid and scene name) reported with it.
     */
    class ActivityLaunchParams {
        public Context context;
        public Lifecycle lifecycle;
        public Fragment fragment;
        public String sceneId;
        public String sceneName;

        public ActivityLaunchParams(Context context, Lifecycle lifecycle) {
            this.context = context;
            this.lifecycle = lifecycle;
        }

        public static ActivityLaunchParams create(Context context, @Nullable Lifecycle lifecycle,
                                                  @Nullable String sceneId, @Nullable String sceneName) {
            ActivityLaunchParams params = new ActivityLaunchParams(context, lifecycle);
            params.sceneId = sceneId;
            params.sceneName = sceneName;
            return params;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * What the operation dialog shows: picture (url), id (width), buttons, links and the
     * seconds after which it closes by itself (maxShowCount, 0 = never).
     */
    class OperationDialogBean implements Serializable {
        public int width;
        public int height;
        public String name;
        public String code;
        public String desc;
        public String url;
        public String iconUrl;
        public String buttonText;
        public String remark;
        public String version;
        public int retryCount;
        public int maxShowCount;
        public int priority;
        public String tag;
        public String bgColor;
        public int showType;
        public String source;
        public String channel;
        public String extra;
        public transient BaseDialogConfig dialogConfig;
    }

    /**
     * An activity dialog config as the dialogs read it, with the scene it is shown in and the
     * links of its picture and button.
     */
    class ActivityConfigBean extends OperationDialogBean {
        public String id;
        public String imageUrl;
        public String sceneId;
        public String sceneName;
        public String jumpLink;
        public String jumpDeeplink;
        public String buttonLink;
        public String buttonDeeplink;
        public String linkSource;
        public String vipType;
    }

    /**
     * The activity info a page reports with its exposures and clicks.
     */
    class ActivityInfoBean2 implements Serializable {
        public String id;
        public String type;
        public String title;
        public String subtitle;
        public String imageUrl;
        public String jumpUrl;
        public String startTime;
        public String endTime;
        public String activityName;
        public String leftText;
        public String rightText;
        public String inviter;
        public String benefits;
        public String promoterNo;
    }

    /**
     * What the vip exchange (gift) request sends: the content (sid, source, content type, pay
     * status in title, subtitle, imageUrl, jumpUrl) and the vip kinds the user holds.
     */
    class VipTypeParams implements Serializable {
        public static final String MONGO_VIDEO_VIP = "mongo_video_vip";
        public static final String VIDEO_VIP = "video_vip";

        public String title;
        public String subtitle;
        public String imageUrl;
        public String jumpUrl;
        public String buttonText;
        public String remark;
        public boolean hasMongoVideoVip;
        public boolean hasVideoVip;

        /** The vip kinds the user holds, comma separated; empty when none. */
        public String getVipTypes() {
            StringBuilder builder = new StringBuilder();
            if (hasMongoVideoVip) {
                builder.append(MONGO_VIDEO_VIP);
            }
            if (hasVideoVip) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(VIDEO_VIP);
            }
            return builder.toString();
        }
    }

    void openVipPage(Context context, VipTypeParams vipTypeParams, PopDialogStatusListener statusListener);

    /** Dismisses the weak notice shown on the fragment's view, if any. */
    void attachFragment(@Nullable Fragment fragment);

    void showGiftDialog(Context context, ActivityConfigBean activityConfigBean, @NonNull PopDialogStatusListener popDialogStatusListener);

    void showExchangeDialog(Context context, VipExchangeConfigEntity vipExchangeConfig, @NonNull PopDialogStatusListener popDialogStatusListener);

    /** sourcePageInfo is a SourcePageInfoEntity. */
    void reportActivityData(ActivityInfoBean2 reportData, Object sourcePageInfo);

    void dismissActivity();

    void dismissDialogs(Context context);

    void showPopup(@NonNull ActivityLaunchParams activityLaunchParams, PopPositionConfig position, @NonNull PopDialogStatusListener popDialogStatusListener);

    void clearActivity();

    /** Asks for the popup of the position without listening to it. */
    default void checkDialogConfigShow(@NonNull ActivityLaunchParams activityLaunchParams, PopPositionConfig position) {
        showPopup(activityLaunchParams, position, new PopDialogStatusListener.Default());
    }

    /** The page no longer shows: its notices go. */
    default void onPageInvisible(@Nullable Fragment fragment) {
        attachFragment(fragment);
    }

    /** The page that shows the popups is destroyed. */
    default void release() {
        clearActivity();
    }
}

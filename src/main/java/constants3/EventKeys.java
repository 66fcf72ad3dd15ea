/*
 * Gathers the string keys that name events, plus small value classes for data passed with them.
 * Most key values are the lower-case text of the constant's name, and two constants share one
 * value. The nested classes are plain holders with public or final fields. TopicSwitchState is a
 * choice between a position and an item list, told apart by a private kind tag and built only
 * through its two factory methods.
 */
package constants3;

import androidx.annotation.Nullable;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;

import java.util.ArrayList;

/**
 * 事件 KEY
 */

public class EventKeys {
    /**
     * A key is its string value: renaming a constant leaves the key unchanged, while editing the
     * string changes it everywhere the constant is used.
     */
    public static final String BAOZAN_WEIBO_SHARE_RESULT = "baozan_weibo_share_result";
    public static final String EVENT_AUTHOR_DETAIL_EXPOSE = "event_author_detail_expose";
    public static final String ON_ORIENTATION_PORT_ALBUM = "on_orientation_port_album";
    public static final String ON_ORIENTATION_LAND_ALBUM = "on_orientation_land_album";
    public static final String ON_ORIENTATION_PORT_MAIN = "on_orientation_port_main";
    public static final String ON_ORIENTATION_LAND_MAIN = "on_orientation_land_main";
    public static final String ON_ORIENTATION_PORT_FRAGMENT = "on_orientation_port_fragment";
    public static final String ON_ORIENTATION_NETABNORMAL_SCREEN_STATE = "on_orientation_netabnormal_screen_state";
    public static final String SEARCH_ENTRANCE_INFO = "search_entrance_info";
    public static final String EVENT_TRANSMITDIALOG_DISMISS = "event_transmitdialog_dismiss";
    public static final String EVENT_PLAYER_UPDATE_PROGRESS = "event_player_update_progress";
    public static final String EVENT_PLAYER_START = "event_player_start";
    public static final String EVENT_PLAYER_PAUSE = "event_player_pause";
    public static final String EVENT_UPDATE_UNREAD_MSG_RED_TIP = "event_update_unread_msg_red_tip";
    public static final String EVENT_UPDATE_MY_DOWNLOAD_RED_DOT = "event_update_my_download_red_dot";
    /**
     * Holds the same string as EVENT_UPDATE_MY_DOWNLOAD_RED_DOT, so the two names denote one key.
     */
    public static final String EVENT_MY_DOWNLOAD_RED_DOT_UPDATE = "event_update_my_download_red_dot";
    public static final String EVENT_REQUEST_UNREAD_MSG_INFO = "event_request_unread_msg_info";
    public static final String EVENT_UPDATE_LATEST_MSG_USERS = "event_update_latest_msg_users";
    public static final String EVENT_UPDATE_AWARDS_TO_BE_RECEIVE = "event_update_awards_to_be_receive";
    public static final String EVENT_UPDATE_LIVE_BOX_ENTRY = "event_update_live_box_entry";
    public static final String EVENT_SHOW_IMMERSED_LV_GUIDE_VIEW = "event_show_immersed_lv_guide_view";
    public static final String EVENT_TAB_DOUBLE_CLICK = "event_tab_double_click";
    public static final String EVENT_TIPS_BACK_CLICK = "event_tips_back_click";
    public static final String EVENT_PRIVACY_DIALOG_DISAGREE = "event_privacy_dialog_disagree";
    public static final String EVENT_LOCAL_VIDEO_LOCK_STATE = "event_local_video_lock_state";
    public static final String EVENT_LOCAL_VIDEO_NAVIGATIONTOOL = "event_local_video_navigationtool";
    public static final String HISTORY="history";
    public static final String EVENT_LOCAL_VIDEO_SELECTVIDEOCOUNT = "event_local_video_selectvideocount";
    public static final String HISTORY_LOADED="history_loaded";
    public static final String EVENT_LIST_BANNER_AND_ICONGROUP = "event_list_banner_and_icongroup";
    public static final String MODIFYNAME="modifyname";
    public static final String EVENT_LIST_PAGE_AUTO_PLAY_NEXT = "event_list_page_auto_play_next";
    public static final String UPDATA_ITEM="updata_item";
    public static final String EVENT_CLIENT_PUSH_BUOY = "event_client_push_buoy";
    public static final String DELETE_ITEM="delete_item";
    public static final String EVENT_REFRESH_AUTHOR_INFO = "event_refresh_author_info";
    public static final String DELETE_AD_ITEM="delete_ad_item";
    public static final String EVENT_UPDATE_AUTHOR_POSITION = "event_update_author_position";
    public static final String SCROLL_TO_ITEM="scroll_to_item";
    public static final String EVENT_REFRESH_SMALL_VIDEO_HOME_IMMERSIVE = "event_refresh_small_video_home_immersive";
    public static final String BAOZAN_DELETE_ITEM="baozan_delete_item";
    public static final String EVENT_NOTIFY_VIEWPAGER_SCROLLABLE = "event_notify_viewpager_scrollable";
    public static final String FEED_BACK_SUCCESS_EVENT="feed_back_success_event";
    public static final String EVENT_NOTIFY_TOP_VIEW_CHANGED = "event_notify_top_view_changed";
    public static final String DELETE_ITEM_SMALL="delete_item_small";
    public static final String EVENT_POP_NUMBER_PADDING = "event_pop_number_padding";
    public static final String CLICK_PUSH_PERMISSION_TIPS = "click_push_permission_tips";
    public static final String EVENT_VIP_TASK_STATE_UPDATE = "event_vip_task_state_update";
    public static final String EVENT_UPDATE_COMMENT_TYPE = "event_update_comment_type";
    public static final String EVENT_TASK_FOR_VIP_PANEL_OPEN = "event_task_for_vip_panel_open";
    public static final String EVENT_GRANT_RED_PACKET = "event_grant_red_packet";
    public static final String EVENT_ELLATIA_COLLECT = "event_ellatia_collect";
    public static final String EVENT_GRANT_RED_PACKET_RESULT = "event_grant_red_packet_result";
    public static final String EVENT_ELLATIA_BATCH_COLLECT = "event_ellatia_batch_collect";
    public static final String EVENT_UPDATE_LIST_BY_SID = "event_update_list_by_sid";
    public static final String EVENT_ELLATIA_UPDATE_COLLECT = "event_ellatia_update_collect";
    public static final String EVENT_COLLECT = "event_collect";
    public static final String EVENT_ELLATIA_REWARD_AD_UNLOCK = "event_ellatia_reward_ad_unlock";
    public static final String EVENT_FOLLOW = "event_follow";
    public static final String EVENT_COMMENT = "event_comment";
    public static final String EVENT_FAVORITE = "event_favorite";
    public static final String EVENT_AD_SHOWING_ACTION = "event_ad_showing_action";
    public static final String EVENT_COMMENT_DIALOG_SHOWING_RATIO = "event_comment_dialog_showing_ratio";
    public static final String EVENT_REFRESH_PAGE_CONTENT = "event_refresh_page_content";
    public static final String LEAVE_PAGE = "leave_page";
    public static final String COME_IN_PAGE = "come_in_page";
    public static final String BAOZAN_REPORT_RESULT = "baozan_report_result";
    public static final String BAOZAN_WECHAT_SHARE_RESULT = "baozan_wechat_share_result";

    /**
     * Holds either a position or an item list. The private constructor forces callers through
     * ofPosition or ofItems, and each factory sets the kind to match the field it fills.
     */
    public static class TopicSwitchState {
        /**
         * Kind tags. Only KIND_POSITION is tested, so any state not built by ofPosition reads as
         * an item-list state.
         */
        private static final int KIND_POSITION = 1;
        private static final int KIND_ITEMS = 2;

        /**
         * Set by the factory; decides whether position or items is the meaningful field.
         */
        private final int kind;
        private final int position;
        private final ArrayList<SlideTopicStyle.SlideTopicItem> items;

        private TopicSwitchState(int kind, int position, ArrayList<SlideTopicStyle.SlideTopicItem> items) {
            this.kind = kind;
            this.position = position;
            this.items = items;
        }

        /**
         * True only for states built by ofPosition.
         */
        public boolean isPosition() {
            return kind == KIND_POSITION;
        }

        /**
         * Meaningful only when isPosition is true; item-list states return -1.
         */
        public int getPosition() {
            return position;
        }

        /**
         * For example, ofPosition(3) gives isPosition true, getPosition 3 and getItems null.
         */
        public static TopicSwitchState ofPosition(int position) {
            return new TopicSwitchState(KIND_POSITION, position, null);
        }

        /**
         * Position is fixed at -1. The list reference is stored as passed, so later changes to
         * that list show through getItems, and a null list is not rejected.
         */
        public static TopicSwitchState ofItems(ArrayList<SlideTopicStyle.SlideTopicItem> items) {
            return new TopicSwitchState(KIND_ITEMS, -1, items);
        }

        /**
         * Null for position states, and also for an item state built with null.
         */
        @Nullable
        public ArrayList<SlideTopicStyle.SlideTopicItem> getItems() {
            return items;
        }
    }

    /**
     * Mutable selection record with public fields; isSelected just reads the selected field.
     */
    public static class SelectedItem {
        /**
         * Sentinel value -1 offered for the position field.
         */
        public static final int NO_POSITION = -1;
        public boolean selected;
        public String label;
        public int position;

        public SelectedItem(boolean selected, String label, int position) {
            this.selected = selected;
            this.label = label;
            this.position = position;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Each constructor fills a different subset. The (tag, time, forced) form leaves name null,
     * while the (time, name) forms leave tag null and forced false. enabled starts true unless the
     * three-argument name form overrides it.
     */
    public static class TimedEvent {
        public String tag;
        public String name;
        public long time;
        public boolean enabled = true;
        public boolean forced = false;

        /**
         * time arrives as an int and is widened to long, so values above Integer.MAX_VALUE cannot
         * be passed through this constructor.
         */
        public TimedEvent(String tag, int time, boolean forced) {
            this.tag = tag;
            this.time = time;
            this.forced = forced;
        }

        public TimedEvent(long time, String name) {
            this.time = time;
            this.name = name;
        }

        public TimedEvent(long time, String name, boolean enabled) {
            // Delegates to the two-argument form, then overrides the enabled default.
            this(time, name);
            this.enabled = enabled;
        }
    }

    /**
     * Pairs an on/off flag with a text.
     */
    public static class FlagText {
        public boolean enabled;
        public String  text;

        public FlagText(boolean enabled, String text) {
            this.enabled = enabled;
            this.text = text;
        }
    }

    /**
     * Pairs a success flag with a content entity; nothing here ties content being non-null to
     * success.
     */
    public static class FeedsResult {
        public boolean success;
        public DrareVanContentEntity content;

        public FeedsResult(boolean success, DrareVanContentEntity content) {
            this.success = success;
            this.content = content;
        }
    }

    /**
     * Ordered pair of strings in public, mutable fields.
     */
    public static class TextPair {
        public String first;
        public String second;

        public TextPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class BooleanPair {
        public boolean first;
        public boolean second;

        public BooleanPair(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Unlike the other holders, its fields are final, so a pair cannot change after construction.
     */
    public static class IntTextPair {
        public final int code;
        public final String text;

        public IntTextPair(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    /**
     * Same shape as StatusMessage; keeping them as separate types lets the two be told apart by
     * class.
     */
    public static class ResultMessage {
        public boolean success;
        public String message;

        public ResultMessage(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

    public static class StatusMessage {
        public boolean success;
        public String message;

        public StatusMessage(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

    /**
     * Two unnamed flags with a label, so each flag's meaning comes from the argument order the
     * caller uses.
     */
    public static class LabeledFlags {
        public boolean first;
        public boolean second;
        public String  label;

        public LabeledFlags(boolean first, boolean second, String label) {
            this.first = first;
            this.second = second;
            this.label = label;
        }
    }

    /**
     * Immutable wrapper for one index, read through getIndex.
     */
    public static class IndexHolder {
        private final int index;

        public IndexHolder(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}

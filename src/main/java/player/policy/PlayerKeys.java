/*
 * Holds string keys used to nest the local video list and detail player configs, plus a
 * phone-state event name.
 */
package player.policy;

public class PlayerKeys {

    public static final String LOCAL_VIDEO_LIST = "localVideoList";

    public static final String LOCAL_VIDEO_DETAIL = "localVideoDetail";

    public static final String EVENT_PHONE_STATE = "event_phone_state";
}

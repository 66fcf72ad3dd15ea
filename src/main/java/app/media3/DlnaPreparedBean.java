package app.media3;

/**
 * A cast (dlna) url request handed to the player: the source type ("mgtv" by vid and definition,
 * "sh" by video id and play type) and the listeners that get the error or the url answer.
 */
public class DlnaPreparedBean {
    private final String type;
    private final String vid;
    private final Long videoId;
    private final int sceneType;
    private final int playType;
    private final AdEventListener eventListener;
    private final AdPlayListener playListener;

    public DlnaPreparedBean(String type, String vid, Long videoId, int sceneType, int playType,
                            AdEventListener eventListener, AdPlayListener playListener) {
        this.type = type;
        this.vid = vid;
        this.videoId = videoId;
        this.sceneType = sceneType;
        this.playType = playType;
        this.eventListener = eventListener;
        this.playListener = playListener;
    }

    /** The source: "mgtv" or "sh". */
    public String getType() {
        return type;
    }

    /** Video id of a "mgtv" request. */
    public String vid() {
        return vid;
    }

    /** Video id of a "sh" request. */
    public Long videoId() {
        return videoId;
    }

    /** Definition of a "mgtv" request. */
    public int sceneType() {
        return sceneType;
    }

    /** Play type of a "sh" request. */
    public int playType() {
        return playType;
    }

    /** Listener of the request's failure. */
    public AdEventListener actionCallback() {
        return eventListener;
    }

    /** Listener of the request's url answer. */
    public AdPlayListener brandInfo() {
        return playListener;
    }
}

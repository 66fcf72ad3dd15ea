/*
 * Holds one ad entry: the string constants name the JSON keys, and each private field stores the
 * matching value behind a getter and setter pair. No field has an initializer, so unset numeric
 * fields read 0 and unset string fields read null, and a caller cannot tell an absent key from an
 * explicit zero.
 */
package com.sohu.valsaro.sdk.net.entity;

public class ServerAdInfo {
    
    /**
     * Each constant's text equals the name of the field it fills; for example, "adv_time" maps
     * straight to adv_time.
     */
    public static final String AID            = "aid";
    public static final String ADV_URL_PLAY   = "adv_url_play";
    public static final String EVENT_TYPE     = "event_type";
    public static final String EVENT_URL      = "event_url";
    public static final String EVENT_URL_LIST = "event_url_list";
    public static final String ADV_TYPE       = "adv_type";
    public static final String ADV_TIME       = "adv_time";
    public static final String VALUE          = "value";
    
    /**
     * aid is a long while the other numeric fields are int, so it can hold IDs beyond the int
     * range.
     */
    private long               aid;
    private String             adv_url_play;
    private int                event_type;
    private String             event_url;
    /**
     * event_url_list is stored as a single String and is not split into separate URLs here.
     */
    private String             event_url_list;
    private int                adv_type;
    private int                adv_time;
    private String             value;
    
    public int getAdv_time() {
        return adv_time;
    }
    
    public int getAdv_type() {
        return adv_type;
    }
    
    public String getAdv_url_play() {
        return adv_url_play;
    }
    
    public long getAid() {
        return aid;
    }
    
    public int getEvent_type() {
        return event_type;
    }
    
    public String getEvent_url() {
        return event_url;
    }
    
    public String getEvent_url_list() {
        return event_url_list;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setAdv_time(int adv_time) {
        this.adv_time = adv_time;
    }
    
    public void setAdv_type(int adv_type) {
        this.adv_type = adv_type;
    }
    
    public void setAdv_url_play(String adv_url_play) {
        this.adv_url_play = adv_url_play;
    }
    
    public void setAid(long aid) {
        this.aid = aid;
    }
    
    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
    
    public void setEvent_url(String event_url) {
        this.event_url = event_url;
    }
    
    public void setEvent_url_list(String event_url_list) {
        this.event_url_list = event_url_list;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
}

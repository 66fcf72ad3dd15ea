package play.request;

import com.obrilor.video.das.FSDasReq;
import com.obrilor.video.entity.FSBaseEntity;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;

public class PlayRequests extends FSDasReq {
    public static FSDasReq CLIPS_REQUEST = new FSDasReq("http://pfmg.obrilor.com/v1/play/clips", 3, FSMediaPlayInfo.class);
    
    public static FSDasReq LIST_REQUEST = new FSDasReq("http://pfmg.obrilor.com/v1/play/list", 3, FSMediaPlayInfo.class);

    public static FSDasReq VPLAY_LIST_REQUEST = new FSDasReq("http://pfmg.obrilor.com/v1/vplay/list", 3, FSMediaPlayInfo.class);

    public static FSDasReq EMPTY_REQUEST = new FSDasReq("", 3, FSMediaPlayInfo.class);

    public static FSDasReq SWITCH_CONFIG_REQUEST;

    static {
        // These requests are built but not kept
        new FSDasReq("http://pxop.obrilor.com/v1/op/channel", 3, FSMediaPlayInfo.class);
        new FSDasReq("http://pxop.obrilor.com/v1/op/channelhome", 3, FSMediaPlayInfo.class);
        new FSDasReq("http://pxop.obrilor.com/v1/media/profile", 3, FSMediaPlayInfo.class);
        new FSDasReq("http://pxop.obrilor.com/v1/media/episode", 3, FSMediaPlayInfo.class);
        new FSDasReq("http://pxop.obrilor.com/v1/media/relate", 3, FSMediaPlayInfo.class);
        SWITCH_CONFIG_REQUEST = new FSDasReq("http://po.obrilor.com/v5/config/switch", 3, FSBaseEntity.class);
    }

    protected PlayRequests() {
        super(null, 0, null);
    }

}

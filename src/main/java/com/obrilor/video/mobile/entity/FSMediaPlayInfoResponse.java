package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

/**
 * Answer of the play-list and clips calls: the return code and message of {@link FSBaseEntity}
 * and, when the call succeeded, the episode's play information.
 */
public class FSMediaPlayInfoResponse extends FSBaseEntity {
    private static final long serialVersionUID = 1L;

    public FSMediaPlayInfo data;

    public FSMediaPlayInfo getData() {
        return data;
    }

    public void setData(FSMediaPlayInfo data) {
        this.data = data;
    }
}

package com.rallerel.imgo.net;

import com.rallerel.imgo.net.entity.JsonEntity;

/**
 * Answer of the render (real address) call that casting makes for a video domain: status, and in
 * info the address to play.
 */
public class DlnaRenderSource extends JsonEntity {
    private static final long serialVersionUID = 1L;

    public String status;
    public String info;

    public String getInfo() {
        return info;
    }
}

package com.rallerel.imgo.net.entity;

/**
 * Answer of the dispatch (real address) call: status "ok" when it succeeded, and in info the
 * address to play.
 */
public class PlayerRealUrlEntity extends JsonEntity {
    private static final long serialVersionUID = 1L;

    public String status;
    public String info;

    public boolean isOk() {
        return "ok".equals(status);
    }

    @Override
    public String toString() {
        return "PlayerRealUrlEntity{status=" + status + ", info=" + info + "}";
    }
}

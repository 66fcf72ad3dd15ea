package com.rallerel.imgo.net.entity;

/**
 * The mobile config switches answer (codes rootSwitch, p2pSwitch, play_merge, tcp_keeplive) that
 * MobileConfigManager stores in the preferences. String switches are on when "1"; the p2p ones when
 * 1.
 */
public class MobileConfigEntity extends JsonEntity {
    private static final long serialVersionUID = 1L;

    public DataBean data;

    public static class DataBean extends JsonEntity {
        private static final long serialVersionUID = 1L;

        public String play_merge;
        public String huawei_p2p_lazy;
        public String tcp_keeplive;
        public P2pBean p2p;
    }

    /** P2P on wifi and on mobile (cn) networks. */
    public static class P2pBean extends JsonEntity {
        private static final long serialVersionUID = 1L;

        public int wifi;
        public int cn;
    }
}

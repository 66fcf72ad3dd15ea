package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * The mobile switches answer (codes rootSwitch, p2pSwitch, play_merge, tcp_keeplive): switch
 * values as the server sends them ("1" on) and the P2P switches per network.
 */
public class MobileConfigEntity extends JsonEntity {
    private static final long serialVersionUID = 1L;

    public DataBean data;

    public static class DataBean implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public String play_merge;
        public String huawei_p2p_lazy;
        public String tcp_keeplive;
        public P2pBean p2p;
    }

    /** P2P switches: 1 on Wi-Fi, and for the mainland ("cn"). */
    public static class P2pBean implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public int wifi;
        public int cn;
    }
}

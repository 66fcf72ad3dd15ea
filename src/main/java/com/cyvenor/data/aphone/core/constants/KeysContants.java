package com.cyvenor.data.aphone.core.constants;

/**
 * Keys of the big-data reports. Each enum constant's value is the key written into the report
 * parameters: the constant's name in lower case (the player's service* keys keep their own
 * name). PlayerAct values are the "act" values of the player events.
 */
public final class KeysContants {

    /** Position written when a click carries none. */
    public static final String DEFAULT_POS = "0";

    private KeysContants() {
    }

    public enum Buffer {
        BFTYPE("bftype");

        private final String value;

        Buffer(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Click {
        CNTP("cntp"),
        DC("dc"),
        LABEL("label"),
        LOB("lob"),
        LOGTYPE("logtype"),
        MOD("mod"),
        POS("pos"),
        RUNSID("runsid");

        private final String value;

        Click(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum CommonParams {
        ABROAD("abroad"),
        BDSV("bdsv"),
        CH("ch"),
        DID("did"),
        GPS("gps"),
        GUID("guid"),
        MF("mf"),
        MODEL("model"),
        NET("net"),
        P2P("p2p"),
        RCH("rch"),
        RDC("rdc"),
        RUNSID("runsid"),
        SESSIONID("sessionid"),
        SRC("src"),
        SVER("sver"),
        TIME("time"),
        UUID("uuid"),
        UVIP("uvip"),
        VER("ver");

        private final String value;

        CommonParams(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Crash {
        ABROAD("abroad"),
        ACT("act"),
        BID("bid"),
        CODE("code"),
        DID("did"),
        EC("ec"),
        ED("ed"),
        ET("et"),
        LOB("lob"),
        LOGTYPE("logtype"),
        SESSIONID("sessionid"),
        SVER("sver"),
        TERMID("termid"),
        TIME("time"),
        UUID("uuid"),
        VER("ver");

        private final String value;

        Crash(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Drm {
        ACT("act");

        private final String value;

        Drm(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum OffLineHb {
        BID("bid"),
        ISFULL("isfull"),
        LIST("list");

        private final String value;

        OffLineHb(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum PlayerAct {
        BUFFER("buffer"),
        END("end"),
        ERR("err"),
        HEARTBEAT("heartbeat"),
        PV("pv"),
        SEEK("seek"),
        VV("vv");

        private final String value;

        PlayerAct(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum PlayerBufferParams {
        BUFFER_TYPE("buffer_type");

        private final String value;

        PlayerBufferParams(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum PlayerCommonParams {
        ACT("act"),
        BUFFER_KIND("buffer_kind"),
        CHIP_TYPE("chip_type"),
        LOG_VERISON("log_verison"),
        OS("os"),
        PACKAGE_NAME("package_name"),
        PLAT("plat"),
        PLAYER_TYPE("player_type"),
        PLAY_SESSIONID("play_sessionid"),
        PROTOCOL_TYPE("protocol_type"),
        PROXY("proxy"),
        PVER("pver"),
        RENDERVIEW_TYPE("renderview_type"),
        RENDER_TYPE("render_type"),
        RESOLUTION_CHANGE("resolution_change"),
        RETRY_COUNT("retry_count"),
        SDK_VERSION("sdk_version"),
        SOURCE_TYPE("source_type"),
        STATICS_NUM1("statics_num1"),
        STATICS_NUM2("statics_num2"),
        STATICS_NUM3("statics_num3"),
        STATICS_NUM4("statics_num4"),
        STATICS_NUM5("statics_num5"),
        VIDEO_SESSION("video_session"),
        VIDEO_TYPE("video_type"),
        serviceAcp("serviceAcp"),
        serviceAp("serviceAp"),
        serviceBdid("serviceBdid"),
        serviceBsid("serviceBsid"),
        serviceCdnip("serviceCdnip"),
        serviceCf("serviceCf"),
        serviceCid("serviceCid"),
        serviceCpn("serviceCpn"),
        serviceCt("serviceCt"),
        serviceDatano("serviceDatano"),
        serviceDef("serviceDef"),
        serviceEt("serviceEt"),
        serviceFpa("serviceFpa"),
        serviceFpid("serviceFpid"),
        serviceFpn("serviceFpn"),
        serviceIsad("serviceIsad"),
        serviceIstry("serviceIstry"),
        servicePay("servicePay"),
        servicePlid("servicePlid"),
        servicePt("servicePt"),
        servicePver("servicePver"),
        serviceRefmdid("serviceRefmdid"),
        serviceSubmit("serviceSubmit"),
        serviceSwitcher("serviceSwitcher"),
        serviceTd("serviceTd"),
        serviceUrl("serviceUrl"),
        serviceVid("serviceVid"),
        serviceVts("serviceVts");

        private final String value;

        PlayerCommonParams(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Pv {
        CNTP("cntp"),
        LASTP("lastp"),
        LOB("lob"),
        LOGTYPE("logtype");

        private final String value;

        Pv(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Video type of the player events: on demand (as opposed to live). */
    public enum PlayerVideoType {
        ON_DEMAND("0"),
        LIVE("1");

        private final String value;

        PlayerVideoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}

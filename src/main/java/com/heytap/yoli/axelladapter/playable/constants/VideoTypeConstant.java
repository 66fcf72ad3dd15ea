package com.heytap.yoli.axelladapter.playable.constants;

/**
 * Each constant holds a lowercase type string such as "m3u8"; the unknown case uses the key
 * "unknow" exactly as written.
 */
public enum VideoTypeConstant{

    VIDEO_TYPE_CONSTANT_UNKNOW("unknow"),

    //m3u8类型
    VIDEO_TYPE_CONSTANT_M3U8("m3u8"),

    //ts类型
    VIDEO_TYPE_CONSTANT_TS("ts"),

    //flv类型
    VIDEO_TYPE_CONSTANT_FLV("flv"),

    //mov类型
    VIDEO_TYPE_CONSTANT_MOV("mov"),

    //f4v类型
    VIDEO_TYPE_CONSTANT_F4V("f4v"),

    //3gp类型
    VIDEO_TYPE_CONSTANT_3GP("3gp"),

    //3gpp类型
    VIDEO_TYPE_CONSTANT_3GPP("3gpp"),

    // webm 类型
    VIDEO_TYPE_CONSTANT_WEBM("webm"),

    // mkv 类型
    VIDEO_TYPE_CONSTANT_MKV("mkv"),

    // avi 类型
    VIDEO_TYPE_CONSTANT_AVI("avi"),

    // wmv 类型
    VIDEO_TYPE_CONSTANT_WMV("wmv"),

    // mpg 类型
    VIDEO_TYPE_CONSTANT_MPG("mpg"),

    // mp4 类型
    VIDEO_TYPE_CONSTANT_MP4("mp4");

    VideoTypeConstant(String type) {
        this.type = type;
    }

    private String  type;

    public String getType() {
        return type;
    }
}

/*
 * Decoder kinds, each tied to a fixed integer code; getInstance scans the constants to map a code
 * back to its constant.
 */
package com.valsaro.media.core;

public enum DecoderType {

    /** 软件解码 */
    DECODER_TYPE_SOFTWARE(0),
    /** 硬件解码 */
    DECODER_TYPE_HARDWARE(1),
    /** 未知 */
    DECODER_TYPE_UNKNOW(-1),
    /** 系统播放器 */
    DECODER_TYPE_SYSTEM(2),;
    
    private int value;
    
    private DecoderType(int value) {
        this.value = value;
    }
    
    
    /**
     * getInstance(-1) yields DECODER_TYPE_UNKNOW; only codes outside -1 to 2 return null.
     */
    public static DecoderType getInstance(int value) {
        for (DecoderType type : DecoderType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return null;
    }
    
    public int getValue() {
        return value;
    }
}

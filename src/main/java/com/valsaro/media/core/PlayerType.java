/*
 * Player kinds with integer codes 0 and 1; getInstance scans the constants for a code and returns
 * null for any other code.
 */
package com.valsaro.media.core;

public enum PlayerType {

    SYSTEM_TYPE(0),
    SOFA_TYPE(1),;
    
    private int value;
    
    private PlayerType(int value) {
        this.value = value;
    }
    
    
    public static PlayerType getInstance(int value) {
        for (PlayerType type : PlayerType.values()) {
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

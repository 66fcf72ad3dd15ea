/*
 * Enum of two UI modes, each with a fixed int code returned by getValue().
 */
package com.heytap.longvideo.detail.constant;

public enum  FilmDetailUiType {
    DEFAULT(0),
    OFFLINE(1),
    ;

    private final int value ;

    FilmDetailUiType(int value){
        this.value = value ;
    }

    public int getValue(){
        return value ;
    }
}

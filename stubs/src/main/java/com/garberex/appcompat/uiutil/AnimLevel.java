// Stand-in for the maker's UI widget library (com.garberex.appcompat): animation levels of a device.
package com.garberex.appcompat.uiutil;

public enum AnimLevel {
    LOW,
    MIDDLE,
    HIGN_END
}

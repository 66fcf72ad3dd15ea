package com.ixtavio.ca.mixadpb.loader.request;

/**
 * Constants of the mixed ad request.
 */
public final class CommonConstants {
    /**
     * The "no position" value of both coordinates: out of range for latitude and longitude alike,
     * so RequestDataBuilder sends no location until a caller sets a real one.
     */
    public static final Double LAT = -999.0;

    private CommonConstants() {
    }
}

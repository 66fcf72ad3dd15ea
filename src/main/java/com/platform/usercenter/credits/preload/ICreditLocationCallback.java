package com.platform.usercenter.credits.preload;

/**
 * Gives the credit pages the user's location, or null when there is none.
 */
public interface ICreditLocationCallback {

    CreditLocation getCreditLocation();

    /** A location handed to the credit pages. */
    class CreditLocation {
    }
}

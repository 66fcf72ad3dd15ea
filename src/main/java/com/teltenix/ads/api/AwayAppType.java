package com.teltenix.ads.api;

/**
 * Whether handling an ad click takes the user out of the app (to another app or a store).
 */
public enum AwayAppType {
    AWAY_APP_TYPE_NO,
    AWAY_APP_TYPE_YES
}

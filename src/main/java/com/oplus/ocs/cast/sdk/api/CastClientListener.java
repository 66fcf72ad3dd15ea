/*
 * Marker type for app listeners that the cast command binder holds.
 */
package com.oplus.ocs.cast.sdk.api;

public abstract interface CastClientListener {}

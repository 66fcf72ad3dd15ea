/*
 * Marker type for cast devices passed to connect calls.
 */
package com.oplus.video.cast

interface CastDevice

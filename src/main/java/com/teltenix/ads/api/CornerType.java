package com.teltenix.ads.api;

/**
 * Placement of a corner (floating) ad: where the server put it (COMMON), or pinned to the lower
 * right or lower left corner.
 */
public enum CornerType {
    COMMON,
    FIX_RIGHT_BOTTOM,
    FIX_LEFT_BOTTOM
}

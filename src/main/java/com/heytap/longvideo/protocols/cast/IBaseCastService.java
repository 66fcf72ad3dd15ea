package com.heytap.longvideo.protocols.cast;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A cast implementation (lebo or one touch) as the cast service drives it.
 */
public interface IBaseCastService {

    void init(Context context);

    @NonNull
    ICast getCast();

    @NonNull
    ILeboSearchCast getLeboSearchCast();

    /** Throws UnsupportedOperationException when the implementation has no one-touch cast. */
    @NonNull
    IEvlaVel getEvlaVel() throws UnsupportedOperationException;
}

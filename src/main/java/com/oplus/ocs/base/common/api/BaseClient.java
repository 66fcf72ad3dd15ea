package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

/** Base of the clients that an {@link Api} builds; bound to a context and a looper. */
public abstract class BaseClient implements Api.Client {

    protected final Context mContext;
    protected final Looper mLooper;

    public BaseClient(Context context, Looper looper) {
        this.mContext = context;
        this.mLooper = looper;
    }

    public Context getContext() {
        return mContext;
    }

    public Looper getLooper() {
        return mLooper;
    }

    @Override
    public abstract String getClientName();
}

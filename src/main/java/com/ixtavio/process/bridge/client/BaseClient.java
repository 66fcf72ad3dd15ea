package com.ixtavio.process.bridge.client;

import android.os.Bundle;

/** A process bridge client: the data bundle it carries to the other process. */
public abstract class BaseClient {
    private final Bundle data = new Bundle();

    public Bundle getData() {
        return data;
    }
}

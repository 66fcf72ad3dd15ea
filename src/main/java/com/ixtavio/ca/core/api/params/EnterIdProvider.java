package com.ixtavio.ca.core.api.params;

/**
 * Gives the SDK the id of the entry the user came in through, reported with ads.
 */
public abstract class EnterIdProvider {
    public abstract String getEnterId();
}

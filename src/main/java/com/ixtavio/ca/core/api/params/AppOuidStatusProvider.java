/*
 * Abstract provider whose subclasses report a single boolean status on request.
 */
package com.ixtavio.ca.core.api.params;

public abstract class AppOuidStatusProvider {
    public abstract boolean getAppOuidStatus();
}

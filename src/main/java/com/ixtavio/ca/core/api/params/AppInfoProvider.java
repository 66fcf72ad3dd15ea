/*
 * Provider base whose getMediaTransparent returns null unless a subclass overrides it.
 */
package com.ixtavio.ca.core.api.params;

import java.util.Map;

public abstract class AppInfoProvider {
    public Map<String, String> getMediaTransparent() {
        return null;
    }
}

// Stands in for com.heytap.epona.Request of the older (heytap) Epona IPC SDK (not in the first
// commit, served by no registry): a call addressed by component and action name, with a bundle.
package com.heytap.epona;

import android.os.Bundle;

public class Request {
    private final String componentName;
    private final String actionName;
    private final Bundle bundle = new Bundle();

    Request(String componentName, String actionName) {
        this.componentName = componentName;
        this.actionName = actionName;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void putBundle(Bundle extras) {
        if (extras != null) {
            bundle.putAll(extras);
        }
    }

    /** The SDK's request builder: c sets the component, b the action, a builds. */
    public static class Builder {
        private String componentName;
        private String actionName;

        public Builder c(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public Builder b(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Request a() {
            return new Request(componentName, actionName);
        }
    }
}

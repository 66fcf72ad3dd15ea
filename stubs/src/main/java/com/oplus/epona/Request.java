// Stands in for com.oplus.epona.Request of the Epona IPC SDK (not in the first commit, served by no
// registry): a call addressed by component and action name, with a bundle of arguments.
package com.oplus.epona;

import android.os.Bundle;

public class Request {
    private final String componentName;
    private final String actionName;
    private final Bundle bundle;

    Request(String componentName, String actionName, Bundle bundle) {
        this.componentName = componentName;
        this.actionName = actionName;
        this.bundle = bundle;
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

    /** The SDK's request builder (obfuscated name): c sets the component, b the action, a builds. */
    public static class b_2 {
        private String componentName;
        private String actionName;
        private final Bundle bundle = new Bundle();

        public b_2 c(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public b_2 b(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Request a() {
            return new Request(componentName, actionName, bundle);
        }
    }
}

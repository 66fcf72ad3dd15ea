// Stand-in for com.color.inner.os.EnvironmentWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry); it wraps Android's own Environment
// calls, which the stand-in makes.
package com.color.inner.os;

import android.os.Environment;

import java.io.File;

public final class EnvironmentWrapper {
    private EnvironmentWrapper() {
    }

    public static File getVendorDirectory() {
        return Environment.getVendorDirectory();
    }

    public static class UserEnvironmentWrapper {
        private final Environment.UserEnvironment environment;

        public UserEnvironmentWrapper(int userId) {
            environment = new Environment.UserEnvironment(userId);
        }

        public File getExternalStorageDirectory() {
            return environment.getExternalStorageDirectory();
        }
    }
}

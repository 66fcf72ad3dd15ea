package app.db;

import android.net.Uri;

/** The content URIs of one namespace's store (the namespace is the provider's authority). */
public class DbProvider {
    private final Uri base;

    private DbProvider(String ns) {
        this.base = Uri.parse("content://" + ns);
    }

    public static DbProvider create(String ns) {
        return new DbProvider(ns);
    }

    public Uri getInsertUri() {
        return Uri.withAppendedPath(base, "insert");
    }

    public Uri getValueUri() {
        return Uri.withAppendedPath(base, "value");
    }

    public Uri getDeleteUri() {
        return Uri.withAppendedPath(base, "delete");
    }
}

package app.callback;

/** The data handler an AppLogClient keeps under a key (getDataHandler). */
public interface AdLoadCallback {
}

/*
 * Single-method callback that is handed the AppInitiator instance through onInit.
 */
package app.init;

public interface AppInitCallback {
    void onInit(AppInitiator appInitiator);
}

package app.net;

import org.json.JSONObject;

/**
 * Callback delivering a parsed JSONObject once loading finishes.
 */
public interface JsonCallback {

    /**
     * Called when given json data are loaded.
     *
     * @param data The json data targeted.
     */
    void onJsonLoaded(JSONObject data);
}

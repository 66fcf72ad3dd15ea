package player;

import cast.CastService;

/**
 * Told whether a cast service bound to its cast SDK.
 */
public interface BindCallback {
    void onBound(CastService service, boolean bound);
}

/*
 * Passes an event context only if it is enabled, has a config, and its config flags contain 8.
 */
package app.analytics4;

import app.util.FlagUtils;

public final class SendEnabledCheck implements LoginStateHolder.SendFilter {

    @Override
    public boolean accept(EventContext ectx) {
        return ectx.isEnabled()
                && ectx.getConfig() != null
                && FlagUtils.hasFlag(ectx.getConfig().getFlags(), 8);
    }

}

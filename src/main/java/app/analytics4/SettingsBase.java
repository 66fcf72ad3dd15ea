/*
 * Base for named settings blocks that parse themselves from JSON and share enabled, send, report
 * and force-send switches, with subclasses supplying parse and getName.
 */
package app.analytics4;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SettingsBase {
    public boolean enabled;
    public boolean allowSend;
    public boolean allowReport;
    public boolean forceSend;

    public abstract boolean parse(JSONObject json) throws JSONException;

    public abstract String getName();

    public SettingsBase(boolean allowSend, boolean allowReport) {
        this.allowSend = allowSend;
        this.allowReport = allowReport;

        // The two-argument form leaves forceSend off, and enabled starts false in both
        // constructors.
        this.forceSend = false;
    }
    public SettingsBase(boolean allowSend, boolean allowReport, boolean forceSend) {
        this.allowSend = allowSend;
        this.allowReport = allowReport;

        this.forceSend = forceSend;
    }
}

/*
 * Plain holder for what LogSender.sendLog returns: an integer code and a JSON object.
 */
package log2;

import org.json.JSONObject;

public class LogRecord {
    public int code;
    public JSONObject json;
}

/*
 * Pairs a name with a key buffer that is preallocated at 41 bytes for callers to fill.
 */
package app.datasource;

public class SessionInfo {
    public String name;
    public byte[] key;

    public SessionInfo() {
        this.key = new byte[41];
    }
}

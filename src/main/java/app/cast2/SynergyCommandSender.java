/*
 * Sends a command string to a peer named by its identity string.
 */
package app.cast2;

public interface SynergyCommandSender {
    void sendSynergyCmd(String peerIdentity, String command);
}

/*
 * Told by HeySinkClientManager when its sink service connects (onOpen) or disconnects (onClose).
 */
package app.cast2;

public interface SinkDelegate {
    void onOpen();

    void onClose();
}

/*
 * Callback pair for a channel becoming open and then closed.
 */
package app.cast2;

public interface ChannelStateListener {
  void onOpen();

  void onClose();
}

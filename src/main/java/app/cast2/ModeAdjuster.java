/*
 * Transforms MediaInfo2 on outgoing and incoming paths, each call taking an enabled flag.
 */
package app.cast2;

import app.cast4.MediaInfo2;

public interface ModeAdjuster {
  MediaInfo2 processOutgoing(MediaInfo2 info, boolean enabled);

  MediaInfo2 processIncoming(MediaInfo2 info, boolean enabled);
}

package pip2

/**
 * Marks an activity that opens to deliver a share result (the share SDK's callback page, the
 * share entry splash). The picture-in-picture manager leaves its PiP activity alive when such an
 * activity opens in the same task, so the share returns to the playing video.
 */
interface ShareResultListener

package com.ixtavio.feed.api.params;

/**
 * The host's answer to "play or download on mobile data?".
 */
public abstract class MobileConfirmListener {
    /** Whether mobile data may be used without asking. */
    public abstract boolean isMobileAllowed();

    /**
     * The user answered the confirmation.
     *
     * @param allow   whether the user allowed mobile data
     * @param checked whether "remember my choice" was checked
     */
    public void onUserCheckAction(boolean allow, boolean checked) {
    }
}

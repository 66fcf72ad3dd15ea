package com.ixtavio.feed.api.params;

import java.util.List;

/**
 * What the host tells the SDK about the content an ad was shown next to.
 */
public abstract class AdShownContext {
    /** URLs of the content around the ad, for contextual reporting. */
    public abstract void setContentUrls(List<String> contentUrls);
}

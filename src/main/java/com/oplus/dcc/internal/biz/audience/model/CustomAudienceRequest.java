package com.oplus.dcc.internal.biz.audience.model;

import androidx.annotation.Keep;

/**
 * The custom audience query that RemoteCustomAudienceManager sends to the DCC service as JSON.
 * Nothing in the tree builds one or reads a field of it, so it declares none.
 */
@Keep
public final class CustomAudienceRequest {
}

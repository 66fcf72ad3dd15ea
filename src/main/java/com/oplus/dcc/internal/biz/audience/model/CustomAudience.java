package com.oplus.dcc.internal.biz.audience.model;

import androidx.annotation.Keep;

/**
 * One audience resource of a custom-audience answer ({@link CustomAudienceResponse.Data#getResources()}),
 * as Gson reads it. Nothing in the app reads a resource's fields yet, so it declares none: Gson
 * skips the keys it does not know.
 */
@Keep
public class CustomAudience {
}

package com.oplus.dcc.internal.biz.scenetouch.proto.entity;

import androidx.annotation.Keep;

/**
 * One button of a scene notification, as Gson reads it from the message's "buttons" array
 * ({@link SceneNotificationMessage#getButtons()}). Nothing in the app reads a button's fields yet,
 * so it declares none: Gson skips the keys it does not know.
 */
@Keep
public class SceneNotificationButton {
}

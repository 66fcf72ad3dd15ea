/*
 * Callback hooks that all default to no-ops, so implementers override only what they need.
 */
package com.heytap.mid_kit.common.share;

import android.view.View;

public interface CompleteListener {

    default void replay() {

    }

    default void share(View v) {

    }

    default void follow(View v) {

    }

    default void authorClick(View v) {

    }
}

// Stand-in for com.bytedance.sdk.component.h.i_2 of ByteDance's image loader component (an outside
// SDK, obfuscated, not served by any registry): the thread that a load's callbacks run on. Only the
// mode the project's app.image2 loader uses: MAIN posts them to the main thread.
package com.bytedance.sdk.component.h;

public enum i_2 {
    MAIN
}

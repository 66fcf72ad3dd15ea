// Stand-in for com.bytedance.sdk.component.h.yk_2 of ByteDance's image loader component (an outside
// SDK, obfuscated, not served by any registry): how a loaded image is delivered. Only the modes the
// project's app.image2 loader uses: AUTO decodes to a Bitmap, RAW hands over the bytes untouched.
package com.bytedance.sdk.component.h;

public enum yk_2 {
    AUTO,
    RAW
}

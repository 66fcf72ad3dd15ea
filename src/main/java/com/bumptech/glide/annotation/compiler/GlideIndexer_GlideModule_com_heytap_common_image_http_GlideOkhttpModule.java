/*
 * Empty class whose @Index annotation records a single module class name.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
    modules = {
        "com.heytap.common.image.http.GlideOkhttpModule"
    }
)
public class GlideIndexer_GlideModule_com_heytap_common_image_http_GlideOkhttpModule {
}

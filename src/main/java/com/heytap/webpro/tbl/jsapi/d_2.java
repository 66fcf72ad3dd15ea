package com.heytap.webpro.tbl.jsapi;

/** One bridge method for a page (registered by its {@code @JsApi} annotation). */
public interface d_2 {

    void execute(e_2 fragment, i_2 apiArguments, c_2 callback);
}

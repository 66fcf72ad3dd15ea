/*
 * Declares a chainable setter interface: each overload of v that takes an argument returns v_2, so
 * calls can be strung together on one object. The no-argument v returns nothing, so it can only
 * come last in such a chain.
 */
package com.ss.android.download.api;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.b_2;
import com.ss.android.download.api.config.eb_2;
import com.ss.android.download.api.config.kx_2;
import com.ss.android.download.api.config.m_2;
import com.ss.android.download.api.config.p_2;
import com.ss.android.download.api.config.rk_2;
import com.ss.android.download.api.config.yh;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface v_2 {

    v_2 v(@NonNull b_2 config);

    v_2 v(eb_2 config);

    v_2 v(@NonNull kx_2 config);

    v_2 v(@NonNull m_2 config);

    v_2 v(@NonNull p_2 config);

    v_2 v(@NonNull rk_2 config);

    v_2 v(@NonNull yh config);

    /**
     * The model type shares the simple name v_2 with this interface, so it has to be written fully
     * qualified.
     */
    v_2 v(@NonNull com.ss.android.download.api.model.v_2 downloadModel);

    v_2 v(DownloaderBuilder downloaderBuilder);

    v_2 v(String downloadUrl);

    void v();
}

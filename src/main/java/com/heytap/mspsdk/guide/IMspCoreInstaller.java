package com.heytap.mspsdk.guide;

import android.content.Context;
import android.util.Pair;

/** Guides the user to install the MSP core app; the pair is the retention dialog's title and text. */
public interface IMspCoreInstaller {
    void install(Context context, Pair dialogTexts);
}

package com.sh.playersdk;

import android.content.Context;

import com.sh.playersdk.play.ThirdLogger;

/**
 * What the host gives the player SDK: its application context, where the SDK's native
 * libraries lie ("" for the default place) and an optional logger for the SDK's lines.
 */
public interface IPluginContext {

    Context getAppContext();

    String getSoLibPath();

    ThirdLogger getThirdLogger();
}

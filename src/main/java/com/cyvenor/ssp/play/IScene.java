package com.cyvenor.ssp.play;

import android.view.ViewGroup;

/** A screen the player lays over its video (such as the end of a paid preview): shown in a view group and taken out again. */
public interface IScene {

    void attach(ViewGroup viewGroup);

    void detach(ViewGroup viewGroup);
}

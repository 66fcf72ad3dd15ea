package com.cyvenor.ssp.play;

import android.view.View;
import android.view.ViewGroup;

import com.rallerel.imgo.net.entity.AuthInfo;

/**
 * A scene with the data it shows (the play auth's scene: background and components) and the
 * video it is about (its playlist, clip and video ids).
 */
public abstract class BaseScene implements IScene {

    /** The video the scene is shown for. */
    public static class PlayData {
        public String plid;
        public String clipId;
        public String vid;
    }

    protected AuthInfo.SceneData mSceneData;

    protected PlayData playData;

    public void setSceneData(AuthInfo.SceneData sceneData) {
        this.mSceneData = sceneData;
    }

    public void setPlayData(PlayData playData) {
        this.playData = playData;
    }

    /** Puts the view into the group, taking it out of any other group first; a view already there stays. */
    protected void addToViewGroup(View view, ViewGroup viewGroup) {
        if (view == null || viewGroup == null || view.getParent() == viewGroup) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewGroup.addView(view);
    }
}

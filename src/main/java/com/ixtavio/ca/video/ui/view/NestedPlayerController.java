/*
 * Groups media player controllers, possibly nested, under one multi-controller and finds the first
 * one of a requested type by searching the tree depth-first.
 */
package com.ixtavio.ca.video.ui.view;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.common.view.MultiPlayerController;

public class NestedPlayerController extends MultiPlayerController {
    private final MediaPlayerController[] controllers;

    public NestedPlayerController(MediaPlayerController... controllers) {
        super(controllers);
        this.controllers = controllers;
    }

    /**
     * Returns null when the array or the type is null or nothing matches. Each child is tested
     * itself before its own children are searched, so array order and then nesting depth decide
     * which match wins.
     */
    public MediaPlayerController findController(Class<? extends MediaPlayerController> clazz) {
        if (controllers == null || clazz == null) {
            return null;
        }
        for (MediaPlayerController controller : controllers) {
            if (clazz.isAssignableFrom(controller.getClass())) {
                return controller;
            }
            if (controller instanceof NestedPlayerController) {
                MediaPlayerController matchController = ((NestedPlayerController) controller).findController(clazz);
                if (matchController != null) {
                    return matchController;
                }
            }
        }
        return null;
    }
}

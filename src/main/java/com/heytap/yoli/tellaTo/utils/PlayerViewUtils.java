/*
 * Computes how much of a player view is on screen and offers null-check helpers. getVisibleRatio
 * compares the view's full drawing area with the part of it visible on screen.
 */
package com.heytap.yoli.tellaTo.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.heytap.player.playerview.VideoItemPlayer;

import java.util.Objects;

public class PlayerViewUtils {
    private static final String TAG = "ToroLib:Util";

    @FloatRange(from = 0.0d, to = 1.0d)
    public static float getVisibleRatio(@NonNull VideoItemPlayer vwHelper, ViewParent contextRoot) {
        // A null contextRoot yields 0 without measuring the view.
        if (contextRoot == null) {
            return 0.0f;
        }
        float visibleRatio = 0.0f;
        View playerView = vwHelper.getPlayerView().getPlayerView();
        Rect rect = new Rect();
        playerView.getDrawingRect(rect);
        int area = rect.width() * rect.height();
        Rect rectVisible = new Rect();
        // getGlobalVisibleRect is false when the view is fully clipped or off screen, which leaves
        // the ratio at 0. The area > 0 check avoids dividing by zero for a view with no width or
        // height.
        if (playerView.getGlobalVisibleRect(rectVisible, new Point()) && area > 0) {
            visibleRatio = (float) (rectVisible.height() * rectVisible.width()) / area;
        }
        return visibleRatio;
    }

    private PlayerViewUtils() {
        throw new RuntimeException("Meh!");
    }

    @NonNull
    public static <T> T checkNotNull(T obj) {
        // Throws NullPointerException with no message for null and otherwise returns obj
        // unchanged.
        return (T) Objects.requireNonNull(obj);
    }

    @NonNull
    public static <T> T checkNotNullWithMessage(T obj, Object message) {
        if (obj == null) {
            // String.valueOf makes a null message produce the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}

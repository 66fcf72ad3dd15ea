package view;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import anim.AnimatorTarget;
import physics.Vec2;

/**
 * A named viewport that animator targets drive: its content bounds, the current point
 * (position), its size and offset, its zoom (level, scale and whether it is zoomed) and the pan
 * of its last translation. Targets register with it once it has bounds.
 */
public class ViewportState {
    /** zoomState while the scale is the unit scale. */
    public static final int ZOOM_NONE = 0;
    /** zoomState once a scale other than 1 is set. */
    public static final int ZOOM_SCALED = 1;

    public final String name;
    public RectF contentBounds;
    /** 50 is the neutral level; scrolling moves it. */
    public float zoomLevel = 50.0f;
    public float scale = 1.0f;
    public int zoomState = ZOOM_NONE;
    public float panX;
    public float panY;
    public boolean active;
    public AnimatorTarget attachedTarget;

    private final Vec2 position = new Vec2();
    private final Vec2 size = new Vec2();
    private final Vec2 offset = new Vec2();
    private final List<AnimatorTarget> targets = new ArrayList<>();

    public ViewportState(String name) {
        this.name = name;
    }

    public Vec2 getPosition() {
        return position;
    }

    public Vec2 getSize() {
        return size;
    }

    public Vec2 getOffset() {
        return offset;
    }

    public void setOffset(Vec2 offset) {
        this.offset.set(offset);
    }

    public void setScale(float scale) {
        this.scale = scale;
        zoomState = scale == 1.0f ? ZOOM_NONE : ZOOM_SCALED;
    }

    /** The content bounds become a copy of coord, and the size follows its width and height. */
    public void setCoord(RectF coord) {
        contentBounds = new RectF(coord);
        size.set(coord.width(), coord.height());
    }

    public void translate(float dx, float dy) {
        panX = dx;
        panY = dy;
        position.x += dx;
        position.y += dy;
    }

    /** A target registers only once the viewport has content bounds to work in. */
    public boolean registerTarget(AnimatorTarget target) {
        if (contentBounds == null)
            return false;
        if (!targets.contains(target))
            targets.add(target);
        return true;
    }

    public void unregisterTarget(AnimatorTarget target) {
        targets.remove(target);
        if (attachedTarget == target)
            attachedTarget = null;
    }

    public void attachTarget(AnimatorTarget target) {
        attachedTarget = target;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

/*
 * Follows a point driven by the viewport's position, clamps it to the viewport's content bounds
 * and records as bit flags which sides it has crossed. The mode chosen at construction sets the
 * behaviour: MODE_IDLE only mirrors the viewport position, while the other three modes are
 * editable and get a ZoomSettings and an assist ViewportState. Each onUpdate recomputes the edge
 * flags, then applyMode writes gesture.point and the anchors and syncs them to the viewport and
 * the assist. When a selection begins, updateSelection captures which axes are locked; a locked
 * axis then takes its value from the assist instead of the viewport.
 */
package anim;

import android.graphics.RectF;

import physics.Vec2;
import callback.ZoomSettings;
import view.ViewportState;

public abstract class CropTool extends AnimatorTarget {

    /**
     * UNIT_SCALE and MIN_ZOOM are copied into ZoomSettings for editable modes only; HALF_FACTOR
     * halves the viewport size in MODE_SCALED.
     */
    private static final float UNIT_SCALE = 1.0f;
    private static final float MIN_ZOOM = 0.4f;
    private static final float HALF_FACTOR = 0.5f;

    // ----------------------------
    // Edge flags
    // ----------------------------
    public static final int EDGE_NONE = 0;
    /**
     * Each flag is its own bit, so one horizontal and one vertical flag can combine, e.g.
     * EDGE_LEFT | EDGE_TOP = 3.
     */
    public static final int EDGE_LEFT = 1 << 0;
    public static final int EDGE_TOP = 1 << 1;
    public static final int EDGE_RIGHT = 1 << 2;
    public static final int EDGE_BOTTOM = 1 << 3;

    // ----------------------------
    // Crop modes
    // ----------------------------
    public static final int MODE_IDLE = 0;
    /**
     * MODE_IDLE is the only mode that isEditable rejects.
     */
    public static final int MODE_SINGLE_AXIS = 1;
    public static final int MODE_SCALED = 2;
    public static final int MODE_FIXED = 3;

    /**
     * Created in onBoundsChanged only when zoom is non-null, yet the editable paths call methods
     * on it, so it must exist before onFinish or updateSelection run in an editable mode.
     */
    public ViewportState assist;
    public final RectF bounds = new RectF();

    /**
     * Last clamped position, handed to overlay.setAnchor.
     */
    public float anchorX;
    public float anchorY;
    public int edgeFlags = EDGE_NONE;
    /**
     * Set when the point crosses a left or right edge; a locked axis reads its coordinate from the
     * assist.
     */
    public boolean lockedX = false;
    public boolean lockedY = false;
    public int mode;

    /**
     * setBounds runs before any ZoomSettings exists, and only editable modes create one here.
     */
    public CropTool(int mode, RectF bounds) {
        this.mode = mode;
        setBounds(bounds);
        if (isEditable()) {
            ZoomSettings settings = new ZoomSettings();
            zoom = settings;
            settings.unitScale = UNIT_SCALE;
            settings.minZoom = MIN_ZOOM;
        }
    }

    private void notifyListener() {
        if (hasZoom(zoom))
            overlay.setAnchor(anchorX, anchorY);
    }

    /**
     * Releases the touch before clearing the edge flags and the lock flags.
     */
    private void reset() {
        releaseTouch();
        clearFlags();
    }

    private void clearFlags() {
        lockedY = false;
        edgeFlags = 0;
        lockedX = false;
    }

    @Override
    public void onBoundsChanged() {
        // Empty bounds skip the viewport update, but the assist below is still rebuilt whenever
        // zoom is set.
        if (bounds != null && !bounds.isEmpty()) {
            viewport.setCoord(bounds);
            viewport.registerTarget(this);
            // Only reset the scale while the viewport sits at zoom level 50
            if (isEditable() && viewport.zoomLevel == 50.0f)
                viewport.setScale(zoom.unitScale);
        }

        if (zoom != null) {
            assist = createViewport("Assist", assist);
            zoom.assist = assist;
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        viewport.attachTarget(this);
        if (isEditable()) {
            reset();
            setAssist(assist);
        }
    }

    @Override
    public <T extends AnimatorTarget> T onScroll(final float dt, final float amount) {
        // Only editable modes at zoom level 50 take the scale from dt; the base class then handles
        // the scroll in every case.
        if (viewport != null && isEditable() && viewport.zoomLevel == 50.0f)
            viewport.setScale(dt);
        return super.onScroll(dt, amount);
    }

    @Override
    public void refreshSelection() {
        super.refreshSelection();
        updateSelection();
    }

    @Override
    public boolean onFinish() {
        viewport.unregisterTarget(this);
        if (isEditable()) {
            reset();
            assist.setActive(false);
        }
        return super.onFinish();
    }

    /**
     * Relies on edgeFlags being current, e.g. flags EDGE_LEFT give lockedX true and lockedY false.
     */
    public void captureLockState() {
        lockedX = isHorizontalEdge();
        lockedY = isVerticalEdge();
        anchorX = clampX(viewport.getPosition().x);
        anchorY = clampY(viewport.getPosition().y);
    }

    /**
     * Flags are cleared first, so a missing content rect, or an empty one when allowEmpty is
     * false, leaves 0. The comparisons are strict, so a point on the border counts as inside. With
     * bounds (0,0,100,100), the point (-5,120) gives EDGE_LEFT | EDGE_BOTTOM = 9.
     */
    public void computeEdgeFlags(float px, float py) {
        edgeFlags = 0;
        if (viewport.contentBounds == null)
            return;

        if (!allowEmpty && viewport.contentBounds.isEmpty())
            return;

        if (px < viewport.contentBounds.left) edgeFlags |= EDGE_LEFT;
        else if (px > viewport.contentBounds.right) edgeFlags |= EDGE_RIGHT;

        if (py < viewport.contentBounds.top) edgeFlags |= EDGE_TOP;
        else if (py > viewport.contentBounds.bottom) edgeFlags |= EDGE_BOTTOM;
    }

    /**
     * Uses the same guards as computeEdgeFlags and otherwise returns x unchanged; with right =
     * 100, an x of 130 becomes 100.
     */
    public float clampX(float x) {
        if (viewport.contentBounds == null || (!allowEmpty && viewport.contentBounds.isEmpty()))
            return x;

        if (x < viewport.contentBounds.left) return viewport.contentBounds.left;
        if (x > viewport.contentBounds.right) return viewport.contentBounds.right;
        return x;
    }

    public float clampY(float y) {
        if (viewport.contentBounds == null || (!allowEmpty && viewport.contentBounds.isEmpty()))
            return y;
        if (y < viewport.contentBounds.top) return viewport.contentBounds.top;
        if (y > viewport.contentBounds.bottom) return viewport.contentBounds.bottom;
        return y;
    }

    public void applyMode() {
        switch (mode) {
            case MODE_IDLE -> {
                gesture.point.set(viewport.getPosition());
                syncTo(viewport, gesture.point);
            }

            // Each axis follows the viewport and refreshes its anchor until it locks, and then
            // reads from the assist. A lock set here takes effect on the next call. Locks clear
            // only through reset or captureLockState.
            case MODE_SINGLE_AXIS -> {
                gesture.point.set(viewport.getPosition());

                if (!lockedX)
                    anchorX = clampX(gesture.point.x);
                else
                    gesture.point.x = assist.getPosition().x;

                if (isHorizontalEdge())
                    lockedX = true;
                if (!lockedY)
                    anchorY = clampY(gesture.point.y);
                else
                    gesture.point.y = assist.getPosition().y;

                if (isVerticalEdge())
                    lockedY = true;

                applyPoint(gesture.point);
            }

            // One locked axis is enough to take the whole point from the assist. Otherwise an
            // outside point first shifts the viewport by minus half its size, e.g. a size of
            // (200,100) gives an offset of (-100,-50).
            case MODE_SCALED -> {
                if (lockedX || lockedY)
                    gesture.point.set(assist.getPosition());
                else {

                    if (isOutsideEdge())
                        viewport.setOffset(viewport.getSize().mulScalar(HALF_FACTOR).negate());

                    gesture.point.set(clampX(viewport.getPosition().x),
                            clampY(viewport.getPosition().y));

                    anchorX = clampX(gesture.point.x);
                    anchorY = clampY(gesture.point.y);
                }

                applyPoint(gesture.point);
            }

            // Works like MODE_SCALED, except that an outside point zeroes the viewport size
            // instead of offsetting it.
            case MODE_FIXED -> {
                if (lockedX || lockedY)
                    gesture.point.set(assist.getPosition());
                else {
                    if (isOutsideEdge()) viewport.getSize().setZero();
                    gesture.point.set(clampX(viewport.getPosition().x),
                            clampY(viewport.getPosition().y));

                    anchorX = clampX(gesture.point.x);
                    anchorY = clampY(gesture.point.y);
                }

                applyPoint(gesture.point);
            }
        }
    }

    @Override
    public AnimatorTarget onTranslate(float dx, float dy) {
        super.onTranslate(dx, dy);
        if (assist != null) {
            // Moves the assist by the viewport's pan after the base class has translated, so the
            // two stay aligned.
            assist.translate(viewport.panX, viewport.panY);
        }
        return this;
    }

    public void updateSelection() {
        // Nothing happens unless the viewport accepts this target.
        if (!viewport.registerTarget(this))
            return;
        if (isEditable()) {
            // captureLockState reads the flags, so the flags must be computed first.
            computeEdgeFlags(viewport.getPosition().x, viewport.getPosition().y);
            captureLockState();

            assist.setActive(true);
            assist.setOffset(viewport.getSize());
            syncTo(assist, viewport.getPosition());
            notifyListener();
        }
    }

    public void setMode(int mode) {
        // Allows switching only between editable modes: SCALED to FIXED works, while any change
        // into or out of MODE_IDLE is ignored. This keeps the constructor's ZoomSettings choice
        // valid.
        if (this.mode != MODE_IDLE && mode != MODE_IDLE)
            this.mode = mode;
    }

    @Override
    public void onUpdate() {
        // When there are no content bounds, the previous flags are kept rather than cleared.
        if (viewport.contentBounds != null)
            computeEdgeFlags(viewport.getPosition().x, viewport.getPosition().y);
        applyMode();
        super.onUpdate();
    }

    public void setBounds(RectF bounds) {
        if (bounds != null && !bounds.isEmpty()) {
            this.bounds.set(bounds);
            if (viewport != null) {
                viewport.setCoord(this.bounds);
                viewport.registerTarget(this);
            }
        }
    }

    /**
     * A null overlay also skips the assist sync, leaving only the viewport updated.
     */
    public void applyPoint(Vec2 point) {
        syncTo(viewport, point);
        if (overlay != null) {
            overlay.setAnchor(anchorX, anchorY);
            syncTo(assist, point);
        }
    }

    @Override
    public boolean isActive() {
        // Idle mode asks isZoomAllowed instead of the base class's check.
        return isEditable() ? super.isActive() : isZoomAllowed(viewport.zoomState);
    }

    @Override
    public void setState(ViewportState state) {
        // Idle mode ignores state changes.
        if (isEditable())
            super.setState(state);
    }

    @Override
    public void onReset() {
        super.onReset();
        if (assist != null) syncTo(assist, gesture.point);
    }

    private boolean isModeSingleAxis() {
        return mode == MODE_SINGLE_AXIS;
    }

    private boolean isModeFixed() {
        return mode == MODE_FIXED;
    }

    /**
     * Any mode value outside the three editable constants, idle included, counts as not editable.
     */
    private boolean isEditable() {
        return isModeSingleAxis() || isModeFixed() || isModeScaled();
    }

    private boolean isModeIdle() {
        return mode == MODE_IDLE;
    }

    private boolean isModeScaled() {
        return mode == MODE_SCALED;
    }

    public boolean isBottomEdge() {
        return (edgeFlags & EDGE_BOTTOM) != 0;
    }

    /**
     * True for any crossed side.
     */
    public boolean isOutsideEdge() {
        return edgeFlags != 0;
    }

    public boolean isLeftEdge() {
        return (edgeFlags & EDGE_LEFT) != 0;
    }

    public boolean isRightEdge() {
        return (edgeFlags & EDGE_RIGHT) != 0;
    }

    @Override
    public int getType() {
        return 1;
    }

    public boolean isTopEdge() {
        return (edgeFlags & EDGE_TOP) != 0;
    }

    /**
     * Left or right, the x axis; isVerticalEdge covers top or bottom, the y axis.
     */
    public boolean isHorizontalEdge() {
        return isLeftEdge() || isRightEdge();
    }

    public boolean isVerticalEdge() {
        return isTopEdge() || isBottomEdge();
    }
}

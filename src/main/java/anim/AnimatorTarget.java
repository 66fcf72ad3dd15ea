package anim;

import java.util.ArrayList;
import java.util.List;

import callback.ZoomSettings;
import physics.Vec2;
import view.ViewportState;

/**
 * Base of the animator targets (CropTool): a target drives a viewport from the gesture point,
 * may carry zoom settings with an assist viewport and an overlay anchor, and tells its listeners
 * when it starts (attach), updates, is cancelled and ends (finish).
 */
public abstract class AnimatorTarget {

    /** The on-screen marker of the assist viewport: where it is anchored. */
    public static class Overlay {
        public float anchorX;
        public float anchorY;

        public void setAnchor(float x, float y) {
            anchorX = x;
            anchorY = y;
        }
    }

    /** The point the gesture currently drives. */
    public static class Gesture {
        public final Vec2 point = new Vec2();
    }

    public ViewportState viewport;
    public ZoomSettings zoom;
    public Overlay overlay;
    public final Gesture gesture = new Gesture();
    /** Whether empty content bounds still count as bounds. */
    public boolean allowEmpty = false;
    protected ViewportState state;
    private boolean active;
    private final List<AnimatorEventListener> listeners = new ArrayList<>();
    private final List<AnimatorUpdateListener> updateListeners = new ArrayList<>();

    public abstract int getType();

    public void addListener(AnimatorEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AnimatorEventListener listener) {
        listeners.remove(listener);
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.add(listener);
    }

    public void removeUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.remove(listener);
    }

    public boolean hasZoom(ZoomSettings settings) {
        return settings != null && settings.assist != null && overlay != null;
    }

    /** Reuses the given viewport, or makes one with that name. */
    public ViewportState createViewport(String name, ViewportState reuse) {
        return reuse != null ? reuse : new ViewportState(name);
    }

    /** The assist viewport gets an overlay marking it; none without an assist. */
    public void setAssist(ViewportState assist) {
        if (assist == null) {
            overlay = null;
            return;
        }
        if (overlay == null)
            overlay = new Overlay();
        if (zoom != null)
            zoom.assist = assist;
    }

    public void syncTo(ViewportState target, Vec2 point) {
        if (target != null)
            target.getPosition().set(point);
    }

    public void releaseTouch() {
        gesture.point.setZero();
    }

    public void onBoundsChanged() {
    }

    public void refreshSelection() {
    }

    /** Gives the target a viewport if it has none, applies its bounds, and starts it. */
    public void onAttach() {
        if (viewport == null)
            viewport = createViewport("Viewport", null);
        onBoundsChanged();
        active = true;
        for (AnimatorEventListener listener : new ArrayList<>(listeners))
            listener.onAnimationStart(this);
    }

    /** Moves the viewport's zoom level by amount. */
    @SuppressWarnings("unchecked")
    public <T extends AnimatorTarget> T onScroll(float dt, float amount) {
        if (viewport != null)
            viewport.zoomLevel += amount;
        return (T) this;
    }

    public AnimatorTarget onTranslate(float dx, float dy) {
        if (viewport != null)
            viewport.translate(dx, dy);
        return this;
    }

    public void onUpdate() {
        for (AnimatorUpdateListener listener : new ArrayList<>(updateListeners))
            listener.onAnimationUpdate(this);
    }

    /** Ends a started target; false if it was not running. */
    public boolean onFinish() {
        if (!active)
            return false;
        active = false;
        for (AnimatorEventListener listener : new ArrayList<>(listeners))
            listener.onAnimationEnd(this);
        return true;
    }

    public void cancel() {
        if (!active)
            return;
        active = false;
        for (AnimatorEventListener listener : new ArrayList<>(listeners))
            listener.onAnimationCancel(this);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isZoomAllowed(int zoomState) {
        return zoomState != ViewportState.ZOOM_NONE;
    }

    /** The state the target returns to on reset. */
    public void setState(ViewportState state) {
        this.state = state;
    }

    /** Brings the gesture point, and the viewport with it, back to the set state's position. */
    public void onReset() {
        if (state != null)
            gesture.point.set(state.getPosition());
        syncTo(viewport, gesture.point);
    }
}

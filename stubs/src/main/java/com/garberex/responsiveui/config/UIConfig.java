// Stand-in for the maker's responsive-UI library (com.garberex.responsiveui): one window's UI state.
package com.garberex.responsiveui.config;

public class UIConfig {
    public enum Status { FOLD, UNFOLD, UNKNOWN }
    public enum WindowType { SMALL, MEDIUM, LARGE }

    private final Status status;
    private final UIScreenSize screenSize;
    private final int orientation;
    private final WindowType windowType;

    public UIConfig(Status status, UIScreenSize screenSize, int orientation, WindowType windowType) {
        this.status = status;
        this.screenSize = screenSize;
        this.orientation = orientation;
        this.windowType = windowType;
    }

    public Status getStatus() { return status; }
    public UIScreenSize getScreenSize() { return screenSize; }
    public int getOrientation() { return orientation; }
    public WindowType getWindowType() { return windowType; }

    @Override
    public String toString() {
        return "UIConfig{status=" + status + ", screenSize=" + screenSize + ", orientation=" + orientation + ", windowType=" + windowType + "}";
    }
}

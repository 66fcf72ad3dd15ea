package callback;

import view.ViewportState;

/** Zoom settings of an editable animator target: its unit and minimum scale and its assist viewport. */
public class ZoomSettings {
    public float unitScale = 1.0f;
    public float minZoom;
    public ViewportState assist;
}

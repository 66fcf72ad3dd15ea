package app.media3;

/** A cast (dlna) url answer of a video source; each source's bean extends it. */
public class DlnaInfo2 {
}

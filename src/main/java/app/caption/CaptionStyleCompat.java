/*
 * Holds the caption colours, edge settings and typeface used to draw subtitles, copied from the
 * platform CaptioningManager.CaptionStyle. The factory methods build an instance from the user's
 * system caption settings and fall back to DEFAULT for any attribute the user left unset.
 */
package app.caption;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager.CaptionStyle;

public final class CaptionStyleCompat {

    /**
     * These two colours are mutable, unlike the other fields, so callers can recolour text and
     * background after construction.
     */
    public int backgroundColor;
    public int foregroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    /**
     * White text on black at alpha 0x7F (127 of 255, about half opaque), a transparent window, no
     * edge, and a null typeface.
     */
    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(
            Color.WHITE, 0x7F000000, Color.TRANSPARENT, CaptionStyle.EDGE_TYPE_NONE,
            Color.WHITE, null);

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor,
                               int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }

    @TargetApi(19)
    public static CaptionStyleCompat createFromCaptionStyle(CaptionStyle captionStyle) {
        // Always takes the V21 path, which checks each attribute's has-flag before using it.
        return createFromCaptionStyleV21(captionStyle);
    }

    @TargetApi(19)
    public static CaptionStyleCompat createFromCaptionStyleV19(CaptionStyle captionStyle) {
        // Reads the raw fields without has-checks, and uses transparent for the window colour.
        return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor,
                Color.TRANSPARENT, captionStyle.edgeType, captionStyle.edgeColor,
                captionStyle.getTypeface());
    }

    @TargetApi(21)
    public static CaptionStyleCompat createFromCaptionStyleV21(CaptionStyle captionStyle) {
        // Each colour and the edge type are taken from the user's style only when its has-method
        // reports it set, and otherwise from DEFAULT. The typeface is passed through as returned
        // and may be null.
        return new CaptionStyleCompat(
                captionStyle.hasForegroundColor() ? captionStyle.foregroundColor
                        : DEFAULT.foregroundColor,
                captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor
                        : DEFAULT.backgroundColor,
                captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
                captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
                captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
                captionStyle.getTypeface());
    }
}

package imageapi;

import android.widget.ImageView;

/** A started image load. */
public interface Request2 {
    String getUrl();

    String getTag();

    ImageView.ScaleType getScaleType();

    int getWidth();

    int getHeight();
}

package app.image4;

import android.content.Context;
import android.widget.ImageView;

/**
 * Implementations supply the image loading behind getImageDisplayer.
 */
public interface ImageDisplayer {
    /**
     * load the specified url image on ImageView
     */
    void display(Context context, String url, ImageView toView);
}

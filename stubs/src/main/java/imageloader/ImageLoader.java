// Stand-in for the player kit's image loader facade, which is not in the tree: one loader, set
// at start-up by PlayerInit, that player views use to show covers.
package imageloader;

import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the image at url in imageView; placeHolder and error are drawable ids, 0 for none. */
    void loadImage(ImageView imageView, String url, int placeHolder, int error);
}

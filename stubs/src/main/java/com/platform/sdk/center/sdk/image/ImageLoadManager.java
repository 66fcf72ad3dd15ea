// Stand-in for the account centre SDK's image loader (com.platform.sdk.center), which this build does not carry:
// no host image loader is registered, so a view shows its placeholder.
package com.platform.sdk.center.sdk.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoadManager {

    private static final ImageLoadManager INSTANCE = new ImageLoadManager();

    public static ImageLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadView(Context context, String url, int placeholder, ImageView view) {
        loadView(context, url, placeholder, placeholder, view);
    }

    /** Shows the placeholder (none when it is 0); the url is not loaded. */
    public void loadView(Context context, String url, int placeholder, int error, ImageView view) {
        if (view != null && placeholder != 0) {
            view.setImageResource(placeholder);
        }
    }
}

// Stand-in for the player kit's image loader facade, which is not in the tree: one loader, set
// at start-up by PlayerInit, that player views use to show covers.
package imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/** Loads through Glide; a view whose activity is finishing is left alone. */
public class ImageLoaderImpl implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String url, int placeHolder, int error) {
        if (imageView == null || isFinishing(imageView.getContext())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        if (placeHolder != 0) {
            request = request.placeholder(placeHolder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }

    private static boolean isFinishing(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}

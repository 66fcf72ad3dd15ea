package imageapi;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.h.yk_2;

/** Collects the options of one image load; into() starts it. */
public interface RequestBuilder2 {
    RequestBuilder2 tag(String tag);

    RequestBuilder2 width(int size);

    RequestBuilder2 height(int size);

    RequestBuilder2 filePath(String filePath);

    RequestBuilder2 diskCache(boolean flag);

    RequestBuilder2 config(Bitmap.Config config);

    RequestBuilder2 progressListener(ProgressListener listener);

    RequestBuilder2 loadMode(yk_2 mode);

    RequestBuilder2 scaleType(ImageView.ScaleType scaleType);

    RequestBuilder2 transformation(Transformation2 transformation);

    Request2 into(ImageView target);

    Request2 into(ImageListener listener);
}

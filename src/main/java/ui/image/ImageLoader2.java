/*
 * Static helpers that configure a DrawableView, or an ImageView through ImageManager, before
 * loading an image URL, plus setters for clipping and background. Most DrawableView loads go
 * through loadImageWithFormat, which clears the view for an empty URL, resets settings left from
 * earlier loads, and turns on WebP or GIF handling from the URL suffix with an optional static
 * URL. Cache and memory options are set on the view before setImageUrl, so that order must be
 * kept.
 */
package ui.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cardbackground.RoundOutlineProvider;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.transformation.BlurTransformation;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;

public class ImageLoader2 {

    private static final String TAG = "ImageUtil";

    /**
     * The view keeps these settings between loads; without the reset, a view reused after a WebP
     * would still treat a JPEG as dynamic.
     */
    private static void resetView(DrawableView drawableView) {
        drawableView.setStaticImgUrl(null);
        drawableView.setDynamicWebp(false);
    }

    public static void loadBlurImage(DrawableView iv, String url, boolean enableStaticUrl){
        // Blur options go on the view first so both load paths below use them.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation());
        iv.setRequestOptions(options);
        if (enableStaticUrl){
            loadImageWithStaticUrl(iv, url, null);
        } else {
            iv.setImageUrl(url);
        }
    }

    public static void setRoundedCorners(View view, int cornerRadius) {


        // The radius goes through DimenExtendsKt.getPx before use; clipToOutline makes the outline
        // clip the content rather than only shape the shadow.
        RoundOutlineProvider provider = new RoundOutlineProvider(DimenExtendsKt.getPx(cornerRadius));
        view.setOutlineProvider(provider);
        view.setClipToOutline(true);
    }

    public static void loadImageOrClear(DrawableView iv, String url, String realUrl) {
        // A non-empty realUrl wins: url "a" with realUrl "" loads "a" with default caching, while
        // a non-empty realUrl loads with DATA disk caching and no memory cache. Both empty clears
        // the view.
        String imageUrl = !TextUtils.isEmpty(realUrl) ? realUrl : url;
        if (TextUtils.isEmpty(imageUrl)) {
            iv.clear();
        } else {
            if (!TextUtils.isEmpty(realUrl)) {
                iv.setDiskCacheStrategy(DiskCacheStrategy.DATA);
                iv.setSkipMemory(true);
            }
            iv.setImageUrl(imageUrl);
        }
    }


    public static void loadImageWithStatic(DrawableView drawableView, String url,
                                           String staticUrl) {
        loadImageWithStaticUrl(drawableView, url,  staticUrl);
    }

    public static void loadImageWithFormat(DrawableView drawableView, String url,
                                           String staticUrl, DecodeFormat decodeFormat) {
        if (TextUtils.isEmpty(url)) {
            drawableView.clear();
        } else {
            resetView(drawableView);
            // A .webp URL enables dynamic playback with staticUrl as the still image; a .gif also
            // caches only source data and skips the memory cache. Other suffixes get neither.
            if (ImageUrls.isWebp(url)) {
                drawableView.setDynamicWebp(true);
                drawableView.setStaticImgUrl(staticUrl);
            }
            if (ImageUrls.isGif(url)) {
                drawableView.setDiskCacheStrategy(DiskCacheStrategy.DATA);
                drawableView.setSkipMemory(true);
                drawableView.setStaticImgUrl(staticUrl);
            }
            // decodeFormat may be null, as passed by loadImageWithStaticUrl.
            drawableView.setDecodeFormat(decodeFormat);
            drawableView.setWithCrossFadeEnable(true);
            drawableView.setImageUrl(url);
        }
    }

    public static void loadImageNoStatic(DrawableView drawableView, String url) {
        loadImageWithStaticUrl(drawableView, url, null);
    }

    public static void loadImageWithStaticUrl(DrawableView drawableView, String url,
                                              String staticUrl) {
        // Shared path for the static-URL variants; passes a null decode format.
        loadImageWithFormat(drawableView, url,  staticUrl, null);
    }

    public static void loadOriginalSize(ImageView iv, String url) {
        // Integer.MIN_VALUE for both sides is Glide's value for the original size, so the image is
        // not scaled to the view.
        RequestOptions options = new RequestOptions().override(
                Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ImageManager.getInstance().loadImage(iv, url, options);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void loadImageDirect(ImageView imageView, String url) {
        ImageManager.getInstance().loadImage(imageView, url);
    }

    public static void loadUrl(DrawableView drawableView, String imageUrl) {
        drawableView.setImageUrl(imageUrl);
    }
}

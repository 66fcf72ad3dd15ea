/*
 * Builds cover image URLs: a URL given directly wins, otherwise the picture URL gets an image
 * resize query whose width comes from CoverImageSizeUtils. Also tests URLs for GIF and WebP
 * suffixes.
 */
package ui.image;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.CoverImageSizeUtils;

public class ImageUrls {

    @SuppressLint("DefaultLocale")
    public static String appendResizeParams(int coverSource, int sizeBitmask,
                                            String pictureUrl, CoverImageSizeFactor sizeFactory) {
        // Appends only when the two ints share a bit and no resize query exists: source 6 with
        // mask 2 gives 2, so width 360 yields pictureUrl plus
        // "?x-ocs-process=image/resize,m_mfit,w_360,..."; source 4 with mask 2 gives 0 and returns
        // pictureUrl unchanged.
        if ((coverSource & sizeBitmask) != 0 && !pictureUrl.contains("?x-ocs-process")) {
            int size = CoverImageSizeUtils.getWidth(sizeFactory);
            return pictureUrl + String.format(
                        "?x-ocs-process=image/resize,m_mfit,w_%d,limit_1/format,webp&x-ocs-fallback=true",
                        size);
        }
        return pictureUrl;
    }

    public static String resolveImageUrl(int coverSource,
                                         int sizeBitmask,
                                         String pictureUrl,
                                         String urlFromSource,
                                         String urlFromServer,
                                         CoverImageSizeFactor sizeFactory) {
        // A non-empty candidate is returned as is; pictureUrl is resized only when both given URLs
        // are empty.
        String candidate = pickNonEmpty(urlFromSource, urlFromServer);
        return TextUtils.isEmpty(candidate)
                ? appendResizeParams(coverSource, sizeBitmask, pictureUrl, sizeFactory)
                : candidate;
    }

    public static String pickNonEmpty(String primary, String fallback) {
        // Returns fallback whenever it is non-empty and primary otherwise, so urlFromServer takes
        // precedence over urlFromSource.
        return TextUtils.isEmpty(fallback) ? primary : fallback;
    }

    public static boolean isGif(String url) {
        // The suffix match is exact and case-sensitive: "a.GIF" and "a.gif?x=1" are not GIFs.
        return !TextUtils.isEmpty(url) && url.endsWith(".gif");
    }

    public static boolean isWebp(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".webp");
    }
}

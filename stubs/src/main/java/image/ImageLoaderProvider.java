// Stand-in for the image loader holder that ad and player views read (not in the tree); it
// holds the same loader as imageloader.ImageLoaderProvider.
package image;

import imageloader.ImageLoader;

public final class ImageLoaderProvider {
    private ImageLoaderProvider() {
    }

    public static ImageLoader getImageLoader() {
        return imageloader.ImageLoaderProvider.getInstance();
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        imageloader.ImageLoaderProvider.setImageLoader(imageLoader);
    }
}

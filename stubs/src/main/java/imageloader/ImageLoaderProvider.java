// Stand-in for the player kit's image loader facade, which is not in the tree: one loader, set
// at start-up by PlayerInit, that player views use to show covers.
package imageloader;

public final class ImageLoaderProvider {
    private static volatile ImageLoader loader;

    private ImageLoaderProvider() {
    }

    /** The loader set at start-up, or null before that. */
    public static ImageLoader getInstance() {
        return loader;
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
    }
}

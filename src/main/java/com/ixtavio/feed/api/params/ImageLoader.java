/*
 * Defines the image-loading hook. An implementation loads a URL into an ImageView, reports through
 * its boolean result whether loading succeeded, and can cancel loading bound to a view. Options,
 * built through its nested Builder, carries the placeholder and error images, each as a resource
 * id or a Drawable, plus a scale type, and may be passed as null.
 */
package com.ixtavio.feed.api.params;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageLoader {
    /**
     * 加载图片
     * @return 是否加载成功
     */
    public abstract boolean loadImage(@NonNull ImageView imageView, @NonNull String url, @Nullable Options options);

    /**
     * 取消图片加载
     */
    public abstract void cancelLoad(@NonNull ImageView imageView);


    /**
     * Holds both the resource-id and the Drawable form for placeholder and error. Unset ids stay
     * 0, unset drawables and scaleType stay null, and which form takes effect is left to the
     * loader.
     */
    public static class Options {
        public final Drawable placeholderDrawable;
        public final int placeholderRes;
        public final int errorRes;
        public final Drawable errorDrawable;
        public final ImageView.ScaleType scaleType;

        public Options(Builder builder) {
            placeholderDrawable = builder.placeholderDrawable;
            placeholderRes = builder.placeholderRes;
            errorDrawable = builder.errorDrawable;
            errorRes = builder.errorRes;
            scaleType = builder.scaleType;
        }

        /**
         * Drawables are left out of the text; only the two ids and the scale type are printed.
         */
        @Override
        public String toString() {
            return "Options{" +
                    "placeholderRes=" + placeholderRes +
                    ", errorRes=" + errorRes +
                    ", scaleType=" + scaleType +
                    '}';
        }

        public static class Builder {
            public Drawable placeholderDrawable;
            public int placeholderRes;
            public int errorRes;
            public Drawable errorDrawable;
            public ImageView.ScaleType scaleType;

            public Options build() {
                return new Options(this);
            }

            /**
             * Overloaded by argument type: error(int) sets the resource id and error(Drawable)
             * sets the drawable, and neither clears the other; placeholder works the same way.
             */
            public Builder error(int errorRes) {
                this.errorRes = errorRes;
                return this;
            }

            public Builder error(Drawable drawable) {
                this.errorDrawable = drawable;
                return this;
            }

            public Builder placeholder(Drawable drawable) {
                this.placeholderDrawable = drawable;
                return this;
            }

            public Builder placeholder(int placeholderRes) {
                this.placeholderRes = placeholderRes;
                return this;
            }

            public Builder scaleType(ImageView.ScaleType scaleType) {
                this.scaleType = scaleType;
                return this;
            }
        }
    }
}

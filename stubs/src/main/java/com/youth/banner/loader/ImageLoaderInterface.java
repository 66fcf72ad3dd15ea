// Stand-in for com.youth.banner:banner 1.4.x (a banner view library whose releases no reachable
// registry serves): how a banner makes the view of one page and shows an item in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

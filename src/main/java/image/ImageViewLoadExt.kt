package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

/**
 * Loads [url] into this view with Glide, decoding in [format]; [placeholder] shows while loading
 * and when the load fails. A null or empty url leaves the placeholder.
 */
@JvmOverloads
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable? = null,
    format: DecodeFormat = DecodeFormat.DEFAULT
) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(placeholder)
        return
    }
    Glide.with(this)
        .load(url)
        .format(format)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

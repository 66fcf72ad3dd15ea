/*
 * Inflates the local video 2N list item layout against the parent without attaching it, and wraps
 * the view in InflatedView.
 */
package app.localvideo.item

import adapteritem.InflatedView
import com.oplus.localvideo.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.localvideo.item.LocalVideo2NItemView

class LocalVideo2NItemInflater : LocalVideo2NItemView() {
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(LayoutInflater.from(parent.context).inflate(R.layout.layout_local_video_list_item_2n, parent, false))
    }
}

/*
 * Shows a download tip inside views that must already exist in the given activity's layout. It
 * hides the mask and the operating-type text, sets the download icon for day or night mode, and
 * places the message in the tips text. show() posts this work to the UI thread, so it can be
 * called from any thread. Each view is looked up by id and is silently skipped if the layout lacks
 * it.
 */
package app.tip

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppContextHolder
import com.garberex.appcompat.darkmode.COUIDarkModeUtil

class TipHelper {
    companion object {
        private fun showTip(activity: Activity, message: String) {
            activity.findViewById<View>(R.id.toast_mask)?.visibility = View.GONE
            activity.findViewById<TextView>(R.id.operating_type_text)?.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.operating_icon)?.run {
                setImageResource(
                    if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getAppContext())) {
                        R.drawable.night_icon_toast_download
                    } else {
                        R.drawable.common_icon_toast_download
                    }
                )
                visibility = View.VISIBLE
            }
            activity.findViewById<TextView>(R.id.tips_type_text)?.run {
                text = message
                visibility = View.VISIBLE
            }
        }

        fun show(activity: Activity, message: String) = activity.runOnUiThread { showTip(activity, message) }
    }
}

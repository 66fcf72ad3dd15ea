/*
 * Shows the app version inside a jump-style preference row: each time the row is bound, the view
 * with id about_version gets the version label string followed directly by the version name.
 */
package com.heytap.yoli.mine.setting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.preference.COUIJumpPreference
import com.heytap.browser.tools.util.AppUtils
import com.heytap.yoli.R

class AboutVideoPreference constructor(
    context: Context,
    attrs: AttributeSet? = null
) : COUIJumpPreference(context, attrs) {

    private var versionView: TextView? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The safe cast gives null if the layout has no such view or it is not a TextView, and the
        // text update below then does nothing.
        versionView = holder.findViewById(R.id.about_version) as? TextView
        context?.let {
            versionView?.text =
                (context?.getString(R.string.mine_about_video_version)) + AppUtils.getVersionName(it)
        }
    }

}

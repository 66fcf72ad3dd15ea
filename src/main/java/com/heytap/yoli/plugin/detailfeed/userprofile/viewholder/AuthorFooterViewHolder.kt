/*
 * Footer row showing the list's load state with a progress bar and a message.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewholder

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.yoli.plugin.detailfeed.R

/**
 * The base constructor still looks up the playing label, so the footer layout must contain that
 * view too.
 */
class AuthorFooterViewHolder(itemView: View) : AuthorBaseItemVideoHolder(itemView) {

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val refreshTextView: AppCompatTextView = itemView.findViewById(R.id.tv_refresh)

    /**
     * State 0 shows the spinner with the loading text. State 1 hides it and shows the end-of-data
     * text. Any other value hides it and shows the failure text.
     */
    fun bind(loadState: Int) {
        when (loadState) {
            0 -> {
                progressBar.visibility = View.VISIBLE
                refreshTextView.setText(R.string.state_loading_new)
            }
            1 -> {
                progressBar.visibility = View.GONE
                refreshTextView.setText(R.string.load_data_end)
            }
            else -> {
                progressBar.visibility = View.GONE
                refreshTextView.setText(R.string.load_data_failed)
            }
        }
    }

}

/*
 * Plain holder for the footer row; the adapter binds nothing to it.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HsNoMoreHolder(val view: View) : RecyclerView.ViewHolder(view){
}

/*
 * Base RecyclerView view holder that also binds items of type T through ItemBinder.
 */
package com.heytap.unified.comment.android.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment.ui.ItemBinder

abstract class AbstractUnifiedItemHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBinder<T>

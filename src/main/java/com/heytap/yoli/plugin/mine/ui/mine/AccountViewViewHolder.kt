/*
 * Holds one account VIP card row and exposes its views through read-only getters, each returning a
 * view from the same binding passed in at construction, so callers can fill the card without
 * touching the binding's field names.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutAccountVipItemBinding

class AccountViewViewHolder(private val accountVipItemBinding: YoliMinetabLayoutAccountVipItemBinding) :
    RecyclerView.ViewHolder(accountVipItemBinding.root) {

    /**
     * Every getter reads the binding on each access and caches nothing, so the returned views
     * always belong to the bound layout.
     */
    val subTitle: TextView
        get() {
            return accountVipItemBinding.tvCardSubtitle
        }

    val itemBinding: YoliMinetabLayoutAccountVipItemBinding
        get() {
            return accountVipItemBinding
        }

    val tagContainer: ImageView
        get() {
            return accountVipItemBinding.tagContainer
        }

    val vipTypeView: ImageView
        get() {
            return accountVipItemBinding.ivCardViptype
        }

    val titleView: TextView
        get() {
            return accountVipItemBinding.tvCardTitle
        }

    val backgroundContainer: ConstraintLayout
        get() {
            return accountVipItemBinding.clContainer
        }
}

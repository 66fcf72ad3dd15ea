package com.heytap.yoli.plugin.mine.ui.mine

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutAccountVipItemBinding

/**
 * Exposes single views of the account card binding so adapters can fill the card without reaching
 * into the layout themselves.
 */
class AccountViewViewHolder(private val accountVipItemBinding: YoliMinetabLayoutAccountVipItemBinding) :
    RecyclerView.ViewHolder(accountVipItemBinding.root) {

    fun getSubTitle(): TextView {
        return accountVipItemBinding.tvCardSubtitle
    }

    /**
     * Returns the whole binding for views that have no dedicated getter.
     */
    fun getItemBinding(): YoliMinetabLayoutAccountVipItemBinding {
        return accountVipItemBinding
    }

    fun getTagContainer(): ImageView {
        return accountVipItemBinding.tagContainer
    }

    fun getVipTypeView(): ImageView {
        return accountVipItemBinding.ivCardViptype
    }

    fun getTitleView(): TextView {
        return accountVipItemBinding.tvCardTitle
    }

    fun getBackgroundContainer(): ConstraintLayout {
        return accountVipItemBinding.clContainer
    }
}

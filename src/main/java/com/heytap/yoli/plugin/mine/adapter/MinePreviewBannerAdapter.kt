package com.heytap.yoli.plugin.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.extendskt.getActivity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter
import com.heytap.yoli.component.view.yolibanner.YoliCommonViewHolder
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutMinePreviewBinding
import com.heytap.yoli.plugin.mine.entity.MinePreviewBean
import app.service.ServiceRouter

class MinePreviewBannerAdapter(
    list: List<MinePreviewBean>?,
    val block: (MinePreviewBean, Int) -> Unit
) : YoliBannerCommonAdapter<MinePreviewBean, View>(list) {

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
        subType: Int
    ): YoliCommonViewHolder<View> {
        return MinePreviewViewHolder(
            YoliMinetabLayoutMinePreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(
        holder: YoliCommonViewHolder<View>?,
        data: MinePreviewBean,
        position: Int,
        subPosition: Int
    ) {
        (holder as MinePreviewViewHolder).binding.apply {
            tvTitle.text = data.title
            val resources = tvTitle.resources
            // Types other than 1, 2 and 3 leave the tag and source texts empty and keep whatever
            // tag background and colour the recycled view had.
            var tagText = ""
            var fromText = ""
            when (data.type) {
                1 -> {
                    tagText = resources.getString(R.string.yoli_minetab_have_update)
                    fromText = resources.getString(R.string.yoli_minetab_from_sub)
                    tvTag.setBackgroundResource(2131234472)
                    tvTag.setTextColor(
                        tvTag.resources.getColor(
                            2131103188,
                            null
                        )
                    )
                }

                2 -> {
                    tagText = resources.getString(R.string.yoli_minetab_have_update)
                    fromText = resources.getString(R.string.yoli_minetab_from_chase)
                    tvTag.setBackgroundResource(2131234472)
                    tvTag.setTextColor(
                        tvTag.resources.getColor(
                            2131103188,
                            null
                        )
                    )
                }

                3 -> {
                    tagText = resources.getString(R.string.yoli_minetab_wait_watch)
                    fromText = resources.getString(R.string.yoli_minetab_from_downlaod)
                    tvTag.setBackgroundResource(2131234477)
                    tvTag.setTextColor(
                        tvTag.resources.getColor(
                            2131103216,
                            null
                        )
                    )
                }
            }
            imageView.setImageUrl(data.horizontalImage)
            tvTag.text = tagText
            tvFrom.text = fromText
            root.setOnClickListener {
                // Fixed source page info passed to the login check for this entry.
                val info = SourcePageInfo("4001", -1, "-1", 0, 0)
                // If the context can't be resolved to an activity, the click does nothing.
                root.context.getActivity()?.let {
                    // block only runs when the login-with-statement check returns true. With false
                    // as the last argument, the click is otherwise dropped here.
                    if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isLoginWithBaseUserStatement(it, info, false)) {
                        block.invoke(data, position)
                    }
                }
            }
        }

    }

    class MinePreviewViewHolder(
        val binding: YoliMinetabLayoutMinePreviewBinding
    ) : YoliCommonViewHolder<View>(binding.root)
}

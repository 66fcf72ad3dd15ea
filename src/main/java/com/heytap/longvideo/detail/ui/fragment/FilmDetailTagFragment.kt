/*
 * Hosts either the category or the ranking panel inside a bottom sheet, chosen from the panel type
 * and the tag info held in arguments. create stores the panel type's int value, the serializable
 * TagInfoBean and the pop height. initView restyles the sheet's outer container, hides the drag
 * handle, builds the matching content fragment and adds it through the parent's child fragment
 * manager. When the type and the tag's tagType do not agree, no content is added.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.longvideo.detail.R
import com.heytap.yoli.commoninterface.longvideo.bean.TagInfoBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.view.panel.CustomPanelFragment

class FilmDetailTagFragment : CustomPanelFragment {
    constructor() : super()

    companion object {
        const val TAG = "FilmTagDetailFragment"
        const val PANEL_TYPE = "panel_type"
        const val TAG_INFO = "tag_info"
        // These are compared against TagInfoBean.tagType, which is a string.
        const val TAG_TYPE_CATEGORY = "1"
        const val TAG_TYPE_RANK = "2"
        const val POP_HEIGHT = "pop_height"
        fun create(
            type: PanelType,
            tagInfoBean: TagInfoBean,
            popHeight: Int
        ): FilmDetailTagFragment {
            val args = Bundle()
            args.putInt(PANEL_TYPE, type.value)
            args.putSerializable(TAG_INFO, tagInfoBean)
            args.putInt(POP_HEIGHT, popHeight)
            return FilmDetailTagFragment().apply {
                arguments = args
            }
        }

    }

    /**
     * Null when the panel type and tag type do not match.
     */
    private var contentFragment: Fragment? = null

    private fun updatePanelOutSide() {
        // The nullable cast throws if the parent is some other non-null fragment type. The step is
        // skipped only when there is no parent.
        val filmTagFragment: COUIBottomSheetDialogFragment? =
            parentFragment as COUIBottomSheetDialogFragment?
        if (filmTagFragment != null) {
            val panelContainer: View? =
                filmTagFragment.bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (panelContainer != null) {
                // The sheet container gets one of two color resources, depending on the device
                // shape.
                if (isSpecialShapedDevice()) {
                    panelContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_00000000))
                } else {
                    panelContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_2c2c2c))
                }
            }
        }
    }

    enum class PanelType(val value: Int) {
        /**
         * The value is what gets stored in arguments and compared in initView.
         */
        CATEGORY_TYPE(1), RANKING_TYPE(2)
    }

    override fun initView(mContentView: View?) {
        super.initView(mContentView)
        updatePanelOutSide()
        dragView.visibility = View.GONE
        // A missing key reads as 0, which matches no PanelType, so no content is added.
        val panelType = arguments?.getInt(PANEL_TYPE)
        // API 33 added the typed getSerializable overload; older versions need the untyped call
        // plus a safe cast.
        val tagInfoBean = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(TAG_INFO, TagInfoBean::class.java)
        } else {
            arguments?.getSerializable(TAG_INFO) as? TagInfoBean
        }
        // Defaults to -1 only when arguments are null; the child panels skip resizing on -1.
        val popHeight: Int = arguments?.getInt(POP_HEIGHT) ?: -1
        // Both the panel type and the tag type must agree. For example, RANKING_TYPE with tagType
        // "1" yields null.
        contentFragment = if (panelType == PanelType.CATEGORY_TYPE.value) {
            // 如果是分类，刷新分类的panelFragment
            if (tagInfoBean != null && TAG_TYPE_CATEGORY == tagInfoBean.tagType) {
                val contentType = tagInfoBean.contentType ?: ""
                val tagName = tagInfoBean.tagName ?: ""
                val title = tagInfoBean.title ?: ""
                // The tag name becomes the category type and the title becomes the headline. The
                // single-line flag is always true here.
                FilmDetailCategoryPanelFragment.create(
                    contentType,
                    tagName,
                    title,
                    popHeight,
                    true
                )
            } else null
        } else if (panelType == PanelType.RANKING_TYPE.value) {
            // 如果是排行，刷新排行的panelFragment
            if (tagInfoBean != null && TAG_TYPE_RANK == tagInfoBean.tagType) {
                val linkValue = tagInfoBean.linkValue ?: ""
                FilmRankingPanelFragment.create(linkValue, popHeight)
            } else null
        } else null

        val transaction = requireParentFragment().childFragmentManager.beginTransaction()
        (contentView as ViewGroup).removeAllViews()
        if (contentFragment != null) {
            // The transaction is committed only when a fragment is added; otherwise it is dropped
            // unused.
            transaction.add(contentResId, contentFragment!!)
            transaction.commit()
        }
    }

}

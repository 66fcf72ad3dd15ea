/*
 * A panel fragment that gives COUIPanelFragment its own layout by writing the parent's private
 * panel view and toolbar fields through reflection. It then hosts a comment fragment, supplied by
 * subclasses, in the content container. onCreateView sets useCustomLayout, which makes
 * getContentResId point at comment_fragment_container. initView then styles the toolbar, sizes the
 * container from height, and either reuses an existing child fragment or adds a new one.
 * updateFromThemeMode repaints the rounded drag area and the title color for dark or light mode.
 */
package com.heytap.unified.comment.base.common.ui

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garberex.appcompat.panel.COUIPanelContentLayout
import com.garberex.appcompat.panel.COUIPanelFragment
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.unified.comment.base.common.utils.DimenUtils

abstract class UnifiedAbstractPanelFragment : COUIPanelFragment() {

    /**
     * Holds either the fragment restored by the child manager or the one from
     * createCommentFragment; it stays null until initView runs or while context is null.
     */
    var commentFragment: UnifiedCommentFragment? = null

    /**
     * 是否使用了自定义布局
     */
    var useCustomLayout = false

    /**
     * The result depends on onCreateView having run first; if reflection failed there, the
     * parent's id is returned.
     */
    override fun getContentResId(): Int {
        return if (useCustomLayout) {
            R.id.comment_fragment_container
        } else {
            super.getContentResId()
        }
    }

    override fun initView(panelView: View?) {
        super.initView(panelView)
        // Found through contentResId, so this is the custom container only when the custom layout
        // was inflated.
        val container: FrameLayout? = panelView?.findViewById(
                this.contentResId)
        toolbar?.apply {
            visibility = View.VISIBLE
            layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                // toolbar 底部间距设置为0dp
                bottomMargin = DimenUtils.dp2px(activity, 0f)
            }
            setTitleMarginBottom(0)
            setIsTitleCenterStyle(true)
            title = resources.getString(R.string.unified_comment_common_unified_comment_label)
            setTitleTextAppearance(context, R.style.UnifiedCommentTitleTextStyle)
        }

        // The height in dp comes from the overridable height property and is converted to pixels
        // by DimenUtils.dp2px.
        container?.layoutParams?.let {
            // 设置内容区域高度
            it.height = DimenUtils.dp2px(context, height)
        }
        initCommentFragment()
    }

    /**
     * 创建评论Fragment并添加到内容区域
     */
    private fun initCommentFragment() {
        context?.let {
            // When the fragment is recreated, the child manager already holds a fragment in the
            // container, so that one is reused rather than adding a second.
            val restored = childFragmentManager.findFragmentById(contentResId) as? UnifiedCommentFragment
            if (restored != null) {
                commentFragment = restored
                return
            }
            // If createCommentFragment returns null, no transaction runs and the container stays
            // empty.
            commentFragment = createCommentFragment(it)
            commentFragment?.let { fragment ->
                childFragmentManager
                        .beginTransaction()
                        .add(contentResId, fragment)
                        .commit()
            }
        }
    }

    /**
     * 使用自定义面板布局，并通过反射设置父类的面板视图和toolbar
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return try {
            // Inflated without a parent; the parent class then reaches this view and toolbar only
            // through the two fields written below.
            val panelView = inflater.inflate(R.layout.unified_comment_panel_panel_fragment, null, false)
                    as COUIPanelContentLayout
            val toolbar = panelView.findViewById<View>(R.id.toolbar) as COUIToolbar
            val panelViewField = COUIPanelFragment::class
                    .java.getDeclaredField("mPanelView")
            val toolbarField = COUIPanelFragment::class
                    .java.getDeclaredField("mToolbar")
            panelViewField.isAccessible = true
            panelViewField.set(this, panelView)
            toolbarField.isAccessible = true
            toolbarField.set(this, toolbar)
            // Set only after both fields are written, so a failure at any earlier step leaves the
            // parent's content id in use.
            useCustomLayout = true
            return panelView
        } catch (e: Exception) {
            // Falls back to the parent's layout, and useCustomLayout stays false.
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun updateFromThemeMode(isDarkMode: Boolean) {
        context?.let {
            val radius = DimenUtils.dp2px(it, 22f).toFloat()
            val outerRadii =
                    floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            val titleColor = if (isDarkMode) ContextCompat.getColor(it, R.color.color_white_80_percent_transparent) else ContextCompat.getColor(it, R.color.color_black_80_percent_transparent)
            val dragViewColor = if (isDarkMode) ContextCompat.getColor(it, R.color.color_white_10_percent_transparent) else ContextCompat.getColor(it, R.color.color_black_10_percent_transparent)
            val drawableBackGround = ShapeDrawable()
            // A new drawable is built on each call, so each theme change replaces the background
            // instead of changing the old one.
            draggableLinearLayout.background = drawableBackGround.apply {
                shape = RoundRectShape(outerRadii, null, null)
                if (isDarkMode) {
                    paint.color = ContextCompat.getColor(it, R.color.color_black_100_percent)
                } else {
                    paint.color = ContextCompat.getColor(it, R.color.color_white_100_percent)
                }
            }
            toolbar.setTitleTextColor(titleColor)
            draggableLinearLayout.setDragViewDrawableTintColor(dragViewColor)
        }
    }

    /**
     * Read in initView, so an override must return its value before the view is built; the default
     * is 507 dp.
     */
    open var height = 507f
    // 默认高度为507dp

    /**
     * 创建面板中展示的评论Fragment
     */
    abstract fun createCommentFragment(context: Context): UnifiedCommentFragment?

    companion object {
        private const val DEFAULT_HEIGHT = 507f
    }
}

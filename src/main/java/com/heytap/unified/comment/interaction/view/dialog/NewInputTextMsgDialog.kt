/*
 * The full-size InputDialog variant. onInitialize inflates its layout and binds many of its views
 * to the shared InputDialogController. After that, reset, GIF loading, send enabling, showing and
 * image selection are all forwarded to the controller. Fill-screen starts off when the window
 * layout is applied. After that the controller's visibility callback toggles it and moves both
 * emoji panels above the host's navigation bar.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.heytap.unified.comment.interaction.R

class NewInputTextMsgDialog(mContext: Context, theme: Int, mLifecycleOwner: LifecycleOwner) :
    InputDialog(mContext, theme, mLifecycleOwner) {

    val dialogContext: Context = mContext

    /**
     * The base layout is applied first. Then, only when a window exists, fill-screen is turned
     * off. The listener set in onInitialize switches it on or off later.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()
        window?.let {
            setFillScreen(false)
        }
    }

    override fun onInitialize() {
        setContentView(R.layout.nova_layout_feedback_new_text_msg_dialog)
        controller.edtInput = findViewById(R.id.input_edit_text)
        controller.btnSend = findViewById(R.id.chat_text_send_btn)
        controller.emojiListArea = findViewById(2131363069)
        // Both emoji panels start gone and the add-emoji and GIF toggles start unselected, so no
        // emoji panel shows when the dialog opens.
        controller.emojiListArea?.visibility = View.GONE
        controller.recyclerViewEmoji = findViewById(2131363428)
        controller.recyclerViewEmoji?.visibility = View.GONE
        controller.ivAddEmoji = findViewById(2131363068)
        controller.ivAddEmoji?.isSelected = false
        controller.hintLayout = findViewById(2131365874)
        controller.hintIcon = findViewById(2131365873)
        controller.hintRedDot = findViewById(2131365870)
        controller.emojiTag = findViewById(2131364898)
        controller.emojiTagIcon = findViewById(R.id.mini_emoji_tag)
        controller.emojiTagText = findViewById(2131364901)
        controller.emojiTagLayout = findViewById(2131364899)
        controller.inputLayout = findViewById(2131365714)
        controller.mainLayout = findViewById(2131363632)
        controller.sendLayout = findViewById(2131364820)
        controller.ivClose = findViewById(2131362994)
        controller.gifIcon = findViewById(2131363427)
        controller.gifIcon?.isSelected = false
        controller.emojiTagArea = findViewById(2131364897)
        // The seven quick-emoji text views are stored in this fixed order, and that order is the
        // index order the controller sees.
        controller.quickEmojiViews = arrayListOf<TextView>(
            findViewById(R.id.iv_quick_emoji1),
            findViewById(R.id.iv_quick_emoji2),
            findViewById(R.id.iv_quick_emoji3),
            findViewById(R.id.iv_quick_emoji4),
            findViewById(R.id.iv_quick_emoji5),
            findViewById(R.id.iv_quick_emoji6),
            findViewById(R.id.iv_quick_emoji7)
        )
        controller.vpContainerEmoji = findViewById(2131366994)
        controller.llContainerEmojiPoints = findViewById(2131364798)
        controller.vpContainerGif = findViewById(2131363433)
        controller.llContainerGifPoints = findViewById(2131363432)
        controller.ivAddImage = findViewById(2131364671)
        controller.addImageLayout = findViewById(2131365086)
        controller.ivPreview = findViewById(2131363829)
        controller.previewProgress = findViewById(com.support.appcompat.R.id.progress)
        controller.previewLayout = findViewById(2131363830)
        // The opposite of the flag MiniTextMsgDialog sets, so the controller treats this as the
        // full dialog.
        controller.isMiniDialog = false
        // A tap on the view_task view dismisses the dialog.
        findViewById<View>(R.id.view_task).setOnClickListener {
            dismiss()
        }
        // Called only after every controller view above is assigned, since the override forwards
        // straight to controller.onShown.
        onShown()
        // One layout-params object is built once and shared by both emoji panels. It is
        // MATCH_PARENT wide and as tall as the bottom navigation dimension. Its bottom margin is
        // rewritten on each visible callback.
        val bottomPadding =
            context.resources.getDimensionPixelSize(com.support.appcompat.R.dimen.coui_bottom_navigation_height)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, bottomPadding
        )

        controller.setOnVisibleChangeListener(object : InputDialogController.OnVisibleChangeListener {
            override fun onVisibleChange(visible: Boolean) {
                setFillScreen(visible)

                if (visible) {
                    // Uses the height of the host window's navigation bar background, or 0 when
                    // the window or that view is missing. For example, a 126 px bar becomes a 126
                    // px bottom margin.
                    val navigationBarHeight = getHostWindow()?.findViewById<View>(
                        android.R.id.navigationBarBackground
                    )?.height ?: 0
                    // Because params is shared, both panels get the same margin. Nothing changes
                    // when visible is false, so the last margin stays.
                    params.bottomMargin = navigationBarHeight
                    controller.emojiListArea?.layoutParams = params
                    controller.recyclerViewEmoji?.layoutParams = params
                }
            }
        })
    }

    /**
     * This method and the ones below keep no state of their own; each passes its call straight to
     * the matching controller method.
     */
    override fun onReset() {
        controller.onReset()
    }

    override fun onGifListLoaded(dataList: ArrayList<String>) {
        controller.onGifListLoaded(dataList)
    }

    /**
     * Public and not an override, so callers reach the controller's send toggle through the
     * dialog.
     */
    fun enableSend(enable: Boolean) {
        controller.enableSend(enable)
    }

    override fun onShown() {
        controller.onShown()
    }

    /**
     * A null uri is passed on unchanged to the controller.
     */
    override fun onImageSelected(uri: Uri?) {
        controller.onImageSelected(uri)
    }


}

/*
 * A compact InputDialog variant. It inflates its own layout in onInitialize, gives only the input
 * field, send button and emoji tag to the shared controller, and marks the controller as the mini
 * dialog.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.heytap.unified.comment.interaction.R

class MiniTextMsgDialog(mContext: Context, theme: Int, mLifecycleOwner: LifecycleOwner) :
    InputDialog(mContext, theme, mLifecycleOwner) {

    override fun onInitialize() {
        setContentView(R.layout.nova_layout_feedback_mini_text_msg_dialog)
        controller.edtInput = findViewById(R.id.input_edit_text)
        controller.btnSend = findViewById(R.id.chat_text_send_btn)
        controller.emojiTag = findViewById(R.id.mini_emoji_tag)
        controller.isMiniDialog = true
    }

}

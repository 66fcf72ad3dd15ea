package com.heytap.yoli.mine.information.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibActivityAssistantBinding

/**
 * The assistant's message list (AssistantFragment), opened from the assistant row of the message
 * centre. The header's edit button shows the check boxes; in edit mode the header shows how many
 * messages are checked and a select-all box, and the bottom bar deletes the checked messages.
 * Back, or the header's cancel, leaves edit mode.
 */
class AssistantActivity : BaseActivity(), AssistantFragment.OnMessageClickListener {

    private lateinit var binding: YoliMineMsglibActivityAssistantBinding
    private lateinit var fragment: AssistantFragment
    private var isEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YoliMineMsglibActivityAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragment = (supportFragmentManager.findFragmentById(R.id.container) as? AssistantFragment)
            ?: AssistantFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.container, it).commitNow()
            }
        fragment.setOnItemCheckListener(this)
        binding.header.title.text = SourceNameHelper.getSourceLabel(this)
        binding.header.subscribe.visibility = View.GONE
        binding.header.headerReturn.setOnClickListener { finish() }
        binding.header.settingReturn.setOnClickListener { finish() }
        binding.header.editHistory.setOnClickListener {
            if (fragment.getMessageCount() > 0) {
                setEditMode(true)
            }
        }
        binding.header.cancelHistory.setOnClickListener { setEditMode(false) }
        binding.header.selectall.setOnClickListener {
            val selectAll = !binding.header.selectallHistory.isChecked
            // AssistantFragment.setEditMode checks or clears every message.
            fragment.setEditMode(selectAll)
            updateSelection()
        }
        binding.delBottom.setOnItemSelectedListener {
            deleteCheckedMessages()
            false
        }
        // The fragment's list exists only once its view is made, so it is not touched here.
        showEditHeader(false)
    }

    override fun onMessageClick(message: VideoPushMessage) {
        updateSelection()
    }

    @SuppressLint("CheckResult")
    private fun deleteCheckedMessages() {
        if (fragment.getCheckedMessages().isEmpty()) {
            return
        }
        fragment.deleteCheckedMessages().subscribe({ setEditMode(false) }, {})
    }

    /**
     * AssistantFragment.setSelectAll shows (true) or hides the check boxes; hiding them clears
     * every check.
     */
    private fun setEditMode(edit: Boolean) {
        fragment.setSelectAll(edit)
        showEditHeader(edit)
    }

    private fun showEditHeader(edit: Boolean) {
        isEdit = edit
        binding.header.headerReturn.visibility = if (edit) View.GONE else View.VISIBLE
        binding.header.editHistory.visibility = if (edit) View.GONE else View.VISIBLE
        binding.header.cancelHistory.visibility = if (edit) View.VISIBLE else View.GONE
        binding.header.settingSelectTitle.visibility = if (edit) View.VISIBLE else View.GONE
        binding.header.selectall.visibility = if (edit) View.VISIBLE else View.GONE
        binding.delBottom.visibility = if (edit) View.VISIBLE else View.GONE
        updateSelection()
    }

    private fun updateSelection() {
        if (!isEdit) {
            return
        }
        val checked = fragment.getCheckedMessages().size
        binding.header.settingSelectTitle.text =
            getString(R.string.yoli_mine_msglib_assistant_select_count, checked)
        binding.header.selectallHistory.isChecked = checked > 0 && checked == fragment.getMessageCount()
        binding.delBottom.isEnabled = checked > 0
    }

    override fun onBackPressed() {
        if (isEdit) {
            setEditMode(false)
        } else {
            super.onBackPressed()
        }
    }
}

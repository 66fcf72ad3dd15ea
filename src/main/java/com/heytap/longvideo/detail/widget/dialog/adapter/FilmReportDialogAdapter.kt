/*
 * Backs a report dialog's list built from FilmReportUiBean rows, where each row's itemType picks a
 * title, a selectable reason or a free-text input view. The caller passes in the list with
 * setItems and owns the selection: reason rows only report clicks through ReportAdapterListener,
 * and their checkbox shows selectedPosition each time they are bound. The input row's TextWatcher
 * copies every edit into inputText and enables submit only while non-whitespace text remains. It
 * also drives a character counter that trims the text to MAX_COUNT. The caller reads the result
 * back through getSelectedBean and inputText.
 */
package com.heytap.longvideo.detail.widget.dialog.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.log4.YoliLog
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.edittext.COUIEditText
import com.garberex.appcompat.edittext.COUIInputView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmReportAdapterInputBinding
import com.heytap.longvideo.detail.databinding.FilmReportAdapterItemBinding
import com.heytap.longvideo.detail.databinding.FilmReportAdapterTiltleBinding
import com.heytap.longvideo.detail.viewmodel.bean.FilmReportUiBean
import com.heytap.yoli.component.utils.ResourceUtils

class FilmReportDialogAdapter(
    private val listener: ReportAdapterListener,
    private val recyclerView: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "FilmReportDialogAdapter"
        const val TYPE_TITLE = 0
        const val TYPE_ITEM = 1
        const val TYPE_INPUT = 2
        const val REPORT_TYPE_CODE = "8"
        private const val MAX_COUNT = 50
    }

    /**
     * Holds the caller's list itself, not a copy, so removeLastItem changes the list that was
     * passed in; null until setItems is called.
     */
    private var items: MutableList<FilmReportUiBean>? = null
    private var parentView: ViewGroup? = null
    /**
     * Index into items of the checked reason, -1 for none; the adapter never changes it, and rows
     * show a new value only when they are next bound.
     */
    var selectedPosition: Int = -1
    /**
     * Raw text last seen by the input row's watcher, whitespace included; stays empty if no input
     * row was ever edited.
     */
    var inputText: String = ""

    /**
     * Null when items is null (position -1), when the last row isn't an input row, or when that
     * row has no laid-out view holder.
     */
    @Suppress("unused")
    val lastEditText: EditText?
        get() = (recyclerView.findViewHolderForAdapterPosition(items?.lastIndex ?: -1) as? InputViewHolder)?.editText


    override fun getItemViewType(position: Int): Int {
        // Positions past the end of items, and a null list, are treated as reason rows.
        return if (position >= (items?.size ?: 0)) TYPE_ITEM else items?.get(position)?.itemType ?: TYPE_ITEM
    }

    /**
     * Returns null for a null or empty list or when nothing is selected, otherwise the bean at
     * selectedPosition.
     */
    fun getSelectedBean(): FilmReportUiBean? {
        return when {
            items.isNullOrEmpty() -> {
                null
            }

            selectedPosition == -1 -> {
                null
            }

            else -> {
                items?.get(selectedPosition)
            }
        }
    }

    /**
     * True as soon as any row has TYPE_INPUT; false for a null or empty list.
     */
    fun hasInputItem(): Boolean {
        items?.forEach {
            if (it.itemType == TYPE_INPUT) {
                return true
            }
        }
        return false
    }

    @Suppress("unused")
    fun removeLastItem() {
        items?.let {
            if (it.isNotEmpty()) {
                items?.removeLast()
                // After removeLast the new size equals the index the removed row had, e.g. with 5
                // rows row 4 is removed and 4 is notified.
                notifyItemRemoved(items?.size ?: -1)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
            }

            is InputViewHolder -> {
                // Every rebind replaces the previous text watcher on the same EditText, so each
                // edit triggers the callbacks once.
                holder.setUpInput(listener) { text ->
                    inputText = text
                }
            }

            is ItemViewHolder -> {
                // The click listener captures this position at bind time and passes it along with
                // the whole list.
                holder.bind(items?.get(position), selectedPosition == position, position, items, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parentView = parent
        // Any viewType other than title or input inflates a reason row.
        return when (viewType) {
            TYPE_TITLE -> {
                val binding = FilmReportAdapterTiltleBinding.inflate(LayoutInflater.from(parent.context))
                TitleViewHolder(binding)
            }

            TYPE_INPUT -> {
                val binding = FilmReportAdapterInputBinding.inflate(LayoutInflater.from(parent.context))
                InputViewHolder(binding)
            }

            else -> {
                val binding = FilmReportAdapterItemBinding.inflate(LayoutInflater.from(parent.context))
                ItemViewHolder(binding)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: MutableList<FilmReportUiBean>) {
        this.items = items
        // Every row is rebound because the whole list reference is replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


  class TitleViewHolder(val binding: FilmReportAdapterTiltleBinding) : RecyclerView.ViewHolder(binding.root)


  class InputViewHolder(val binding: FilmReportAdapterInputBinding) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        val editText: COUIEditText = binding.inputView.editText
        /**
         * The watcher currently attached to the inner EditText, kept so the next setUpInput can
         * detach it before adding a new one.
         */
        private var textWatcher: TextWatcher? = null

        fun setUpInput(
            reportAdapterListener: ReportAdapterListener,
            updateInputText: (String) -> Unit
        ) {
            val editText = binding.inputView
            editText.editText.setTextColor(ResourceUtils.getColor(R.color.film_dialog_text_color))
            editText.setMaxCount(MAX_COUNT)

            // The counter starts hidden; afterTextChanged shows it once non-whitespace text
            // exists.
            binding.inputView.countTextView.visibility = View.GONE
            editText.findViewById<ImageButton>(com.support.appcompat.R.id.delete_button).setImageResource(R.drawable.film_detail_edit_text_delete_icon)
            // Always returns false, so the action is only logged in debug builds and the default
            // editor action handling still runs.
            editText.editText.setOnEditorActionListener { _, actionId, _ ->
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "setOnEditorActionListener:actionId:$actionId")
                }
                false
            }

            textWatcher?.let { editText.editText?.removeTextChangedListener(it) }
            // The watcher gets the wrapping COUIInputView rather than the inner EditText so it can
            // reach the delete icon setters.
            textWatcher = InputTextWatcher(updateInputText, this, reportAdapterListener, editText).also { editText.editText?.addTextChangedListener(it) }
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun removeWhitespace(input: String) = input.replace("\\s".toRegex(), "")

        class InputTextWatcher(
            private val updateInputText: (String) -> Unit,
            private val inputViewHolder: InputViewHolder,
            private val reportAdapterListener: ReportAdapterListener,
            private val countView: COUIInputView,
        ) :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // inputText is updated before the blank check, so whitespace-only text is still stored
            // while submit is disabled. Example: "a b" strips to "ab", enables submit and shows
            // 3/50, because the counter counts the raw text.
            override fun afterTextChanged(s: Editable) {
                updateInputText(s.toString())
                if (inputViewHolder.removeWhitespace(s.toString()).isNotEmpty()) {
                    reportAdapterListener.onSubmitEnabled(true)
                    updateCount(inputViewHolder, s.toString())
                    // Both delete icon states are set to the same drawable on every non-blank
                    // edit.
                    countView.editText.setEditTextDeleteIconPressed(ResourceUtils.getDrawableById(R.drawable.film_detail_edit_text_delete_icon))
                    countView.editText.setEditTextDeleteIconNormal(ResourceUtils.getDrawableById(R.drawable.film_detail_edit_text_delete_icon))
                } else {
                    reportAdapterListener.onSubmitEnabled(false)
                    inputViewHolder.binding.inputView.countTextView.visibility = View.GONE
                }
            }

        }

        companion object {
            /**
             * Below MAX_COUNT it shows count/MAX_COUNT in the normal color; at or above it, it
             * shows MAX_COUNT/MAX_COUNT in the error color.
             */
            private fun updateCount(holder: InputViewHolder, input: String) {
                val count = input.count()
                holder.binding.inputView.countTextView.visibility = View.VISIBLE

                holder.binding.inputView.countTextView.apply {
                    if (count < MAX_COUNT) {
                        text = "$count/$MAX_COUNT"
                        setTextColor(ResourceUtils.getColor(R.color.area_item_text_common))
                    } else {
                        // over the limit
                        text = "$MAX_COUNT/$MAX_COUNT"
                        setTextColor(
                            COUIContextUtil.getAttrColor(context, com.support.appcompat.R.attr.couiColorError)
                        )

                        // cut down the input
                        if (count > MAX_COUNT) {
                            // Example: pasting up to 55 characters keeps the first 50 and puts the
                            // cursor at the end; setText fires afterTextChanged again with 50
                            // characters, which takes the at-limit branch without trimming.
                            holder.binding.inputView?.editText?.setText(input.subSequence(0, MAX_COUNT))
                            holder.binding.inputView?.editText?.setSelection(MAX_COUNT)
                        }
                    }
                }

            }
        }
    }

    class ItemViewHolder(val binding: FilmReportAdapterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(
            reportItem: FilmReportUiBean?,
            isSelected: Boolean,
            position: Int,
            items: MutableList<FilmReportUiBean>?,
            reportAdapterListener: ReportAdapterListener
        ) {
            // A null reportItem leaves the reason text empty; the checkbox state comes only from
            // isSelected.
            binding.tvReportItemReason.text = reportItem?.reason
            binding.checkBoxReason.isChecked = isSelected
            // A click doesn't toggle the checkbox here; the listener decides the new selection.
            binding.root.setOnClickListener {
                reportAdapterListener.onReasonSelected(position, items)
            }
        }
    }

    /**
     * Implemented by the dialog host; this adapter calls only onReasonSelected and
     * onSubmitEnabled.
     */
    interface ReportAdapterListener {
        fun onReasonSelected(position: Int, items: MutableList<FilmReportUiBean>?)
        fun onSubmitEnabled(enable: Boolean)
        @Suppress("unused")
        fun onEditTextChanged(editText: EditText)
        fun onEditTextFocused(editText: EditText)
    }
}

/*
 * Lets the user pick a minors-mode security question and type its answer, and writes both to
 * MinorsModeStore when Save is tapped. Tapping the question row swaps a detail fragment into the
 * same container on the back stack. The chosen question is read from a MinorsSettingViewModel
 * scoped to the activity, so onResume can copy any new selection into the row title when the user
 * comes back. A text listener on the answer field keeps the character counter, the error text and
 * the Save item's enabled state in step with the typed text. Menu items are only captured in
 * onPrepareOptionsMenu, so until then the listener's Save toggle does nothing.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.preference.Preference
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.preference.COUIInputPreference
import com.garberex.appcompat.preference.COUIJumpPreference
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.view.AbsPreferenceWithAppbarFragment
import com.heytap.yoli.minors_mode.setting.MinorsSettingViewModel
import com.heytap.yoli.plugin.mine.R
import minors.MinorsModeStore

/**
 * 找回密码-验证密保
 * 功能：
 *  1、设置密保问题
 *  2、设置密保答案
 */
class MinorsSecretSecurityFragment : AbsPreferenceWithAppbarFragment() {

    /**
     * 找回密码-密保问题-列表界面
     */
    private var detailFragment: MinorsSecretDetailFragment? = null

    /**
     * 密保问题
     */
    private val questionPreferenceLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The lookup runs on first access, which must come after the preference hierarchy is built
        // from getPreferenceResId. The result is cached, including a null result. NONE means no
        // locking, so it is meant for main-thread use only.
        findPreference<COUIJumpPreference>(
            "minors_secret_security_question"
        )
    }
    private val questionPreference: COUIJumpPreference? by questionPreferenceLazy

    /**
     * 密保答案
     */
    private val answerPreferenceLazy = lazy(LazyThreadSafetyMode.NONE) {
        findPreference<COUIInputPreference>("minors_secret_security_answer")
    }
    private val answerPreference: COUIInputPreference? by answerPreferenceLazy

    /**
     * Both stay null until onPrepareOptionsMenu runs, so the null-safe calls made before then do
     * nothing.
     */
    private var closeMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null

    /**
     * Scoped to the activity's ViewModelStore, so any fragment of the same activity that asks for
     * this class gets the same instance and sees the same selected question.
     */
    private val viewModelLazy =
        createViewModelLazy(MinorsSettingViewModel::class, { requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val viewModel: MinorsSettingViewModel by viewModelLazy

    /**
     * 更新字数统计
     *
     * @param editable Editable 密保答案
     */
    @SuppressLint("SetTextI18n")
    private fun updateInputCount(editable: Editable) {
        // Does nothing if the answer preference or its input view is missing. Example with
        // maxCount 12: length 5 shows "5/12" in the hint colour, length 12 shows "12/12" in the
        // error colour, and length 13 shows "12/12" and then cuts the text back to its first 12
        // characters.
        answerPreference?.inputView?.let { inputView ->
            val length = editable.length
            if (length < inputView.maxCount) {
                inputView.countTextView.setText("$length/${inputView.maxCount}")
                inputView.countTextView.setTextColor(
                    COUIContextUtil.getAttrColor(inputView.context, com.support.appcompat.R.attr.couiColorHintNeutral)
                )
            } else {
                inputView.countTextView.setText("${inputView.maxCount}/${inputView.maxCount}")
                //答案字数达到上限后执行
                inputView.countTextView.setTextColor(
                    COUIContextUtil.getAttrColor(inputView.context, com.support.appcompat.R.attr.couiColorError)
                )
                //字数超过上限后，截取到上限。
                if (length > inputView.maxCount) {
                    // Replaces the whole field content with the prefix, so the stored answer can
                    // never go past maxCount.
                    answerPreference?.editText?.setText(
                        editable.subSequence(0, inputView.maxCount)
                    )
                }
            }
        }
    }

    /**
     * Called from onViewCreated, so a fresh detail fragment is created each time this fragment's
     * view is recreated, for example after returning from the back stack.
     */
    private fun initListeners() {
        //创建密保问题列表fragment
        detailFragment = MinorsSecretDetailFragment()
        //密保问题
        questionPreference?.setOnPreferenceClickListener {
            onQuestionClick(it)
        }
        //密保答案
        answerPreference?.inputView?.apply {
            //输入框文字变化的监听
            setOnEditTextChangeListener { editable ->
                //更新字数统计
                updateInputCount(editable)
                //密保答案为空，disable按钮
                saveMenuItem?.isEnabled = !answerPreference?.content.isNullOrEmpty()
                //判断是否到达字数上限
                val currentLength = editText.text?.length ?: 0
                // The error turns on at exactly maxCount as well as above it, which matches the
                // red counter in updateInputCount.
                setEnableError(currentLength >= maxCount)
                showError(
                    if (currentLength >= maxCount) {
                        // An empty string clears the error message once the text drops below the
                        // limit.
                        ResourceUtils.getString(R.string.minors_mode_answer_cannot_exceed_12_characters_1)
                    } else ""
                )
            }
        }
    }

    /**
     * 显示密保问题
     */
    private fun showDetailFragment() {
        detailFragment?.let {
            // Uses replace plus addToBackStack so that Back pops the detail fragment and brings
            // this page back. On return, onResume refreshes the question title.
            parentFragmentManager.beginTransaction()
                .replace(R.id.preference_container, it)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.minors_settings_menu_close_and_save, menu)
    }

    override fun getPageTitle(): String =
        ResourceUtils.getString(R.string.minors_mode_secret_security_question)
    override fun getPreferenceResId(): Int =
        R.xml.minors_mode_secert_security_preference

    /**
     * Save stores the question and answer only when the answer is non-empty, but both Save and
     * Close finish the activity. The question comes from the shared view model and not from the
     * row title.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //关闭
            R.id.menu_close -> {
                //点击关闭当前页面
                activity?.finish()
            }
            //保存
            R.id.menu_save -> {
                //密保答案存在，保存密保答案
                if (!answerPreference?.content.isNullOrEmpty()) {
                    MinorsModeStore.apply {
                        secretSecurityQuestion = viewModel.getSelectedValue()
                        secretSecurityAnswer = answerPreference?.inputView?.editText?.text.toString()
                    }
                }
                activity?.finish()
            }
        }
        //返回false，MenuItem 会继续执行
        return false
    }

    /**
     * Captures the items for later use by the text listener, then disables Save at once if the
     * answer is still empty.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        closeMenuItem = menu.findItem(R.id.menu_close)
        saveMenuItem = menu.findItem(R.id.menu_save)
        super.onPrepareOptionsMenu(menu)
        //密保答案为空，disable保存按钮
        saveMenuItem?.isEnabled = !answerPreference?.content.isNullOrEmpty()
    }

    /**
     * Runs both on first display and after the detail fragment is popped, so the title always
     * shows the current selection.
     */
    override fun onResume() {
        super.onResume()
        //选中有变化更新密保问题
        questionPreference?.title = viewModel.getSelectedValue()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // The toolbar comes from the base fragment. The up arrow is hidden because this page
        // offers Close and Save instead.
        toolbar.setIsTitleCenterStyle(true)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(
            false
        )
    }

    /**
     * 点击事件：密保问题
     *
     * @param preference Preference
     * @return Boolean
     */
    private fun onQuestionClick(preference: Preference): Boolean {
        // Returning true tells the preference framework that the click was handled.
        showDetailFragment()
        return true
    }
}

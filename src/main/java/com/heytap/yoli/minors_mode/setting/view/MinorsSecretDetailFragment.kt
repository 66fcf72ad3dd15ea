/*
 * Builds a single-choice list of security questions from the options held by the activity-scoped
 * MinorsSettingViewModel, adding one COUIMarkPreference per option to the category declared in the
 * preference XML. A click on any row goes through handlePreferenceClick to selectPreference, which
 * checks that row, unchecks every other row and copies each row's state back into the shared
 * options list. Because the view model belongs to the host activity, its options must already be
 * loaded when initView reads them. The toolbar's navigation icon pops the parent back stack.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.garberex.appcompat.preference.COUIMarkPreference
import com.garberex.appcompat.preference.COUIPreferenceCategory
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.view.AbsPreferenceWithAppbarFragment
import com.heytap.yoli.minors_mode.setting.MinorsSettingViewModel
import com.heytap.yoli.minors_mode.R

class MinorsSecretDetailFragment : AbsPreferenceWithAppbarFragment() {

    /**
     * Looked up once on first access and then cached; it is null when the inflated XML has no
     * category with this key, and then initView adds no rows.
     */
    private val categoryLazy = lazy(LazyThreadSafetyMode.NONE) {
        findPreference("minors_secret_list_category") as COUIPreferenceCategory?
    }

    /**
     * Scoped to the host activity, so this is the same instance and options list that the activity
     * loaded.
     */
    private val viewModelLazy = activityViewModels<MinorsSettingViewModel>()

    /**
     * Keys are option positions in the view model's list; an entry exists only for rows actually
     * added to the category.
     */
    private var preferenceMap = HashMap<Int, COUIMarkPreference>()

    override fun getPageTitle(): String {
        return ResourceUtils.getString(R.string.minors_mode_secret_select_questions)
    }

    override fun getPreferenceResId(): Int {
        return R.xml.yoli_mine_minors_secret_detail_prefs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupToolbar()
    }

    private fun getPreferenceCategory() = categoryLazy.value

    private fun getViewModel() = viewModelLazy.value

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(getToolbar())
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        getToolbar().setNavigationIcon(R.drawable.mine_set_back)
        getToolbar().setBackgroundColor(ResourceUtils.getColor(R.color.color_page_background))
        getToolbar().setNavigationOnClickListener { goBack(it) }
    }

    private fun goBack(view: View?) {
        parentFragmentManager.popBackStack()
    }

    private fun initView() {
        // The index captured here keys both preferenceMap and the click handler, so it must equal
        // the option's position in options.
        getViewModel().options.forEachIndexed { index, questionItem ->
            val preference = COUIMarkPreference(context)
            preference.title = questionItem.question
            // Seeds the mark from the stored flag, so an option saved as checked shows its mark
            // when the page opens.
            preference.setDefaultValue(questionItem.isChecked)
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                return@OnPreferenceClickListener handlePreferenceClick(index, it)
            }
            getPreferenceCategory()?.let {
                it.addPreference(preference)
                preferenceMap[index] = preference
            }
        }
    }

    private fun handlePreferenceClick(index: Int, preference: Preference): Boolean {
        selectPreference(index, preference)
        // Returning true reports the click as handled.
        return true
    }

    // Single choice: only the clicked question stays checked, and the view model follows
    private fun selectPreference(index: Int, preference: Preference) {
        // With no rows there is nothing to synchronise.
        if (preferenceMap.isEmpty()) {
            return
        }
        (preference as? COUIMarkPreference)?.let {
            it.isChecked = true
            preferenceMap.forEach { (key, value) ->
                value.isChecked = key == index
                getViewModel().options[key].isChecked = value.isChecked
            }
        }
    }

    private fun openSecurityFragment() {
        // replace removes whatever occupies the container, and nothing is added to the back stack.
        parentFragmentManager.beginTransaction()
            .replace(R.id.preference_fragment_content, MinorsSecretSecurityFragment())
            .commit()
    }
}

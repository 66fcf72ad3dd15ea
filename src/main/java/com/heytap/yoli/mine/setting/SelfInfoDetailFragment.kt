/*
 * Shows the details of one kind of collected personal or device data: why it is collected, where
 * it is used, how many records exist and the latest value. The data type comes from the hosting
 * activity's intent. onCreateView must call initData before initView, because initView switches on
 * the lateinit dataType that initData sets. initData starts a query for the last seven days.
 * Changing the collect-time menu starts a new query for the chosen interval. Each query result
 * reaches onDataResult or showRefreshError, which update two preference summaries on the UI
 * thread.
 */
package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import com.garberex.appcompat.preference.COUIMenuPreference
import com.garberex.appcompat.preference.COUIPreference
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.db.collection.TimeInterval
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import com.uber.autodispose.AutoDispose
import app.lifecycle.LifecycleScopeProvider
import app.log4.YoliLog
import com.heytap.yoli.mine.R

/**
 * A preference screen built from self_info_detail_preference whose summaries depend on one
 * DataType chosen at launch.
 */
class SelfInfoDetailFragment : AbsPreferenceFragment() {

    companion object {
        /**
         * Tag for every log line this fragment writes.
         */
        private const val TAG = "InfoDetailActivity"
        /**
         * Intent extra key carrying the data type to be queried.
         */
        private const val EXTRA_DATA_TYPE = "dataType"
        /**
         * Maps a stored gender value to its label by index: "0" becomes the female string and "1"
         * the male string.
         */
        private val genderSummaryIds =
            arrayOf(R.string.self_info_detail_gender_female, R.string.self_info_detail_gender_male)
        /**
         * Listed in the same order as the collect-time menu's entry values, so a menu index can be
         * used directly as an index here.
         */
        private val timeIntervals =
            arrayOf(
                TimeInterval.SEVEN_DAYS,
                TimeInterval.ONE_MONTH,
                TimeInterval.THREE_MONTH,
                TimeInterval.ONE_YEAR
            )
    }

    /**
     * Set once in initData from the intent extra, and read by initView, onDataResult and
     * refreshData; reading it before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var dataType: DataType

    //采集时间
    private val mCollectTime: COUIMenuPreference? by lazy {
        findPreference<COUIMenuPreference>("setting_collect_time")
    }

    //收集目的
    private val mPurpose: COUIPreference? by lazy {
        findPreference<COUIPreference>("setting_purpose")
    }

    //使用场景
    private val mUserScenes: COUIPreference? by lazy {
        findPreference<COUIPreference>("setting_use_scenes")
    }

    //已收集的信息
    private val mCollectionInfoProgress: COUIPreference? by lazy {
        findPreference<COUIPreference>("setting_collection_info")
    }

    //信息详情
    private val mInfoDetail: COUIPreference? by lazy {
        findPreference<COUIPreference>("setting_info_detail")
    }

    /**
     * Maps an age-group value to its descriptive summary by comparing it with the localized group
     * labels, so the stored value must equal one of those labels in the current locale. Any other
     * value, including an empty string, gets the empty-summary text.
     */
    private fun getAgeSummary(age: String) = when (age) {
        ResourceUtils.getString(R.string.self_info_detail_age_minor) -> {
            ResourceUtils.getString(R.string.self_info_detail_age_minor_summary)
        }
        ResourceUtils.getString(R.string.self_info_detail_age_middle_aged) -> {
            ResourceUtils.getString(R.string.self_info_detail_age_middle_aged_summary)
        }
        ResourceUtils.getString(R.string.self_info_detail_age_elder) -> {
            ResourceUtils.getString(R.string.self_info_detail_age_elder_summary)
        }
        else -> ResourceUtils.getString(R.string.self_info_detail_summary_empty)
    }

    /**
     * Handles a new collect-time selection. It shows the chosen value on the menu, looks up that
     * value's position among the menu's entry values, and queries again for the interval at that
     * position. For example, the third entry selects THREE_MONTH. Returning true tells the
     * preference framework to accept the change.
     */
    private fun onCollectTimeChanged(
        preference: COUIMenuPreference,
        self: Preference,
        value: Any
    ): Boolean {
        preference.setAssignment(value.toString())
        // findIndexOfValue returns the position in the entry-values array, which is why the order
        // of timeIntervals must match the menu definition.
        val index = preference.findIndexOfValue(value.toString())
        refreshData(timeIntervals[index])
        return true
    }

    /**
     * The error itself is not logged, only a fixed message. The summaries fall back to their empty
     * texts so a failed query does not leave stale values on screen.
     */
    private fun showRefreshError(e: Throwable) {
        YoliLog.error(TAG,"refresh collect data failed")
        // Uses activity?.runOnUiThread, so nothing happens if the fragment is no longer attached.
        activity?.runOnUiThread {
            resetSummaries()
        }
    }

    /**
     * The first element of result is the record count and the second is the value to show. The
     * value is switched to the UI thread before any preference is touched, because the query may
     * complete on another thread.
     */
    private fun onDataResult(result: Pair<Int, String>) {
        YoliLog.info(TAG, "${dataType.name} size: ${result.first}")
        // A value counts as real data only if it has text, is not the "collection cleared" string
        // and is not blank. Anything else resets both summaries instead of showing a count.
        activity?.runOnUiThread {
            //显示已收集的信息
            if (result.second.hasText() &&
                result.second != ResourceUtils.getString(R.string.self_collected_has_clear) &&
                !result.second.isBlank()) {
                // The count is joined with a localized ending. For example, 3 records become "3"
                // followed by the text of self_collected_summary_global_ending.
                mCollectionInfoProgress?.summary =
                    result.first.toString() + getString(R.string.self_collected_summary_global_ending)
                when {
                    dataType == DataType.USER_GENDER -> {
                        // For gender the value is parsed as an integer index into
                        // genderSummaryIds. A value that is not a number, or is outside 0..1,
                        // throws here on the UI thread.
                        mInfoDetail?.summary = ResourceUtils.getString(
                            genderSummaryIds[
                                result.second.toInt()
                            ]
                        )
                    }
                    dataType == DataType.USER_AGE -> {
                        mInfoDetail?.summary = getAgeSummary(result.second)
                    }
                    else -> {
                        // Every type other than gender and age shows its stored value unchanged.
                        mInfoDetail?.summary = result.second
                    }
                }
                // Runs after the summary has been set, and only for ID numbers, which get their
                // own summary text color.
                if (dataType == DataType.USER_ID_NUMBER) {
                    mInfoDetail?.setSummaryTextColor(ResourceUtils.getDefaultColorStateList(
                        R.color.self_info_detail_id_number_summary
                    ))
                }
            } else {
                resetSummaries()
            }
        }
    }

    /**
     * Sets both data-dependent summaries to their empty texts. It is shared by the error path and
     * the no-data path of onDataResult. The purpose and scene summaries set by initView are left
     * alone.
     */
    private fun resetSummaries() {
        mCollectionInfoProgress?.summary =
            ResourceUtils.getString(R.string.self_collected_summary_empty)
        mInfoDetail?.summary =
            ResourceUtils.getString(R.string.self_info_detail_summary_empty)
    }
    /**
     * Queries the records of the current dataType within the given interval. Results are handled
     * in the doOnSuccess and doOnError side effects rather than in subscribe. The empty error
     * consumer in subscribe keeps RxJava from treating the already-handled error as unhandled.
     * AutoDispose disposes the subscription when the fragment's view lifecycle ends, so a late
     * result is dropped instead of touching a destroyed view.
     */
    private fun refreshData(timeInterval: TimeInterval)
    {
        CollectionHelper.getCollectionRecord(dataType, timeInterval)
            .doOnSuccess(::onDataResult)
            .doOnError(::showRefreshError)
            .`as`(AutoDispose.autoDisposable(LifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ }, { })
    }

    /**
     * Reads the data type from the activity's intent under EXTRA_DATA_TYPE and falls back to
     * DEVICE_TYPE when the extra is missing. The first query uses seven days, which matches the
     * first element of timeIntervals.
     */
    private fun initData() {
        dataType =
            (requireActivity().intent.getSerializableExtra(EXTRA_DATA_TYPE)
                ?: DataType.DEVICE_TYPE) as DataType
        refreshData(TimeInterval.SEVEN_DAYS)
    }

    /**
     * Wires the collect-time listener and fills the two fixed descriptions, purpose and usage
     * scenes, for the current dataType. Each description is picked by an exhaustive switch with a
     * fallback, so a type without its own strings shows the empty-summary text rather than a stale
     * one.
     */
    fun initView() {
        // Inside apply, this is the menu preference, passed as the typed COUIMenuPreference. The
        // listener's own first parameter is only a plain Preference.
        mCollectTime?.apply {
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { self, value ->
                    onCollectTimeChanged(
                        this,
                        self,
                        value
                    )
                }
        }
        // Purpose texts: most types use self_collected_detail_purpose_* strings. Account-security,
        // payment, log, minor-mode and app-info types reuse user_privacy_*,
        // settings_minors_privacy_* and collection_* strings.
        mPurpose?.let {
            when (dataType) {
                DataType.USER_NAME -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_name)
                DataType.USER_ACCOUNT -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_account)
                DataType.USER_GENDER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_gender)
                DataType.USER_AGE -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_age)
                DataType.USER_ADDRESS -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_address)
                DataType.USER_PHONE_NUMBER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_phone_number)
                DataType.USER_EMAIL -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_email)
                DataType.USER_ID_NUMBER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_id_number)
                DataType.USER_EMERGENCY_CONTACT -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_emergency_contact)
                DataType.USER_ORDER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_order)
                DataType.USER_PLAY_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_play_record)
                DataType.USER_SEARCH_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_search_record)
                DataType.USER_FOLLOW -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_user_follow)
                DataType.DEVICE_CLIPBOARD -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_clipboard)
                DataType.DEVICE_IP -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_ip)
                DataType.DEVICE_NAME -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_name)
                DataType.DEVICE_TYPE -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_type)
                DataType.DEVICE_SYSTEM_VERSION -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_system_version)
                DataType.DEVICE_CONNECT -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_connect)
                DataType.DEVICE_ANDROID_ID -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_android_id)
                DataType.DEVICE_OUID -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_ouid)
                DataType.DEVICE_DUID -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_duid)
                DataType.DEVICE_PCBA -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_purpose_device_pcba)
                // From here the purpose strings come from differently named resource groups, but
                // the assignment works exactly as in the branches above.
                DataType.USER_AVATAR -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_avatar)
                DataType.BIND_ACCOUNT -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_bind_account)
                DataType.PASSWORD_OR_SMS_AUTH_CODE -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_psw)
                DataType.USER_PAY_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_payment_record)
                DataType.CARD_INFORMATION -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_credit_card)
                DataType.CALL_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_call_record)
                DataType.ERROR_LOGS -> it.summary =
                    ResourceUtils.getString(R.string.user_privacy_error_log)
                DataType.MINOR_MODE_AGE -> it.summary =
                    ResourceUtils.getString(R.string.settings_minors_privacy_age);
                DataType.MINOR_MODE_USE_TIME -> it.summary =
                    ResourceUtils.getString(R.string.settings_minors_privacy_use_time);
                DataType.MINOR_MODE_PASSWORD_ASSOCIATED_ANSWER -> it.summary =
                    ResourceUtils.getString(R.string.settings_minors_privacy_password_associated_answer);
                DataType.APP_VERSION -> it.summary =
                    ResourceUtils.getString(R.string.collection_app_version);
                DataType.APP_PACKAGE_NAME -> it.summary =
                    ResourceUtils.getString(R.string.collection_app_package_name);
                else -> it.summary =
                    ResourceUtils.getString(R.string.self_info_detail_summary_empty)
            }
        }
        // Scene texts follow the same order of types as the purpose switch. Adding a new DataType
        // means adding a branch to both switches, or it falls into the empty-summary branch of
        // each.
        mUserScenes?.let {
            when (dataType) {
                DataType.USER_NAME -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_name)
                DataType.USER_ACCOUNT -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_account)
                DataType.USER_GENDER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_gender)
                DataType.USER_AGE -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_age)
                DataType.USER_ADDRESS -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_address)
                DataType.USER_PHONE_NUMBER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_phone_number)
                DataType.USER_EMAIL -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_email)
                DataType.USER_ID_NUMBER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_id_number)
                DataType.USER_EMERGENCY_CONTACT -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_emergency_contact)
                DataType.USER_ORDER -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_order)
                DataType.USER_PLAY_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_play_record)
                DataType.USER_SEARCH_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_search_record)
                DataType.USER_FOLLOW -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_user_follow)
                DataType.DEVICE_CLIPBOARD -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_clipboard)
                DataType.DEVICE_IP -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_ip)
                DataType.DEVICE_NAME -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_name)
                DataType.DEVICE_TYPE -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_type)
                DataType.DEVICE_SYSTEM_VERSION -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_system_version)
                DataType.DEVICE_CONNECT -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_connect)
                DataType.DEVICE_ANDROID_ID -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_android_id)
                DataType.DEVICE_OUID -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_ouid)
                DataType.DEVICE_DUID -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_duid)
                DataType.DEVICE_PCBA -> it.summary =
                    ResourceUtils.getString(R.string.self_collected_detail_scene_device_pcba)
                // The scene strings for these types use the settings_ and settings_minors_
                // prefixes instead of self_collected_detail_scene_.
                DataType.USER_AVATAR -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_user_avatar)
                DataType.BIND_ACCOUNT -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_bind_account)
                DataType.PASSWORD_OR_SMS_AUTH_CODE -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_password_or_sms_auth_code)
                DataType.USER_PAY_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_user_pay_record)
                DataType.CARD_INFORMATION -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_card_information)
                DataType.CALL_RECORD -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_call_record)
                DataType.ERROR_LOGS -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_error_logs)
                DataType.MINOR_MODE_AGE -> it.summary =
                    ResourceUtils.getString(R.string.settings_minors_self_collected_detail_scene_age)
                DataType.MINOR_MODE_USE_TIME -> it.summary =
                    ResourceUtils.getString(R.string.settings_minors_self_collected_detail_scene_use_time)
                DataType.MINOR_MODE_PASSWORD_ASSOCIATED_ANSWER -> it.summary =
                    ResourceUtils.getString(R.string.settings_minors_self_collected_detail_scene_answer)
                DataType.APP_VERSION -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_app_version)
                DataType.APP_PACKAGE_NAME -> it.summary =
                    ResourceUtils.getString(R.string.settings_self_collected_detail_scene_app_package_name)
                else -> it.summary =
                    ResourceUtils.getString(R.string.self_info_detail_summary_empty)
            }
        }
    }
    /**
     * Runs the setup before calling super.onCreateView. initData must come first because initView
     * reads dataType. Both run before the list view is created, which works because they only
     * change preference objects, not views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initData()
        initView()
        // The non-null assertion turns the nullable view from super into the non-null View this
        // override declares, and throws if super returns null.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    /**
     * Supplies the XML that defines the preferences whose keys the lazy lookups above expect.
     */
    override fun getPreferenceResId(): Int = R.xml.self_info_detail_preference
}

/*
 * Builds a debug dialog where a tester composes a fake push message, encodes it as JSON and hands
 * it to the push services through a test intent. The static entry point builds the dialog only
 * when debug is enabled. The constructor seeds default preferences, fills the option lists, binds
 * the layout's views, restores the last input and builds the dialog. Once the dialog is shown, the
 * positive button runs validation, then sendTest, then dispatchTestIntent, and saves the form to
 * preferences only when sending succeeded. The rule spinner's selection decides which input fields
 * are visible and which keys go into the JSON.
 */
package com.heytap.yoli.push

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.database.DataSetObserver
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.AppContextHolder
import app.push.PushConstants

import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.msp.push.HeytapPushManager
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.push.strategy.imp.AppPushStrategy
import com.heytap.yoli.push.strategy.imp.NotificationLevel
import com.heytap.yoli.push.strategy.imp.NotificationStrategy
import com.heytap.yoli.push.strategy.imp.PullConfigStrategy
import com.heytap.yoli.push.strategy.imp.ReCallMsgStrategy
import com.heytap.yoli.push.strategy.imp.XLogReportStrategy

import org.json.JSONException
import org.json.JSONStringer

@SuppressLint("CommitPrefEdits")
class McsTestDialog private constructor(private val context: Context) {
    /**
     * Rule options; each value is a strategy's rule string, which sendTest writes as "rule" and
     * saveToPrefs stores under "debug_rule".
     */
    private val ruleItems = ArrayList<Config>()
    /**
     * populateItems adds nothing here, so the back-home spinner has no rows; indexOfItem then
     * returns 0 and valueAt returns an empty string for it.
     */
    private val backHomeItems = ArrayList<Config>()
    /**
     * Values "1" to "6" are parsed with toInt in sendTest, so every value here must stay a plain
     * integer string.
     */
    private val styleItems = ArrayList<Config>()
    /**
     * Values "1" to "3" go through the same integer parse as the style values.
     */
    private val appPushTypeItems = ArrayList<Config>()
    /**
     * Counter used in the test intent extras; dispatchTestIntent advances it after each call and
     * wraps it back to 0.
     */
    private var testMessageId = 0
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * textual order, and initDefaultPrefs in init reads this field.
     */
    private val prefs: SharedPreferences = SpManager.getPreferences(PREF_NAME, PREF_VERSION)
    /**
     * Built at the end of init; showDialog and validateAndSend reach it through safe calls.
     */
    private val dialog: AlertDialog?
    private val ruleSpinner: Spinner
    private val styleLabel: TextView
    private val styleSpinner: Spinner
    private val appPushStyleLabel: TextView
    private val appPushTypeSpinner: Spinner
    private val titleLabel: TextView
    private val titleEdit: EditText
    private val largeIconLabel: TextView
    private val largeIconEdit: EditText
    private val showSmallIconCheck: CheckBox
    private val bigPictureLabel: TextView
    private val bigPictureEdit: EditText
    private val backHomeLabel: TextView
    private val backHomeSpinner: Spinner
    private val backHomeIdEdit: EditText
    private val contentLabel: TextView
    private val contentEdit: EditText
    private val forceCheck: CheckBox
    private val isolatedCheck: CheckBox
    private val urlLabel: TextView
    private val urlEdit: EditText
    private val backUrlLabel: TextView
    private val backUrlEdit: EditText
    private val cmpLabel: TextView
    private val cmpEdit: EditText
    private val timeoutLabel: TextView
    private val timeoutEdit: EditText

    /**
     * Hides every optional field and resets label colours first, so red labels or fields revealed
     * by an earlier rule do not carry over. It then shows only the fields for the current rule.
     * Rules other than the four named below, such as the config-pull rule, leave the form with no
     * optional fields visible.
     */
    private fun updateFieldVisibility() {
        titleLabel.setTextColor(Color.BLACK)
        titleLabel.setVisibility(View.GONE)
        titleEdit.setVisibility(View.GONE)
        largeIconLabel.setVisibility(View.GONE)
        largeIconEdit.setVisibility(View.GONE)
        showSmallIconCheck.setVisibility(View.GONE)
        bigPictureLabel.setVisibility(View.GONE)
        bigPictureEdit.setVisibility(View.GONE)
        backHomeLabel.setVisibility(View.GONE)
        backHomeSpinner.setVisibility(View.GONE)
        backHomeIdEdit.setVisibility(View.GONE)
        contentLabel.setTextColor(Color.BLACK)
        contentLabel.setVisibility(View.GONE)
        contentEdit.setVisibility(View.GONE)
        forceCheck.setVisibility(View.GONE)
        isolatedCheck.setVisibility(View.GONE)
        urlLabel.setTextColor(Color.BLACK)
        urlLabel.setVisibility(View.GONE)
        urlEdit.setVisibility(View.GONE)
        backUrlLabel.setVisibility(View.GONE)
        backUrlEdit.setVisibility(View.GONE)
        cmpLabel.setVisibility(View.GONE)
        cmpEdit.setVisibility(View.GONE)
        timeoutLabel.setVisibility(View.GONE)
        timeoutEdit.setVisibility(View.GONE)
        // The cast holds because this spinner's ConfigAdapter returns a Config from getItem.
        val rule = ruleSpinner.getSelectedItem() as Config
        val ruleValue = rule.getValue()
        // These three rules share the full notification form; sendTest checks the same three rules
        // to decide whether to add the notification keys.
        if (ruleValue == XLogReportStrategy.getRule()
            || ruleValue == AppPushStrategy.getRule()
            || ruleValue == NotificationStrategy.getRule()
        ) {
            titleLabel.setTextColor(Color.RED)
            titleLabel.setVisibility(View.VISIBLE)
            titleEdit.setVisibility(View.VISIBLE)
            largeIconLabel.setVisibility(View.VISIBLE)
            largeIconEdit.setVisibility(View.VISIBLE)
            bigPictureLabel.setVisibility(View.VISIBLE)
            bigPictureEdit.setVisibility(View.VISIBLE)
            isolatedCheck.setVisibility(View.VISIBLE)
            contentLabel.setVisibility(View.VISIBLE)
            contentEdit.setVisibility(View.VISIBLE)
            forceCheck.setVisibility(View.VISIBLE)
            cmpLabel.setTextColor(Color.RED)
            cmpLabel.setVisibility(View.GONE)
            cmpEdit.setVisibility(View.GONE)
            timeoutLabel.setVisibility(View.VISIBLE)
            timeoutEdit.setVisibility(View.VISIBLE)
            urlLabel.setTextColor(Color.BLACK)
            urlLabel.setVisibility(View.VISIBLE)
            urlEdit.setVisibility(View.VISIBLE)
        } else if (ruleValue == ReCallMsgStrategy.getRule()) {
            contentLabel.setTextColor(Color.RED)
            contentLabel.setVisibility(View.VISIBLE)
            contentEdit.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Must run before the adapters are built in init: ConfigAdapter ignores data-set observers, so
     * rows added later would never reach the spinners.
     */
    private fun populateItems() {
        // The first entry is the fallback that indexOfItem selects when no stored rule matches.
        ruleItems.add(Config(NotificationStrategy.getRule(), "打开页面"))
        ruleItems.add(Config(ReCallMsgStrategy.getRule(), "召回PUSH消息"))
        ruleItems.add(Config(PullConfigStrategy.getRule(), "配置文件立即拉取"))
        ruleItems.add(Config(AppPushStrategy.getRule(), "活动消息"))
        ruleItems.add(Config(XLogReportStrategy.getRule(), "Pull log"))
        styleItems.add(Config("1", "普通push纯文案的push"))
        styleItems.add(Config("2", "右小图,使用largeIcon字段"))
        styleItems.add(Config("3", "左大图,使用largeIcon字段"))
        styleItems.add(Config("4", "右大图,使用largeIcon字段"))
        styleItems.add(Config("5", "单大图，使用bigPicture字段"))
        styleItems.add(Config("6", "下拉大图，同时使用largeIcon与bigPicture"))
        appPushTypeItems.add(Config("1", "图文推送"))
        appPushTypeItems.add(Config("2", "纯文弹框"))
        appPushTypeItems.add(Config("3", "大图浮层"))
    }

    /**
     * The order matters: defaults are written before restoreFromPrefs reads them, the lists are
     * filled before the adapters wrap them, and every view is bound before restore and visibility
     * run.
     */
    init {
        initDefaultPrefs()
        populateItems()
        val content = View.inflate(this.context, R.layout.mcs_test_layout, null as ViewGroup?)
        ruleSpinner = content.findViewById(R.id.select_rule)
        ruleSpinner.setAdapter(ConfigAdapter(ruleItems))
        // Every rule change re-runs updateFieldVisibility, so the form follows the selection.
        ruleSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                updateFieldVisibility()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // With nothing selected, the first rule is forced so getSelectedItem stays
                // non-null for the casts.
                ruleSpinner.setSelection(0)
                updateFieldVisibility()
            }
        })
        styleLabel = content.findViewById(R.id.label_style)
        styleSpinner = content.findViewById(R.id.select_style)
        styleSpinner.setAdapter(ConfigAdapter(styleItems))
        appPushStyleLabel = content.findViewById(R.id.app_push_style)
        appPushTypeSpinner = content.findViewById(R.id.select_app_push_type)
        appPushTypeSpinner.setAdapter(ConfigAdapter(appPushTypeItems))
        titleLabel = content.findViewById(R.id.label_title)
        titleEdit = content.findViewById(R.id.edt_title)
        largeIconLabel = content.findViewById(R.id.label_large_icon)
        largeIconEdit = content.findViewById(R.id.edt_large_icon)
        showSmallIconCheck = content.findViewById(R.id.check_show_small_icon)
        // Disabled so the tester cannot change it; restoreFromPrefs always unchecks it and
        // sendTest always sends false for showSmallIcon.
        showSmallIconCheck.setEnabled(false)
        bigPictureLabel = content.findViewById(R.id.label_big_picture)
        bigPictureEdit = content.findViewById(R.id.edt_big_picture)
        backHomeLabel = content.findViewById(R.id.label_back_home)
        backHomeSpinner = content.findViewById(R.id.select_back_home)
        backHomeSpinner.setAdapter(ConfigAdapter(backHomeItems))
        backHomeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                updateFieldVisibility()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                backHomeSpinner.setSelection(0)
                updateFieldVisibility()
            }
        })
        backHomeIdEdit = content.findViewById(R.id.edt_back_home)
        contentLabel = content.findViewById(R.id.label_content)
        contentEdit = content.findViewById(R.id.edt_content)
        forceCheck = content.findViewById(R.id.check_force)
        isolatedCheck = content.findViewById(R.id.check_isolated)
        urlLabel = content.findViewById(R.id.label_url)
        urlEdit = content.findViewById(R.id.edt_url)
        backUrlLabel = content.findViewById(R.id.label_back_url)
        backUrlEdit = content.findViewById(R.id.edt_back_url)
        cmpLabel = content.findViewById(R.id.label_cmp)
        cmpEdit = content.findViewById(R.id.edt_cmp)
        timeoutLabel = content.findViewById(R.id.label_timeout)
        timeoutEdit = content.findViewById(R.id.edt_timeout)
        // Restores the saved selection before the visibility pass, so the first layout matches the
        // restored rule.
        restoreFromPrefs()
        updateFieldVisibility()
        val params = DialogHelper.Params()
        params.setTitleRes(R.string.mcs_debug_title)
        params.setCustomView(content)
        // Both buttons close the dialog through their handlers; showDialog later replaces the
        // positive button's click handling.
        params.setPositiveButtonRes(R.string.module_framework_ok, { dialogInterface, which ->
            onPositiveClick(dialogInterface, which)
        })
        params.setNegativeButtonRes(R.string.module_framework_cancel, { dialogInterface, which ->
            onNegativeClick(dialogInterface, which)
        })
        params.setCancelable(true)
        // Back press can close the dialog, but a touch outside cannot, so typed input is not lost
        // by accident.
        params.setCanceledOnTouchOutside(false)
        dialog = params.build().createAlertDialog(context)
    }

    /**
     * One spinner row: value is what gets sent and stored, label is the text shown to the tester.
     */
    inner class Config(value: String, label: String) {
        private val label: String
        private val value: String

        fun getLabel(): String {
            return this.label
        }

        fun getValue(): String {
            return this.value
        }

        init {
            this.value = value
            this.label = label
        }
    }

    /**
     * Minimal read-only adapter over a fixed list; it never notifies observers, so the list must
     * be complete before the adapter is attached.
     */
    inner class ConfigAdapter(mDataList: List<Config>) : SpinnerAdapter {
        private val items: List<Config>

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView as a TextView because this adapter creates only TextViews for its
            // spinners.
            val holder: TextView = convertView as TextView? ?: TextView(this@McsTestDialog.context)
            holder.setTextColor(Color.BLACK)
            holder.setGravity(Gravity.CENTER)
            // Drop-down rows get a 36-unit minimum height through getPx, taller than the 20 used
            // for the closed spinner in getView.
            holder.minHeight = getPx(36.0f)
            holder.text = items[position].getLabel()
            return holder
        }

        /**
         * No-op: the lists do not change after construction, so there is nothing to notify.
         */
        override fun registerDataSetObserver(observer: DataSetObserver) {
        }

        override fun unregisterDataSetObserver(observer: DataSetObserver) {
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Config {
            return items[position]
        }

        /**
         * The position doubles as the id, and hasStableIds reports false to match.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder = convertView as TextView? ?: TextView(this@McsTestDialog.context)
            holder.setTextColor(Color.BLACK)
            holder.setGravity(Gravity.CENTER_VERTICAL)
            // The closed spinner shows the selected label left-aligned and vertically centred,
            // unlike the centred drop-down rows.
            holder.minHeight = getPx(20.0f)
            holder.text = items[position].getLabel()
            return holder
        }

        override fun getItemViewType(position: Int): Int {
            return 1
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun isEmpty(): Boolean {
            return items.isEmpty()
        }

        init {
            items = mDataList
        }
    }

    /**
     * Copies stored values into the form. The defaults here apply only when a key is missing:
     * timeout "24" hours and isolated checked.
     */
    private fun restoreFromPrefs() {
        // A missing rule gives null, which indexOfItem maps to index 0, the first rule.
        ruleSpinner.setSelection(indexOfItem(ruleItems, prefs.getString("debug_rule", null)))
        titleEdit.setText(prefs.getString("debug_title", ""))
        largeIconEdit.setText(prefs.getString("debug_large_icon", ""))
        bigPictureEdit.setText(prefs.getString("debug_big_picture", ""))
        // Always cleared and not read from preferences; saveToPrefs does not store it either.
        showSmallIconCheck.setChecked(false)
        contentEdit.setText(prefs.getString("debug_content", ""))
        forceCheck.setChecked(prefs.getBoolean("debug_force", false))
        urlEdit.setText(prefs.getString("debug_url", ""))
        backUrlEdit.setText(prefs.getString("debug_back_url", ""))
        backHomeSpinner.setSelection(indexOfItem(backHomeItems, prefs.getString("debug_back_home", null)))
        backHomeIdEdit.setText(prefs.getString("debug_back_home_id", ""))
        cmpEdit.setText(prefs.getString("debug_cmp", ""))
        timeoutEdit.setText(prefs.getString("debug_timeout_hour", "24"))
        isolatedCheck.setChecked(prefs.getBoolean("debug_isolated", true))
    }

    /**
     * Seeds defaults on first use, or whenever the stored version is not 2. For example, a fresh
     * install reads 0 from getInt, so all defaults are written. saveToPrefs also writes version 2,
     * so later launches keep the tester's values.
     */
    private fun initDefaultPrefs() {
        if (2 != prefs.getInt("debug_version", 0)) {
            val editor = prefs.edit()
            editor.putInt("debug_version", 2)
            // Default rule is the app-push rule, which indexOfItem resolves to the fourth entry of
            // ruleItems.
            editor.putString(KEY_RULE, AppPushStrategy.getRule())
            editor.putString("debug_title", "这是一条测试消息[标题]")
            editor.putInt("debug_app_push_style", 1)
            editor.putInt("autoDismissTime", 5000)
            editor.putString("debug_large_icon", "http://img.hb.aicdn.com/30f08c9db0fa4bb9dffcb2d204ced3782ef2a71b29af3-0AGNyh_fw658")
            editor.putString("debug_big_picture", "http://img.hb.aicdn.com/30f08c9db0fa4bb9dffcb2d204ced3782ef2a71b29af3-0AGNyh_fw658")
            editor.putString("debug_content", "这里是消息描述[内容]")
            editor.putString("debug_url", "yoli://yoli.com/yoli/short_video?id=6636313589110014478&source=toutiao&videoUrl=https%3a%2f%2fi.video.example%2fvideo%2ftoutiaoVideo302%3fsource%3dtoutiao%26videoId%3dv02004f20000bgcemnm8qbl9vl7ilsf0%26session%3deyJzIjoidG91dGlhbyIsInRvdXRpYW8iOiJhX3Q9MTExNTU1ODE2MTE0NTcxNDM5MzY0NTA7bnVsbCJ9")
            editor.putString("debug_back_url", "https://www.baidu.com")
            editor.putString("debug_back_home_id", "")
            editor.putString("debug_cmp", "")
            // apply writes asynchronously, but the in-memory preferences already hold the new
            // values when restoreFromPrefs reads them moments later.
            editor.apply()
        }
    }

    /**
     * Finds the row whose value matches, ignoring case, and falls back to 0 on a null or empty
     * list, a null or empty value, or no match. For example, a stored value equal to the recall
     * rule gives 1, and an unknown string gives 0.
     */
    private fun indexOfItem(list: List<Config>?, value: String?): Int {
        if (list != null && !list.isEmpty() && value != null && !TextUtils.isEmpty(value)) {
            for (i in list.indices) {
                if (value.equals(list.get(i).getValue(), ignoreCase = true)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Reverse of indexOfItem: gives the row's value for a position, or an empty string for an
     * empty list or an out-of-range index such as -1, the spinner's value when nothing is
     * selected.
     */
    private fun valueAt(list: List<Config>?, index: Int): String {
        return if (list != null && !list.isEmpty() && index >= 0 && index < list.size) {
            list.get(index).getValue()
        } else ""
    }

    /**
     * Writes one JSON object from the form and dispatches it. It returns true after dispatch and
     * false only if the JSON builder throws, in which case nothing is sent and the dialog stays
     * open.
     */
    private fun sendTest(): Boolean {
        val stringer = JSONStringer()
        try {
            stringer.`object`()
            val rule = ruleSpinner.getSelectedItem() as Config
            val ruleValue = rule.getValue()
            // The rule, title, timeout, isolated and force keys are written for every rule,
            // including ones whose fields are hidden.
            stringer.key("rule").value(ruleValue)
            stringer.key("title").value(titleEdit.getText().toString())
            // The timeout, isolated, autoDismissTime and backUrl values sent here are
            // fixed. They ignore the timeout field, the isolated checkbox and the stored prefs.
            stringer.key("timeout").value(24L)
            stringer.key("isolated").value(true)
            // Force is encoded as the number 1 or 0, not as a boolean.
            stringer.key("force").value(if (forceCheck.isChecked()) 1L else 0L)
            // Only the three notification-form rules get the picture, content, URL, level and
            // style keys; other rules send just the common keys.
            if (ruleValue == XLogReportStrategy.getRule()
                || ruleValue == AppPushStrategy.getRule()
                || ruleValue == NotificationStrategy.getRule()
            ) {
                stringer.key("largeIcon").value(largeIconEdit.getText().toString())
                stringer.key("bigPicture").value(bigPictureEdit.getText().toString())
                stringer.key("showSmallIcon").value(false)
                stringer.key("content").value(contentEdit.getText().toString())
                // Only the URL is trimmed; the title and content are sent as typed.
                stringer.key("targetUrl").value(urlEdit.getText().toString().trim())
                stringer.key("level").value(NotificationLevel.NORMAL.level)
                val styleStringer: JSONStringer = stringer.key("style")
                val strategy = NotificationStrategy
                val selectedItem: Config = styleSpinner.getSelectedItem() as Config
                // The style row's value becomes an integer, and the strategy maps it to its style
                // field. For example, the row "5" calls getStyleByValue(5).
                styleStringer.value(strategy.getStyleByValue(selectedItem.getValue().toInt()).style)
                val appPushStyleStringer: JSONStringer = stringer.key("appPushStyle")
                val selectedAppPushType: Config = appPushTypeSpinner.getSelectedItem() as Config
                // The app-push type also goes through NotificationStrategy.getStyleByValue, so
                // types 1 to 3 resolve to the same styles as style rows 1 to 3.
                appPushStyleStringer.value(strategy.getStyleByValue(selectedAppPushType.getValue().toInt()).style)
                stringer.key("autoDismissTime").value(5000L)
                stringer.key("backUrl").value("")
            }
            stringer.endObject()
            // Dispatch happens inside the try, so a JSONException thrown before this line means no
            // intent is sent.
            dispatchTestIntent(this.context, stringer.toString())
            return true
        } catch (e: JSONException) {
            return false
        }
    }

    /**
     * The dialog must be shown before getButton returns the button, so the listener is replaced
     * after show.
     */
    private fun showDialog() {
        dialog?.show()
        // -1 is DialogInterface.BUTTON_POSITIVE.
        if (dialog?.getButton(-1) != null) {
            // Replace the positive button's click handling so the dialog stays open on invalid input
            dialog?.getButton(-1)?.setOnClickListener { v: View -> validateAndSend(v) }
        }
    }

    /**
     * Requires a non-blank title and URL whatever the rule is; each failure shows a toast and
     * returns, leaving the dialog open with its input intact.
     */
    private fun validateAndSend(widget: View) {
        val title = titleEdit.getText().toString().trim()
        if (TextUtils.isEmpty(title)) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), " title cannot be null or empty").show()
            return
        }
        val urlStr = urlEdit.getText().toString().trim()
        if (TextUtils.isEmpty(urlStr)) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), " url cannot be null or empty").show()
            return
        }
        // Saving and dismissing happen only after a successful send, so a failed build keeps both
        // the dialog and the old stored values.
        if (sendTest()) {
            saveToPrefs()
            dialog?.dismiss()
        }
    }

    /**
     * Writes back every key that restoreFromPrefs reads, so the next dialog reopens with this
     * input. Spinner rows are stored by value, not by position, and writing version 2 stops
     * initDefaultPrefs from overwriting them.
     */
    private fun saveToPrefs() {
        prefs.edit()
            .putInt("debug_version", 2)
            .putString("debug_rule", valueAt(ruleItems, ruleSpinner.getSelectedItemPosition()))
            .putString("debug_title", titleEdit.getText().toString())
            .putString("debug_large_icon", largeIconEdit.getText().toString())
            .putString("debug_big_picture", bigPictureEdit.getText().toString())
            .putString("debug_content", contentEdit.getText().toString())
            .putBoolean("debug_force", forceCheck.isChecked())
            .putString("debug_url", urlEdit.getText().toString())
            .putString("debug_back_url", backUrlEdit.getText().toString())
            .putString("debug_back_home", valueAt(backHomeItems, backHomeSpinner.getSelectedItemPosition()))
            .putString("debug_back_home_id", backHomeIdEdit.getText().toString())
            .putString("debug_cmp", cmpEdit.getText().toString())
            .putString("debug_timeout_hour", timeoutEdit.getText().toString())
            .putBoolean("debug_isolated", isolatedCheck.isChecked())
            .apply()
    }

    // Delivers the test payload to both push service implementations
    fun dispatchTestIntent(context: Context, payload: String): String? {
        // Sends nothing when push is unsupported, but the counter below still advances. When
        // supported, two intents with the same action and extras go to two service classes of the
        // same simple name in different packages.
        if (HeytapPushManager.isSupportPush(context)) {
            val intent = Intent("com.heytap.yoli.mcs.action.TEST")
            intent.setClass(context, VideoPushService::class.java)
            intent.putExtra("TestMessageId", testMessageId)
            intent.putExtra("TestGlobalId", "test-$testMessageId")
            intent.putExtra("TestContent", payload)
            context.startService(intent)
            val legacyIntent = Intent("com.heytap.yoli.mcs.action.TEST")
            legacyIntent.setClass(context, com.coloros.yoli.push.VideoPushService::class.java)
            legacyIntent.putExtra("TestMessageId", testMessageId)
            legacyIntent.putExtra("TestGlobalId", "test-$testMessageId")
            legacyIntent.putExtra("TestContent", payload)
            context.startService(legacyIntent)
        }
        // Resets to 0 at Int.MAX_VALUE instead of overflowing into negatives. For example, ids run
        // 0, 1, 2 and the global id extra reads "test-0", "test-1" and so on.
        if (testMessageId >= Int.MAX_VALUE) {
            testMessageId = 0
        } else {
            testMessageId++
        }
        // Always returns null.
        return null
    }

    /**
     * Only dismisses; once showDialog has replaced the positive button's click listener, taps go
     * to validateAndSend instead.
     */
    private fun onPositiveClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Cancel closes the dialog without sending or saving, so unsaved edits are lost.
     */
    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Most methods above use these key names as string literals, so renaming a constant here does
     * not change the key actually stored.
     */
    companion object {
        /**
         * Passed with PREF_VERSION to SpManager.getPreferences when the prefs field is
         * initialized.
         */
        private const val PREF_NAME = "pref_mcs_debug"
        private const val PREF_VERSION = 2
        private const val KEY_VERSION = "debug_version"
        private const val KEY_RULE = "debug_rule"
        private const val KEY_TITLE = "debug_title"
        private const val KEY_LARGE_ICON = "debug_large_icon"
        private const val KEY_BIG_PICTURE = "debug_big_picture"
        private const val KEY_CONTENT = "debug_content"
        private const val KEY_URL = "debug_url"
        private const val KEY_BACK_URL = "debug_back_url"
        private const val KEY_BACK_HOME = "debug_back_home"
        private const val KEY_BACK_HOME_ID = "debug_back_home_id"
        private const val KEY_CMP = "debug_cmp"
        private const val KEY_FORCE = "debug_force"
        private const val KEY_TIMEOUT_HOUR = "debug_timeout_hour"
        private const val KEY_APP_PUSH_STYLE = "debug_app_push_style"
        private const val KEY_ISOLATED = "debug_isolated"

        /**
         * The whole dialog, including layout inflation and the default-preference writes, is built
         * only when the debug flag is on; otherwise this call does nothing.
         */
        fun showIfEnabled(context: Context) {
            if (PushConstants.isDebugEnabled) {
                McsTestDialog(context).showDialog()
            }
        }
    }
}

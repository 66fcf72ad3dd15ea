/*
 * Shows a list of report reasons, takes the user's choice and text, and sends a report about a
 * piece of content. The caller fills an AccuseArg and starts the screen through go2ReportAct.
 * onCreate reads that arg, then builds the reason list and creates the view model. In
 * onClickSubmit, ad reports are only logged to statistics before the screen closes. Other reports
 * log statistics, post a bus event, show the loading page and submit through CommonViewModel.
 * onAccuseResultArrived then either calls finishActivity, which shows a toast and posts delete
 * events, or shows an error toast.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.mid_kit.common.network.viewmodel.CommonViewModel
import com.heytap.mid_kit.common.stat_impl.CategoryUtil
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.mid_kit.common.stat_impl.SmallVideoStatisticsHelper
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseSubmitArg
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.ReportInfo
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedUserprofileActivityReportBinding
import com.heytap.yoli.plugin.detailfeed.userprofile.adapter.ReportAdapter
import com.heytap.yoli.plugin.detailfeed.userprofile.bean.ReportInfoListWrap
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.ReportUtils
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.hideKeyboard
import constants3.EventKeys.ResultMessage
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.getIssuedReason as contentIssuedReason
import app.feed.entity.getPublisherInfo as contentPublisher
import app.feed.entity.getContentSource as contentSource
import io.reactivex.disposables.Disposable
import app.common3.isAdOrTransparent

@Route(path = "/yoliUserProfile/report")
@SwipeBack(false)
class ReportActivity : BaseActivity() {
    /**
     * Read from the intent in onCreate before initBinding, because getReportInfo calls
     * isFromAdvert, which reads styleType from this field.
     */
    private lateinit var accuseArg: AccuseArg
    /**
     * Created in initBinding; it holds the input fields and the current selection, which the
     * submit logic reads.
     */
    private lateinit var adapter: ReportAdapter
    /**
     * Created at the end of onCreate; finishActivity posts its work to this handler.
     */
    private lateinit var handler: Handler
    /**
     * Holds the submit call returned by viewModel.accuseSubmit; onDestroy disposes it if it is
     * still active.
     */
    private var mDisposable: Disposable? = null
    /**
     * Built once in initBinding; the isChecked flags of its items decide the output of
     * getJsonReason and getReasonId.
     */
    private var reportInfoListWrap: ReportInfoListWrap? = null
    private lateinit var viewModel: CommonViewModel
    /**
     * Set by comparing the selected reason text with the infringement item string, both in
     * getReasonId and in onClickSubmit; finishActivity uses it to choose the success toast.
     */
    private var isInfringement = false      // 是否侵权
    /**
     * Lazy without locking; the first read is setContentView in onCreate, and later reads come
     * from UI callbacks.
     */
    private val binding: YoliVideodetailfeedUserprofileActivityReportBinding by lazy(LazyThreadSafetyMode.NONE) {
        YoliVideodetailfeedUserprofileActivityReportBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Copies fields from the content entity into an AccuseArg. fromId fills both channel_id
         * and fromId, and statisticsid and videoImageUrl fall back to "". The author id and name
         * are set only when a publisher is present.
         */
        fun go2ReportAct(
            activity: Activity,
            info: DrareVanContentEntity,     // 作品信息
            sdkDocId: String?,
            emptyReason: String?,
            scoreUrl: String?,
        ) {
            val arg = AccuseArg()
            arg.channel_id = info.fromId
            arg.docid = sdkDocId
            arg.fromId = info.fromId
            arg.source = info.contentSource()
            arg.statisticsid = info.asVideoArticle()?.videoArticle?.statisticsid ?: ""
            // Stored as a string; isFromAdvert parses it back with toInt.
            arg.styleType = "" + info.styleType
            arg.title = info.title
            arg.category = CategoryUtil.getCategoryByStyleType(info.styleType)
            arg.url = scoreUrl
            arg.transparent = info.reportInfo.transparent
            arg.issuedReason = info.contentIssuedReason()
            arg.videoImageUrl = info.getCanPreloadImageUrl() ?: ""
            // 填充作者数据
            info.contentPublisher()?.let {
                arg.authorId = it.id
                arg.authorName = it.name
            }
            go2ReportAct(activity, arg)
        }

        /**
         * A null arg shows a toast and starts nothing. The extra key "accuseArg" must match the
         * key that onCreate reads.
         */
        private fun go2ReportAct(activity: Activity, arg: AccuseArg?) {
            val intent = Intent(activity, ReportActivity::class.java)
            if (arg == null) {
                ToastUtils.showToast(activity, "缺少参数 accuseArg", false)
            } else {
                intent.putExtra("accuseArg", arg)
                activity.startActivity(intent)
            }
        }

        /**
         * Removes exactly one trailing character when res ends with str. For example, ("12,34,",
         * ",") gives "12,34". A null str, an empty res, or a res without that suffix is returned
         * unchanged.
         */
        fun deleteLastChar(res: String, str: String?): String {
            return if (str == null) res else if (!TextUtils.isEmpty(res) && res.endsWith(str)) {
                res.substring(0, res.length - 1)
            } else res
        }
    }

    private fun finishActivity() {
        // The work is posted, so it runs after the current message. The toast is delayed 1000 ms
        // and uses applicationContext, because the activity has already been finished by then.
        handler.post {
            finish()
            AppExecutors.runOnMainThread(
                {
                    ToastUtils.showToast(
                        applicationContext,
                        if (isInfringement) R.string.accuse_piracy_tips else R.string.accuse_ok,
                        false
                    )
                }, 1000L
            )
            // Delete events are posted only when isNotDelete is false.
            if (!accuseArg.isNotDelete) {
                if (accuseArg.isFromLikeVideo) {
                    // In the liked-video case, an entity carrying fromId, and docid as articleId
                    // when docid is present, is posted on feed_back_success_event.
                    val unifiedEmptyEntity = UnifiedEmptyEntity(accuseArg.fromId, -1)
                    accuseArg.docid?.let {
                        unifiedEmptyEntity.articleId = it
                    }
                    // 喜欢页面的举报成功后，单独删除某一条视频。
                    LiveDataBus.get()
                        .with("feed_back_success_event", DrareVanContentEntity::class.java)
                        .postValue(unifiedEmptyEntity)
                } else {
                    // TextUtils.equals accepts null. A pageId of "2001" selects
                    // "delete_item_small"; any other value, including null, selects "delete_item".
                    val busKey = if (TextUtils.equals(accuseArg.pageId, "2001")) {
                        "delete_item_small"
                    } else {
                        "delete_item"
                    }
                    LiveDataBus.get()
                        .with(busKey)
                        .postValue(DeleteInfo(accuseArg.channel_id, accuseArg.docid))
                }
            }
        }
    }

    /**
     * Returns null when the adapter has no text field. Trimming drops leading and trailing spaces
     * and control characters, so "  abc \n" gives "abc".
     */
    private fun getInputText(): String? {
        val editText = adapter.editText?.run {
            String.format("%s", text)
        } ?: return null
        return editText.trim { it <= ' ' }
    }

    /**
     * Keeps only the checked items, in list order. When nothing is checked or the list is null, an
     * empty list is serialized.
     */
    private fun getJsonReason(): String? {
        val reportInfos = mutableListOf<ReportInfo>()
        if (reportInfoListWrap?.list != null) {
            for (index in 0 until reportInfoListWrap!!.list!!.size) {
                if (reportInfoListWrap!!.list!![index].isChecked == true) {
                    reportInfos.add(reportInfoListWrap!!.list!![index])
                }
            }
        }
        return JsonUnified.toJson(reportInfos)
    }

    // 判断是否广告反馈上行
    private fun isFromAdvert(): Boolean {
        return try {
            accuseArg.styleType?.toInt()?.isAdOrTransparent() ?: false
        } catch (e: Exception) {
            false
        }
    }

    // 获得擧报原因ID
    private fun getReasonId(): String {
        val reportInfos = reportInfoListWrap?.list
        var reasonCode = StringBuilder()
        if (reportInfos != null) {
            for (i in reportInfos.indices) {
                if (reportInfos[i].isChecked == true) {
                    if (isFromAdvert()) {
                        reasonCode.append(reportInfos[i].statId).append(",")
                    } else {
                        reasonCode.append(reportInfos[i].reportId).append(",")
                    }
                }
            }
        }
        isInfringement = resources.getString(R.string.feedback_infringement_item_name) == getReason()
        val inputText = getInputText()
        if (!isFromAdvert() && !TextUtils.isEmpty(inputText) && !isInfringement && reportInfos != null) {
            reasonCode.append(reportInfos[reportInfos.size - 1].reportId).append(",")
        }
        // Strips the single trailing comma left by the loop; an empty builder gives "".
        return deleteLastChar(reasonCode.toString(), ",")
    }

    /**
     * Text of the adapter's current selection, or "" when nothing is selected.
     */
    private fun getReason() = adapter.currentReportInfo?.reportText ?: ""

    /**
     * For ad reports, it pairs names with string codes, only when both arrays are non-empty and
     * the same size. Otherwise reasonArray holds the int ids and codeArray the texts, paired only
     * when the sizes match. A size mismatch leaves the list empty.
     */
    private fun getReportInfo(): ReportInfoListWrap {
        val reportInfoArrays = mutableListOf<ReportInfo>()
        val infoListWrap = ReportInfoListWrap()
        if (isFromAdvert()) {
            val reasonArray = resources.getStringArray(R.array.if_ad_feedback_items_name)
            val codeArray = resources.getStringArray(R.array.if_ad_feedback_items_code)
            if (reasonArray.size == codeArray.size && reasonArray.isNotEmpty()) {
                for (index in reasonArray.indices) {
                    reportInfoArrays.add(ReportInfo(reasonArray[index], codeArray[index]))
                }
            }
        } else {
            val reasonArray = resources.getIntArray(R.array.tabbom_choose_reason_id)
            val codeArray = resources.getStringArray(R.array.tabbom_choose_reason_text)
            if (reasonArray.size == codeArray.size) {
                for (index in reasonArray.indices) {
                    reportInfoArrays.add(ReportInfo(codeArray[index], reasonArray[index]))
                }
            }
        }
        infoListWrap.list = reportInfoArrays
        return infoListWrap
    }

    /**
     * Checks the fields in this order and hides the keyboard from the first focused one. Because
     * run is inline, the return exits hideKeyBoard itself, so later fields are not checked.
     */
    private fun hideKeyBoard() {
        adapter.editText?.takeIf { it.hasFocus() }?.run {
            hideKeyboard()
            return
        }
        adapter.editName?.takeIf { it.hasFocus() }?.run {
            hideKeyboard()
            return
        }
        adapter.editTel?.takeIf { it.hasFocus() }?.run {
            hideKeyboard()
            return
        }
        adapter.editEmail?.takeIf { it.hasFocus() }?.run {
            hideKeyboard()
            return
        }
    }

    private fun initBinding(binding: YoliVideodetailfeedUserprofileActivityReportBinding) {
        binding.titleLayout.title.setText(R.string.feedback_title)
        binding.titleLayout.editHistory.visibility = View.GONE
        adapter = ReportAdapter(this)
        // 创建一个线性布局管理器
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The layout manager is set before the adapter, and the data is loaded into the adapter
        // before it is attached.
        binding.recyclerKt.setLayoutManager(layoutManager)
        // 创建原因列表实体
        reportInfoListWrap = getReportInfo()
        adapter.setData(reportInfoListWrap)
        // 设置适配器
        binding.recyclerKt.setAdapter(adapter)
        // Only over-scroll dragging is kept; refresh and load-more are turned off, so the layout
        // never triggers loading.
        binding.refreshlayout.setEnableOverScrollDrag(true)
        binding.refreshlayout.setEnableRefresh(false)
        binding.refreshlayout.setEnableLoadMore(false)
        // Each signal from the adapter scrolls the list down by 1000 pixels. The next observer
        // mirrors the adapter's enabled state onto the submit button.
        adapter.scrollToEnd.observe(this) {
            binding.recyclerKt.recyclerView.smoothScrollBy(0, 1000)
        }
        adapter.submitEnabled.observe(this) { enable ->
            binding.submit.isEnabled = enable
        }
    }

    // 点击（选择侵权原因）提交
    fun onClickSubmit(view: View) {
        // Returns silently when the list or the text field is missing. It shows a toast when no
        // reason is checked.
        if (reportInfoListWrap == null) return
        if (adapter.editText == null) return
        // 判断是有有问题原因
        if (!isChooseReason()) {
            ToastUtils.showToast(this, R.string.no_chose_reason, false)
            return
        }
        // Computed before the reason and the validation, because getReasonId also sets
        // isInfringement from the selection.
        var reasonId = getReasonId()
        val reason = getReason()
        isInfringement = resources.getString(R.string.feedback_infringement_item_name) == reason
        // 校验输入框的人员信息
        if (isInfringement) {
            var checkFail = false
            // 检查输入名称合法性
            if (!ReportUtils.isNameValid(adapter.editName?.text.toString())) {
                adapter.descriptionItemBinding?.editName?.run {
                    setEnableError(true)
                    showError(getString(R.string.infringement_name_error))
                    editText.gravity = Gravity.TOP
                }
                checkFail = true
            }
            // 检查电话号码合法性
            if (!ReportUtils.isMobileNO(adapter.editTel?.text.toString())) {
                adapter.descriptionItemBinding?.editTel?.run {
                    setEnableError(true)
                    showError(getString(R.string.infringement_phone_error))
                    editText.gravity = Gravity.TOP
                }
                checkFail = true
            }
            // 检查邮箱合法性
            if (!ReportUtils.isEmail(adapter.editEmail?.text.toString())) {
                adapter.descriptionItemBinding?.editEmail?.run {
                    setEnableError(true)
                    showError(getString(R.string.infringement_email_error))
                    editText.gravity = Gravity.TOP
                    editText.setBoxBackgroundMode(1)
                }
            }
            // When a name or phone check has failed, a toast is shown and nothing is logged or
            // submitted.
            if (checkFail) {
                ToastUtils.showToast(this, "请输入正确的用户信息", false)
                return
            }
        }

        // Closes the keyboard before the screen either closes or shows the loading page.
        hideKeyBoard()

        // 广告举报
        if (isFromAdvert()) {
            // Writes into accuseArg's own extras when they exist, otherwise into a new map.
            // reportReason holds the joined statIds and reportContent holds the trimmed input.
            val extras = accuseArg.extras ?: HashMap()
            extras["reportReason"] = reasonId
            extras["reportContent"] = getInputText()
            NewMainModelStatUtils.accuseAd(
                this, SourcePageInfo(
                    accuseArg.pageId, accuseArg.pageId,
                    accuseArg.channel_id, accuseArg.channel_id
                ), extras
            )
            // Ad reports end here; they are only logged and never go through
            // viewModel.accuseSubmit.
            finishActivity()
            return
        }

        val arg = AccuseSubmitArg(accuseArg)
        arg.reasonId = reasonId
        arg.jsonReason = getJsonReason()
        arg.reason = getReason()
        arg.accuseType = accuseArg.accuseType
        // The raw, untrimmed text. It is used for piracy_reason and the small-video statistics,
        // while arg.feedback holds the trimmed text.
        val feedBack: String = adapter.editText?.text.toString()

        // An infringement report fills the piracy fields and leaves feedback unset. Any other
        // report sets only feedback.
        if (isInfringement) {
            arg.piracyName = adapter.editName?.text.toString()
            arg.piracyNumber = adapter.editTel?.text.toString()
            arg.piracyMail = adapter.editEmail?.text.toString()
            arg.piracyReason = adapter.editText?.text.toString()
        } else {
            arg.feedback = getInputText()
        }

        // The report counts as a short video only when styleType matches the VIDEO type; every
        // other style goes to the small-video branch.
        val isShortVideo = StyleServerType.VIDEO.type.toString() == arg.styleType
        val detailSourcePageInfo = SourcePageInfo(arg.pageId, "", arg.getsPageId(), "")
        if (isShortVideo) { // 普通短视频
            // Null fields are logged as "". In the infringement case, Content is "" because
            // feedback was left unset.
            val map = mutableMapOf<String, String>()
            map["categoryCode"] = "10001"
            map["docID"] = arg.docid ?: ""
            map["category"] = arg.category ?: ""
            map["title"] = arg.title ?: ""
            map["url"] = arg.url ?: ""
            map["Checked"] = arg.reason ?: ""
            map["Content"] = arg.feedback ?: ""
            map["contentProvider"] = arg.source ?: ""
            map["coverUrl"] = arg.videoImageUrl ?: ""
            map["mediaID"] = arg.authorId ?: ""
            map["mediaName"] = arg.authorName ?: ""

            if (isInfringement) {
                map["piracy_name"] = arg.piracyName ?: ""
                map["piracy_number"] = arg.piracyNumber ?: ""
                map["piracy_mail"] = arg.piracyMail ?: ""
                map["piracy_reason"] = feedBack
            }
            NewMainModelStatUtils.reportSubmit(this, detailSourcePageInfo ,map)
        } else { // 小视频
            SmallVideoStatisticsHelper.Click.reportSuccess(
                arg.pageId,
                "8001",
                arg.docid,
                arg.title,
                arg.source,
                arg.url,
                arg.videoImageUrl,
                arg.authorId,
                arg.reason,
                feedBack,
                arg.piracyName,
                arg.piracyNumber,
                arg.piracyMail,
                arg.piracyReason
            )
        }

        // Overwritten after the statistics calls, so the statistics keep the category from
        // CategoryUtil while the submitted arg carries shortVideo or smallVideo.
        arg.category = if (isShortVideo) "shortVideo" else "smallVideo"
        // Posted with true before the server result is known.
        LiveDataBus.get().with("baozan_report_result")
            .postValue(ResultMessage(true, accuseArg.docid))
        // The loading page stays visible until onAccuseResultArrived hides it.
        if (binding.loadingPage.visibility != View.VISIBLE) binding.loadingPage.visibility = View.VISIBLE
        // The result arrives through viewModel.accuse, which is observed in onCreate.
        mDisposable = viewModel.accuseSubmit(arg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        setContentView(binding.root)
        StViewScaleUtils.attachScaleTouchListeners(binding.submit)
        // The non-null cast throws if the extra is missing, so the screen must be started with the
        // "accuseArg" key, as go2ReportAct does.
        accuseArg = intent.getSerializableExtra("accuseArg") as AccuseArg
        initBinding(binding)
        viewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        viewModel.accuse.observe(this) { onAccuseResultArrived(it) }
        // Created last with the looper of the thread running onCreate, which is the main thread.
        handler = Handler()
    }

    override fun onDestroy() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        hideKeyBoard()
        // On every resume, the keyboard is closed and the list returns to the top.
        binding.recyclerKt.recyclerView.scrollToPosition(0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on each focus gain; setting the listener again replaces the earlier one.
        if (hasFocus) {
            initListener()
        }
    }

    // 判断是否已选理由
    private fun isChooseReason() = adapter.currentReportInfo?.isChecked == true

    private fun initListener() {
        binding.titleLayout.settingReturn.setOnClickListener {
            hideKeyBoard()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The loading page is hidden in both cases. Only a non-null result whose second is true closes
     * the screen; otherwise an error toast is shown and the screen stays open, so the user can
     * submit again.
     */
    private fun onAccuseResultArrived(result: BaseResult<Boolean>?) {
        if (binding.loadingPage.visibility != View.GONE) binding.loadingPage.visibility = View.GONE
        if (result != null && result.second == true) {
            finishActivity()
        } else {
            ToastUtils.showToast(this, R.string.accuse_error, false)
        }
    }
}

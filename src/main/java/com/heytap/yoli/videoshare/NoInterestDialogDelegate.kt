/*
 * Builds and shows a bottom-sheet dialog that lists reasons for not being interested in a piece of
 * content. The constructor reads the Bundle, picks a view model for long video and ads or one for
 * short video, attaches LiveData observers to the activity, and fills a two-column grid of
 * reasons. A caller must then call show() to create and display the dialog. Clicking a reason with
 * no sub-items sends it to the view model. Clicking a reason that has sub-items closes this dialog
 * and opens a child delegate, which keeps this dialog's arguments so its back arrow can reopen
 * this one.
 */
package com.heytap.yoli.videoshare

import android.content.ComponentCallbacks
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListener
import app.delete.DeleteCallback
import app.log4.YoliLog
import com.heytap.browser.video.common.databinding.YoliVideocomFallsFlowNoInterestLayoutBinding
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.component.adapter.CommonRecycleViewAdapter
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.videoshare.adapter.NoInterestAdapter
import com.heytap.yoli.videoshare.viewmod.BaseNoInterestViewMode
import com.heytap.yoli.videoshare.viewmod.LongVideoNoInterestViewMode
import com.heytap.yoli.videoshare.viewmod.ShortVideoNoInterestViewMode

/**
 * backArguments holds the parent dialog's Bundle and is null for a top-level dialog; reportOnShow
 * controls whether showing the dialog reports an exposure, and a null value counts as false.
 */
class NoInterestDialogDelegate(
    private val activity: FragmentActivity,
    private val arguments: Bundle,
    private val backArguments: Bundle? = null,
    private val reportOnShow: Boolean? = true
) {

    /**
     * Receives every value from the view model's deleteLiveData; it is copied onto child and
     * parent delegates, so the whole chain of dialogs reports to one receiver.
     */
    var listener: DeleteCallback? = null

    /**
     * LazyThreadSafetyMode.NONE does no locking, so this must only be accessed from one thread;
     * the first access happens in initView during init.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliVideocomFallsFlowNoInterestLayoutBinding.inflate(activity.layoutInflater)
    }
    /**
     * Assigned in both branches of init before observeDismiss and initView read it.
     */
    private lateinit var viewModel: BaseNoInterestViewMode
    /**
     * Null when KEY_LIST is missing, but both initData calls force-unwrap it, so the arguments
     * must carry a list unless comeFrom is long_video.
     */
    private var reasons: MutableList<ReasonObjBean>? = null
    private var hideNavigationBar: Boolean
    private var comeFrom: String = ""
    private var hasAdInfo: Boolean
    private var sourcePageInfo: SourcePageInfo? = null

    /**
     * Set only in the short-video branch; buildSubBundle passes it on to child dialogs.
     */
    private var shortVideoEntity: DrareVanContentEntity? = null
    /**
     * Set only in the long-video and ad branch; its clickPosition is carried into child dialogs.
     */
    private var longVideoInfo: LongVideoNoInterestInfo? = null
    /**
     * Stays null until show() creates a dialog, so every earlier dismiss call does nothing.
     */
    private var dialog: AlertDialog? = null

    init {
        // The safe cast yields null when the key is missing or holds another type.
        val noInterestInfo = arguments.getSerializable(KEY_LIST) as? NoInterestInfo
        reasons = noInterestInfo?.list
        hideNavigationBar = arguments.getBoolean("hide_navigation_bar")
        hasAdInfo = arguments.getBoolean("ad_feedback_have_ad_info", false)
        comeFrom = arguments.getString("come_from", "")

        // API 33 and later use the typed getSerializable overload, while older versions cast the
        // untyped result.
        sourcePageInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable("source_pageinfo", SourcePageInfo::class.java)
        } else {
            arguments.getSerializable("source_pageinfo") as? SourcePageInfo
        }

        // Ad feedback and long video share LongVideoNoInterestViewMode; everything else is treated
        // as short video.
        if (hasAdInfo || COME_FROM_LONG_VIDEO == comeFrom) {
            // 长视频和广告都使用 LongVideoNoInterestViewMode
            longVideoInfo =
                arguments.getSerializable(KEY_DIALOG_CONTENT_INFO) as? LongVideoNoInterestInfo
            // A new, empty store per delegate means each dialog, including each child, gets its
            // own view model instance instead of sharing the activity's.
            val owner = TempViewModelStoreOwner()
            viewModel = ViewModelProvider(
                owner,
                AndroidViewModelFactory.getInstance(activity.application)
            ).get(
                LongVideoNoInterestViewMode::class.java
            )
            // Ads (hasAdInfo set, comeFrom not long_video) start from the reason list, while long
            // video starts only if longVideoInfo was present; otherwise initData and initLongVideo
            // are both skipped.
            if (comeFrom != COME_FROM_LONG_VIDEO) {
                // 广告使用原因列表初始化
                viewModel.initData(arguments, reasons!!, noInterestInfo)
            } else {
                longVideoInfo?.let {
                    viewModel.initLongVideo(arguments, it)
                }
            }
        } else {
            // 短视频的处理
            shortVideoEntity =
                arguments.getSerializable(KEY_SHORT_VIDEO_INFO) as? DrareVanContentEntity
            val owner = TempViewModelStoreOwner()
            // This local val shadows the property so that dislike can be reached through the
            // concrete type; it is stored on the property just below.
            val viewModel = ViewModelProvider(
                owner,
                AndroidViewModelFactory.getInstance(activity.application)
            ).get(
                ShortVideoNoInterestViewMode::class.java
            )
            this.viewModel = viewModel
            // dislike may be null, and then no dislike result is ever handled.
            viewModel.dislike?.let {
                it.observe(activity) { result ->
                    onDislikeResult(result)
                }
            }
            viewModel.initData(arguments, reasons!!, noInterestInfo)
        }
        // Both calls read viewModel, so they must run after the branch above has assigned it.
        observeDismiss()
        initView()
    }

    private fun onShow(dialogInterface: DialogInterface?) {
        if (reportOnShow == true) {
            reportShow()
        }
    }

    /**
     * Falls back to "-1" when the view model is not of the expected type or when the entity or its
     * report data is null.
     */
    private fun getModuleType(): String {
        var moduleType = "-1"
        if (hasAdInfo || COME_FROM_LONG_VIDEO == comeFrom) {
            (viewModel as? LongVideoNoInterestViewMode)?.videoEntity?.let { entity ->
                moduleType = entity.reportContext?.getModuleType() ?: "-1"
            }
        } else {
            (viewModel as? ShortVideoNoInterestViewMode)?.feedsEntity?.let { feedsEntity ->
                moduleType = feedsEntity.reportInfo?.moduleType ?: "-1"
            }
        }
        return moduleType
    }

    private fun initView() {
        binding.title.setText(R.string.no_interesting)
        binding.settingReturn.setOnClickListener {
            onReturnClick(it)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(
            activity, 2, RecyclerView.VERTICAL, false
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With an odd number of items, the first one spans both columns so the rest
                    // pair up. For example, with 5 items, position 0 fills a row, then 1 and 2
                    // share a row, and 3 and 4 share a row.
                    val count = binding.recyclerView.adapter?.let { it.itemCount } ?: 0
                    return if (count % 2 == 1 && position == 0) 2 else 1
                }
            }
        }

        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The outer edge of each cell gets a 24 margin and the inner gutter gets a 4
                    // margin. With an odd count, position 0 is full width and odd positions sit in
                    // the left column; with an even count, such as 4, positions 0 and 2 are left
                    // and 1 and 3 are right.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    val count = binding.recyclerView.adapter?.let { it.itemCount } ?: 0
                    if (count % 2 == 1) {
                        if (itemPosition == 0) {
                            outRect.left = getPx(24f)
                            outRect.right = getPx(24f)
                        } else if (itemPosition % 2 == 1) {
                            outRect.left = getPx(24f)
                            outRect.right = getPx(4f)
                        } else {
                            outRect.left = getPx(4f)
                            outRect.right = getPx(24f)
                        }
                    } else {
                        if (itemPosition % 2 == 0) {
                            outRect.left = getPx(24f)
                            outRect.right = getPx(4f)
                        } else {
                            outRect.left = getPx(4f)
                            outRect.right = getPx(24f)
                        }
                    }
                    outRect.top = getPx(5f)
                    outRect.bottom = getPx(5f)
                }
            }
        )
        val adapter: CommonRecycleViewAdapter<ReasonObjBean> = NoInterestAdapter(object :
            ClickListener<ReasonObjBean>() {
            override fun onClick(view: View?, bean: ReasonObjBean?) {
                if (view != null && bean != null) {
                    // The selection flag is flipped before the branch, so it also stays flipped on
                    // a bean that opens sub-reasons.
                    bean.selected = !bean.selected
                    if (bean.items.isEmpty()) {
                        val reportExt = mutableMapOf<String, String>()
                        reportExt["moduleType"] = getModuleType()
                        viewModel.onReasonClick(bean, reportExt)
                    } else {
                        // The child is built from this dialog's arguments, and those arguments
                        // also become its back arguments.
                        val args = buildSubBundle(bean)
                        dialog?.dismiss()
                        val noInterestDialogDelegate =
                            NoInterestDialogDelegate(activity, args, arguments)
                        noInterestDialogDelegate.listener = listener
                        noInterestDialogDelegate.show()
                    }
                }
            }
        })
        // Observed for the activity's lifetime, so deletions reach whatever listener is set at the
        // time.
        viewModel.deleteLiveData.observe(activity) {
            listener?.onDelete(it)
        }
        // When dislike is enabled, at most MAX_DISPLAY_COUNT reasons are shown; for example, 9
        // reasons give the first 6 through subList, which is a view over the same list.
        adapter.setData(
            if (viewModel.isDislikeEnabled()) {
                if ((reasons?.size ?: 0) > MAX_DISPLAY_COUNT) {
                    reasons?.subList(0, MAX_DISPLAY_COUNT)
                } else {
                    reasons
                }
            } else {
                reasons
            }
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * The parent is reopened with no back arguments and reportOnShow false, so it does not report
     * a second exposure; a top-level dialog only closes.
     */
    private fun onReturnClick(view: View) {
        viewModel.reportArrowClick()
        dialog?.dismiss()
        backArguments?.let {
            val noInterestDialogDelegate =
                NoInterestDialogDelegate(activity, it, null, false)
            noInterestDialogDelegate.listener = listener
            noInterestDialogDelegate.show()
        }
    }

    private fun onDislikeResult(result: BaseResult<Boolean?>?) {
        YoliLog.info(
            TAG, "onResultArrived: dislikeResult=$result"
        )
        // Success needs a non-null result whose second is true; a null result, false, or null all
        // show the failure toast and leave the dialog open.
        if (result != null && result.second == true) {
            viewModel.noticeFeedbackSuccess(false)
            dialog?.dismiss()
        } else {
            ToastEx.makeText(
                activity, R.string.dislike_fail, Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun reportShow() {
        if (hasAdInfo || COME_FROM_LONG_VIDEO == comeFrom) {
            (viewModel as? LongVideoNoInterestViewMode)?.reportExposure()
        } else {
            (viewModel as? ShortVideoNoInterestViewMode)?.reportExposure()
        }
    }

    /**
     * Returns null when createAlertDialog gives none, in which case no callbacks are registered
     * and dialog stays null.
     */
    fun show(): AlertDialog? {
        val dialogParam = DialogHelper.Params().apply {
            setTheme(com.support.appcompat.R.style.COUIAlertDialog_Bottom)
            setCustomView(binding.root)
        }.build()
        val alertDialog = dialogParam.createAlertDialog(activity)
        alertDialog?.let {
            dialog = it
            val callbacks = object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    // Any configuration change cancels the dialog instead of rebuilding it.
                    dialog?.cancel()
                }

                override fun onLowMemory() {}
            }
            activity.registerComponentCallbacks(callbacks)
            // Unregistered when the dialog's view leaves the window, not in a dismiss listener,
            // which the callers may replace.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    activity.unregisterComponentCallbacks(callbacks)
                }
            })
            // The listener is set before show() so that onShow runs for this showing.
            it.setOnShowListener { dialogInterface ->
                onShow(dialogInterface)
            }
            it.show()
        }
        return alertDialog
    }

    fun buildSubBundle(info: ReasonObjBean): Bundle {
        // Copying the Bundle leaves the parent's arguments unchanged for the back navigation.
        val bundle = Bundle(arguments)
        val clone = NoInterestInfo().apply {
            list = info.items
        }
        // Long video and ads replace both keys with the sub-items and keep the click position,
        // which defaults to 0; short video rebuilds the list through the helper along with the
        // entity and any ad info.
        if (hasAdInfo || COME_FROM_LONG_VIDEO == comeFrom) {
            bundle.putSerializable(
                KEY_DIALOG_CONTENT_INFO, LongVideoNoInterestInfo(
                    info.items,
                    longVideoInfo?.clickPosition ?: 0
                )
            )
            bundle.putSerializable(KEY_LIST, clone)
        } else {
            val adInfo = (arguments.getSerializable("ad_feedback_ad_info")
                    as? YoliHeytapAdInfo)
            bundle.putSerializable(
                KEY_LIST,
                NoInterestDialogHelper.buildNoInterestInfo(clone, shortVideoEntity, adInfo)
            )
        }
        return bundle
    }

    private fun observeDismiss() {
        viewModel.successLiveData.observe(activity) {
            // Only true dismisses; false values are ignored.
            if (it) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Each instance owns a fresh ViewModelStore, which is what keeps view models separate per
     * delegate.
     */
    class TempViewModelStoreOwner : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()
    }

    companion object {
        const val KEY_LIST = "list"
        const val KEY_DIALOG_CONTENT_INFO = "dialogContentInfo"
        private const val TAG = "NoInterestDialog"
        const val KEY_LONG_VIDEO_INFO = "LongVideoInfo"
        const val KEY_SHORT_VIDEO_INFO = "ShortVideoInfo"
        const val COME_FROM_LONG_VIDEO = "long_video"
        /**
         * The cap applies only when the view model reports dislike as enabled.
         */
        private const val MAX_DISPLAY_COUNT = 6
    }
}

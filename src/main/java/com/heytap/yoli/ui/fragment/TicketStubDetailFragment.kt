/*
 * Shows one movie ticket stub passed in the host activity's intent, plays a printing animation on
 * the stub, and lets the user save it as an image or jump to the stub list. onCreate reads the
 * entity, then onCreateView builds a TicketStubView, blurs the poster into the page background and
 * hands the stub view to the printer widget. onResume posts a delayed print start, onPause cancels
 * it, and onDestroy stops the printer's animations. Saves report their outcome through
 * SelectedFilmReportManager.
 */
package com.heytap.yoli.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.image.transformation.BlurTransformation
import com.heytap.common.image.utils.View2BmpSaveUtil
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.permission.RuntimePermissionHelper
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.FragmentTicketStubDetailBinding
import com.heytap.yoli.ui.widget.TicketStubView
import com.heytap.yoli.utils.SelectedFilmReportManager
import java.util.Calendar

/**
 * 电影票存根详情实现
 */
class TicketStubDetailFragment : BaseFragment() {

    companion object {
        private const val TAG = "TicketStubDetailFragment"

        // 印刷延时时间
        private const val printDelayMillis = 300L

        private const val defaultCount = 100
        /**
         * Passed to BlurTransformation as an Int (200) when the poster image is blurred for the
         * page background.
         */
        private const val blurRadius = 200f
    }

    /**
     * Inflated on first access from the fragment's context, not from the inflater given to
     * onCreateView; initView is the first access. NONE mode adds no locking, so this must only be
     * touched on the main thread.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        FragmentTicketStubDetailBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Stays null until initView runs, so every save path checks it before use.
     */
    private var ticketView: TicketStubView? = null
    /**
     * Stays null if the intent lacks the extra or parsing throws; later code reads it with safe
     * calls only.
     */
    private var ticketEntity: TicketStubDetailEntity? = null

    // 页面恢复后延时执行
    private val delayRunnable by lazy {
        // The isPrinting guard stops a resume during a running print from restarting the
        // animation.
        Runnable {
            if (!binding.ticketPrinter.isPrinting()) {
                binding.ticketPrinter.startPrint()
            }
        }
    }

    private val permissionHelper = RuntimePermissionHelper()

    private fun checkPermissionOrSaveImg(): Boolean {
        return if (PermissionCompat.hasStoragePermissions(AppContextHolder.getInstance().getAppContext())) {
            YoliLog.debug(TAG, "checkPermissionOrSaveImg suc.")
            if (ticketView != null) {
                saveImg(requireActivity(), ticketView!!)
            } else {
                false
            }
        } else {
            YoliLog.debug(TAG, "checkPermissionOrSaveImg fail.")
            permissionHelper.checkPermissionIfNeed(
                this,
                PermissionGroupType.storagePermissionCompatible,
                "9001"
            )
            false
        }
    }

    /**
     * Saves without checking storage permission. If ticketView is still null, nothing is saved and
     * no click is reported.
     */
    private fun clickSaveTicketStub() {
        if (ticketView != null) {
            val result = saveImgNoPermission(requireActivity(), ticketView!!)
            SelectedFilmReportManager.reportContentClick(
                ticketEntity, isSaved = result, positionType = "save_to_album"
            )
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "clickSaveTicketStub.saveResult:$result"
                )
            }
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing list activity in the task and finishes the
     * activities above it, instead of stacking a new list screen.
     */
    private fun jumpTicketStubList() {
        YoliLog.debug(TAG, "jumpTicketStubListActivity.")
        ARouter.getInstance()
            .build("/selectedfilm/ticket_stub_list_activity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(activity)
    }

    /**
     * The file name is the entity title plus the current epoch millis, e.g. title "Film" at 123456
     * ms gives "Film123456.png". A null entity puts the text "null" in front, because the string
     * template prints it.
     */
    private fun saveImg(context: Context, view: View): Boolean {
        var result = false
        YoliLog.debug(TAG, "saveImg.")
        val fileName = "${ticketEntity?.title}${Calendar.getInstance().timeInMillis}.png"
        if (View2BmpSaveUtil.viewSaveToImageWithFile(
                requireActivity(), view, fileName
            )
        ) {
            ToastUtils.showToast(activity, R.string.detail_select_ticket_save_pic, false)
            result = true
        } else {
            ToastUtils.showToast(activity, R.string.detail_select_ticket_save_pic_fail, false)
        }
        return result
    }

    // 保存图片，不校验存储权限
    private fun saveImgNoPermission(context: Context, view: View): Boolean {
        var result = false
        YoliLog.debug(TAG, "saveImgNoPermission.")
        val fileName = "${ticketEntity?.title}${Calendar.getInstance().timeInMillis}.png"
        if (View2BmpSaveUtil.viewSaveToImageWithFile(
                context, view, fileName
            )
        ) {
            ToastUtils.showToast(context, R.string.detail_select_ticket_save_pic, false)
            result = true
        } else {
            ToastUtils.showToast(context, R.string.detail_select_ticket_save_pic_error, false)
        }
        return result
    }

    /**
     * Only a fold device that is currently folded gets a top margin of -150, which pulls the
     * printer upward; every other device gets 50. The values go straight into the layout params,
     * so they are pixels. Assigning layoutParams back is what triggers the relayout.
     */
    private fun adjustTicketPrinterMargin() {
        val ticketPrinterLayout = binding.ticketPrinter
        val layoutParams =
            ticketPrinterLayout.layoutParams as ConstraintLayout.LayoutParams
        var folded = false
        if (isFoldDevice()) {
            folded = isFolded(this.requireActivity())
        }
        layoutParams.topMargin = if (folded) -150 else 50
        ticketPrinterLayout.layoutParams = layoutParams
    }

    /**
     * runCatching keeps a bad or unreadable parcel from crashing the page; ticketEntity then stays
     * null and the page renders without data.
     */
    private fun initData() {
        runCatching {
            ticketEntity = activity?.intent?.getParcelableExtra(
                "key_ticket_stub_detail_entity"
            )
            YoliLog.info(TAG, "initData.mTicketEntity: $ticketEntity")
        }.onFailure {
            YoliLog.error(TAG, "parseIntent error: ${it.localizedMessage}")
        }
    }

    private fun initView() {
        binding.ticketDetailFinish.setOnClickListener { view ->
            activity?.finish()
        }
        binding.ticketSaveImg.setOnClickListener { view ->
            clickSaveTicketStub()
        }
        binding.ticketGoListImg.setOnClickListener { view ->
            jumpTicketStubList()
        }

        // 处理背景和电影票相关UI
        if (ticketEntity?.ticketStubColor1.hasText() && ticketEntity?.ticketStubColor1?.length == 7) {
            ticketEntity?.imgUrl?.let { imgUrl ->
                Glide.with(binding.rootLayout).asBitmap().load(imgUrl).apply(
                    RequestOptions.bitmapTransform(BlurTransformation(blurRadius.toInt(), 0))
                ).into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        binding.rootLayout.background = BitmapDrawable(resources, resource)
                    }

                    // Nothing is held by this target, so there is nothing to release when Glide
                    // clears it; the background keeps its last bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }

        // The exposure report fires here each time the view is built, so it fires once per
        // onCreateView.
        ticketView = TicketStubView(requireActivity(), ticketType = 1).apply {
            ticketEntity = this@TicketStubDetailFragment.ticketEntity
            SelectedFilmReportManager.reportContentExposure(
                this@TicketStubDetailFragment.ticketEntity, positionType = "cinema_ticket"
            )
            // Images inside the stub load asynchronously. Invalidating the printer redraws its
            // content once they arrive.
            setImgLoadCallback {
                YoliLog.info(TAG, "ImgLoadCallback.")
                binding.ticketPrinter.invalidate()
            }
        }
        adjustTicketPrinterMargin()
        // The printer's callback value is applied as alpha to both action buttons and their
        // labels, so they show only as far as the printer reports.
        binding.ticketPrinter.initPrintContentView(ticketView) {
            binding.apply {
                ticketSaveImg.alpha = it
                ticketSaveText.alpha = it
                ticketGoListImg.alpha = it
                ticketGoListText.alpha = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView needs ticketEntity, which onCreate has already filled in through initData.
        initView()
        initWindowTypeObserver()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so initView sees the parsed entity.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the printer's animations so they do not keep running after the fragment is
        // destroyed.
        binding.ticketPrinter.cancelAnimations()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(
            activity, requestCode, permissions, grantResults, 2
        )
        // The permission is checked again instead of reading grantResults, so a denial or a null
        // ticketView leaves saveResult false. The click is reported whatever the requestCode is.
        val permissionResult = PermissionCompat.hasStoragePermissions(AppContextHolder.getInstance().getAppContext())
        var saveResult = false
        if (permissionResult) {
            if (ticketView != null) {
                saveResult = saveImg(requireActivity(), ticketView!!)
            }
        }
        SelectedFilmReportManager.reportContentClick(
            ticketEntity, isSaved = saveResult, positionType = "save_to_album"
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules a new print attempt; delayRunnable skips it if a print is already
        // running.
        schedulePrint()
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback means a pause within 300 ms of resuming leaves the print unstarted
        // until the next resume.
        binding.ticketPrinter.removeCallbacks(delayRunnable)
    }

    override fun onWindowTypeChange(
        isFoldingStateChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        super.onWindowTypeChange(isFoldingStateChanged, windowType, windowSplitType)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onWindowTypeChange: isFoldingStateChanged=$isFoldingStateChanged, windowType=$windowType, windowSplitType=$windowSplitType, isTabletDevice=${isTabletDevice()}, columnCount=${currentResponsiveUIModel()?.columnCount()}"
            )
        }
        // Folding or unfolding changes the required margin, so it is applied again on every
        // window-type change.
        adjustTicketPrinterMargin()
    }

    /**
     * 页面恢复后延时执行 delayRunnable
     */
    private fun schedulePrint() {
        // The same runnable instance is posted each time, which lets onPause remove it by
        // reference.
        binding.ticketPrinter.postDelayed(delayRunnable, printDelayMillis)
    }

    override fun trackPageID(): String? {
        // Matches the "cinema_ticket" position type used in the exposure report in initView.
        return "cinema_ticket"
    }
}

/*
 * Shows the device's local videos as a list and returns the tapped video's URI to the calling
 * activity. onCreateView sets up the views, the live data observer and the adapter. Each resume
 * then checks storage permission and either asks for it or has the view model load videos. The
 * view model's live data drives the observer, which switches between the no-data state and the
 * filled list. The page status view shows loading, no-data and failure states, and its retry
 * button runs the permission-or-load path again.
 */
package com.oplus.localvideo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppContextHolder

import com.garberex.appcompat.toolbar.COUIToolbar
import com.garberex.responsiveui.config.UIConfig
import com.heytap.mid_kit.common.permission.RuntimePermissionHelper
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.view.STPageStatusView
import com.oplus.localvideo.adapter.video.CalneTroPickAdapter
import com.oplus.localvideo.utils.applySpecialPadding
import com.oplus.localvideo.viewmodel.SysLocalVideoViewModel
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.VideoPickListBinding
import com.oplus.video.LocalVideoStatistics

class LocalVideoPickerFragment : BaseFragment() {

    /**
     * This is inflated from the activity's inflater with no parent. Its first access is in
     * initView during onCreateView, so the fragment must already be attached by then.
     */
    private val binding by lazy {
        VideoPickListBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            )
        )
    }

    /**
     * Defers createViewModel behind the provider, so the view model is obtained through get() and
     * not while the fragment is being constructed.
     */
    private var viewModelProvider: LazyProvider<SysLocalVideoViewModel> = LazyProvider { createViewModel() }

    private var adapter: CalneTroPickAdapter? = null

    private val permissionHelper = RuntimePermissionHelper()
    private var videoHelper = LocalVideoStatistics()
    private var toolbar: COUIToolbar? = null

    private fun createViewModel(): SysLocalVideoViewModel {
        return HeytapViewModelProviders.of(this).get(SysLocalVideoViewModel::class.java)
    }

    private fun initAdapter() {
        val pickAdapter = CalneTroPickAdapter(this)
        adapter = pickAdapter
        // A tap turns the item's uri string into the result Intent's data. The read grant lets the
        // caller open that URI once the result is delivered. The null-safe activity calls do
        // nothing if the fragment is detached.
        pickAdapter.setItemClickListener(object : CalneTroPickAdapter.ItemClickListener {
            override fun onClick(position: Int) {
                val item = pickAdapter.getItem(position)
                val resultData = Intent().setData(Uri.parse(item.uri))
                resultData.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity?.setResult(Activity.RESULT_OK, resultData)
                activity?.finish()
            }
        })
        // initData registers the observer before this adapter exists. That works because LiveData
        // delivers only once the view lifecycle is started, and by then adapter is set.
        binding.pickList.getRecyclerView().layoutManager = LinearLayoutManager(requireActivity())
        binding.pickList.getRecyclerView().adapter = adapter
    }

    private fun initData() {
        // An empty list shows the no-data state and hides the list. A non-empty list makes the
        // list visible again if needed, hands the items to the adapter and clears the status view.
        viewModelProvider.get().localVideoListLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.pageStatus.noData()
                binding.pickList.visibility = View.GONE
            } else {
                run {
                    if (binding.pickList.visibility == View.GONE) {
                        binding.pickList.visibility = View.VISIBLE
                    }
                }

                adapter?.setPickData(it)
                binding.pageStatus.loadSuccess()
            }
        }
    }

    private fun initView() {
        initWindowTypeObserver()
        toolbar = binding.root.findViewById(com.support.appcompat.R.id.toolbar)
        StatusBarUtils.setupToolbar(
            requireActivity() as AppCompatActivity,
            binding.pickList,
            R.string.title_local_video_picker
        )
        // The page starts in the loading state and stays there until the observer or the failure
        // path replaces it.
        binding.pageStatus.setLoadingText(R.string.loading)
        binding.pageStatus.loadingMsg()
        binding.pageStatus.setOnRetryClickListener({ _, _ -> loadVideosOrRequestPermission() }, false)
    }

    private fun requestStoragePermission() {
        permissionHelper.checkPermissionIfNeed(
            this, PermissionGroupType.storagePermissionCompatible, "9001"
        )
    }

    /**
     * With permission granted, loading is left to the view model and the observer. Without it, the
     * list is hidden and the failure state is shown, but only if it is not already showing, so
     * repeated resumes don't set it again.
     */
    private fun loadVideosOrShowFailure() {
        val hasPermission = PermissionCompat.hasStoragePermissions(context)
        if (hasPermission) {
            viewModelProvider.get().loadLocalVideo()
        } else if (!binding.pageStatus.hasFailureStatus()) {
            binding.pickList.visibility = View.GONE
            binding.pageStatus.loadFailure()
        }
    }

    /**
     * Returns true when a permission request was started and false when it went straight to
     * loading. The shown callers ignore the result.
     */
    private fun loadVideosOrRequestPermission(): Boolean {
        var requestPermissionTag = false
        val hasPermission = PermissionCompat.hasStoragePermissions(
            AppContextHolder.getInstance().application
        )
        if (hasPermission) {
            loadVideosOrShowFailure()
        } else {
            requestPermissionTag = true
            requestStoragePermission()
        }
        return requestPermissionTag
    }

    /**
     * This runs on every resume, so the list reloads after returning from settings where
     * permission may have changed; permission is asked for only until the first pause.
     */
    override fun onFragmentResume(isFirstResume: Boolean) {
        super.onFragmentResume(isFirstResume)
        // The first entry may prompt for permission. Later resumes only reload or show failure, so
        // the user is not asked again.
        if (isFirstIn) {
            loadVideosOrRequestPermission()
        } else {
            loadVideosOrShowFailure()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initData()
        initAdapter()
        setHasOptionsMenu(true)
        videoHelper.let { it.reportListEpShow() }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Inflates through the activity's menu inflater rather than the one passed in.
        requireActivity().menuInflater.inflate(R.menu.menu_local_video_picker, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val menuItem = menu.findItem(R.id.menu_finish)
        val actionView = menuItem.actionView
        actionView?.setOnClickListener({ requireActivity().finish() })
        super.onPrepareOptionsMenu(menu)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(
            activity,
            requestCode,
            permissions,
            grantResults,
            0
        )
        // Reloads whatever the user chose. The permission re-check inside decides between the list
        // and the failure state.
        loadVideosOrShowFailure()
    }

    override fun onWindowTypeChange(
        isInMultiWindowMode: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        super.onWindowTypeChange(isInMultiWindowMode, windowType, windowSplitType)
        // Recomputes the list's padding whenever the window type changes, for example on entering
        // or leaving multi-window mode.
        binding.pickList.applySpecialPadding(windowType)
    }
}

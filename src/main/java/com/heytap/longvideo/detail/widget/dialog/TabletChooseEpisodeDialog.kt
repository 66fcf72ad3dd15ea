/*
 * Shows an episode picker as a full-height panel on the end edge of the screen. showEpisodes
 * stores the episode bean and then either rebinds a dialog that is already visible or shows it.
 * onViewCreated inflates the layout into an empty FrameLayout and binds it using the index kept in
 * the arguments. bindEpisode hands the list to EpisodeTabBinder with theme data from the detail
 * view model and sets the toolbar title. The bean is held only in a field, so a dialog recreated
 * by the system closes itself.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailTabletChooseEpisodeDialogBinding
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.utils.EpisodeTabBinder
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.BaseDialogFragment

class TabletChooseEpisodeDialog : BaseDialogFragment(), Dismissible {

    private lateinit var mBinding: FilmDetailTabletChooseEpisodeDialogBinding
    private lateinit var mEpisodeBean: EpisodeBean

    companion object {
        const val ARG_SELECT_INDEX = "select_index"
    }

    interface EpisodeSelectListener{
        fun onEpisodeSelected(position: Int)
    }


    /**
     * Passes the index as currentProgramId with style type 3. Interval display is on only for a
     * movie detail page and is false when there is no view model. The theme value is used only
     * when it is a DesignThemeRes; otherwise null is passed.
     */
    private fun bindEpisode(selectEpisodeIndex: Int){
        val viewModel= getDetailViewModel(this)
        val  isMovieDetailPage= viewModel?.isMovieDetailPage?:false
        val  view=mBinding.tab
        val episodeBean=this.mEpisodeBean
        viewModel?.getDesignThemeData()?.value.apply {
            EpisodeTabBinder.bindEpisodePageData(tabBinding = view,
                fragment = this@TabletChooseEpisodeDialog,
                episodeBean = episodeBean,
                currentProgramId =selectEpisodeIndex ,
                styleType = 3,
                isIntervalShow =  isMovieDetailPage,
                themeRes = this as? DesignThemeRes)
        }

        // Picks one of two stock titles by whether episodes is null. A non-empty bean title then
        // replaces it.
        if(episodeBean.episodes!=null){
            mBinding.dialogToolbar.setToolbarTitle(ResourceUtils.getString4(R.string.yoli_detail_variety_choose))
        }else {
            mBinding.dialogToolbar.setToolbarTitle(ResourceUtils.getString4(R.string.yoli_detail_episode_choose))
        }

        this.mEpisodeBean.title.apply {
             if(!this.isNullOrEmpty()){
                 mBinding.dialogToolbar.setToolbarTitle(this)
             }
        }
        // Stores the selected index in the arguments; a recreated fragment still has no bean, so
        // it closes in onViewCreated.
        arguments=Bundle().apply { putInt(ARG_SELECT_INDEX,selectEpisodeIndex) }

        mBinding.dialogToolbar.setToolbarBackgroundColorRes(com.heytap.longvideo.detail.R.color.colorTransparent)
    }

    /**
     * The bean must be set before show, because onViewCreated closes the dialog if it is missing.
     * A visible dialog is rebound in place rather than shown again. Returns this so the caller can
     * keep a handle on the dialog.
     */
    fun showEpisodes(manager: FragmentManager, episodeBean: EpisodeBean,selectEpisodeIndex:Int) :DialogFragment{
        this.mEpisodeBean=episodeBean
        if(isVisible){
            bindEpisode(selectEpisodeIndex)
            initListener()
        } else {
            show(manager, "")
        }
        return this
    }


    /**
     * Returns an empty container. The real layout is inflated into it only after onViewCreated
     * finds a bean.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return FrameLayout(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                 val dialog = Dialog(requireActivity(), R.style.ChooseEpisodeDialogStyle)
        // With FLAG_NOT_FOCUSABLE, keyboard input stays with the window behind, and touches
        // outside the panel pass through to it.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            // The width comes from a dimension resource and is truncated to whole pixels. Full
            // height and END gravity place the panel along the end edge.
            width = ResourceUtils.getDimensionFloat(R.dimen.v_outofsystem_fill_horizontal_width).toInt()
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.END
        }.let{
            dialog?.window?.attributes = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A dialog that the system recreates has no episode bean (only the index is in the
        // arguments), so it closes instead of binding.
        if (!this::mEpisodeBean.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        mBinding= FilmDetailTabletChooseEpisodeDialogBinding.inflate(LayoutInflater.from(requireContext()),view as ViewGroup,true)
        // Uses -1 when the arguments hold no saved index.
        var episodeIndex=arguments?.getInt(ARG_SELECT_INDEX, -1)?:-1
        bindEpisode(episodeIndex)
        initListener()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun initListener(){
        // Runs after every bind, so each rebind sets the close listener again.
        mBinding.dialogToolbar.setToolbarCloseListener(this::onCloseClicked)
    }
}

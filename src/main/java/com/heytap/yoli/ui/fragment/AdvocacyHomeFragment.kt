/*
 * Introduction page fragment that inflates its binding and reports a content exposure on every
 * resume. A click on the next arrow sends ControlStop to the activity-scoped view model and
 * reports the click. The view model is built from the intent's openMode extra, falling back to
 * "default". onWindowTypeChange swaps the background drawable and the anchor's horizontal margins
 * by split type and window size. The binding exists only between onCreateView and onDestroyView,
 * so every access uses safe calls.
 */
package com.heytap.yoli.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common3.BuildFlags
import logging.AppLog
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.dp
import com.heytap.common.utils.setHorizontalMargin
import com.heytap.common.utils.setOnApplyWindowInset
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.FragmentSelectedFilmAdvocacyHomeBinding
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.viewmodel.SelectedFilmCommonViewModel
import com.heytap.yoli.viewmodel.ViewModelStates

class AdvocacyHomeFragment : BaseFragment() {

    private var _binding: FragmentSelectedFilmAdvocacyHomeBinding? = null

    /**
     * The factory runs only when the activity has no instance yet, so a later change to openMode
     * does not rebuild the view model.
     */
    private val _viewModel: SelectedFilmCommonViewModel by activityViewModels {
        SelectedFilmCommonViewModel.getFactory(activity?.intent?.getStringExtra("openMode") ?: "default")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelectedFilmAdvocacyHomeBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        // This is reported on each resume, so returning to the page counts as another exposure.
        SelectedFilmReportManager.reportAdvocacyContent(trackPageValue())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.arrowNext?.root?.setOnClickListener {
            // The fragment does not navigate itself; it leaves that to whatever handles this
            // event.
            _viewModel.sendEvent(ViewModelStates.ControlState.ControlStop)
            reportFavariteIndexClickNext()
        }
        _binding?.arrowNext?.tvArrowTip?.visibility = View.VISIBLE
        initWindowTypeObserver()
        _binding?.arrowNext?.root?.setOnApplyWindowInset()
    }

    override fun onWindowTypeChange(
        isFoldingStateChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        // The message is built only in debug builds, which skips the string work in release
        // builds.
        if (BuildFlags.isDebug) {
            AppLog.debug(
                TAG,
                "onWindowTypeChange: isFoldingStateChanged=$isFoldingStateChanged, windowType=$windowType, windowSplitType=$windowSplitType, isTabletDevice=${isTabletDevice()}, " +
                        "columnCount=${currentResponsiveUIModel()?.columnCount()}"
            )
        }
        // The 55 split is checked before the window type, so such a split gets the middle
        // background and 40 dp margins whatever its size class.
        if (windowSplitType == WindowSplitType.WINDOW_SPLIT_55) {
            _binding?.ivBg?.setImageResource(R.drawable.sf_drawable_for_guidence_bg_middle)
            _binding?.viewAnchor?.setHorizontalMargin(40.dp, 40.dp)
        } else {
            when (windowType) {
                UIConfig.WindowType.LARGE -> {
                    _binding?.ivBg?.setImageResource(R.drawable.sf_drawable_for_guidence_bg_big)
                    _binding?.viewAnchor?.setHorizontalMargin(268.dp, 268.dp)
                }
                UIConfig.WindowType.MEDIUM -> {
                    // For medium windows the drawable depends on the device class, but the margins
                    // are 154 dp either way.
                    if (isTabletDevice()) {
                        _binding?.ivBg?.setImageResource(R.drawable.sf_drawable_for_guidence_bg_tablet)
                    } else {
                        _binding?.ivBg?.setImageResource(R.drawable.sf_drawable_for_guidence_bg)
                    }
                    _binding?.viewAnchor?.setHorizontalMargin(154.dp, 154.dp)
                }
                else -> {
                    _binding?.ivBg?.setImageResource(R.drawable.sf_drawable_for_guidence_bg_small)
                    _binding?.viewAnchor?.setHorizontalMargin(36.dp, 36.dp)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so that the destroyed views are not held while the fragment lives
        // on, and later safe calls then do nothing.
        _binding = null
    }

    override fun trackPageID(): String {
        return "cinema_introduction"
    }

    override fun trackPageType(): String {
        return "1"
    }

    override fun trackPageValue(): String {
        return "homepage"
    }


    private fun reportFavariteIndexClickNext() {
        // This repeats the "homepage" value that trackPageValue returns, written out as a literal.
        SelectedFilmReportManager.reportAdvocacyClick(
            "homepage",
            "next"
        )
    }

    companion object {
        const val TAG = "AdvocacyHomeFragment"
    }

}

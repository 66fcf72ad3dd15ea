/*
 * Hosts the publisher home page. onCreate applies immersive styling and has the view model parse
 * the launch intent or the restored bundle, finishing if that fails. It then shows a
 * UserProfileFragment full-screen under android.R.id.content. The view model holds the publisher
 * id, source, page info and current video, and onSaveInstanceState writes these back for
 * recreation. Between onStart and onStop a network observer shows an offline toast, and activity
 * results are passed on to the fragment.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.plugin.detailfeed.userprofile.fragment.UserProfileFragment
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileHomeViewModel
import app.AppContextHolder

/**
 * @Desc: video up主主页
 */
@Route(path = "/yoliUserProfile/publisher_home")
class UserProfileHomeActivity : BaseActivity() {

    companion object {
        private val TAG: String = UserProfileHomeActivity::class.java.simpleName
    }

    private val viewModel by lazy {
        HeytapViewModelProviders.of(this).get(UserProfileHomeViewModel::class.java)
    }

    private fun initView() {
        // Reusing the fragment found by TAG keeps the instance the fragment manager restored after
        // recreation, rather than adding a second one.
        val target: Fragment = supportFragmentManager.findFragmentByTag(TAG) ?: UserProfileFragment()
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, target, TAG)
                .commitNowAllowingStateLoss()
    }

    private fun initViewModel(bundle: Bundle?) {
        // finish() does not return, so the observer below and initView still run after a failed
        // parse.
        if (!viewModel.parseIntent(intent, bundle)) {
            finish()
        }
        viewModel.onBackAction.observe(this) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag(TAG)
        (fragment as UserProfileFragment).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportLeaveProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.exitTrack()
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        initViewModel(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        CaAdNativeRepo.removeAdNativeByTag("authorPageAdNativeKey")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys are what parseIntent receives back through the saved bundle passed in from
        // onCreate.
        outState.putString("publisher_id", viewModel.mediaNo)
        outState.putString("mediaSource", viewModel.mediaSource)
        outState.putSerializable("source_pageinfo", viewModel.sourcePageInfo)
        outState.putSerializable("videoInfo", viewModel.currentVideoInfo)
        super.onSaveInstanceState(outState)

    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so offline toasts appear only while the page is
        // visible.
        NetworkObserver.getInstance().registerObserver(networkObserver)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(networkObserver)
    }

    /**
     * Only the third callback argument, status, is read.
     */
    private val networkObserver = NetworkObserver.INetworkObserver { _, _, status, _ ->
        if (status == 0) {
            //无网络时弹 toast
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.yolivideocom_offline_tip_title, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Customises the shared comment bottom bar for the film detail page. At construction it gets a
 * config view model from the hosting fragment. On each config emission it posts a random guide
 * word to the private event bus and turns the show and publish flags into a deny feature for the
 * fragment. A hint request first waits for the global doc id and business type, then asks the
 * config model for the film config. It falls back to the base hint request when the doc id or
 * model is missing, when the config has no guide words, or when the failure callback fires. It
 * also blocks sending on a locked screen and applies the design theme to the bar view.
 */
package com.heytap.longvideo.detail.comment.impl

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.common3.BuildFlags
import app.config9.LogDispatcher
import app.event4.EventData
import app.log4.YoliLog
import comment.api.CommentExtraApi
import comment.report.BaseCommentBottomBar
import com.heytap.common.json.JsonUnified
import com.heytap.longvideo.detail.comment.viewmodel.FilmCommentConfigModel
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.yoli.common.comment.view.YoliCommentBottomBarController
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ShowOnLock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilmCommentBottomBarController(
    component: UnifiedComponent,
    mLifecycleOwner: LifecycleOwner,
    listener: OnGetCloudConfigChangedListener?,
    private val sourcePageInfo: SourcePageInfo?,
    private val designThemeRes: DesignThemeRes?
) :
    YoliCommentBottomBarController(component, mLifecycleOwner, listener, sourcePageInfo) {

    companion object {
        const val TAG: String = "FilmCommentBottomBarController"
    }

    /**
     * Stays null when the component has no fragment. In that case no config is observed, and
     * requestGuidance goes straight to the base hint request.
     */
    private var commentConfigModel: FilmCommentConfigModel? = null

    init {
        component.fragment?.let {
            commentConfigModel = ViewModelProvider(it).get(FilmCommentConfigModel::class.java)
        }
        commentConfigModel?.commentConfigLiveData?.observe(mLifecycleOwner) { config ->
            if (BuildFlags.isDebug) YoliLog.debug(
                TAG,
                "filmCommentConfig: %s,",
                JsonUnified.toJson(config)
            )
            // A null or empty guide word posts nothing, so whatever guidance the bar already shows
            // is kept.
            config.getRandomGuideWord()?.let {
                if (it.isNotEmpty()) {
                    UnifiedLiveDataBus.getInstance()
                        .getChannel(mPrivateBusKey, "event_replace_guidance")
                        .postValue(
                            EventData.obtain()
                                .apply { put("guidance", it) }
                        )
                }
            }

            // The order of the branches decides the result. If both flags are true, the outcome is
            // TYPE_DISABLE, not TYPE_SHOWING.
            val feature = when {
                config.disableShowComment() -> {
                    CommentDenyFeature.TYPE_DISABLE
                }

                config.disablePublishComment() -> {
                    CommentDenyFeature.TYPE_SHOWING
                }

                else -> {
                    CommentDenyFeature.TYPE_DEFAULT
                }
            }
            // The state is updated first and then read back for the fragment, so the fragment
            // receives the feature chosen just above.
            commentDenyFeatureState.updateValue(feature.value)
            ((component.fragment as? UnifiedCommentFragment)?.updateCommentDenyFeature(
                commentDenyFeatureState.state
            ))
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "init designThemeRes:" + designThemeRes
                )
            }
        }
    }

    /**
     * designThemeRes is only logged here. Each call returns a new interaction model that knows
     * nothing of the theme.
     */
    override fun createCommentApi(): CommentExtraApi {
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "createBottomBarModel designThemeRes:" + designThemeRes
            )
        }
        return FilmCommentInteractionModel()
    }

    override fun getBottomBarHintFromNet(
        operationType: Int,
        onSuccess: Function2<String, ArrayList<String>, Unit>?
    ) {
        if (BuildFlags.isDebug) YoliLog.debug(TAG, "getBottomBarHintFromNet")
        requestGuidance(operationType, onSuccess)
    }

    private fun requestGuidance(
        operationType: Int,
        onSuccess: Function2<String, ArrayList<String>, Unit>?
    ) {
        // If coroutineScope is null, nothing runs: there is no film request and no fallback, so
        // onSuccess is never called.
        coroutineScope?.launch(CoroutineExceptionHandler { _, exception ->
            LogDispatcher.instance.error(
                TAG,
                "requestGuidance exception: msg=${exception.message}"
            )
        }) {
            // Wait up to 10 times 200 ms for the doc id and business type to be set
            var retryCount = 0
            // The loop also ends when its retries run out with parameters still missing. The docId
            // check below then decides. A present doc id with an empty business type still goes on
            // to the film request.
            while ((getGlobalBaseParam() == null
                        || getGlobalBaseParam()?.docId.isNullOrEmpty()
                        || getGlobalBaseParam()?.businessType.isNullOrEmpty())
                && retryCount < 10
            ) {
                retryCount++
                LogDispatcher.instance.info(
                    TAG,
                    "requestGuidance delay 200 ms while globalBaseParam?.value not ready!"
                )
                delay(200)
            }

            // Fall back to the default hint request when the film config has no guide words or fails
            val docId = getGlobalBaseParam()?.docId
            if (docId.isNullOrEmpty() || commentConfigModel == null) {
                super@FilmCommentBottomBarController.getBottomBarHintFromNet(
                    operationType,
                    onSuccess
                )
                return@launch
            }
            // Inside let, docId is smart-cast to a non-null String for the config request.
            docId.let {
                // If the returned config has guide words, this code calls neither onSuccess nor
                // the base request.
                commentConfigModel?.getFilmCommentConfig(it,
                    { filmCommentConfig ->
                        if (!filmCommentConfig.hasGuideWords()) {
                            super@FilmCommentBottomBarController.getBottomBarHintFromNet(
                                operationType,
                                onSuccess
                            )
                        }
                    },
                    {
                        super@FilmCommentBottomBarController.getBottomBarHintFromNet(
                            operationType,
                            onSuccess
                        )
                    })
            }
        }
    }

    override fun prepareCommentMessage(
        sendData: RawCommentData,
        imageUri: Uri?,
        isMultiScene: Boolean
    ) {
        // The comment is prepared only when the locked-activity helper returns false. A true
        // result drops the send.
        if (!ShowOnLock.handleLockedActivity(component.context)) {
            super.prepareCommentMessage(sendData, imageUri, isMultiScene)
        }
    }

    override fun setCommentBottomBar(commentBottomBarView: IUnifiedCommentBottomBarView) {
        super.setCommentBottomBar(commentBottomBarView)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "setCommentBottomBar designThemeRes:" + designThemeRes
            )
        }
        // Only BaseCommentBottomBar views receive the theme, which may be null. Other bar
        // implementations keep their own look.
        if (commentBottomBarView is BaseCommentBottomBar) {
            commentBottomBarView.applyDesignTheme(designThemeRes)
        }
    }

    override fun isDisabledShowCommentList(): Boolean = super.isDisabledShowCommentList()
}

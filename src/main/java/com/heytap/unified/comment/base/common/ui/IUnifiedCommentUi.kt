/*
 * Describes the state that a comment UI host exposes and that the initializer reads and writes:
 * component, lifecycle owner, the BaseParam LiveData, config, callbacks, the user action factory
 * and the entry holding the created controllers and views. It also keeps the last cloud values
 * read, so deny-feature changes can be compared with the previous value. The three init functions
 * take no arguments, so implementations supply themselves as the UI.
 */
package com.heytap.unified.comment.base.common.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.UnifiedCommentUserActionEntry
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter

interface IUnifiedCommentUi {
    val component: UnifiedComponent
    val lifecycleOwner: LifecycleOwner
    var initByBuilder: Boolean
    var baseParamLiveData: MutableLiveData<BaseParam>
    var viewTreeHelper: UnifiedViewTreeHelper?
    var stateCallBack: IUnifiedCommentCallBack?
    var cloudConfigChangeListener: OnGetCloudConfigChangedListener?
    var commentDenyFeatureLiveData: MutableLiveData<CommentDenyFeature>
    var commentConfig: UnifiedCommentConfig?

    var liveDataEventCenter: IUnifiedLiveDataEventCenter?
    var userActionFactory: IUnifiedUserActionFactory?
    var userActionEntry: UnifiedCommentUserActionEntry
    /**
     * -1 when no config listener existed at init; replaced on each deny-key change while the deny
     * feature is enabled.
     */
    var lastCommentDeniedValue: Int
    /**
     * Set only once, during initCloudConfigChangeListener; it defaults to 1.
     */
    var lastTopicIsOnValue: Int

    /**
     * Called by the initializer only when the previous or the new deny value is TYPE_DISABLE.
     */
    fun onCommentDenyFeatureStateChanged()

    fun initBaseInfo()

    fun initCloudConfigChangeListener()

    fun initViewAndController()

}

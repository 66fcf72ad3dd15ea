package com.heytap.mid_kit.common.message

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData that MyMessageViewMode hands to the message SDK for the message, notification and
 * unread-count results.
 */
class MyMessageMutableLiveData<T> : MutableLiveData<T>()

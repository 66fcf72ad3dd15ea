package com.platform.usercenter.common.util

/** Hands the result of an asynchronous task back to a waiting caller (see AcThreadPoolUtils.runInBlock). */
interface Submitter<R> {
    fun submit(res: R?)
}

/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed.
 */
@file:JvmName("DisposableKt")

package com.heytap.yoli.component.extendskt

import io.reactivex.disposables.Disposable

fun disposeIfNeeded(disposable: Disposable?) {
    if (disposable?.isDisposed?.not() == true) {
        disposable.dispose()
    }
}

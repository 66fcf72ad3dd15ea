/*
 * IResultCallback that carries the RecoveryObserver given at construction, exposed as a public
 * final field. The success, fail and loading events it receives, with their codes and messages,
 * trigger no action here.
 */
package app.credit.impl;

import com.platform.usercenter.credits.ui.observer.RecoveryObserver;
import com.platform.usercenter.member.mba.IResultCallback;

public class RecoveryResultCallback implements IResultCallback {

    public final RecoveryObserver observer;

    public RecoveryResultCallback(RecoveryObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(int errorCode, String errorMsg) {

    }

    @Override
    public void onLoading(int errorCode, String errorMsg) {

    }
}

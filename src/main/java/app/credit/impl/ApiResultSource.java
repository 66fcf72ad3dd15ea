/*
 * Base for one-shot API calls that turn a network ApiResponse into a CoreResponse LiveData for
 * BaseNetworkBound protocols. A subclass supplies fetchResponse. The first time resultLiveData
 * gains an active observer, start subscribes to that call. handleResponse then maps the body or
 * transport error onto resultLiveData, and setResult skips values equal to the current one.
 */
package app.credit.impl;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Objects;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * Adapts an API response into a CoreResponse LiveData. The fetch starts on the main thread when
 * the result is first observed.
 */
public abstract class ApiResultSource<ResultType> {

    /**
     * Guards against refetching, since onActive runs again each time observers go from none to
     * some.
     */
    private boolean started;

    public MutableLiveData<CoreResponse<ResultType>> resultLiveData = new MutableLiveData<CoreResponse<ResultType>>() {
        @Override
        protected void onActive() {
            if (!started) {
                started = true;
                start();
            }
        }
    };

    @MainThread
    @NonNull
    public abstract LiveData<ApiResponse<CreditCoreResponse<ResultType>>> fetchResponse();

    /**
     * Not called from the constructor: the subclasses' fetchResponse reads their own fields, which
     * are assigned only after this base constructor has run.
     */
    @MainThread
    private void start() {
        ApiResultSource<ResultType> self = this;

        // observeForever keeps receiving even when resultLiveData has no observers, so a late
        // response is still delivered.
        fetchResponse().observeForever(new Observer<ApiResponse<CreditCoreResponse<ResultType>>>() {
            @Override
            public void onChanged(ApiResponse<CreditCoreResponse<ResultType>> apiResponse) {
                self.handleResponse(apiResponse);
            }
        });
    }

    private void handleResponse(ApiResponse<CreditCoreResponse<ResultType>> response) {
        final CreditCoreResponse<ResultType> body = response.getBody();
        final int tmpCode;
        final String tmpMsg;
        boolean isSuccess;
        if (body != null) {
            if (body.isSuccess()) {
                CoreResponse<ResultType> coreResponse = CoreResponse.success(body.data);
                coreResponse.success = true;
                // Equal values are not set again, so observers are not notified twice for an
                // identical result.
                if (!Objects.equals(resultLiveData.getValue(), coreResponse)) {
                    resultLiveData.setValue(coreResponse);
                }

                isSuccess = true;

                // These values are only used on failure; on success they serve just to satisfy the
                // final-variable assignment.
                tmpCode = -1000;
                tmpMsg = "";
            } else {
                isSuccess = false;

                // A nested error object takes precedence over the body's own code and message. For
                // example, a body with code 500 plus an error with code 1101 reports 1101.
                tmpCode = body.getError() != null ? body.getError().code : body.code;
                tmpMsg = body.getError() != null ? body.getError().message : body.message;
            }
        } else {
            isSuccess = false;

            // With no body at all, the transport-level code and error message are used.
            tmpCode = response.getCode();
            tmpMsg = response.getErrorMessage();
        }

        if (!isSuccess) {
            if (body != null) {
                // On a business failure the body's data is still passed along with the error.
                setResult(CoreResponse.<ResultType>error(tmpCode, tmpMsg, body.data));
            } else {
                setResult(CoreResponse.<ResultType>error(tmpCode, tmpMsg));
            }

            UCLogUtil.w("UcCreditSdk", "CreditBaseApiResponse code:" + tmpCode + " msg:" + tmpMsg);
        }
    }

    /**
     * Must run on the main thread because it uses setValue; equal values are ignored.
     */
    @MainThread
    public final void setResult(CoreResponse<ResultType> newValue) {
        if (!Objects.equals(resultLiveData.getValue(), newValue)) {
            resultLiveData.setValue(newValue);
        }
    }
}

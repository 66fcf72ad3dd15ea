package interceptor;

import androidx.annotation.NonNull;

import com.heytap.webpro.common.exception.NotImplementException;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsapi.c_2;
import com.heytap.webpro.jsapi.d_2;
import com.heytap.webpro.jsapi.e_2;
import com.heytap.webpro.jsapi.i_2;

import org.json.JSONObject;

/**
 * Base of a bridge call handler named by product and method (e.g. "vip" / "printLog"). execute
 * runs intercept and turns what it throws into the page's answer, as the bridge executors do: bad
 * arguments answer "illegal", an unsupported form "not implemented", anything else "failed"; a
 * call that intercept does not take answers "unsupported".
 */
public abstract class BaseJsApiInterceptor implements d_2, JsApiInterceptor {
    private final String productName;
    private final String methodName;

    protected BaseJsApiInterceptor(String productName, String methodName) {
        this.productName = productName;
        this.methodName = methodName;
    }

    public String getProductName() {
        return productName;
    }

    public String getMethodName() {
        return methodName;
    }

    /** The bridge method name, "product.method". */
    public String getApiName() {
        return productName + "." + methodName;
    }

    /** Handles the call; false when this handler does not take it. */
    public abstract boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable;

    @Override
    public void execute(e_2 bridge, i_2 arguments, c_2 callback) {
        try {
            if (!intercept(bridge, arguments, callback)) {
                JsApiResponse.invokeUnsupported(callback);
            }
        } catch (ParamException e) {
            JsApiResponse.invokeIllegal(callback, e.getMessage());
        } catch (NotImplementException e) {
            JsApiResponse.invokeNotImplement(callback, e.getMessage());
        } catch (Throwable t) {
            JsApiResponse.invokeFailed(callback, String.valueOf(t.getMessage()));
        }
    }

    protected void onSuccess(c_2 callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void onSuccess(c_2 callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void onFailed(c_2 callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void onFailed(c_2 callback, String msg) {
        JsApiResponse.invokeFailed(callback, msg);
    }

    protected void onFailed(c_2 callback, int code, String msg) {
        JsApiResponse.invokeFailed(callback, code, msg);
    }
}

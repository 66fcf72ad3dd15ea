/*
 * Handles the vip printLog bridge call. It takes the log text from the arguments and rejects an
 * empty value. It then writes the text at warning level, tagged with this class's simple name, and
 * reports success to the caller.
 */
package vip.bridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log3.Logs;

import com.heytap.webpro.tbl.common.exception.ParamException;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import jsapi.BaseJsApiHandler;

public class LogInterceptor extends BaseJsApiHandler {
    public LogInterceptor() {
        super("vip", "printLog");
    }

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        String log = arguments.g("log", "");
        // Empty text throws ParamException before anything is logged or onSuccess runs, so the
        // caller never gets a success for it.
        if (TextUtils.isEmpty(log)) {
            throw new ParamException("param log is empty");
        }
        printLog(log);
        onSuccess(callback);
        return true;
    }

    public void printLog(String log) {
        Logs.warn(LogInterceptor.class.getSimpleName(), log);
    }

}

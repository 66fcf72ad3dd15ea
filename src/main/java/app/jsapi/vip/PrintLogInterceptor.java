/*
 * Handles the vip.printLog JS call: the log parameter, defaulting to an empty string, is rejected
 * with ParamException when empty, otherwise written at warn level under this class's simple name
 * before success is reported and true returned.
 */
package app.jsapi.vip;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.c_2;
import com.heytap.webpro.jsapi.e_2;
import com.heytap.webpro.jsapi.i_2;

import app.log3.Logs;

import interceptor.BaseJsApiInterceptor;

/**
 * 打印日志
 */
public class PrintLogInterceptor extends BaseJsApiInterceptor {

  public PrintLogInterceptor() {
    super("vip", "printLog");
  }

  @Override public boolean intercept(@NonNull e_2 bridge,
      @NonNull i_2 params,
      @NonNull c_2 callback) throws Throwable {
    String log = params.g("log", "");
    if (TextUtils.isEmpty(log)) {
      throw new ParamException("param log is empty");
    }
    printLog(log);
    onSuccess(callback);
    return true;
  }

  public void printLog(String log) {
    Logs.warn(PrintLogInterceptor.class.getSimpleName(), log);
  }
}

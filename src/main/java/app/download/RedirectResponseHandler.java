/*
 * Converts the first row of a redirect query cursor into a RedirectResult and hands it to the
 * subclass's onResult. onResponse reads and closes the cursor through readCursor, merges the
 * request params into the first row, and maps the fields through an AppInfoParams view. An empty
 * or missing result is reported as onResult(null).
 */
package app.download;

import android.database.Cursor;

import java.util.List;
import java.util.Map;

import callback.QueryCallback;
import app.install.OapsProvider;
import app.deeplink.Logger2;
import oaps.request.AppInfoParams;

/**
 * Handler that turns a redirect query result into a {@link RedirectResult}.
 */
@Deprecated
public abstract class RedirectResponseHandler implements QueryCallback {

    /**
     * Callback with result.
     *
     * @param result the result info to request. If there is a response info, the value is not null,
     *               else null.
     */
    public abstract void onResult(RedirectResult result);

    @Override
    public void onResponse(Map<String, Object> params, Cursor result) {
        List<Map<String, Object>> paramsList = readCursor(result);
        if (null != paramsList && paramsList.size() > 0) {
            Map<String, Object> param = paramsList.get(0);
            // Request params are copied over the row, so a key present in both takes the request's
            // value. Rows after the first are ignored.
            param.putAll(params);
            RedirectResult redirectResult = toResult(param);
            onResult(redirectResult);
        } else {
            onResult(null);
        }
    }

    public final RedirectResult toResult(Map<String, Object> param) {
        if (null == param || param.isEmpty()) {
            return null;
        }
        RedirectResult rr = new RedirectResult();
        AppInfoParams pp = AppInfoParams.create(param);
        rr.setAppName(pp.getName());
        rr.setPkg(pp.getPkg());
        rr.setAppId(pp.getAid());
        rr.setVId(pp.getVid());
        rr.setRedirect(pp.getRdt());
        rr.setVersionCode(pp.getVcode());
        rr.setVersionName(pp.getVname());
        rr.setApkSize(pp.getSize());
        rr.setHighlight(pp.getHlt());
        return rr;
    }

    public final List<Map<String, Object>> readCursor(Cursor result) {
        List<Map<String, Object>> list = OapsProvider.cursorToList(result);
        // The cursor is closed after conversion, so subclasses never receive it. A failing close
        // is logged and the list is still returned.
        try {
            if (null != result && !result.isClosed()) {
                result.close();
            }
        } catch (Throwable t) {
            Logger2.error(t);
        }
        return list;
    }
}

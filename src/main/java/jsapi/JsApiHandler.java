package jsapi;

import com.heytap.webpro.tbl.jsapi.d_2;

/**
 * A bridge method handler as the JsApiRegistry keeps it: the product and method it answers
 * ("vip" / "getToken") and its execute.
 */
public interface JsApiHandler extends d_2 {

    String getJsApiProduct();

    String getJsApiMethod();
}

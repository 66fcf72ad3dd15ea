/*
 * Supplies a map of string parameters whenever getParams is called.
 */
package app.analytics2;

import java.util.Map;

/**
 * 参数提供方
 */
public interface ParamsProvider {

    Map<String, String>  getParams();

}

/*
 * Empty marker interface that ILog extends.
 */
package com.heytap.browser.yoli.log;

public interface IService {
}

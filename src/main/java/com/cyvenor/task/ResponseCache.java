package com.cyvenor.task;

import com.cyvenor.task.http.HttpRequestObject;
import com.cyvenor.task.http.HttpResponseObject;

/**
 * A cache of HTTP responses shared by the requests of one HttpTask.
 */
public interface ResponseCache extends ResultCache<HttpRequestObject, HttpResponseObject> {
}

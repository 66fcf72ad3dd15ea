package com.cyvenor.task.http;

import com.cyvenor.task.ResultCache;
import com.cyvenor.task.Task2;
import com.cyvenor.task.TaskWorker;

/**
 * One HTTP call as a task: its request object is the parameter, its executor the worker and
 * httpCache, when set, the cache.
 */
public class HttpRequest extends Task2<HttpRequestObject, HttpResponseObject> {
    public HttpRequestObject requestObject;
    public HttpExecutor executor;
    public ResultCache<HttpRequestObject, HttpResponseObject> httpCache;

    @Override
    public HttpRequestObject getParam() {
        return requestObject;
    }

    @Override
    public TaskWorker<HttpRequestObject, HttpResponseObject> getWorker() {
        return executor;
    }

    @Override
    public ResultCache<HttpRequestObject, HttpResponseObject> getCache() {
        return httpCache;
    }

    public HttpRequestObject.Config getConfig() {
        return requestObject.config;
    }

    public HttpRequestObject.Options getOptions() {
        return requestObject.options;
    }
}

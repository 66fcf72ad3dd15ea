/*
 * Bundles loader, parameters and callback for one unit of work; LoaderTask nulls callback after a
 * cancelled delivery.
 */
package com.renvivel.task;

public class TaskRequest {


    public Loader2 loader;
    public LoadParams2 params;
    public LoadCallback callback;

    public TaskRequest(Loader2 loader, LoadParams2 params, LoadCallback callback) {
        this.loader = loader;
        this.params = params;
        this.callback = callback;
    }
}

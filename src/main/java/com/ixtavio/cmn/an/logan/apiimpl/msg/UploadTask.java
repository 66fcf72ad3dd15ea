/*
 * Pairs upload parameters with the listener for that upload in a holder whose fields cannot be
 * reassigned. It is built by chaining the nested builder's setters and calling build(), and the
 * private constructor reads both values back through the builder's static getters.
 */
package com.ixtavio.cmn.an.logan.apiimpl.msg;

import com.ixtavio.cmn.an.logan.api.IUploaderListener;
import com.ixtavio.cmn.an.logan.api.UploadParams;

public class UploadTask {
    public final UploadParams params;
    public final IUploaderListener listener;

    private UploadTask(UploadTaskBuilder builder) {
        this.params = UploadTaskBuilder.getParams(builder);
        this.listener = UploadTaskBuilder.getListener(builder);
    }

    public static class UploadTaskBuilder {
        private UploadParams params;
        private IUploaderListener listener;

        public UploadTaskBuilder() {

        }

        public UploadTaskBuilder setParams(UploadParams params) {
            this.params = params;
            return this;
        }

        public UploadTaskBuilder setListener(IUploaderListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * build() does no checks, so either field stays null if its setter was not called. Each
         * call returns a new task.
         */
        public UploadTask build() {
            return new UploadTask(this);
        }

        public static UploadParams getParams(UploadTaskBuilder builder) {
            return builder.params;
        }

        public static IUploaderListener getListener(UploadTaskBuilder builder) {
            return builder.listener;
        }
    }
}

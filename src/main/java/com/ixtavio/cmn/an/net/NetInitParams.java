package com.ixtavio.cmn.an.net;

/**
 * NetTool's executors, one a protocol.
 */
public final class NetInitParams {
    public final IHttpExecutor iHttpExecutor;
    public final IHttpExecutor iHttpsExecutor;
    public final IHttpExecutor iHttp2Executor;
    public final IHttpExecutor iSpdyExecutor;

    private NetInitParams(Builder builder) {
        this.iHttpExecutor = builder.iHttpExecutor;
        this.iHttpsExecutor = builder.iHttpsExecutor;
        this.iHttp2Executor = builder.iHttp2Executor;
        this.iSpdyExecutor = builder.iSpdyExecutor;
    }

    public static final class Builder {
        private IHttpExecutor iHttpExecutor;
        private IHttpExecutor iHttpsExecutor;
        private IHttpExecutor iHttp2Executor;
        private IHttpExecutor iSpdyExecutor;

        public Builder setIHttpExecutor(IHttpExecutor executor) {
            this.iHttpExecutor = executor;
            return this;
        }

        public Builder setIHttpsExecutor(IHttpExecutor executor) {
            this.iHttpsExecutor = executor;
            return this;
        }

        public Builder setIHttp2Executor(IHttpExecutor executor) {
            this.iHttp2Executor = executor;
            return this;
        }

        public Builder setISpdyExecutor(IHttpExecutor executor) {
            this.iSpdyExecutor = executor;
            return this;
        }

        public NetInitParams build() {
            return new NetInitParams(this);
        }
    }
}

package com.ixtavio.acs.st;

/**
 * Settings of the statistics SDK's init: whether it also starts its log module (Logan), and the
 * package name its reports are made under.
 */
public class InitParams {

    private final boolean isLoganInit;
    private final String pkgName;

    private InitParams(Builder builder) {
        this.isLoganInit = builder.isLoganInit;
        this.pkgName = builder.pkgName;
    }

    public boolean isLoganInit() {
        return isLoganInit;
    }

    public String getPkgName() {
        return pkgName;
    }

    @Override
    public String toString() {
        return "InitParams{isLoganInit=" + isLoganInit + ", pkgName='" + pkgName + "'}";
    }

    /**
     * {@link InitParams} builder. By default the log module is started and no package name is set.
     */
    public static class Builder {
        private boolean isLoganInit = true;
        private String pkgName;

        public Builder setIsLoganInit(boolean isLoganInit) {
            this.isLoganInit = isLoganInit;
            return this;
        }

        public Builder setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}

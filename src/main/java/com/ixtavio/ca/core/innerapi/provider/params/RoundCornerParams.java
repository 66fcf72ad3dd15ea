package com.ixtavio.ca.core.innerapi.provider.params;

/**
 * Corner radii in pixels of a rounded view.
 */
public class RoundCornerParams {
    public final int topLeft;
    public final int topRight;
    public final int bottomLeft;
    public final int bottomRight;

    private RoundCornerParams(Builder builder) {
        this.topLeft = builder.topLeft;
        this.topRight = builder.topRight;
        this.bottomLeft = builder.bottomLeft;
        this.bottomRight = builder.bottomRight;
    }

    public static class Builder {
        private int topLeft;
        private int topRight;
        private int bottomLeft;
        private int bottomRight;

        public Builder setTopLeft(int topLeft) {
            this.topLeft = topLeft;
            return this;
        }

        public Builder setTopRight(int topRight) {
            this.topRight = topRight;
            return this;
        }

        public Builder setBottomLeft(int bottomLeft) {
            this.bottomLeft = bottomLeft;
            return this;
        }

        public Builder setBottomRight(int bottomRight) {
            this.bottomRight = bottomRight;
            return this;
        }

        public RoundCornerParams build() {
            return new RoundCornerParams(this);
        }
    }
}

/*
 * Holds a runnable with its cancellation key and two delays, which TaskHandler adds together to
 * get the message delay; the Builder clamps the extra delay before copying its fields into the
 * task.
 */
package com.rallerel.imgo.threadpool.handler;

class HandlerTask {
    public int extraDelay;
    public String key;
    public final Runnable runnable;
    public int delay;

    private HandlerTask(Runnable runnable) {
        key = "";
        this.runnable = runnable;
    }

    public static final Builder newBuilder(Runnable runnable) {
        return new Builder(runnable);
    }
    public static class Builder {
        private int extraDelay;
        private String key;
        private final Runnable runnable;
        private int delay;

        public Builder(Runnable runnable) {
            this.runnable = runnable;
        }

        public Builder setDelay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder setExtraDelay(int delay) {
            // Example: -5 becomes 0 and 25 becomes 10, so the extra delay adds at most 10 ms.
            if (delay < 0) {
                delay = 0;
            } else if (delay > 10) {
                delay = 10;
            }
            this.extraDelay = delay;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public HandlerTask build() {
            HandlerTask task = new HandlerTask(runnable);
            task.delay = delay;
            // Overwrites the constructor's empty default, so an unset key ends up null.
            task.key = key;
            task.extraDelay = extraDelay;
            return task;
        }


    }
}

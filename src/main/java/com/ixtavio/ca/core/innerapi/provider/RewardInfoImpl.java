/*
 * Immutable reward value holding a single amount, built through the nested Builder; an amount that
 * is never set stays 0.
 */
package com.ixtavio.ca.core.innerapi.provider;

import com.ixtavio.feed.api.params.AdInteractionListener;

public class RewardInfoImpl extends AdInteractionListener.RewardInfo {

    private final int amount;

    private RewardInfoImpl(Builder builder) {
        this.amount = builder.amount;
    }

    @Override
    public int getAmount() {
        return this.amount;
    }

    public static class Builder {
        private int amount;

        public Builder() {
        }

        public Builder setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Each build copies the builder's current amount into a new instance, so one builder can
         * produce several rewards.
         */
        public RewardInfoImpl build() {
            return new RewardInfoImpl(this);
        }
    }

    @Override
    public String toString() {
        return "RewardInfoImpl{" +
                "amount=" + amount +
                '}';
    }
}

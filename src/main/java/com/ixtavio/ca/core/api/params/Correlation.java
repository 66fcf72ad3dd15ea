/*
 * Immutable pair of optional weather and temperature values, set through Builder. Either value is
 * null when its setter was never called, and toString prints "null" for it.
 */
package com.ixtavio.ca.core.api.params;

import androidx.annotation.Nullable;

public class Correlation {
    /**
     * Boxed Integer, so null means unset rather than zero; the getters return it as is.
     */
    private final Integer weather;
    private final Integer temperature;

    private Correlation(Builder builder) {
        this.weather = builder.weather;
        this.temperature = builder.temperature;
    }

    @Nullable
    public Integer getTemperature() {
        return this.temperature;
    }

    @Nullable
    public Integer getWeather() {
        return this.weather;
    }

    @Override
    public String toString() {
        return "Correlation{weather=" + this.weather + ", temperature=" + this.temperature + "}";
    }

    public static final class Builder {
        private Integer weather;
        private Integer temperature;

        public Builder() {
        }

        public Correlation build() {
            return new Correlation(this);
        }

        public Builder setTemperature(Integer temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder setWeather(Integer weather) {
            this.weather = weather;
            return this;
        }
    }
}

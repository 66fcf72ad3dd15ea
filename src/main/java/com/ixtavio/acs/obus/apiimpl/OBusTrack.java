/*
 * Pairs an initialised TrackApi with the OBusParams it was built from. This lets the report
 * implementation fetch the instance and check whether a new registration matches what is cached.
 * Instances come from Builder, whose setters can be chained in any order before build.
 */
package com.ixtavio.acs.obus.apiimpl;

import com.oplus.nearx.track.TrackApi;
import com.ixtavio.acs.cmn.OBusParams;

import java.util.Objects;

public class OBusTrack {

    /**
     * 初始化OBus时相关配置参数，比如oBusAppId、appKey等
     */
    private OBusParams mOBusParams;
    /**
     * OBus公共上报接口
     */
    private TrackApi mTrackApi;

    /**
     * Fields not set on the builder stay null.
     */
    public OBusTrack(Builder builder) {
        this.mOBusParams = builder.mOBusParams;
        this.mTrackApi = builder.mTrackApi;
    }

    public OBusParams getOBusParams() {
        return mOBusParams;
    }

    public void setOBusParams(OBusParams mOBusParams) {
        this.mOBusParams = mOBusParams;
    }

    public TrackApi getTrackApi() {
        return mTrackApi;
    }

    public void setTrackApi(TrackApi mTrackApi) {
        this.mTrackApi = mTrackApi;
    }

    @Override
    public int hashCode() {
        // Hash and equality use only the params, so two tracks with equal params but different
        // TrackApi instances are equal.
        return Objects.hash(mOBusParams);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OBusTrack oBusTrackParams = (OBusTrack) o;
        return this.mOBusParams.equals(oBusTrackParams.mOBusParams);
    }

    public static final class Builder {
        private OBusParams mOBusParams;
        private TrackApi mTrackApi;

        public Builder setOBusParams(OBusParams oBusParams) {
            mOBusParams = oBusParams;
            return this;
        }

        public Builder setTrackApi(TrackApi trackApi) {
            mTrackApi = trackApi;
            return this;
        }

        public OBusTrack build() {
            return new OBusTrack(this);
        }
    }
}

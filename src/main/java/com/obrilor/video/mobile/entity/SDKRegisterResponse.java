package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

import java.util.List;

/**
 * The server's answer to the SDK's registration (v1/config/register): the SDK token and the
 * server's play settings.
 */
public class SDKRegisterResponse extends FSBaseEntity {
    private static final long serialVersionUID = 1L;

    public SdkTokenData data;

    public SdkTokenData getData() {
        return data;
    }

    public void setData(SdkTokenData data) {
        this.data = data;
    }

    public static class SdkTokenData {
        public String sdk_token;
        public String uc;
        public String default_play_definition;
        public String default_download_definition;
        public List<String> play_codec_list;
        public List<String> download_codec_list;

        public String getSdk_token() {
            return sdk_token;
        }

        public void setSdk_token(String sdk_token) {
            this.sdk_token = sdk_token;
        }

        public String getUc() {
            return uc;
        }

        public void setUc(String uc) {
            this.uc = uc;
        }

        public String getDefault_play_definition() {
            return default_play_definition;
        }

        public void setDefault_play_definition(String default_play_definition) {
            this.default_play_definition = default_play_definition;
        }

        public String getDefault_download_definition() {
            return default_download_definition;
        }

        public void setDefault_download_definition(String default_download_definition) {
            this.default_download_definition = default_download_definition;
        }

        public List<String> getPlay_codec_list() {
            return play_codec_list;
        }

        public void setPlay_codec_list(List<String> play_codec_list) {
            this.play_codec_list = play_codec_list;
        }

        public List<String> getDownload_codec_list() {
            return download_codec_list;
        }

        public void setDownload_codec_list(List<String> download_codec_list) {
            this.download_codec_list = download_codec_list;
        }
    }
}

package com.obrilor.video.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the video server's JSON answers: a return code ("200" when the call succeeded) and a
 * message, plus the play-address structures the answers share. Beans with public fields and
 * getters/setters, filled by the JSON parser.
 */
public class FSBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String retcode;
    public String retmsg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    /** One definition of a media file (older answer form): its code, name and address. */
    public static class Play implements Serializable {
        private static final long serialVersionUID = 1L;

        public String code;
        public String name;
        public String url;
        public long filesize;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getFilesize() {
            return filesize;
        }

        public void setFilesize(long filesize) {
            this.filesize = filesize;
        }
    }

    /** One definition (code and name) with the files it is offered in, one per codec. */
    public static class PlayV6 implements Serializable {
        private static final long serialVersionUID = 1L;

        public String code;
        public String name;
        public List<PlayDetial> playinfo = new ArrayList<PlayDetial>();

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PlayDetial> getPlayinfo() {
            return playinfo;
        }

        public void setPlayinfo(List<PlayDetial> playinfo) {
            this.playinfo = playinfo;
        }

        @Override
        public String toString() {
            return "PlayV6{code=" + code + ", name=" + name + ", playinfo=" + playinfo + "}";
        }
    }

    /** One file of a definition: codec ("h.264", ...), file name, size and info hash. */
    public static class PlayDetial implements Serializable {
        private static final long serialVersionUID = 1L;

        public String codec;
        public String filename;
        public long filesize;
        public String infohash;

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public long getFilesize() {
            return filesize;
        }

        public void setFilesize(long filesize) {
            this.filesize = filesize;
        }

        public String getInfohash() {
            return infohash;
        }

        public void setInfohash(String infohash) {
            this.infohash = infohash;
        }

        @Override
        public String toString() {
            return "PlayDetial{codec=" + codec + ", filename=" + filename + ", filesize=" + filesize
                    + ", infohash=" + infohash + "}";
        }
    }
}

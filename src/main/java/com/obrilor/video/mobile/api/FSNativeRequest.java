package com.obrilor.video.mobile.api;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to the native P2P engine: a command code and the tasks it is about, sent to the
 * engine as JSON through FsProxyUtil.syncSendRequest.
 */
public class FSNativeRequest {
    public int command;
    public List<RequestQuery> queries = new ArrayList<>();

    public FSNativeRequest() {
    }

    public FSNativeRequest(int command, List<RequestQuery> queries) {
        this.command = command;
        if (queries != null) {
            this.queries = queries;
        }
    }

    public int getCommand() {
        return command;
    }

    public List<RequestQuery> getQueries() {
        return queries;
    }

    public String toJson() {
        return JSON.toJSONString(this);
    }

    /** One task the request names, by its info hash and file name. */
    public static class RequestQuery {
        public String infohash;
        public String fileName;

        public String getInfohash() {
            return infohash;
        }

        public void setInfohash(String infohash) {
            this.infohash = infohash;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}

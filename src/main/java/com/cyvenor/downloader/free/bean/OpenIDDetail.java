/*
 * Holds a list of detail records, each carrying a bid, a numeric code and an openId, all as public
 * fields with no accessors.
 */
package com.cyvenor.downloader.free.bean;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.List;

public class OpenIDDetail implements JsonInterface {

    public List<Detail> detail;

    /**
     * Detail is a non-static inner class, so each Detail instance is tied to an enclosing
     * OpenIDDetail. Its toString quotes even the int code, so code 1 prints as "code":"1".
     */
    public class Detail implements JsonInterface {
        /**
         "bid":"777",
         "code":"1",
         "openId":"xxxxxx"
         */
        public String bid;
        public int code;
        public String openId;

        public String toString() {
            StringBuilder rep = new StringBuilder();
            rep.append("{");
            rep.append("\"bid\":" + "\"");
            rep.append(this.bid);
            rep.append("\"");
            rep.append(", ");
            rep.append("\"code\":" + "\"");
            rep.append(this.code);
            rep.append("\"");
            rep.append(", ");
            rep.append("\"openId\":" + "\"");
            rep.append(this.openId);
            rep.append("\"");
            rep.append("}");
            return rep.toString();
        }
    }
}

/*
 * Models a token response nested as data, wrapper, info, token, with a code and message beside the
 * wrapper in data.
 */
package com.cyvenor.ssp.bean;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

public class GetUserToken implements JsonInterface {
    public TokenData data;

    public class TokenData {
        public TokenWrapper wrapper;
        public int code;
        public String message;
    }
    public class TokenWrapper {
        public TokenInfo info;
    }
    public class TokenInfo {
        public String token;
    }
}

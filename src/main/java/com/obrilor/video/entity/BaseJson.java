package com.obrilor.video.entity;

import com.alibaba.fastjson.JSON;

/**
 * Base of the SDK's beans that can be written out as JSON (for logs and requests).
 */
public class BaseJson {

    public String toJson() {
        return JSON.toJSONString(this);
    }
}

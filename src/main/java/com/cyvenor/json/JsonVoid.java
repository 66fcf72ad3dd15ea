package com.cyvenor.json;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * Result type for requests whose response body carries no data worth parsing.
 */
public class JsonVoid implements JsonInterface {
    private static final long serialVersionUID = 1L;
}

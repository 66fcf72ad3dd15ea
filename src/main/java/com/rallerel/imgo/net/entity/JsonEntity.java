package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * Base of the player's JSON answer entities: marks a class that the HTTP layer fills from JSON
 * by field name (and that can be kept as a serialized cache).
 */
public class JsonEntity implements JsonInterface {
    private static final long serialVersionUID = 1L;
}

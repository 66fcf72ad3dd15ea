package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * The tip the live-source answer carries for a stream that cannot be watched as is. Nothing in
 * the app reads its content yet, so it holds none.
 */
public class LiveCheckOutEntity implements JsonInterface {
    private static final long serialVersionUID = 1L;
}

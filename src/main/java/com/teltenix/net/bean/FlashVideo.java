package com.teltenix.net.bean;

import java.io.Serializable;

/**
 * A boot creative's video part, as the response carries it.
 */
public class FlashVideo implements Serializable {
}

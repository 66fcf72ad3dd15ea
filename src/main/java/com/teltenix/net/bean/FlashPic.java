package com.teltenix.net.bean;

import java.io.Serializable;

/**
 * A boot creative's picture part, as the response carries it.
 */
public class FlashPic implements Serializable {
}

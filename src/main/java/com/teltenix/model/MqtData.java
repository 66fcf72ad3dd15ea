package com.teltenix.model;

import java.io.Serializable;

/**
 * A float ad's extra data, as the response carries it.
 */
public class MqtData implements Serializable {
}

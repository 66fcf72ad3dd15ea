package com.teltenix.net.bean;

import java.io.Serializable;

/**
 * Base of the ad server's response beans.
 */
public class MgmiBaseBean implements Serializable {
}

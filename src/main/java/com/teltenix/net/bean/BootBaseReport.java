package com.teltenix.net.bean;

import java.io.Serializable;

/**
 * Base of the boot creatives that carry report data.
 */
public class BootBaseReport implements Serializable {
}

package com.teltenix.model;

import java.io.Serializable;

/**
 * An inner feed ad's landing page, as the response carries it.
 */
public class LandPage implements Serializable {
}

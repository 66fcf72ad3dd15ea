package com.ixtavio.mobad.core.model;

/**
 * The ad SDK's information about the ad slot a video template is made for; the templates only
 * carry it (BlockBigImageVideo2 to its CountdownView): a bare type.
 */
public class AdInfo {
}

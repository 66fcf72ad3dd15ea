package com.ixtavio.mobad.config;

/**
 * The ad's settings that the card templates are built with and hand on to their parts
 * (ExtraInfoView.create). Nothing in the tree reads a setting from it yet: a bare type.
 */
public class AdConfig {
}

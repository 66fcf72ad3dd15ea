package com.ixtavio.mobad.config;

/**
 * The ad's settings that the card templates are built with and hand on to their parts
 * (ExtraInfoView.create). The one setting read from it: the corner radius (px) a card's button takes
 * (BaseCardView.bindViewConfig, LightOverlayView).
 */
public class AdConfig {
    public int cornerRadius;
}

package com.ixtavio.mobad.template;

/**
 * A built ad template, made for a style (material mode), and the listener it reports to. The
 * Listener's members are named by no caller in the tree.
 */
public class AdTemplate {

    private final int styleId;
    private Listener listener;

    public AdTemplate(int styleId) {
        this.styleId = styleId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }
}

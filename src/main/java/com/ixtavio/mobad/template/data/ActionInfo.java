package com.ixtavio.mobad.template.data;

/** The app row of an ad card: its label (the app's name) and detail. */
public class ActionInfo {
    public String label;
    public String detail;
}

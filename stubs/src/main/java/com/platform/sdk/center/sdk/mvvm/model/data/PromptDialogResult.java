// Stand-in for the account centre SDK's prompt dialog data (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.data;

/** A prompt dialog the server describes: its style ("1" system, "2" custom image), texts and buttons. */
public class PromptDialogResult {
    public String style;
    public String messageTitle;
    public String messageText;
    public ClickInfo clickButtonInfo;
    public ClickInfo closeButtonInfo;
}

// Stand-in for com.heytap.browser.export.extension.JsPromptResult of the browser kernel SDK (not
// served by any registry): the answer to a page's JS prompt. No kernel asks here.
package com.heytap.browser.export.extension;

public class JsPromptResult {
    private boolean confirmed;
    private String result;

    public void confirm(String result) {
        this.confirmed = true;
        this.result = result;
    }

    public void cancel() {
        this.confirmed = false;
        this.result = null;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getResult() {
        return result;
    }
}

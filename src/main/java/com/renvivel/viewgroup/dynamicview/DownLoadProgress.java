package com.renvivel.viewgroup.dynamicview;

import android.view.View;

/**
 * A download button that shows its progress and its final text.
 */
public interface DownLoadProgress {
    void setProgress(float progress);

    void finishButton(CharSequence text);

    void finishButton(float progress, CharSequence text);

    void isFileDownload(boolean isFileDownload);

    View getView();
}

/*
 * Three outcomes: allowed, disallowed, or a request to show the recording dialog.
 */
package app.cast2;

// 录屏授权监听
public interface RecordPermissionListener {
    void onAllow();

    void onDisAllow();

    void onShowRecordVideoDialog();
}

package app.media3;

import java.util.List;

/**
 * Answers of a dlna (cast) url request: one url bean, or a list of them (one per definition).
 * A source that prepares a list reports it through onDlnaPrepared, which hands it on as a list
 * answer.
 */
public interface AdPlayListener {

    void onDlnaSuccess(DlnaInfo2 dlnaInfo);

    void onDlnaListSuccess(List<DlnaInfo2> dlnaInfo);

    default void onDlnaPrepared(List<? extends DlnaInfo2> dlnaInfo) {
        onDlnaListSuccess(new java.util.ArrayList<DlnaInfo2>(dlnaInfo));
    }
}

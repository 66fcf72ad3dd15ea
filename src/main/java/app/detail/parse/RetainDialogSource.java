/*
 * Decides per parameter whether to retain, and supplies the retain dialog beans.
 */
package app.detail.parse;

import com.heytap.longvideo.detail.viewmodel.bean.FilmRetainDialogBean;

import java.util.List;

public interface RetainDialogSource<T> {
    boolean shouldRetain(T param);
    List<FilmRetainDialogBean> getRetainDialogs(T param);
}

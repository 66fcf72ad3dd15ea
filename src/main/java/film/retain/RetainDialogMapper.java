/*
 * Turns a program-position element into retain dialog entries. getRetainDialogs walks each sign
 * group and each of its contents in order, and converts every non-null content into one dialog
 * bean tagged with the element's code. shouldRetain reports whether the element has any sign
 * groups at all.
 */
package film.retain;

import com.heytap.longvideo.detail.viewmodel.bean.FilmRetainDialogBean;
import com.heytap.longvideo.detail.webservice.bean.ProgramPositionBean;

import java.util.ArrayList;
import java.util.List;

import app.detail.parse.RetainDialogSource;
import com.heytap.yoli.component.utils.ListUtils;

public class RetainDialogMapper implements RetainDialogSource<ProgramPositionBean.ElementsBean> {

    @Override
    public List<FilmRetainDialogBean> getRetainDialogs(ProgramPositionBean.ElementsBean param) {
        List<FilmRetainDialogBean> retainBeans = new ArrayList<>();
        for (ProgramPositionBean.ElementsBean.SignGroupsBean signGroupsBean : param.getSignGroups()) {
            // Null groups and groups with empty contents are skipped, so an element whose groups
            // are all empty yields an empty list rather than failing.
            if (signGroupsBean == null || ListUtils.isEmpty(signGroupsBean.getContents())) {
                continue;
            }
            for (ProgramPositionBean.ElementsBean.SignGroupsBean.ContentsBean contentsBean : signGroupsBean.getContents()) {
                if (contentsBean == null) {
                    continue;
                }
                retainBeans.add(FilmRetainDialogBean.pauseToFilmDetailEntity(contentsBean, 222, param.getCode()));
            }
        }
        return retainBeans;
    }

    @Override
    public boolean shouldRetain(ProgramPositionBean.ElementsBean param) {
        // Retention applies only when the element has sign groups.
        return !ListUtils.isEmpty(param.getSignGroups());
    }
}

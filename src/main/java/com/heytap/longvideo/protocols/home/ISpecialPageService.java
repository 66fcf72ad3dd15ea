/*
 * Declares get and set of a SpecialPageInfo, holding one public link field, keyed by special id,
 * plus the page class.
 */
package com.heytap.longvideo.protocols.home;

import com.heytap.longvideo.protocols.framework.IService;

public interface ISpecialPageService extends IService {
    Class<?> getSpecialPageClass();

    ISpecialPageService.SpecialPageInfo getSpecialPage(String specialId);

    void setSpecialPage(String specialId, ISpecialPageService.SpecialPageInfo info);

    class SpecialPageInfo {
        public String link;
    }
}

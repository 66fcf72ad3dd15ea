/*
 * Page payload of the subscription list; FilmSubscribeVideoViewModel treats a null or empty
 * itemList as an empty page.
 */
package com.heytap.longvideo.detail.telvenex.webservice.bean;

import java.util.List;

public class FilmSubscribeVideoBean {

    public String code;
    public List<SubscribeItemEntity> itemList;
    public String title;
}

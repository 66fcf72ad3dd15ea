package com.teltenix.platform.view.ViewGroup.widget;

import com.teltenix.model.AdItemData2;

public class AdCreativeModel extends WidgetParams {
    private AdItemData2 adInfo;

    public AdItemData2 getAdInfo(){
        return adInfo;
    }
}

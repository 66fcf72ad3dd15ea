package com.ixtavio.mobad.model.data;

import java.util.List;

/** An ad: its materials and its orientation (0 follows the device, 1 landscape, 2 portrait). */
public class AdItemData {

    private List<MaterialData> materialDatas;
    private int orientation;

    public List<MaterialData> getMaterialDatas() {
        return materialDatas;
    }

    public void setMaterialDatas(List<MaterialData> materialDatas) {
        this.materialDatas = materialDatas;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

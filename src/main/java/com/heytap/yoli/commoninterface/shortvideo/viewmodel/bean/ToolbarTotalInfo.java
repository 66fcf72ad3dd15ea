/*
 * Stores a whole toolbar layout as one Room row in the toolbar_total table, keyed by toolBarId,
 * with two rows of ToolbarEntrance items and a search icon. The entrance lists are not plain
 * columns: the class-level ToolbarEntranceConverter turns them into stored values and back.
 * toString serialises the lists to JSON so the output is readable.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.heytap.common.json.JsonUnified;

import java.io.Serializable;
import java.util.List;

import app.video.convert.ToolbarEntranceConverter;

@Entity(tableName = "toolbar_total")
@TypeConverters(ToolbarEntranceConverter.class)
public class ToolbarTotalInfo implements Serializable {
    /**
     * String primary key stored in the column toolBarId; Room requires it to be non-null when the
     * row is inserted.
     */
    @PrimaryKey
    @ColumnInfo(name = "toolBarId")
    @NonNull
    private String toolBarId;
    /**
     * Both entrance lists are stored through ToolbarEntranceConverter, so their stored form
     * depends on that converter.
     */
    private List<ToolbarEntrance> firstRowEntrances;
    private List<ToolbarEntrance> secondRowEntrances;
    private String searchIcon;

    @Override
    public String toString() {
        // Calls JsonUnified.toJson on both lists on every call, so printing does the full
        // serialisation work each time.
        return "ToolbarTotalInfo{" +
                "toolBarId=" + toolBarId +
                ", firstRowEntrances=" + JsonUnified.toJson(firstRowEntrances) +
                ", secondRowEntrances=" + JsonUnified.toJson(secondRowEntrances) +
                ", searchIcon='" + searchIcon + '\'' +
                '}';
    }
    public List<ToolbarEntrance> getFirstRowEntrances() {
        return firstRowEntrances;
    }

    public String getSearchIcon() {
        return searchIcon;
    }

    public List<ToolbarEntrance> getSecondRowEntrances() {
        return secondRowEntrances;
    }

    public String getToolBarId() {
        return toolBarId;
    }

    public void setFirstRowEntrances(List<ToolbarEntrance> firstRowEntrances) {
        this.firstRowEntrances = firstRowEntrances;
    }

    public void setSearchIcon(String searchIcon) {
        this.searchIcon = searchIcon;
    }

    public void setSecondRowEntrances(List<ToolbarEntrance> secondRowEntrances) {
        this.secondRowEntrances = secondRowEntrances;
    }

    public void setToolBarId(String toolBarId) {
        this.toolBarId = toolBarId;
    }
}

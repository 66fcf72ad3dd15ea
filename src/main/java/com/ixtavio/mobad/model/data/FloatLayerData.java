package com.ixtavio.mobad.model.data;

import java.util.List;

/** A float layer's files: its images and videos. */
public class FloatLayerData {

    private List<MaterialFileData> imageFiles;
    private List<MaterialFileData> videoFiles;

    public List<MaterialFileData> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(List<MaterialFileData> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<MaterialFileData> getVideoFiles() {
        return videoFiles;
    }

    public void setVideoFiles(List<MaterialFileData> videoFiles) {
        this.videoFiles = videoFiles;
    }
}

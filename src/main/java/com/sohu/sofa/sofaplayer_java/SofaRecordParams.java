/*
 * Holds the settings for a recording output: format, frame size, fps, gopSize, rate and output
 * file path. It is a mutable bean whose setters return this for chaining. defaultOptions fills
 * every field except the output path, which stays null until setOutputFilePath is called.
 */
package com.sohu.sofa.sofaplayer_java;

public class SofaRecordParams {
    private String format;
    private int fps;
    private int gopSize;
    private int height;
    private String outputFilePath;
    private int rate;
    private int width;

    /**
     * Defaults are gif at 480 wide by 240 high, 15 fps, gopSize 10 and rate 1. The implicit
     * constructor sets nothing, so an instance made with new keeps zeros and nulls instead.
     */
    public static SofaRecordParams defaultOptions() {
        SofaRecordParams options = new SofaRecordParams();
        options.format = "gif";
        options.height = 240;
        options.width = 480;
        options.gopSize = 10;
        options.rate = 1;
        options.fps = 15;
        return options;
    }

    public String getFormat() {
        return format;
    }

    public int getFps() {
        return fps;
    }

    public int getGopSize() {
        return gopSize;
    }

    public int getHeight() {
        return height;
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public int getRate() {
        return rate;
    }

    public int getWidth() {
        return width;
    }

    public SofaRecordParams setFormat(String format) {
        this.format = format;
        return this;
    }

    public SofaRecordParams setFps(int fps) {
        this.fps = fps;
        return this;
    }

    public SofaRecordParams setGopSize(int gopSize) {
        this.gopSize = gopSize;
        return this;
    }

    public SofaRecordParams setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * The path is stored as given. This class does not check it for null, emptiness or
     * writability.
     */
    public SofaRecordParams setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
        return this;
    }

    public SofaRecordParams setRate(int rate) {
        this.rate = rate;
        return this;
    }

    public SofaRecordParams setWidth(int width) {
        this.width = width;
        return this;
    }
}

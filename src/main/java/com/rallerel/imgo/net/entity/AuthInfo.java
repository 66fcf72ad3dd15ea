package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.List;

/**
 * Authorisation part of the play-auth answer; pay_info says how much of a paid video may be
 * previewed.
 */
public class AuthInfo implements JsonInterface {
    private static final long serialVersionUID = 1L;

    public PayInfo pay_info;

    /** Preview limits of a paid video: where the free preview ends, in seconds. */
    public static class PayInfo implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public int preview_end;

        @Override
        public String toString() {
            return "PayInfo{preview_end=" + preview_end + "}";
        }
    }

    /**
     * The screen shown where a paid preview ends: its background images and its components
     * (titles, subtitles, buttons and links, laid out by line).
     */
    public static class SceneData implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public SceneBg bg;
        public List<Component> components;
    }

    /** A scene's background image, one for each screen orientation. */
    public static class SceneBg implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public String vertical_mode_bg;
        public String wide_mode_bg;
    }

    /**
     * One element of a scene: its kind (code: title, subtitle, button or link), the line it sits
     * on, its text, a button's superscript, tip and highlight (selected == 1), what a tap does and
     * the report URLs of its showing and of a tap.
     */
    public static class Component implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public String code;
        public int line_num;
        public String text;
        public String superscript;
        public String tips;
        public int selected;
        public Action action;
        public List<String> show;
        public List<String> click;
    }

    /** What a component's tap does: open its url, else the step its tag names (tag_ext: extra query). */
    public static class Action implements JsonInterface {
        private static final long serialVersionUID = 1L;

        public int tag;
        public String tag_ext;
        public String url;
    }

    @Override
    public String toString() {
        return "AuthInfo{pay_info=" + pay_info + "}";
    }
}

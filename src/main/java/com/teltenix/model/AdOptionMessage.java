/*
 * Builds one option message through a stage counter. Each addOptionText fills the next text slot
 * and advances the stage, and addEntry files entries into group 1 or group 2 by the current stage,
 * so texts and entries must arrive interleaved in order.
 */
package com.teltenix.model;

import com.renvivel.viewgroup.dynamicview.ContentSpec;

import java.util.ArrayList;
import java.util.List;

public class AdOptionMessage {
    private ContentSpec message;
    private List<ContentSpec> group1Entries;
    private List<ContentSpec> group2Entries;
    private int stage = 0;
    private String firstText;
    private String secondText;
    public AdOptionMessage() {
        message = new ContentSpec("");
    }

    /**
     * Name and subtitle are recopied from the current firstText and secondText on every call.
     * Stage 0 sets the description, stage 1 the link, and later texts only advance the stage.
     */
    public void addOptionText(String text) {
        message.setName(firstText);
        message.setSubtitle(secondText);
        if (stage == 0) {
            message.setDesc(text);
        } else if (stage == 1) {
            message.setLink(text);
        }
        stage ++;
    }

    public void setFirstText(String text) {
        this.firstText = text;
    }

    public void setSecondText(String text) {
        this.secondText = text;
    }

    public List<ContentSpec> getGroup2Entries() {
        return group2Entries;
    }

    public ContentSpec getMessage() {
        return message;
    }

    public void addEntry(ContentSpec spec) {

        // Entries arriving at stage 0, or at stage 3 and beyond, are dropped. Each group list
        // stays null until its first entry.
        if (stage == 1) {
            if (group1Entries == null) {
                group1Entries = new ArrayList<>();
            }
            group1Entries.add(spec);
        } else if (stage == 2) {
            if (group2Entries == null) {
                group2Entries = new ArrayList<>();
            }
            group2Entries.add(spec);
        }
    }

    public List<ContentSpec> getGroup1Entries() {
        return group1Entries;
    }
}

/*
 * Builds lists of Definition objects: a one-item default at CLARITY_HIGH, or one entry per
 * DefinitionInfo in the same order as the input.
 */
package com.milavia.xm;

import com.obrilor.video.mobile.entity.FSMediaEpisodeEntity;

import java.util.ArrayList;
import java.util.List;

public class DefinitionUtils {

    public static List<Definition> getDefault() {
        List<Definition> definitions = new ArrayList<Definition>();
        definitions.add(new Definition(Definition.CLARITY_HIGH));
        return definitions;
    }

    /**
     * A null list throws from the for-each; a null element becomes a CLARITY_LOW entry with
     * fileSize 0.
     */
    public static List<Definition> convertDefinitionList(List<FSMediaEpisodeEntity.DefinitionInfo> list) {
        List<Definition> l = new ArrayList<Definition>();
        for (FSMediaEpisodeEntity.DefinitionInfo definitionInfo : list) {
            l.add(convertDefinition(definitionInfo));
        }
        return l;
    }

    public static Definition convertDefinition(FSMediaEpisodeEntity.DefinitionInfo definitionInfo) {
        return new Definition(definitionInfo);
    }
}

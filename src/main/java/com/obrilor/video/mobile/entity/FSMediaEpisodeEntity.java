package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

import java.io.Serializable;

/**
 * Answer about one episode of a media; holds the definitions (clarity levels) it is offered in.
 */
public class FSMediaEpisodeEntity extends FSBaseEntity {
    private static final long serialVersionUID = 1L;

    /** One definition: its code (as the server names it), display name and file size in bytes. */
    public static class DefinitionInfo implements Serializable, Comparable<DefinitionInfo> {
        private static final long serialVersionUID = 1L;

        public String code;
        public String name;
        public long fileSize;

        public String getCode() {
            return code;
        }

        /** Ordered by definition, lowest first. */
        @Override
        public int compareTo(DefinitionInfo other) {
            return Integer.compare(com.milavia.xm.Definition.converToIntDefinition(code),
                    com.milavia.xm.Definition.converToIntDefinition(other.code));
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        @Override
        public String toString() {
            return "DefinitionInfo{code=" + code + ", name=" + name + ", fileSize=" + fileSize + "}";
        }
    }
}

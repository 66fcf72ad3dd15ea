/*
 * Maps role codes 1 to 4 to their Chinese display names for director, actor, screenwriter and
 * producer.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

public enum RoleType {
    DIRECTOR("导演", 1),
    ACTOR("演员", 2),
    PLAYWRIGHT("编剧", 3),
    PRODUCER("制作人", 4);

    private String name;

    private int type;

    RoleType(String name, int type) {
        this.name = name;
        this.type = type;
    }
    /**
     * Scans the values in order. Any code other than 1 to 4 yields an empty string, never null.
     */
    public static String getName(int type) {
        for (RoleType c : RoleType.values()) {
            if (c.type == type) {
                return c.name;
            }
        }
        return "";
    }
}

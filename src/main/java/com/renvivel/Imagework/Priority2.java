package com.renvivel.Imagework;

import com.bumptech.glide.Priority;

/**
 * Load priority of a picture; each value maps onto Glide's priority.
 */
public enum Priority2 {
    IMMEDIATE(Priority.IMMEDIATE),
    HIGH(Priority.HIGH),
    NORMAL(Priority.NORMAL),
    LOW(Priority.LOW);

    private final Priority priority;

    Priority2(Priority priority) {
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }
}

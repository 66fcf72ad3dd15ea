package com.ixtavio.ca.ui.common.view;

/**
 * A view that can tell whether a finger is on it right now.
 */
public interface Touchable {
    boolean isTouching();
}

/*
 * Wraps one private boolean read through isFlag; nothing here sets it, so it reads false.
 */
package com.teltenix.platform.state;

public class FlagHolder {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}

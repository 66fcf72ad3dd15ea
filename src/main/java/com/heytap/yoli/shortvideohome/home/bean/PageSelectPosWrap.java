/*
 * Holds one process-wide pair of page indices, the current selection and the one before it, shared
 * through getInstance. Each setPos call moves the old current value into lastPos.
 */
package com.heytap.yoli.shortvideohome.home.bean;

import java.io.Serializable;

public class PageSelectPosWrap implements Serializable {
    private static volatile PageSelectPosWrap instance;
    public int curentPos;
    public int lastPos;

    private PageSelectPosWrap() {
        curentPos = 0;
        lastPos = 0;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the locked second check stops two threads from each creating one.
     */
    public static PageSelectPosWrap getInstance() {
        if (instance == null) {
            synchronized (PageSelectPosWrap.class) {
                if (instance == null) {
                    instance = new PageSelectPosWrap();
                }
            }
        }
        return instance;
    }

    /**
     * For example, with curentPos 1, setPos(3) leaves lastPos 1 and curentPos 3. The two writes
     * are not synchronized, so a reader on another thread can see them half done.
     */
    public void setPos(int pos) {
        lastPos = curentPos;
        curentPos = pos;
    }

    public int getCurentPos() {
        return curentPos;
    }

    public int getLastPos() {
        return lastPos;
    }
}

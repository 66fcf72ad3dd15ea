/*
 * Pairs a list of references with the ReferenceQueue they are registered on, so cleared entries
 * can be found and removed.
 */
package com.velrolix.core.cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.LinkedList;
import java.util.List;

/**
 * 引用列表：保存引用及其回收队列
 *
 * @param <T> 对象
 */
public final class ReferenceList<T> {
    /**
     * Callers must lock the owning ReferenceList while they use this queue and list.
     */
    public final ReferenceQueue<T> queue;
    public final List<Reference<T>> references;

    public ReferenceList() {
        super();
        this.queue = new ReferenceQueue<T>();
        this.references =  new LinkedList<Reference<T>>();
    }
}

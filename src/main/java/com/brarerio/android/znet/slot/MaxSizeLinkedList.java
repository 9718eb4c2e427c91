/*
 * A LinkedList capped at a fixed size that drops its oldest entry when full. add removes the head
 * once size reaches the cap, and addAll sends each element through add. With a cap of 3, [a, b, c]
 * becomes [b, c, d] after adding d. The index-based add and addAll do nothing.
 */
package com.brarerio.android.znet.slot;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedList;

public class MaxSizeLinkedList extends LinkedList {
    private final long mMaxSize;

    public MaxSizeLinkedList(long maxSize) {
        mMaxSize = maxSize;
    }

    @Override
    public synchronized boolean add(Object o) {
        if (size() == mMaxSize) {
            removeFirst();
        }
        return super.add(o);
    }

    @Deprecated
    @Override
    public synchronized void add(int index, Object element) {
    }

    @Override
    public synchronized boolean addAll(@NonNull Collection c) {
        boolean change = false;
        Object[] objects = c.toArray();
        for (Object obj : objects) {
            add(obj);
        }
        // The result is true only when the list ends exactly at the cap, not whenever an element
        // was added.
        if (size() == mMaxSize) {
            change = true;
        }
        return change;
    }

    @Deprecated
    @Override
    public synchronized boolean addAll(int index, @NonNull Collection c) {
        return false;
    }

    @Override
    public synchronized Object removeFirst() {
        return super.removeFirst();
    }
}

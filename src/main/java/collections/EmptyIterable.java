/*
 * Iterates over nothing by returning the static EMPTY_ITERATOR from ColorConverter, the same
 * object on every call.
 */
package collections;

import app.heartbeat.ColorConverter;

import java.util.Iterator;

/**
 * An iterable with no elements; every iterator it gives is the shared empty iterator.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) ColorConverter.EMPTY_ITERATOR;
    }
}

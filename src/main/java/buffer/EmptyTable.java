/*
 * Holds no allocations: size is always 0 and items always returns the same empty array, so callers
 * loop over nothing.
 */
package buffer;

import render.Allocation;

/**
 * The table BufferTable shares when it is not a growable buffer (any mode other than 1): it holds
 * no allocations. BufferTable creates the one instance on first use and keeps it here.
 */
public final class EmptyTable {
    public static EmptyTable instance;

    /**
     * One shared zero-length array, so items() allocates nothing per call.
     */
    private static final Allocation[] NONE = new Allocation[0];

    public int size() {
        return 0;
    }

    public Allocation[] items() {
        return NONE;
    }
}

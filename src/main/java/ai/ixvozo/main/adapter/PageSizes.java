/*
 * Holds two fixed page sizes, 20 and 40, as shared constants.
 */
package ai.ixvozo.main.adapter;

/**
 * Page size constants.
 */
public final class PageSizes {

    public static final int SMALL_PAGE_SIZE = 20;

    public static final int LARGE_PAGE_SIZE = 40;
}

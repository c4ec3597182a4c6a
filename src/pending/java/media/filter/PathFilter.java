package media.filter;

/**
 * A filter applied to entries.
 */
public interface PathFilter {
    /**
     * Applies this filter to an entry
     *
     * @param entry the entry
     * @return the entry to keep, or {@code null} to drop it
     */
    d4.c_2 filter(d4.c_2 entry);
}

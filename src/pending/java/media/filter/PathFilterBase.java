/*
 * filter drops an entry, returning null, whenever the subclass's matches returns true.
 */
package media.filter;

public abstract class PathFilterBase implements PathFilter {

    @Override
    public d4.c_2 filter(d4.c_2 entry) {
        return matches(entry) ? null : entry;
    }

    public abstract boolean matches(d4.c_2 entry);
}

package media.filter;

import java.util.Arrays;

/**
 * A PathFilter that is built from a list of names that have to be skipped
 */
public class ExcludeNamesFilter extends PathFilterBase {
    public Iterable<String> names;

    public ExcludeNamesFilter(String... names) {
        this(Arrays.asList(names));
    }

    public ExcludeNamesFilter(Iterable<String> names) {
        // A null list is rejected up front; an empty list is allowed.
        if (names == null) throw new NullPointerException();
        this.names = names;
    }

    @Override
    public boolean matches(d4.c_2 entry) {
        if (names != null) {
            for (String name : names) {
                if (entry.b.equals(name)) return true;
            }
        }
        return false;
    }

}

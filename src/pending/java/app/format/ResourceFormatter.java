package app.format;

import app.text.ResourceStrings;

public class ResourceFormatter implements ValueFormatter {
    @Override
    public boolean isDateBased() {
        return true;
    }

    /**
     * The index is used as a resource id; second is ignored.
     */
    @Override
    public String format(int resId, long second) {
        return ResourceStrings.get(resId);
    }
}

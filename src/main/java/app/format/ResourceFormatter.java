/*
 * Looks up the int argument as a string resource id; the long value is ignored.
 */
package app.format;

import com.blankj.utilcode.util.StringUtils;

public class ResourceFormatter implements ValueFormatter {
    @Override
    public boolean isDateBased() {
        return true;
    }

    @Override
    public String format(int resId, long second) {
        return StringUtils.getString(resId);
    }
}

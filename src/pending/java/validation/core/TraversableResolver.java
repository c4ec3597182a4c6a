/*
 * Decides, for a property reached along a path from a root bean type, whether validation may read
 * it (isReachable) and whether it may cascade into its value (isCascadable). Both methods take the
 * same five arguments.
 */
package validation.core;

import java.lang.annotation.ElementType;

public interface TraversableResolver {
    boolean isReachable(Object traversableObject,
                        PropertyPath.PathNode traversableProperty,
                        Class<?> rootBeanType,
                        PropertyPath pathToTraversableObject,
                        ElementType elementType);

    boolean isCascadable(Object traversableObject,
                         PropertyPath.PathNode traversableProperty,
                         Class<?> rootBeanType,
                         PropertyPath pathToTraversableObject,
                         ElementType elementType);
}

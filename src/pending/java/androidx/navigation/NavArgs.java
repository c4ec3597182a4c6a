package androidx.navigation;

import kotlin.Metadata;

/**
 * Interface marking an object as a set of navigation arguments.
 */
@Metadata(d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"Landroidx/navigation/NavArgs;", "", "navigation-common_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public interface NavArgs {
}

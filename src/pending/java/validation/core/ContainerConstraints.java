/*
 * Returns the list of constraint definitions it holds.
 */
package validation.core;

import java.util.List;

public interface ContainerConstraints {
    List<u8.c_2<?>> getConstraintDefinitions();
}

/*
 * Looks up the constrained elements for a bean or a type, optionally narrowed to one property name
 * and to validation groups. It also exposes bean-level metadata, and unwrap gives access to an
 * implementation type.
 */
package validation.core;

import java.util.Set;

public interface ValidationMetadata {
    <T> Set<ElementMetadata<T>> findConstraintsFor(T bean, String propertyName, Class<?>... groups);

    r8.a_2 getBeanMetadata();

    t8.a_2 getBeanDescriptor(Class<?> type);

    <T> T unwrap(Class<T> type);

    <T> Set<ElementMetadata<T>> getConstraintsFor(T bean, Class<?>... groups);

    <T> Set<ElementMetadata<T>> findConstraints(Class<T> type, String propertyName, Object value,
                                                Class<?>... groups);

}

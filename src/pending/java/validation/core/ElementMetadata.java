/*
 * Describes one constrained element: its message, name, values, owner and property path, plus its
 * annotation of type T.
 */
package validation.core;

public interface ElementMetadata<T> {
    String getMessage();

    String getName();

    Object getValue();

    Object getDefaultValue();

    Object[] getValues();

    Object getOwner();

    PropertyPath getPath();

    Class<T> getType();

    T getAnnotation();

    t8.c_2<?> getAnnotationDescriptor();

    <U> U unwrap(Class<U> clazz);
}

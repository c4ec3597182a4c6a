/*
 * Runtime-retained annotation for types that lists group classes in value, readable through
 * reflection on the annotated class.
 */
package validation.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ValidationGroups {
    public Class<?>[] value();
}

/*
 * Runtime-retained qualifier for type uses and type parameters, with no members, that names
 * UnitSystem as its parent through qualifiers.ParentQualifier.
 */
package app.units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@qualifiers.ParentQualifier(UnitSystem.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Dimension {
}

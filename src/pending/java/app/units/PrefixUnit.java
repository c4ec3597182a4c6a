/*
 * Runtime-retained qualifier for type uses and type parameters whose parent is DateFormatter;
 * value holds a Checker Framework Prefix and defaults to Prefix.one, the unscaled prefix.
 */
package app.units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

@qualifiers.ParentQualifier(DateFormatter.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PrefixUnit {
    Prefix value() default Prefix.one;
}

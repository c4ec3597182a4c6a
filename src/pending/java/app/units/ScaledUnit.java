/*
 * Runtime-retained qualifier for type uses and type parameters, with no members and a parent of
 * CharBackgroundAttributes, which ScaledMeasure ties to PrefixedQuantity with the Checker
 * Framework kilo prefix.
 */
package app.units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

@qualifiers.ParentQualifier(CharBackgroundAttributes.class)
@ScaledMeasure(prefix = Prefix.kilo, quantity = PrefixedQuantity.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ScaledUnit {
}

/*
 * Top qualifier of its hierarchy: @SubtypeOf({}) gives it no supertype, and
 * DefaultQualifierInHierarchy applies it wherever no qualifier is written.
 */
package vb;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@DefaultQualifierInHierarchy
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface InitializedFields {
    // Empty default lets the annotation be written without arguments.
    String[] value() default {};
}

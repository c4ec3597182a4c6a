/*
 * Type qualifier directly below MarkerSet that carries class names, method names and int params.
 * All three elements are required because none declares a default.
 */
package app.annotations3;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(MarkerSet.class)
public @interface MethodRef {
    String[] className();

    String[] methodName();

    int[] params();

}

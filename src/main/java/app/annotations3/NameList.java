/*
 * Type qualifier directly below MarkerGroup that carries a required list of strings in value;
 * MultiMarker sits beneath it.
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
@SubtypeOf(MarkerGroup.class)
public @interface NameList {
    String[] value();
}

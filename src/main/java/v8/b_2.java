/*
 * Marker with no members, usable only on annotation types and kept at runtime; d_2 states the same
 * restriction as a Kotlin AnnotationTarget.
 */
package v8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Target({ElementType.ANNOTATION_TYPE})
@d_2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.RUNTIME)
public @interface b_2 {
}

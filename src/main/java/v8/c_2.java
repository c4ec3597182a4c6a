/*
 * Runtime-retained meta-annotation for annotation types whose value holds a Kotlin
 * AnnotationRetention, RUNTIME unless one is given; d_2 limits it to annotation classes.
 */
package v8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({ElementType.ANNOTATION_TYPE})
@d_2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
  AnnotationRetention value() default AnnotationRetention.RUNTIME;
}

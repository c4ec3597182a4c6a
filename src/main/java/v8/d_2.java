/*
 * Runtime-retained, documented meta-annotation that lists the Kotlin AnnotationTarget kinds an
 * annotation may be applied to. It carries itself and a_2, so it is also limited to annotation
 * classes.
 */
package v8;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

/**
 * 注解的使用范围
 *
 */
@Documented
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@a_2
@d_2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS) // 注解的使用范围
public @interface d_2 {
  AnnotationTarget[] allowedTargets();
}

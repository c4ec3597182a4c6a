/*
 * Empty runtime-retained meta-annotation for annotation types, usable only as a presence marker
 * found through reflection.
 */
package validation.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConstraintAnnotationMarker {

}

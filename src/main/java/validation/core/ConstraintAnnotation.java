/*
 * Meta-annotation placed on constraint annotation types, naming the ConstraintValidator classes
 * that check them; runtime retention lets reflection read validatedBy.
 */
package validation.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface ConstraintAnnotation {
    Class<? extends ConstraintValidator<?, ?>>[] validatedBy();

}

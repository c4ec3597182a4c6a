/*
 * Checks values of type T against a constraint annotation A: initialize receives the annotation,
 * and isValid judges one value with a context.
 */
package validation.core;

import java.lang.annotation.Annotation;

public interface ConstraintValidator<A extends Annotation, T> {
    void initialize(A constraintAnnotation);

    boolean isValid(T value, ConstraintValidatorContext context);
}

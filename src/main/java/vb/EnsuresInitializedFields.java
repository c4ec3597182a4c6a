/*
 * A Checker Framework postcondition: on a method or constructor, it states that after the call
 * returns normally, each expression in value has the fields listed in fields initialized. The
 * checker records this as an InitializedFields qualifier whose value is taken from fields.
 * InheritedAnnotation makes overriding methods carry the same promise.
 */
package vb;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;
import org.checkerframework.framework.qual.QualifierArgument;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeated uses on one method or constructor are wrapped in List.
 */
@InheritedAnnotation
@PostconditionAnnotation(
        qualifier = InitializedFields.class
)
@Repeatable(EnsuresInitializedFields.List.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
public @interface EnsuresInitializedFields {

    /**
     * 标识目标的成员名称
     */
    @QualifierArgument("value")
    String[] fields();

    // Defaults to the receiver, so a bare use covers the annotated method's own object.
    String[] value() default "this";

    @InheritedAnnotation
    @PostconditionAnnotation(
            qualifier = InitializedFields.class
    )
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Documented
    @interface List {
        // For @Repeatable, List's retention and targets must be compatible with EnsuresInitializedFields's.
        EnsuresInitializedFields[] value();
    }
}

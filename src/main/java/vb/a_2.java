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
 * Repeated uses on one method or constructor are wrapped in a_3.
 */
@InheritedAnnotation
@PostconditionAnnotation(
        qualifier = b_2.class
)
@Repeatable(a_2.a_3.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
public @interface a_2 {

    /**
     * 标识目标的成员名称
     */
    @QualifierArgument("value")
    String[] fields();

    String[] value() default "this";

    @InheritedAnnotation
    @PostconditionAnnotation(
            qualifier = b_2.class
    )
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Documented
    @interface a_3 {
        // For @Repeatable, a_3's retention and targets must be compatible with a_2's.
        a_2[] value();
    }
}

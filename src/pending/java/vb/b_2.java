package vb;

import cc.e0_2;
import cc.h_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@e0_2({})
@h_2
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface b_2 {
    // Empty default lets the annotation be written without arguments.
    String[] value() default {};
}

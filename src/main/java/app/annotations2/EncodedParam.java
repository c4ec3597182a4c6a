/*
 * Runtime-retained annotation for method parameters that carries a name in value and an encoded
 * flag, false unless set, both readable through reflection.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedParam {

    /**
     * 参数名称
     */
    String value();

    /**
     * 默认不转码，设定为 {@code false}，如果需要转码，则设定为 {@code true}
     */
    boolean encoded() default false;

}

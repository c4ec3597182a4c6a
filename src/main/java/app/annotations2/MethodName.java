package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 使用笔记：
 * {@link RetentionPolicy} 的三个属性，作用于{@link RetentionPolicy#RUNTIME}，即：这是一个运行时注解，
 * 一旦注解的值被填充了，就不能改变。
 * <p>
 * {@link Target} 作用于：{@link ElementType#METHOD} 方法上。
 * {@link Documented} 表示该注解更多的用于文档化java代码
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MethodName {

    /**
     * 注解的值，默认为空字符串。
     */
    String value() default "";

}

package validation.core;

import java.util.Locale;

/**
 * 消息插值
 */
public interface MessageInterpolator {

    /**
     * 插入消息
     *
     * @param messageTemplate 未插值的消息
     * @param context         消息插值上下文
     * @return 插值的消息
     */
    String interpolate(String messageTemplate, InterpolationContext context);

    /**
     * 插入消息
     *
     * @param messageTemplate 未插值的消息
     * @param context         消息插值上下文
     * @param locale          插值要使用的语言环境
     * @return 插值的消息
     */
    String interpolate(String messageTemplate, InterpolationContext context, Locale locale);

    /**
     * Carries the constraint descriptor and the value under validation. unwrap reaches an
     * implementation-specific type.
     */
    interface InterpolationContext {

        /**
         * 返回被验证对象的约束描述符
         */
        t8.c_2<?> getConstraintDescriptor();

        /**
         * 返回正在验证的对象
         */
        Object getValidatedValue();


        /**
         * 返回指定类型的对象
         */
        <T> T unwrap(Class<T> type);
    }

}

package validation.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 提供方法和构造函数参数的名称
 */
public interface ParameterNameProvider {

    /**
     * 给定的方法参数名字
     *
     * @param method 要获取其参数名称的方法
     */
    List<String> getParameterNames(Method method);

    /**
     * 给定的构造函数参数名字
     *
     * @param constructor 要获取其参数名称的构造函数
     */
    List<String> getParameterNames(Constructor<?> constructor);
}

package validation.core;

/**
 * 用于实例化ConstraintValidator实现类的工厂。
 */
public interface ConstraintValidatorFactory {

    /**
     * 返回指定类型的约束验证器实例
     *
     * @param key 约束实现类
     * @return 约束实例
     */
    <T extends ConstraintValidator<?, ?>> T getInstance(Class<T> key);

    /**
     * 将约束验证器实例释放给此工厂。
     *
     * @param instance 要释放的实例
     */
    void releaseInstance(ConstraintValidator<?, ?> instance);
}

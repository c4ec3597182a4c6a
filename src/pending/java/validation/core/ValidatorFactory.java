/*
 * Gives access to the interpolator, resolver, validator factory, metadata source, name provider
 * and configuration it holds; close releases the factory.
 */
package validation.core;

public interface ValidatorFactory {
    MessageInterpolator getMessageInterpolator();

    TraversableResolver getTraversableResolver();

    ConstraintValidatorFactory getConstraintValidatorFactory();

    ValidationMetadata getMetadataSource();

    ParameterNameProvider getParameterNameProvider();

    ConfigurationFluent getConfiguration();

    <T> T unwrap(Class<T> type);

    void close();
}

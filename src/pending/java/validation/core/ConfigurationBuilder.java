/*
 * Self-typed configuration builder: T is the implementing type, so each with-, add- and ignore-
 * method returns that type and calls chain without casts. It gathers the parameter name provider,
 * the message interpolator, the validator factory, the traversable resolver, XML mappings and
 * properties, and buildValidatorFactory then produces a ValidatorFactory.
 */
package validation.core;

import java.io.InputStream;

public interface ConfigurationBuilder<T extends ConfigurationBuilder<T>> {

    T withParameterNameProvider(ParameterNameProvider parameterNameProvider);

    T withMessageInterpolator(MessageInterpolator messageInterpolator);

    T withConstraintValidatorFactory(ConstraintValidatorFactory constraintValidatorFactory);

    T withTraversableResolver(TraversableResolver traversableResolver);

    ValidatorFactory buildValidatorFactory();

    ParameterNameProvider getParameterNameProvider();

    T addXmlMapping(InputStream constraintMapping);

    ConstraintDescriptor getBootstrapConfiguration();

    MessageInterpolator getMessageInterpolator();

    T ignoreXmlConfiguration();

    ConstraintValidatorFactory getConstraintValidatorFactory();

    T addProperty(String name, String value);

    TraversableResolver getTraversableResolver();
}

/*
 * Non-generic counterpart of ConfigurationBuilder: each with- method returns ConfigurationFluent
 * for chaining, and getMetadataSource exposes the ValidationMetadata behind the configuration.
 */
package validation.core;

public interface ConfigurationFluent {
    ConfigurationFluent withParameterNameProvider(ParameterNameProvider parameterNameProvider);

    ConfigurationFluent withMessageInterpolator(MessageInterpolator messageInterpolator);

    ConfigurationFluent withConstraintValidatorFactory(ConstraintValidatorFactory constraintValidatorFactory);

    ConfigurationFluent withTraversableResolver(TraversableResolver traversableResolver);

    ValidationMetadata getMetadataSource();
}

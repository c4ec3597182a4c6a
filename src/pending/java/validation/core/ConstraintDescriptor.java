/*
 * Read-only description of one declared constraint as strings: its groups, its attribute map, its
 * message template, where it was declared, and which executable types it covers.
 */
package validation.core;

import java.util.Map;
import java.util.Set;

import javax.validation.executable.ExecutableType;

public interface ConstraintDescriptor {
    Set<String> getGroupNames();

    Map<String, String> getAttributes();

    boolean isReportAsSingleViolation();

    String getMessageTemplate();

    String getSourceName();

    String getDeclaringClassName();

    String getMethodName();

    String getReturnTypeName();

    Set<ExecutableType> getExecutableTypes();

}

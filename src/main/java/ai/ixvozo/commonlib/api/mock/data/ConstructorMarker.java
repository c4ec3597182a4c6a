/*
 * Empty type that serves as the parameter of MockDataManager's public constructor, which ignores
 * the passed value.
 */
package ai.ixvozo.commonlib.api.mock.data;

public final class ConstructorMarker {

}

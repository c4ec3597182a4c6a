/*
 * Fixed build constants for the common library: a release build of the mobile flavor with
 * debugging off.
 */
package app.common;

public final class CommonBuildConfig {
	public static final boolean	DEBUG				= false;
	public static final String	LIBRARY_PACKAGE_NAME = "ai.ixvozo.commonlib";
	public static final String	BUILD_TYPE			= "release";

	public static final String FLAVOR = "mobile";
}

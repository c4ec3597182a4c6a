/*
 * Fixed build constants for the scanner library: a release build of the mobile flavor with
 * debugging off.
 */
package scanner.core;

public final class ScannerBuildConfig {
	public static final boolean	DEBUG				= false;
	public static final String	LIBRARY_PACKAGE_NAME = "ai.welnonor.scanner";
	public static final String	BUILD_TYPE			= "release";

	public static final String FLAVOR = "mobile";
}

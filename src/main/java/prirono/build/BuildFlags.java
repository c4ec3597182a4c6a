package prirono.build;

/**
 * Build flags of this build.
 */
public final class BuildFlags {

	/**
	 * DISABLE_LOGLOG is a build flag that disables xml logging.
	 */
	public static final boolean DISABLE_LOGLOG			= false;
	/**
	 * ALLOW_LARGE_OCTOBUFFERS is a build flag that allows large buffers.
	 */
	public static final boolean ALLOW_LARGE_OCTOBUFFERS		= false;

	/**
	 * USE_OS_CRYPTO is a build flag that builds for crypto provided by
	 * the OS.
	 */
	public static final boolean USE_OS_CRYPTO				= false;

	/**
	 * IS_SIMULATOR is a build flag that indicates that this build
	 * was built for the simulator.
	 */
	public static final boolean IS_SIMULATOR					= false;
	/**
	 * JARNAME is the name of the jar file that contains octocode.
	 */
	public static final String JARNAME						= "android-sdk";
	/**
	 * Returns JARNAME; kept as a method so callers read the value at run time rather than as an
	 * inlined constant.
	 */
	public static final String getJarName(){return JARNAME;}

	/**
	 * RECIPE is the name of the recipe.
	 */
	public static final String RECIPE						= "android-sdk (dalvik,osa)";
	/**
	 * Same value as JARNAME in this build.
	 */
	public static final String RECIPESHORTNAME				= "android-sdk";
	/**
	 * OCTOJ2C_PP is a build flag for the OCTOJ2C PP variant.
	 */
	public static final boolean OCTOJ2C_PP					= false;

	/**
	 * OCTOJ2C is a build flag to compile the java to C version
	 * of octocode.
	 */
	public static final boolean OCTOJ2C						= false;
	/**
	 * OCTOJ2C_SWF is a build flag for the SWF variant of OCTOJ2C.
	 */
	public static final boolean OCTOJ2C_SWF					= false;
	/**
	 * The OCTOJ2C target flags below are all false here, so this build selects none of those
	 * targets.
	 */
	public static final boolean OCTOJ2C_UCLIBC					= false;
	public static final boolean OCTOJ2C_LINUX					= false;
	public static final boolean OCTOJ2C_ANDROID				= false;
	public static final boolean OCTOJ2C_IPHONE					= false;
	public static final boolean OCTOJ2C_UNIX					= false;
	public static final boolean OCTOJ2C_ARMV7A				= false;
	public static final boolean OCTOJ2C_ARMV6					= false;
	public static final boolean OCTOJ2C_ARMV5TE				= false;
	public static final boolean OCTOJ2C_MIPSEL					= false;
	public static final boolean OCTOJ2C_SH4					= false;
	public static final boolean OCTOJ2C_I386					= false;
	public static final boolean OCTOJ2C_WIN32					= false;
	public static final boolean OCTOJ2C_WINRT					= false;
	public static final boolean OCTOJ2C_OSX					= false;
	public static final boolean OCTOJ2C_SIM					= false;
	public static final boolean STB_LINUX						= false;
	/**
	 * DESKTOP_FLASH_PLATFORM is a build flag for desktop flash platforms.
	 */
	public static final boolean DESKTOP_FLASH_PLATFORM			= false;

	/**
	 * HUGIN_ALLOWED is a special build flag.
	 */
	public static final boolean HUGIN_ALLOWED				= false;
	/**
	 * PROCESS_SHARED_WITH_USER is a build flag that allows octocode
	 * to share files across a user.
	 */
	public static final boolean PROCESS_SHARED_WITH_USER		= false;
	/**
	 * MAYDEBUG is a special build flag for debug code.
	 */
	public static final boolean MAYDEBUG						= false;
	/**
	 * GRID_MMULT_SMALL_TABLE_SIZE is a special build flag for the grid
	 * matrix multiply.
	 */
	public static final boolean GRID_MMULT_SMALL_TABLE_SIZE	= false;
	/**
	 * INTERNAL_PROFILING is a special build flag that compiles in the ability
	 * to log timing data.
	 */
	public static final boolean INTERNAL_PROFILING				= false;
	/**
	 * J2C_BOOTSTRAP is a special build flag for the java to C bootstrap.
	 */
	public static final boolean J2C_BOOTSTRAP						= false;
	/**
	 * DISABLE_HTTPLOG is a build flag that disables http logging. 
	 */
	public static final boolean DISABLE_HTTPLOG				= false;

	/**
	 * JAVAREGEX is a build flag that allows java regex operations.
	 */
	public static final boolean JAVAREGEX					= true;
	/**
	 * NO_LAUNCHER is a build flag that does not build a
	 * legacy launcher
	 */
	public static final boolean NO_LAUNCHER					= false;
	/**
	 * BUILT_AS_STANDALONE_SUA is a build flag for a standalone SUA build.
	 */
	public static final boolean BUILT_AS_STANDALONE_SUA		= false;
	/**
	 * DONT_RESTART_SUA is a build flag that makes an otherwise standalone
	 * SUA not try and restart if it is stopped.
	 */
	public static final boolean DONT_RESTART_SUA			= false;

	/**
	 * BUILT_AS_STANDALONE_PM is a build flag that marks the build
	 * as containing only the participation manager.
	 */
	public static final boolean BUILT_AS_STANDALONE_PM			= false;

	/**
	 * BUILT_AS_SUA_WITH_PM is a build flag that indicates that the
	 * PM is being built as an SUA.
	 */
	public static final boolean BUILT_AS_SUA_WITH_PM			= false;
	/**
	 * BUILT_AS_SUA_WITH_PM_PMS is the PM jar name used if re-packaged.
	 */
	public static final String BUILT_AS_SUA_WITH_PM_PMS			= null;
	/**
	 * BUILT_AS_SUA_WITH_PM_ON_DISK is a special build flag that builds
	 * an SUA with the PM as a separate jar.
	 */
	public static final boolean BUILT_AS_SUA_WITH_PM_ON_DISK	= false;
	/**
	 * SUPPORT_OCTOTIME is a build flag for octotime support.
	 */
	public static final boolean SUPPORT_OCTOTIME				= false;

	/**
	 * OPH is a special build flag.
	 */
	public static final boolean OPH							= false;
	/**
	 * SWF is a special build flag.
	 */
	public static final boolean SWF							= false;
	/**
	 * LOG_FIRST_ERROR_TO_DISK is a special build flag to log the first
	 * error to disk.
	 */
	public static final boolean LOG_FIRST_ERROR_TO_DISK		= false;
	/**
	 * Enabled in this build.
	 */
	public static final boolean SUPPORT_KURT				= true;

	/**
	 * HAS_THREADS is a build flag that allows threads at all
	 */
	public static final boolean HAS_THREADS					= true;
	/**
	 * HAS_DNS is a build flag that allows DNS.
	 */
	public static final boolean HAS_DNS						= true;
	/**
	 * HAS_SIGNATURES is a build flag that allows signing.
	 */
	public static final boolean HAS_SIGNATURES				= true;
	/**
	 * SUPPORT_UDP is a build flag for udp support.
	 */
	public static final boolean SUPPORT_UDP					= true;

	/**
	 * LOTS_OF_COUNTERS is a build flag that does that.
	 */
	public static final boolean LOTS_OF_COUNTERS				= false;

	
	/**
	 * SUPPRESS_UDP is a build flag that effectively disables UDP.
	 */
	public static final boolean SUPPRESS_UDP				= false;
	/**
	 * SUPPORT_DATAGRAMS is a build flag that allows datagrams.
	 */
	public static final boolean SUPPORT_DATAGRAMS = true;
	/**
	 * AUDITOR is a special build flag that allows audit code.
	 */
	public static final boolean AUDITOR						= false;

	/**
	 * ALLOW_VERSION_MISMATCH is a special build flag that allows
	 * a version mismatch to become just a warning.
	 */
	public static final boolean ALLOW_VERSION_MISMATCH		= false;

	/**
	 * True here, while IS_BUILDING is false.
	 */
	public static final boolean IS_BUILT					= true;
	/**
	 * NO_SYSV_IPC is a build flag that doesn't use SYS V inter process
	 * mechanisms like shmget, shmat, etc..
	 */
	public	static final boolean NO_SYSV_IPC						= false;
	/**
	 * SIMPLE_LOG is a build flag for the simple log.
	 */
	public	static final boolean SIMPLE_LOG						= true;
	/**
	 * PROCESS_WAITFOR_BROKEN is a build flag that indicates that waiting
	 * for a process does not work on the platform.
	 */
	public static final boolean PROCESS_WAITFOR_BROKEN		= false;
	/**
	 * Enabled in this build; SUPPORT_SOCKET_SUSPEND stays false.
	 */
	public static final boolean SUPPORT_SOCKETS				= true;
	/**
	 * SUPPORT_SOCKET_SUSPEND is a build flag for socket suspend support.
	 */
	public static final boolean SUPPORT_SOCKET_SUSPEND 		= false;
	/**
	 * SERVER_LOG_TO_SERVER_ONLY is a build flag indicating that the server
	 * only logs to the server.
	 */
	public static final boolean SERVER_LOG_TO_SERVER_ONLY		= false;
	/**
	 * DEBUG_PROXY_EXAMINER is a flag to show the boundaries in the proxy examiner.
	 */
	public static final boolean DEBUG_PROXY_EXAMINER	= false;
	/**
	 * SUPPORT_PROXY_EXAMINER is a flag to use ProxyExaminer
	 */
	public static final boolean SUPPORT_PROXY_EXAMINER	= false;
	/**
	 * RANDOM_SEED_USING_MAC_ADDRESS is a flag to seed randomness using
	 * the MAC address.
	 */
	public static final boolean RANDOM_SEED_USING_MAC_ADDRESS	= false;
	/**
	 * Off in this build.
	 */
	public static final boolean ENABLE_SMOOTH_API		= false;
	/**
	 * DALVIK_VM is a build flag indicating a build for the Dalvik VM.
	 */
	public static final boolean DALVIK_VM			= true;
	/**
	 * HAS_FILE_SYSTEM is a build flag that indicates that a file system
	 * is available.
	 */
	public static final boolean HAS_FILE_SYSTEM			= true;
	/**
	 * False in this build.
	 */
	public static final boolean HAS_SECURE_RANDOM		= false;
	/**
	 * False here; this build is marked as an OSA build instead, which matches the recipe name.
	 */
	public static final boolean BUILT_AS_CLIENT			= false;

	public static final boolean BUILT_AS_OSA			= true;
	/**
	 * BRANCH is a build flag that states the name of the branch.
	 */
	public static final String BRANCH		=
			"v326"
	;
	/**
	 * OSMT_ADDED_FUNCTIONS is a build flag for the added mount tools functions.
	 */
	public static final boolean OSMT_ADDED_FUNCTIONS	=			true;
	/**
	 * SUPPORT_LISTEN is a build flag for listen support.
	 */
	public static final boolean SUPPORT_LISTEN			= true;
	/**
	 * SERVER_FEATURES is a build flag that flags server features.
	 */
	public static final boolean SERVER_FEATURES			= false;
	/**
	 * SIMPLE_CLIENT is a build flag indicating a simple client build.
	 */
	public static final boolean SIMPLE_CLIENT			=
		false;
	
	/**
	 * SUPPORT_DUMMY_MEDIAPLAYER is a build flag indicating that the build should have
	 * a dummy media player.
	 */
	public static final boolean SUPPORT_DUMMY_MEDIAPLAYER = true;
	/**
	 * Off in this build.
	 */
	public static final boolean USE_SSL = false;
	/**
	 * SUPPORT_SEND_STRING is a build flag to enable a string version 
	 * of octoclient send
	 */
	public static final boolean SUPPORT_SEND_STRING			= false;
	/**
	 * SUPPORT_INTERCOM2 is a build flag if intercom is supported
	 */
	public static final boolean SUPPORT_INTERCOM2			= false;
	/**
	 * WHO is a build flag that gives the name of the user
	 * who built this.
	 */
	public static final String WHO		=
			"builder"
	;
	/**
	 * VERSION is the version of this build.
	 */
	public static final String VERSION		= "1410300@v326";
	/**
	 * BuildStamp copies this and VWINDOWSDLL into its VUNIXDLL and VWINDOWSDLL attributes. They
	 * carry a different version string from VERSION.
	 */
	public static final String VUNIXDLL		= "1409050@v325";
	public static final String VWINDOWSDLL	= "1409050@v325";
	/**
	 * IS_BUILDING is a special build flag.
	 */
		public static final boolean IS_BUILDING					= false;
	/**
	 * WHEN is a special build flag that indicates the time
	 * of build.
	 */
		public static final long WHEN = 1414671142913L;
		/**
		 * Off in this build, like OCTOMALLOC below.
		 */
		public static final boolean IS_BUILT_BUILD_ENGINE= false;
		public static final boolean OCTOMALLOC	= false;
}

package com.telvanex.voplayer;
import android.media.AudioManager;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * The VOPlayer class provides an API to manage media playback on
 * Android devices.
 */
public class VOPlayer implements PlayerApi {
    /**
     * This shares the value 1 with MEDIA_ERROR_UNKNOWN. The two can only be told apart by whether
     * the code came through the info path or the error path, not by the number.
     */
    public static final int MEDIA_INFO_UNKNOWN = 1;
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * -1 marks an unknown codec type. Both codecType and cachedCodecType start at this value, so a
     * caller can tell "not yet chosen" apart from DEFAULT (0).
     */
    public static final int CODECS_TYPE_UNKNOWN =-1; //!< Unknown Codecs Type
    public static final int CODECS_TYPE_DEFAULT	=0; //!< Default Codecs Type
    public static final int CODECS_TYPE_HW_MC_TU =1; //!< Media Codec Hardware TU Codecs Type
    public static final int CODECS_TYPE_HW_MC_NT =2; //!< Media Codec Hardware NT Codecs Type
    public static final int CODECS_TYPE_HW_SF_TU =3; //!< Stage Fright Hardware TU Codecs Type
    public static final int CODECS_TYPE_HW_SF_NT =4; //!< Stage Fright Hardware NT Codecs Type
    public static final int CODECS_TYPE_SW =5; //!< Software Codecs Type
    public static final int CODECS_TYPE_AML =6; //!< Amlogic Codecs Type
    public static final int CODECS_TYPE_HW_MC_TU_TV =7; //!< Media Codec Hardware TU TV Codecs Type
    public static final int CODECS_TYPE_HW_MC_TU_GL =8; //!< Codecs with GL surface
    public static final int CODECS_TYPE_HW_TUNER_HAL =9; //!< Codecs with Tuner hal

    public static final int DISPLAY_MODE_FIT =0; //!< Display mode Fit to screen
    public static final int DISPLAY_MODE_STRETCH =1; //!< Display mode Stretch to screen
    public static final int DISPLAY_MODE_CROP =2; //!< Display mode Crop to screen

    /**
     * OFF is -1, which sits below the graded levels 0 to 2. The audioBoosterMode field starts at
     * -1, so a new player begins with the booster off.
     */
    public static final int AUDIO_BOOSTER_OFF  = -1; //!< Booster off
    public static final int AUDIO_BOOSTER_GENTLE = 0; //!< Booster gentle
    public static final int AUDIO_BOOSTER_MEDIUM =1; //!< Booster medium
    public static final int AUDIO_BOOSTER_EXTREME =2; //!< Booster extreme

    // Media player errors
    public static final int MEDIA_ERROR_DRM = 0x00000C1C;  //!< DRM errors 3100 : apply to all DRM erros
    /**
     * The DRM error codes run without gaps from 0x0C1C (3100) to 0x0C2B (3115), and the hex and
     * decimal forms in each comment must agree. A new code should take the next free value so that
     * it stays inside the block.
     */
    public static final int MEDIA_ERROR_DRM_NOT_SUPPORTED = 0x00000C1D; //!< DRM not supported 3101
    public static final int MEDIA_ERROR_DRM_FAIL = 0x00000C1E; //!< DRM failed to perform requested action 3102
    public static final int MEDIA_ERROR_DRM_BAD_ARGUMENTS = 0x00000C1F; //!< DRM bad arguments 3103
    public static final int MEDIA_ERROR_DRM_MISSING_PERMISSION = 0x00000C20; //!< DRM missing permission 3104
    public static final int MEDIA_ERROR_DRM_NETWORK_COMMUNICATION_FAILURE = 0x00000C21; //!< DRM network communication failure 3105
    public static final int MEDIA_ERROR_DRM_TRUSTED_TIME_NOT_SET = 0x00000C22; //!< DRM trusted time not set 3106
    public static final int MEDIA_ERROR_DRM_INIT_PARAMS_NOT_SET = 0x00000C23; //!< DRM init parameters not set 3107
    public static final int MEDIA_ERROR_DRM_NOT_AUTHORIZED = 0x00000C24; //!< The device is not authorized 3108
    public static final int MEDIA_ERROR_DRM_SERVER_NOT_REACHABLE = 0x00000C25; //!< The security server is not reachable 3109
    public static final int MEDIA_ERROR_DRM_NOT_INITIALIZED = 0x00000C26; //!< DRM not initialized 3110
    public static final int MEDIA_ERROR_DRM_LICENSE_EXPIRED = 0x00000C27; //!< DRM license expired 3111
    public static final int MEDIA_ERROR_DRM_LICENSE_NOT_FOUND = 0x00000C28; //!< DRM license not found 3112
    public static final int MEDIA_ERROR_DRM_DEVICE_REVOKED = 0x00000C29; //!< Device revoked 3113
    public static final int MEDIA_ERROR_DRM_PROVISIONING_FAILED = 0x00000C2A; //!< Provisionning process failed 3114
    public static final int MEDIA_ERROR_DRM_NETWORK_SSL_ERROR = 0x00000C2B; //!< DRM network SSL error 3115
    /**
     * Each family uses a round base code for the whole category, followed by sub-codes counted up
     * from base+1. Examples are 13000/13001, 22100/22101 and 23100/23101. Info codes for the same
     * area use the base below, such as 22000 for CAS and 23000 for RECORD.
     */
    public static final int MEDIA_ERROR_SECURITY = 13000;  //!< SECURITY erros 13000 : apply to all SECURITY errors
    public static final int MEDIA_ERROR_SECURITY_RECORDING = 13001; //!< Security Recording 13001
    public static final int MEDIA_ERROR_SECURITY_CASTING = 13002; //!< Security Casting 13002

    public static final int MEDIA_ERROR_CAS = 22100; //!< CAS errors 22100 : apply to all CAS errors
    public static final int MEDIA_ERROR_CAS_FAIL = 22101; //!< CAS fail to perform requested action 22101
    public static final int MEDIA_ERROR_CAS_INDIVIDUALIZATION_FAILED = 22102;
    public static final int MEDIA_ERROR_CAS_NOT_PROVISIONED = 22103;
    public static final int MEDIA_ERROR_CAS_USER_AGE_SETUP_ERROR = 22104;

    public static final int MEDIA_ERROR_RECORD = 23100; //!< RECORD errors 23100 : apply to all RECORD errors
    public static final int MEDIA_ERROR_RECORD_FAIL = 23101; //!< RECORD fail to perform requested action 23101
    public static final int MEDIA_ERROR_RECORD_MAX_LOCAL_DISK_SIZE_REACH = 23102;
    public static final int MEDIA_ERROR_RECORD_MAX_SEEKABLE_RANGE_REACH = 23103;

    public static final int MEDIA_ERROR_ILLEGAL_STATE = 8002; //!< Illegal calls or state 8002
    public static final int MEDIA_ERROR_MISSING_LICENSE_TIMEOUT = 8006; //!< LicenseTimeout  8006
    /**
     * The opening timeout is 8016, one more than the rebuffering timeout (8015), even though it is
     * declared first.
     */
    public static final int MEDIA_ERROR_OPENING_TIMEOUT = 8016; //!< Network opening timeout 8016
    public static final int MEDIA_ERROR_REBUFFERING_TIMEOUT = 8015; //!< Rebuffering timeout 8015
    /**
     * This literal is above Integer.MAX_VALUE, so as a Java int it is negative. Any check that
     * treats error codes as positive, or tests a range such as code >= 1000, will not match it.
     */
    public static final int MEDIA_ERROR_BAD_LICENSE = 0x82000004; //!< Bad license
    public static final int MEDIA_ERROR_CERTIFICATE_INVALID = 8017; //!< Certificate Invalid
    public static final int MEDIA_ERROR_NO_ATERNATE_SUPPORTED = 1009; //!< No alternate supported 1009
    public static final int MEDIA_ERROR_NETWORK_HTTP_BAD_GATEWAY = 4012; //!< Bad Gateway 4012
    public static final int MEDIA_ERROR_NETWORK_HTTP_SERVICE_UNAVAILABLE = 4013; //!< Servce Unvailable 4013
    public static final int MEDIA_ERROR_NETWORK_HTTP_GATEWAY_TIMEOUT = 4014; //!< Gateway timeout 4014
    public static final int MEDIA_ERROR_NETWORK_HTTP_VERSION_NOT_SUPPORTED = 4015; //!< HTTP version not supported 4015
    public static final int MEDIA_ERROR_NETWORK_LOCAL_SERVER_NOT_STARTED = 4016; //!< HTTP local server not started 4016
    public static final int MEDIA_ERROR_NETWORK_CONSTRAINT_ERROR = 4020; //!< Network constraint error 4020
    public static final int MEDIA_ERROR_LICENSE_DEVICE_BLOCKED = 8019; //!< License device blocked 8019
    public static final int MEDIA_ERROR_LICENSE_CABUNDLE = 8020; //!< License cabundle error 8020
    public static final int MEDIA_ERROR_FAILED_TO_PARSE_VAST = 11019;
    /**
     * This is protected rather than public, so only subclasses and this package can see it. That
     * holds for both the VMAP parse error and the two VMAP info codes further down.
     */
    protected static final int MEDIA_ERROR_FAILED_TO_PARSE_VMAP = 11012;

    public static final int MEDIA_INFO_SEEKABLE_RANGE_CHANGED = 1013; //!< Seekable contenet position changed
    public static final int MEDIA_INFO_NEW_METADATA_ID3 = 1007;
    public static final int MEDIA_INFO_SUBTITLE = 2000; //!< Subtitle info category
    public static final int MEDIA_INFO_NEW_SUBTITLE_TRACK = 2003; //!<  New subtitle track avaliable
    public static final int MEDIA_INFO_HTTP_STREAMING = 1000; //!< HTTP Streaming
    public static final int MEDIA_INFO_DASH_EVENT = 1018;
    public static final int MEDIA_INFO_DRM = 3000; //!< DRM info category
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_BEGIN = 3004; //!< Personnalization begins
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_END = 3005;  //!< Personnalization ends
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_BEGIN = 3001; //!< DRM license acquisition began
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_END = 3002; //!< DRM license acquisition finished
    public static final int MEDIA_INFO_DRM_KEY_REQUIRED = 3010; //!< DRM key required
    public static final int MEDIA_INFO_GENERIC_HACKING_DETECTED = 8001; //!< hacking event was detected  8001
    public static final int MEDIA_INFO_AD_SEEK_FORBIDDEN = 8007; //!< Seeking is forbidden because of an Ad 8007
    /**
     * The hex value in the comment is the same as the decimal one: 0x2711 is 10001.
     */
    public static final int MEDIA_INFO_PRIMARY_CONTENT_STARTED = 10001; //!< <> 0x00002711
    public static final int MEDIA_INFO_SECONDARY_CONTENT_STARTED = 10002; //!< <> 0x00002712
    public static final int MEDIA_INFO_CURRENT_BITRATE = 1001; //!< Current bitrate changed
    /**
     * Fragment types run from -1 (unknown) to 3 (data). They are a small set of their own and are
     * separate from the event codes.
     */
    public static final int MEDIA_INFO_FRAGMENT_TYPE_UNKNOWN = -1; //!< Fragment type
    public static final int MEDIA_INFO_FRAGMENT_TYPE_VIDEO = 0; //!< Fragment
    public static final int MEDIA_INFO_FRAGMENT_TYPE_AUDIO = 1; //!< Fragment
    public static final int MEDIA_INFO_FRAGMENT_TYPE_TEXT = 2; //!< Fragment
    public static final int MEDIA_INFO_FRAGMENT_TYPE_DATA = 3; //!< Fragment
    public static final int MEDIA_PLAYBACK_READY = 8010; //!< Media playback is ready
    /**
     * 8009 and 8010 sit inside the 8000 generic range with the other 800x info and error codes.
     */
    public static final int MEDIA_SEEK_POSITION_READY = 8009; //!< Media position is ready
    public static final int MEDIA_INFO_SCRUBBING = 17000; //!< Scrubbing info category
    public static final int MEDIA_INFO_SCRUBBING_AVAILABLE = 17001; //!< Scrubbing available
    public static final int MEDIA_INFO_SCRUBBING_COMPLETE = 17002; //!< Scrubbing complete
    public static final int MEDIA_INFO_SCRUBBING_NOT_AVAILABLE = 17003; //!< Scrubbing not available
    public static final int MEDIA_INFO_SCRUBBING_FOUND = 17004; //!< Scrubbing found
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD = 7000; //!< VideoExperienceHD info category
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_ENABLE = 7001; //!< VideoExperienceHD info <>
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_DISABLE = 7002; //!< VideoExperienceHD info <>
    public static final int MEDIA_INFO_DRM_SESSION_LOCKED = 3007;
    public static final int MEDIA_INFO_DRM_SESSION_UNLOCKED = 3008;
    public static final int MEDIA_INFO_DRM_SESSION_WILL_EXPIRE = 3009;
    public static final int MEDIA_INFO_HD_DECODING_NOT_SUPPORTED = 1008; //!< Platform does not support HD decoding
    public static final int MEDIA_INFO_AES_KEYS_NOT_VALID = 1011; //!< AES-Keys not valid
    public static final int MEDIA_INFO_PERIOD_SWITCH_DETECTED = 1016; //!< Period switch detected
    public static final int MEDIA_INFO_PERIOD_SWITCH_CHANGED = 1017; //!< Period switch changed
    /**
     * 700, 800, 801 and 802 are the only event codes here below 1000, so they fall outside the
     * category bases.
     */
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700; //!< Video track lagging
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800; //!< Bad interleaving
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801; //!< MEDIA_INFO_NOT_SEEKABLE means that media is not seekable
    public static final int MEDIA_INFO_METADATA_UPDATE = 802; //!< MEDIA_INFO_METADATA_UPDATE means that metadata were updated
    public static final int MEDIA_INFO_ALTERNATE_CHANGE = 1002; //!<  Alternate changed
    public static final int MEDIA_INFO_START_REBUFFERING = 1019; //!< Start rebuffering
    public static final int MEDIA_INFO_RECOVERY_START = 1021;
    public static final int MEDIA_INFO_RECOVERY_END = 1022;
    public static final int MEDIA_INFO_LOCAL_CONTENT_END_REACHED = 1023;
    public static final int MEDIA_INFO_LOCAL_CONTENT_AUTO_RESUMING = 1024;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_START = 1004; //!< <> 0x000003ec
    public static final int MEDIA_INFO_EVENT_PLAYLIST_STOP = 1005; //!< <> 0x000003ed
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOADED = 1100; //!< <> 0x0000044c
    public static final int MEDIA_INFO_NEW_HEADER_AVAILABLE = 1200; //!< <> 0x000004b0
    public static final int MEDIA_PLAYBACK_SPEED_CHANGED = 1300; //!< <> 0x00000514
    public static final int MEDIA_INFO_NEW_DRM_HEADER_DETECTED = 1400; //!< <> 0x00000578
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOAD_START = 1500; //!< <> 0x000005dc
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOAD_UPDATE = 1600; //!< <> 0x00000640
    /**
     * The state-change code 8008 is also in the generic 8000 range, next to the seek-ready and
     * playback-ready codes.
     */
    public static final int MEDIA_PLAYER_STATE_CHANGE = 8008; //!< Media Playr state change
    public static final int MEDIA_INFO_NETWORK = 4000; //!< Network informations 4000:
    public static final int MEDIA_INFO_NETWORK_DOWN = 4001; //!< Network Down 4001:
    public static final int MEDIA_INFO_NETWORK_NO_FILE = 4002; //!< File or resource not found 4002
    public static final int MEDIA_INFO_NETWORK_UP = 4003;  //!< Network Up 4003
    /**
     * Network info codes and network error codes share the 4000 range. Only the MEDIA_INFO_ or
     * MEDIA_ERROR_ prefix shows which is which, not the number itself.
     */
    public static final int MEDIA_ERROR_NETWORK_BAD_URL = 4004;  //!< Invalid URL 4004
    public static final int MEDIA_ERROR_NETWORK_HTTP_UNAUTHORIZED = 4005;
    public static final int MEDIA_ERROR_NETWORK_HTTP_FORBIDDEN = 4006;
    public static final int MEDIA_ERROR_NETWORK_HTTP_REQUEST_TIMEOUT = 4007;  //!< HTTP Server Request timeout 4007
    public static final int MEDIA_ERROR_NETWORK_HTTP_CONFLICT = 4008;  //!< 4008
    public static final int MEDIA_ERROR_NETWORK_HTTP_GONE = 4009;  //!< 4009
    public static final int MEDIA_ERROR_NETWORK_HTTP_INTERNAL_SERVER_ERROR = 4010;  //!< HTTP Server internal error 4010
    public static final int MEDIA_ERROR_NETWORK_HTTP_NOT_IMPLEMENTED = 4011; //!< HTTP Server Not Implemented 4011
    public static final int MEDIA_ERROR_NETWORK_HTTP_TOKEN_EXPIRED = 4017;
    public static final int MEDIA_ERROR_NETWORK_HTTP_TOKEN_INVALID = 4018;
    public static final int MEDIA_ERROR_NETWORK_SSL_ERROR = 4019;
    public static final int MEDIA_INFO_FIRST_FRAME_DISPLAYED = 8003;
    public static final int MEDIA_INFO_CAS = 22000;
    public static final int MEDIA_INFO_CAS_RIGHTS_ACQUISITION_BEGIN = 22001;
    public static final int MEDIA_INFO_CAS_RIGHTS_ACQUISITION_END = 22002;
    public static final int MEDIA_INFO_CAS_PROVISIONING_BEGIN = 22003;
    public static final int MEDIA_INFO_CAS_PROVISIONING_END = 22004;
    public static final int MEDIA_INFO_CAS_REFRESH_DATE_UPDATED = 22005;
    public static final int MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL = 22006;
    public static final int MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED = 22007;
    public static final int MEDIA_INFO_CAS_READY = 22008;
    public static final int MEDIA_INFO_CAS_REFRESH_DATE_IN_PROGRESS = 22009;
    public static final int MEDIA_INFO_CAS_NETWORK_ISSUE = 22010;
    /**
     * 0x4E20 is 20000 in decimal, the same round-base pattern that the other info categories use.
     */
    public static final int MEDIA_INFO_WAO = 0x00004E20;
    public static final int MEDIA_INFO_WATERMARKING = 21000;
    public static final int MEDIA_INFO_WATERMARKING_PROVISIONNING_URL_NEEDED = 21001;
    public static final int MEDIA_INFO_AUDIO_TRACK_CHANGED = 1025;
    public static final int MEDIA_INFO_RECORD = 23000;
    public static final int MEDIA_INFO_RECORD_BEGIN = 23001;
    public static final int MEDIA_INFO_RECORD_NOT_AVAILABLE = 23002;
    public static final int MEDIA_INFO_SMARTLIB = 25000;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_ERROR = 25001;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_DONE = 25002;
    public static final int MEDIA_INFO_BENCHMARK = 6000;
    public static final int MEDIA_INFO_BENCHMARK_STARTED = 6001;
    public static final int MEDIA_INFO_BENCHMARK_DONE = 6002;
    public static final int MEDIA_INFO_BENCHMARK_FAIL = 6003;

    // Content insertion
    public static final int MEDIA_INFO_CONTENT_INSERTION = 10000;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_FINISHED = 10003; //!< Secondary content finished

    // vast & vmap
    public static final int MEDIA_INFO_VAST = 11000;
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT = 11001; //!< The current pos is in an advertisement
    public static final int MEDIA_INFO_VAST_NOT_ADVERTISEMENT = 11002; //!< The current pos is not in an advertisement
    public static final int MEDIA_INFO_VAST_SKIPPABLE_IN_SEC = 11003; //!< Seconds until skippable
    public static final int MEDIA_INFO_AD_SWITCH_POINT_DETECTED =  11004;
    public static final int MEDIA_INFO_AD_SWITCH_POINT_TRIGGERED = 11005;
    public static final int MEDIA_INFO_VAST_SERVER_COOKIES = 11006;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_BEGIN = 11007;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_END = 11008;
    /**
     * 11011 and 11010 appear here out of numeric order. 11009 and 11012 are not used by any info
     * code in this list.
     */
    protected static final int MEDIA_INFO_VAST_CSAI_VMAP_USED = 11011;
    protected static final int MEDIA_INFO_VAST_SSAI_VMAP_URL = 11010;
    public static final int MEDIA_INFO_VAST_ADS_PRELOADED = 11013;
    public static final int MEDIA_INFO_VAST_TUNNEL_PRELOADED = 11014;
    public static final int MEDIA_INFO_VAST_TUNNEL_START = 11015;
    public static final int MEDIA_INFO_VAST_ADS_START = 11016;
    public static final int MEDIA_INFO_VAST_ADS_END = 11017;
    public static final int MEDIA_INFO_VAST_TUNNEL_END = 11018;
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT_IN_PREFETCH = 11020;

    // Playback list / Sections
    public static final int MEDIA_INFO_PLAYBACK_LIST = 11400;
    public static final int MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING = 11401;
    public static final int MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED = 11402;
    public static final int MEDIA_INFO_PLAYBACK_LIST_CONTENT_COMPLETED = 11403;
    public static final int MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH = 11404;
    public static final int MEDIA_INFO_SECTION = 11300;
    public static final int MEDIA_INFO_SECTION_REACHED = 11301;
    public static final int MEDIA_INFO_SECTION_FINISHED = 11302;

    // SafeTV
    public static final int MEDIA_INFO_SAFETV = 11100;
    public static final int MEDIA_INFO_SAFETV_PRIMARY_CONTENT_AVAILABLE = 11101;
    public static final int MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED = 11102;
    public static final int MEDIA_INFO_SAFETV_DEFAULT_LATENCY_AVAILABLE = 11103;

    // Ads
    public static final int MEDIA_INFO_AD = 11200;
    public static final int MEDIA_INFO_AD_MARKER_UPDATE = 11201;
    public static final int MEDIA_INFO_AD_MARKER_REACHED = 11202;
    public static final int MEDIA_INFO_AD_MARKER_FINISHED = 11203;

    public static final int MEDIA_INFO_GENERIC = 8000;


    /*****************************************************************************
     *       Enumerations Section
     ******************************************************************************/

    /**
     * the DRMAgentVersion values list the possible value of the DRM Agent version
     */
    public enum DRMAgentVersion {
        /**
         * Unknown DRM Agent version
         */
        UNKNOWN,
        /**
         * DRM Agent V1
         */
        VERSION_1,
        /**
         * DRM Agent V2
         */
        VERSION_2
    }

    /**
     * DebugLevel enumerator for managing various debug levels
     */
    public enum DebugLevel {
        /**
         * Debug disabled
         */
        DBG_LVL_NO,
        /**
         * Level error
         */
        DBG_LVL_ERROR,
        /**
         * Level warnings
         */
        DBG_LVL_WARNING,
        /**
         * Level info
         */
        DBG_LVL_INFO,
        /**
         * Level entry
         */
        DBG_LVL_ENTRY,
        /**
         * Level dev
         */
        DBG_LVL_DEV
    }

    /**
     * List of certificate types required for SSL configuration
     */
    public static final int CERTIFICATE_TYPE_PEM = 0;
    /**
     * List of certificate types required for SSL configuration
     */
    public static final int CERTIFICATE_TYPE_DER = 1;
    /**
     * List of certificate types required for SSL configuration
     */
    public static final int CERTIFICATE_TYPE_ENG = 2;

    /*****************************************************************************
     *       VideoExperienceHD
     ******************************************************************************/

    /**
     * Video experience mode disabled
     */
    public static final int VIDEO_EXPERIENCE_OFF = 0;
    /**
     * Video experience HD mode
     */
    public static final int VIDEO_EXPERIENCE_HD = 1;
    /**
     * Video experience side by side mode
     */
    public static final int VIDEO_EXPERIENCE_SIDE_BY_SIDE = 2;



    /**
     * This enumeration lists the different preffered codecs
     */
    public enum PreferredVideoCodecType {
        /**
         * Only the declaration order fixes each constant's ordinal. The comments show that DEFAULT
         * is 0, so inserting or reordering constants shifts every value after that point for
         * anything that relies on ordinals.
         */
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,//!< VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT = 0,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2, //!<VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC, //!< VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC, //!< VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL //!< VOPREFERRED_VIDEO_CODEC_TYPE_ALL
    }

    /*****************************************************************************
     *       Private Members
     ******************************************************************************/
    private static String cachedRegion;
    private static String cachedDeviceId;
    private static String cachedAppVersion;
    private static String cachedSdkVersion;
    private static String cachedPlatformName;
    private static String cachedPlatformVersion;
    /**
     * These are static final with no initializer, so the language requires the class's static
     * initializer to assign them exactly once before the class is used.
     */
    private static final String[] debugLevelNames;
    private static final String[] debugModuleNames;
    private static boolean nativeLoaded;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing it without a
     * null check throws NullPointerException.
     */
    static Boolean autoPlay;
    // Working Variables
    private static boolean glSurfaceReady;
    private String dataSourceUrl; //!< url description
    private long bufferedPositionMillis; //!< Position in ms
    private long durationMillis;
    private long lastPositionMillis; //!< Last position in Ms
    private long seekPositionMillis;
    private Surface activeSurface;
    private boolean released;
    private boolean foreground;
    /**
     * -1 is used as "no chunk yet", so a valid index starts at 0.
     */
    private int chunkIndex = -1;
    private int codecType = -1;
    /**
     * -1 is not one of the DISPLAY_MODE_* values (0 to 2), so it stands for "not set" rather than
     * for any real mode.
     */
    private int displayMode = -1;
    private boolean prepared = false;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView tifOverlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private VOSurfaceViewOpenGL glSurfaceView = null;
    private Object displayObject = null;
    /**
     * This defaults to true, so unless a caller changes it the player keeps the screen on while it
     * plays.
     */
    private boolean screenOnWhilePlaying = true;
    private boolean looping = false;
    private FrameCallbackHandler frameCallback = null;
    private long lastFrameTimeNanos = 0L;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * 1.0F is full volume. The muted flag is kept apart from this value, so muting does not
     * overwrite the stored level.
     */
    private float volume = 1.0F;
    private VOSystemInfo systemInfo = null;
    private int videoExperienceMode = 0;
    private boolean muted = false;
    private int audioBoosterMode = -1;
    private boolean stopped = false;
    /**
     * This defaults to true, so the player starts on its own unless a caller turns that off.
     */
    private boolean autoStart = true;
    /**
     * This starts as a non-null String, so code that reads it does not need a null check.
     */
    private String userAgent = "";
    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;
    /**
     * This is package-private and created here, so every instance owns its own list from
     * construction on.
     */
    ArrayList<VOPlayer> childPlayers = new ArrayList<>();
    private VOPlayer primaryPlayer = null;
    private VOPlayer secondaryPlayer = null;
    /**
     * This is protected and defaults to false, so a player counts as primary unless it is marked
     * otherwise.
     */
    protected boolean isSecondaryPlayer = false;
    private Message pendingMessage = null;
    private playbackListContent currentPlaybackListContent = null;
    private int playbackListIndex = 0;
    private boolean playbackListActive = false;
    /**
     * Every limit in this group starts at -1 and not 0. 0 is therefore a real value and cannot be
     * used to mean "unset".
     */
    private int maxBitrate = -1;
    private int minBitrate = -1;
    private int maxWidth = -1;
    private int maxHeight = -1;
    private int startBitrate = -1;
    private int maxFrameRate = -1;
    private PreferredVideoCodecType preferredVideoCodecType = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;

    /**
     * Seek accuracy: chunk
     */
    public static final int SEEKTO_CHUNK_ACCURATE = 0;
    /**
     * Seek accuracy: I-frame
     */
    public static final int SEEKTO_IFRAME_ACCURATE = 1;
    /**
     * Seek accuracy: thumbnail
     */
    public static final int SEEKTO_THUMBNAIL_ACCURATE = 2;
    /**
     * These subtitle codes belong with the 2000 category above (2003), even though they are
     * declared here. 2100 and 2200 mark the begin and end of a subtitle.
     */
    public static final int MEDIA_INFO_SUBTITLE_TRACK_CHANGED = 2007;
    public static final int MEDIA_INFO_OPEN_SUBTITLE_FILE_FAILURE = 2006;
    public static final int MEDIA_INFO_SUBTITLE_BEGIN = 2100;
    public static final int MEDIA_INFO_SUBTITLE_END = 2200;
    /**
     * These state and limit values are static but not final, so an assignment anywhere changes
     * them for every instance. Their values are 0 through 8, then 10.
     */
    private static int stateIdle = 0;//!< stateIdle member variable
    private static int stateInitialized = 1;
    private static int statePrepared = 2;
    private static int buildTypeRelease = 3;
    private static int maxStartAttempts = 4;
    private static int drmVersion1Id = 5;
    private static int playReadyAgentA = 6;
    private static int drmEngineSelector = 7;
    private static int stateError = 8;
    private static int maxSubtitleFiles = 10;
    /**
     * This is static, so every player in the process shares one DRM agent version. It starts as
     * UNKNOWN.
     */
    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;
    /**
     * Weak references keep a player reachable only while something else still refers to it. Any
     * entry may therefore read as null, and callers must check for that. The array uses a raw
     * type, so each element must be cast back when it is read.
     */
    private static WeakReference[] instanceRefs;
    private static boolean debugConfigLoaded = false;
    private static boolean benchmarkDone = false;
    private static AudioManager audioManager;
    private static boolean audioSessionActive;
    /**
     * activeInstanceCount and instanceCount are separate static counters. Keeping them right
     * depends on updating each one on its own paths.
     */
    private static int activeInstanceCount;
    private static String drmConfig;
    private static boolean drmEnabled;
    private static boolean cabundleCopied = false;
    private static String cachedCertificatePath = null;
    private static String cachedCertificateData = null;
    private static int cachedCodecType = -1;
    /**
     * This cached flag and the other cached* statics are shared by all instances, so a change made
     * through one player affects every other player.
     */
    private static boolean cachedHdcpState = false;
    private static String cachedSessionToken = null;
    private static boolean debugEnabled = false;
    /**
     * This starts as null, so it must be checked or filled in before any debug level is looked up.
     */
    private static Map<DebugModule, DebugLevel> debugLevels = null;
    private static boolean cachedProxyEnabled = false;
    private static String[] cachedProxyParameters = null;

    private static int instanceCount;
}

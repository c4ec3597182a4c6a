package com.telvanex.voplayer;

import ai.ixvozo.account.fragment.access.StringBuilderFactory;
import ai.ixvozo.account.fragment.access.StringConcatUtil;
import analytics.StringUtils;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOLibraryLoader;
import com.telvanex.voplayer.engine.NativeEngineStandIn;
import com.telvanex.common.VOLogger;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.PlayReadyMediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VOMediaDrmSession;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import com.telvanex.mediacas.VOMediaCasAgentWidevine;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import analytics.TextJoiner;

/**
 * The VOPlayer class provides an API to manage media playback on
 * Android devices.
 */
/**
 * The VOPlayer class can be used to control video playback.
 */
/**
 * <p>VO Player implementation.</p>
 *
 */
// Each setter forwards to the delegate player when one is set, otherwise it stores the value
// in a field or passes it on to the native layer.
// Setters forward to the delegate player when one is attached; otherwise they store the value
// and apply it to this player.
/**
 * MediaPlayer
 * @brief The %VOPlayer class provide an advanced interface for media playback
 */
/**
 * Player facade. Most work is delegated to the native methods declared at the bottom, so the Java
 * side mainly keeps the view, surface and overlay state those calls depend on.
 */
/**
 * Thin Java front for a native engine; every method below is implemented in the native library and
 * has no Java body to fall back on.
 */
@SuppressWarnings({"unused", "AccessStaticViaInstance", "UnnecessaryReturnStatement", "SameReturnValue"})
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

   public static enum DRMAgentVersion {
      UNKNOWN,
      VERSION_1,
      VERSION_2
   }

   public static enum DebugLevel {
      DBG_LVL_NO,
      DBG_LVL_ERROR,
      DBG_LVL_WARNING,
      DBG_LVL_INFO,
      DBG_LVL_ENTRY,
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
	 * Ordinals are sent to the native layer, so reordering constants changes behaviour.
	 */
	public enum PreferredVideoCodecType {
		VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
		VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
		VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
		VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
		VOPREFERRED_VIDEO_CODEC_TYPE_ALL;
		
		private PreferredVideoCodecType() {
		}
	}

    /*****************************************************************************
     *       Private Members
     ******************************************************************************/
    private static String cachedRegion;
    private static String cachedDeviceId;
    private static String cachedAppVersion;
    private static String subtitleCharset;
    private static String cachedPlatformName;
    private static String cachedPlatformVersion;
    /**
     * These are static final with no initializer, so the language requires the class's static
     * initializer to assign them exactly once before the class is used.
     */
    private static final String[] subtitleLocaleNames;
    private static final String[] subtitleLocaleCharsets;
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
    private ChoreographerOwner frameCallback = null;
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

  private static boolean s_libraryLoaded;

  private static int s_playerInstanceCount;

  static Boolean s_sharedFlag;
  private static boolean s_optionEnabled;
  private static String s_closedCaptionChannelPrefix;
  private static String s_ansiCharset;
  private static String s_utf16Charset;
  private static String s_utf8Charset;
  private static String s_selectedCharset;
  private static String s_fallbackCharset;

  private String sessionName;
  private VOTIFVideoOverlayView tifVideoOverlayView = null;
  private int selectedTrack = -1;
  ArrayList<VOPlayer> allPlayers = new ArrayList<VOPlayer>();
  protected boolean bufferingActive = false;
  private playbackListContent currentPlaybackContent = null;
  private boolean isDrmInitialized = false;
  private int typicalBitrate = -1;
  private int maximumBitrate = -1;

	/**
	 * This enum is used to define the network required to start playback.
	 */	
	public enum NetworkConstraint{
		VO_PLAYBACK_NETWORK_CONSTRAINT_NONE, ///< No network constraint
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI ,///< Wifi is required to start playback 
		VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET, ///< Ethernet required to start network playback
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET, ///< Wifi & ethernet required to start network playback
	}

	/**
	 * Ordinals are sent to the native layer, so reordering constants changes behaviour.
	 */
	public enum PreferredAudioCodecType {
		VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
		VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
		VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
		VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
		VOPREFERRED_AUDIO_CODEC_TYPE_ALL;
		
		private PreferredAudioCodecType() {
		}
	}

	public static class AdRequestOptions {
		public boolean nonLinearClosable;
		public int nonLinearDurationOverride;
		public boolean vmapAutoRefresh;
		public int vmapAutoRefreshPeriod;
		public boolean vastDefineUrlOnly;
		public boolean waitCallback;
		public int vmapSeekBackwardPlayUpTo;
		public int vmapSeekForwardPlayUpTo;
		public int vmapSkipOffsetOverrideStatus;
		public String vmapSkipOffsetOverrideValue;
		public boolean disableTunnelIfAdRedirect;
		public boolean disableTunnelIfAdUnavailable;
		public boolean vmapEnableUpToPoliciesForStartAt;
		public boolean vastReportLastProgressEvent;
		public int vastMaxBitrateAllowed;
		public boolean vastV20SkipAllowed;

		public AdRequestOptions() {
			nonLinearClosable = false;
			nonLinearDurationOverride = -1;
			vmapAutoRefresh = false;
			vmapAutoRefreshPeriod = -1;
			vmapSkipOffsetOverrideStatus = -1;
			vmapSkipOffsetOverrideValue = null;
			vmapSeekBackwardPlayUpTo = 0;
			vmapSeekForwardPlayUpTo = -1;
			vmapEnableUpToPoliciesForStartAt = false;
			vastReportLastProgressEvent = false;
			vastDefineUrlOnly = false;
			waitCallback = false;
			disableTunnelIfAdUnavailable = false;
			disableTunnelIfAdRedirect = false;
			vastMaxBitrateAllowed = 0;
			vastV20SkipAllowed = true;
		}
	}

  /**
   * @exclude
   */
  public static class CallbackState {
    long deadline = 0;
    HashMap<Integer, BufferPair> entries = new HashMap<Integer, BufferPair>();
    Object pendingObject = null;
    boolean active = false;

    public CallbackState() {
      this.deadline = 0;
    }

    /**
     * <pre>
     * reset all class members. This function can be used 
     * by derived classes to reset their own members.
     * </pre>
     * 
     */
    public void reset2() {
      this.entries.clear();
      this.pendingObject = null;
      this.active = false;
      this.deadline = 0;
    }

      long holdUntil = 0L;
      HashMap<Integer, PendingEvents> pendingByTrack = new HashMap<>();
      Object pendingEvent = null;
      boolean hasPending = false;

      /**
       * Clears everything that is held back and lifts the hold, so no stale events are replayed
       * for a new session.
       */
      public void reset() {
         pendingByTrack.clear();
         pendingEvent = null;
         hasPending = false;
         holdUntil = 0L;
      }

        /**
         * Maps an integer key to a pair of buffers. reset empties the map.
         */
        HashMap<Integer, BufferPair> bufferPairs = new HashMap<>();
        boolean busyFlag = false;
        Object pendingData = null;
        long timestamp = 0;
  }

	/////////////////////////////////////////////////////////////////////////////
	/**
	 * Listener for content selection
	 */
    public interface OnInformationListener {
        public boolean onInformation(VOPlayer player, int what, int extra, Object extraMsg);
    }

  /**
   * Interface definition for a callback to be invoked when an error occurs
   * during initialization or playback.
   */
  public interface OnErrorListener {
    /**
     * Called to indicate an error.
     * 
     * @param player
     *         the player that encountered an error.
     * @param what
     *         the type of error that has occurred. See each error type
     *         definitions.
     * @param extra2
     *         an extra code. See each extra code definitions for more details.
     * 
     */
    public boolean onError(VOPlayer player, int what, int extra2);

  }

  /**
   * Interface definition for a callback to be invoked when size of video is
   * changed in video source file.
   */
  public interface OnVideoSizeChangedListener {
    /**
     * Called to indicate the video size. Note that the screen size may differ from
     * the media size.
     * 
     * @param player
     *         the player associated with the media content that has changed the
     *         video size.
     * @param width
     *         the width of video.
     * @param height
     *         the height of video.
     */
    public void onVideoSizeChanged(VOPlayer player, int width, int height);

  }

  /**
   * Interface definition for a callback to be invoked when a seek operation
   * has completed.
   */
  public interface OnSeekCompleteListener {
    /**
     * Called to notify that a seek operation has completed.
     * 
     * @param player
     *         the player associated with the media content that has changed.
     */
    public void onSeekComplete(VOPlayer player);

  }

  /**
   * Interface listener for download update event.
   */
  public interface OnDownloadUpdateListener {
    /**
     * Called to update the download status.
     * 
     * @param player
     *         the player whose download progress has changed.
     * @param percent
     *         the progress in percentage of the current media download.
     */
    public void onDownloadUpdate(VOPlayer player, int percent);

  }

  /**
   * Interface definition for a callback to be invoked when the buffered portion
   * or available buffered data has changed.
   */
  public interface OnBufferingUpdateListener {
    /**
     * Called to update status in buffering a media stream.
     * 
     * @param player
     *         the player whose buffering state has changed
     * @param percent
     *         the percentage of the buffered content.
     */
    public void onBufferingUpdate(VOPlayer player, int percent);
  }

  /**
   * Interface definition for a callback to be invoked when playback of a media
   * source has completed.
   */
  public interface OnCompletionListener {
    /**
     * Called to notify that the end of a media source has been reached during
     * playback.
     * 
     * @param player
     *         the player that reached the end of the file
     */
    public void onCompletion(VOPlayer player);
  }

    /**
     * Forwards the application lifecycle to the player: stopped means in background, started means in foreground.
     */
    public class VOLifecycleObserver implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            boolean inBackground;
            // Only ON_STOP and ON_START change the background state; every other lifecycle event
            // is ignored.
            if (Lifecycle.Event.ON_STOP == event) {
                inBackground = true;
            } else if (Lifecycle.Event.ON_START == event) {
                inBackground = false;
            } else {
                return;
            }
            VOPlayer.setInBackground(VOPlayer.this, inBackground);
        }
    }

   public static enum EDrmType {
      NONE,
      PLAYREADY,
      WIDEVINE,
      VODRM,
      FAIRPLAY,
      VERIMATRIX
   }
   public static enum EDrmEngineType
   {
       DefaultEngine,
       Embedded,
       MediaDrm
   }

    public enum PlayerState {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        PLAYING,
        BUFFERING,
        PLAYBACK_COMPLETE,
        PAUSED,
        ERROR,
        RELEASED
    }

  /**
   * Define a custom handler used to communicate with the player asynch thread.
   */
  public static final class PlayerHandler extends Handler {
    WeakReference<VOPlayer> playerRef;

    /**
     * Associates this handler with the given player.
     * 
     * @param player
     */
    public PlayerHandler(final VOPlayer player) {
      this.playerRef = new WeakReference<VOPlayer>(player);
    }

    @Override
    public void handleMessage(final Message message) {
      final VOPlayer player = this.playerRef.get();
      // The handler holds only a weak reference, so a queued message arriving after the player has
      // been collected is dropped.
      if (null != player) { // the player may already be garbage collected
        try {
          // Every Throwable is caught so that one failing message cannot end the handler's looper
          // thread.
          VOPlayer.dispatchMessage(player, message);
        } catch (final Throwable e) {
          // Ensure Asynchronous thread is not killed for any reason.
        }
      }
    }
  }
  private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
  private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
  private String streamUrl = null;
  private String mKeepFieldClearSecondaryStreamURL = null;
  private String fallbackStreamUrl = null;
  private String playbackUrl = null;
  private String cachePath = null;
  private boolean platformAudioDecodingEnabled = false;
  private boolean displayDirty = false;
  private boolean isStarted = false;
  private int overlayX = -1;
  private int overlayY = -1;
  private boolean stopRequested = false;
  private boolean seekPending = false;
  private Context context = null;
    private InternalState playerState = InternalState.CREATED;
  private boolean finalizing = false;
  private PrepareThread overlayStatus = null;
  private VOPlaybackSessionReport playbackSessionReport = null;
  private PlayerHandler playerHandler = null;
  private boolean liveMode = false;
  private VOSubtitleFile[] subtitleFiles = null;
  private boolean renderingEnabled = true;
  private VOFingerprintData fingerprintData = null;
  private String statusText = null;
  private long debugOptionMask = 0L;
  private int videoWidth = 0;
  private int videoHeight = 0;
  VOAlternateInfo[] alternateInfos = null;
  private int currentBitrateIndex = 0;
  private boolean seeking = false;
  private boolean bufferingInProgress = false;
  private boolean completed = false;
  private boolean subtitlesVisible = true;
  private int seekPosition = 0;
  private int startPosition = 0;
  private long lastPositionTimestamp = 0L;
  /**
   * This is an upper bound on the number of consecutive errors.
   */
  private final int MAX_CONTINUOUS_ERROR_COUNT = 10000;
  private String contentId;
  private String contentTitle;
  private VOVRManager vrManager;
  private VOSafeTVManager safeTvManager;
  private VOAdInsertionManager adInsertionManager;
  private VOSectionManager sectionManager;
  private VOPlaybackSessionStatistics playbackSessionStatistics;
  private double playbackRate;
  private final Object stateLock;
  private final Object surfaceLock;
  private final Object drmLock;
  private final Object listenerLock;
  private final Object releaseLock;
  private boolean surfaceAttached;
  private boolean tunnelingEnabled;
  private boolean secureDecoderRequired;
  private String drmConfiguration;
  private MediaCrypto mediaCrypto;
  private MediaCrypto secondaryMediaCrypto;
  private String licenseRequestUrl;
  private String[] drmHeaderNames;
  private String[] drmHeaderValues;
  private DrmAgent.EDrmType drmType;
  private String drmContentId;
  private long drmSessionHandle;
  private EDrmEngineType drmEngineType;
  private DrmAgent embeddedDrmAgent;
  private VOBaseMediaDrmAgent mediaDrmAgent;
  private VodrmMediaDrmAgent vodrmAgent;
  private VOMediaDrmSession mediaDrmSession;
  private VerimatrixAgent verimatrixAgent;
  private int drmRetryCount;
  private boolean drmRetryPending;
  private boolean eventNotifierStarted;
  private boolean networkMonitorEnabled;
  private boolean streamMonitorEnabled;
  private int audioStreamType;
  private boolean customHeaderEnabled;
  private String customHeader;
  private boolean customUserAgentEnabled;
  private String proxyHost;
  private int proxyPort;
  private int proxyTypeIndex;
  private String proxyUser;
  private String proxyPassword;
  private String cookie;
  private String adCookie;
  private String adHttpCustomHeader;
  private String adUserAgent;
  private String extraHeaderName;
  private String extraHeaderValue;
  private String adServerUrl;
  private VOAdBannerManager adBannerManager;
  private boolean adRequestPending;
  private AdRequestOptions adRequestOptions;
  private boolean adsEnabled;
  private VOMediaCasAgent mediaCasAgent;
  private VOMediaCasAgent.MediaCasType mediaCasType;
  private Handler mainHandler;
  private boolean receiverRegistered;
  private AutoCloseable closeableResource;
  private VOSmartLibManager smartLibManager;
  private boolean smartLibEnabled;
  private boolean lifecycleManagementEnabled;
  private VOLifecycleObserver lifecycleObserver;
  private Lifecycle lifecycle;
  private boolean applicationInBackground;
  private final CallbackState callbackState;
  private int audioLatency;
  private boolean forceMultithread;
  private String playerTag;
  protected PlayerApi playerImpl;
  private WeakReference contextRef;
  private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
  private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners;
  private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;
  private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
  private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners;
  private CopyOnWriteArraySet<OnErrorListener> errorListeners;
  private CopyOnWriteArraySet<OnInformationListener> informationListeners;
  private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners;

  static {
    s_libraryLoaded = false;
    s_playerInstanceCount = 0;
    // The native library must load before the native init call runs; if loading fails, that call
    // is skipped and s_libraryLoaded stays false for later checks.
    if (true == (s_libraryLoaded = VOLibraryLoader.loadNativeLibraries())) {
      engineHandleMessage();
    }
    s_sharedFlag = Boolean.FALSE;
    s_optionEnabled = false;
    s_closedCaptionChannelPrefix = "CC_Chan";
    s_ansiCharset = "Cp1252";
    s_utf16Charset = "UTF-16LE";
    s_utf8Charset = "UTF-8";
    s_selectedCharset = "UTF-8";
    s_fallbackCharset = "Cp1252";
    // Index 0 is the default entry; the other entries are locale tags whose positions must match
    // the charset table below.
    subtitleLocaleNames = new String[] { "Default - Unknown", "cs-CZ", "da-DK", "de-AT", "de-BE", "de-CH", "de-DE",
        "de-LI", "de-LU", "el-GR", "en-AU", "en-BE", "en-BW", "en-BZ", "en-CA", "en-GB", "en-HK", "en-IE", "en-IN",
        "en-JM", "en-MH", "en-MT", "en-NA", "en-NZ", "en-PH", "en-PK", "en-SG", "en-TT", "en-US", "en-US2", "en-VI",
        "en-ZA", "en-ZW", "es-ES", "es-US", "fr-BE", "fr-CA", "fr-CH", "fr-FR", "fr-LU", "fr-MC", "it-CH", "it-IT",
        "ja-JP", "ko-KR", "nb-NO", "nl-BE", "nl-NL", "pl-PL", "pt-BR", "pt-PT", "ru-RU", "sv-SE", "tr-TR", "zh-CN",
        "zh-HANS", "zh-HANT", "zh-TW" };
    // This table is index-aligned with subtitleLocaleNames: entry i is the charset used for the locale
    // at index i, so both arrays must keep the same length and order. For example, index 0 pairs
    // "Default - Unknown" with UTF-8, and index 43 pairs "ja-JP" with MS932.
    subtitleLocaleCharsets = new String[] { "UTF-8", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "MS932", "MS949", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "gb2312", "gb2312", "big5", "big5" };
  }

  private VOPlayer() {
    this.defaultTimeout = 10000;
    this.dataLock = new Object();
    this.surfaceWaitLock = new Object();
    this.lock = new Object();
    this.eventLock = new Object();
    this.contentId = "";
    this.contentTitle = null;
    this.vrManager = null;
    this.safeTvManager = null;
    this.adInsertionManager = null;
    this.sectionManager = null;
    this.playbackSessionStatistics = null;
    this.playbackRate = 1.0;
    this.stateLock = new Object();
    this.surfaceLock = new Object();
    this.drmLock = new Object();
    this.listenerLock = new Object();
    this.releaseLock = new Object();
    this.surfaceAttached = false;
    this.tunnelingEnabled = false;
    this.secureDecoderRequired = false;
    this.drmConfiguration = null;
    this.mediaCrypto = null;
    this.secondaryMediaCrypto = null;
    this.licenseRequestUrl = null;
    this.drmHeaderNames = null;
    this.drmHeaderValues = null;
    this.drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    this.drmContentId = null;
    // -1 marks that no DRM session is open yet.
    this.drmSessionHandle = -1L;
    this.drmEngineType = EDrmEngineType.DefaultEngine;
    this.embeddedDrmAgent = null;
    this.mediaDrmAgent = null;
    this.vodrmAgent = null;
    this.mediaDrmSession = null;
    this.verimatrixAgent = null;
    this.drmRetryCount = 0;
    this.drmRetryPending = false;
    this.eventNotifierStarted = false;
    this.networkMonitorEnabled = false;
    this.streamMonitorEnabled = false;
    this.audioStreamType = 0;
    this.customHeaderEnabled = false;
    this.customHeader = null;
    this.customUserAgentEnabled = false;
    this.proxyHost = null;
    this.proxyPort = 0;
    this.proxyTypeIndex = 0;
    this.proxyUser = null;
    this.proxyPassword = null;
    this.cookie = null;
    this.adCookie = null;
    this.userAgent = null;
    this.adHttpCustomHeader = null;
    this.adUserAgent = null;
    this.extraHeaderName = null;
    this.extraHeaderValue = null;
    this.adServerUrl = null;
    this.adBannerManager = null;
    this.adRequestPending = false;
    this.adRequestOptions = null;
    this.adsEnabled = false;
    this.mediaCasAgent = null;
    this.mediaCasType = VOMediaCasAgent.MediaCasType.NONE;
    this.mainHandler = null;
    this.receiverRegistered = false;
    this.closeableResource = null;
    this.smartLibManager = null;
    this.smartLibEnabled = false;
    // Lifecycle management is on by default, unlike most other options here.
    this.lifecycleManagementEnabled = true;
    this.lifecycleObserver = null;
    this.lifecycle = null;
    this.applicationInBackground = false;
    this.callbackState = new CallbackState();
    // -1 means no audio latency has been set.
    this.audioLatency = -1;
    this.forceMultithread = false;
  }

  public static ChoreographerOwner getFrameCallback(final VOPlayer player) {
    return player.frameCallback;
  }

  public static boolean getIsStarted(final VOPlayer player) {
    return player.isStarted;
  }

  public static VOTIFVideoOverlayView getTifVideoOverlayView(final VOPlayer player) {
    return player.tifVideoOverlayView;
  }

  public static CopyOnWriteArraySet<OnErrorListener> getErrorListeners(final VOPlayer player) {
    return player.errorListeners;
  }

  public static int getCurrentBitrateIndex(final VOPlayer player) {
    return player.currentBitrateIndex;
  }

  public static boolean getLiveMode(final VOPlayer player) {
    return player.liveMode;
  }

  public static String getContentId(final VOPlayer player) {
    return player.contentId;
  }

  public static PlayerHandler getPlayerHandler(final VOPlayer player) {
    return player.playerHandler;
  }

  public static String getSessionName(final VOPlayer player) {
    return player.sessionName;
  }

  public static int getSelectedTrack(final VOPlayer player) {
    return player.selectedTrack;
  }

  public static EDrmEngineType getDrmEngineType(final VOPlayer player) {
    return player.drmEngineType;
  }

  public static void startNextPlayerPreparation(final VOPlayer player) {
    player.prepareNextPlayer();
  }

  public static VOVRManager getVrManager(final VOPlayer player) {
    return player.vrManager;
  }

  private void addChildPlayer(final VOPlayer otherPlayer) {
    this.allPlayers.add(otherPlayer);
  }

  private boolean hasVideoSurface() {
    // This is true only when a surface view exists and it currently provides an output object.
    return (null != this.surfaceView ? this.surfaceView.getOutputObject() : null) != null;
  }

  private void setDelegate(final VOPlayer player) {
    this.delegate = player;
  }

  public static VOSystemInfo getSystemInfo(final VOPlayer player) {
    return player.systemInfo;
  }

  private void setChainedPlayer(final VOPlayer player) {
    this.chainedPlayer = player;
  }

  public static VerimatrixAgent getVerimatrixAgentImpl(final VOPlayer player) {
    return player.verimatrixAgent;
  }

  public static DrmAgent.EDrmType getDrmType(final VOPlayer player) {
    return player.drmType;
  }

  public static void callNativeHook(final VOPlayer player) {
    player.engineCallNativeHook();
  }

  // The condition practically never holds; the body only references these classes.
  private static void keepClassReferences() {
    // The branch exists only so the referenced classes stay reachable; removing it changes nothing
    // at run time but may let tooling strip those classes.
    if (8888L == System.currentTimeMillis()) {
      try {
        VOUtils.getSHA256Hash(new VODownloadedFragment("", 0, 0, 0, 0).toString());
      } catch (final Exception e) {
      }
    }
  }

  /**
   * Configures the chained player with the current playlist content and the
   * settings of this player, then prepares it asynchronously.
   */
  private void prepareNextPlayer() {
    try {
      final VOPlayer nextPlayer = this.chainedPlayer;
      // The chained player is configured only while it is still CREATED, so calling this again
      // after it has started preparing is a no-op.
      if (null != nextPlayer && InternalState.CREATED == nextPlayer.playerState) {
        final playbackListContent content = this.currentPlaybackContent;
        // With no current playlist entry there is nothing to hand over, and the chained player
        // stays untouched.
        if (null != content) {
          if (null != content.smartLibStreamingSessionOptions) {
            nextPlayer.getSmartLibManager()
                .setSmartLibStreamingSessionOptions(this.currentPlaybackContent.smartLibStreamingSessionOptions);
          }
          // The data source is set first, and prepareAsync comes last, so that every DRM, ad,
          // network and debug setting below is applied before preparation begins.
          this.chainedPlayer.setDataSource(this.currentPlaybackContent.url);
          this.chainedPlayer.setLifecycle(this.lifecycle);
          final String vastUrl = this.currentPlaybackContent.vastUrl;
          if (null != vastUrl) {
            this.chainedPlayer.adSetRequest(vastUrl, AdRequestType.AD_REQUEST_VAST_URI);
          }
          final String vmapUrl = this.currentPlaybackContent.vmapUrl;
          if (null != vmapUrl) {
            this.chainedPlayer.adSetRequest(vmapUrl, AdRequestType.AD_REQUEST_VMAP_URI);
          }
          final playbackListContent thumbnailContent = this.currentPlaybackContent;
          final String thumbnailUrl = thumbnailContent.thumbnailUrl;
          if (null != thumbnailUrl) {
            this.chainedPlayer.setThumbnailUrl(thumbnailUrl, thumbnailContent.scrubbingConfiguration);
          }
          final VOSection[] sections = this.currentPlaybackContent.sections;
          if (null != sections) {
            this.chainedPlayer.setSections(sections);
          }
          final EDrmType contentDrmType = this.currentPlaybackContent.drmType;
          if (EDrmType.PLAYREADY == contentDrmType) {
            this.chainedPlayer.getPlayreadyAgent(this.currentPlaybackContent.drmEngine)
                .setLicenseAcquisitionURL(this.currentPlaybackContent.drmLicenseAcquisitionUrl);
            this.chainedPlayer.getDrmAgent(this.currentPlaybackContent.drmEngine)
                .setLicenseAcquisitionType(this.currentPlaybackContent.drmLicenseAcquisitionType);
            // A failure to set the personalization URL is swallowed so that a DRM agent that
            // rejects it does not stop the rest of the handover.
            try {
              this.chainedPlayer.getPlayreadyAgent(this.currentPlaybackContent.drmEngine)
                  .setPersonalizationURL(this.currentPlaybackContent.drmPersonalizationUrl);
            } catch (final VOException e) {
              // ignored
            }
          } else if (EDrmType.WIDEVINE == contentDrmType) {
            this.chainedPlayer.getAgentWidevine()
                .setLicenseAcquisitionURL(this.currentPlaybackContent.drmLicenseAcquisitionUrl);
            this.chainedPlayer.getAgentWidevine()
                .setLicenseAcquisitionType(this.currentPlaybackContent.drmLicenseAcquisitionType);
            try {
              this.chainedPlayer.getAgentWidevine()
                  .setPersonalizationURL(this.currentPlaybackContent.drmPersonalizationUrl);
            } catch (final VOException e) {
              // ignored
            }
          } else if (EDrmType.VODRM == contentDrmType) {
            this.chainedPlayer.getAgentVodrm()
                .setLicenseAcquisitionURL(this.currentPlaybackContent.drmLicenseAcquisitionUrl);
            this.chainedPlayer.getAgentVodrm()
                .setLicenseAcquisitionType(this.currentPlaybackContent.drmLicenseAcquisitionType);
            try {
              this.chainedPlayer.getAgentVodrm()
                  .setPersonalizationURL(this.currentPlaybackContent.drmPersonalizationUrl);
            } catch (final VOException e) {
              // ignored
            }
            this.chainedPlayer.getAgentVodrm()
                .setLicenseAcquisitionSslContext(this.currentPlaybackContent.drmLicenseAcquisitionSSLContext);
            this.chainedPlayer.getAgentVodrm()
                .setLicenseAcquisitionCustomData(this.currentPlaybackContent.drmLicenseAcquisitionCustomData);
          } else if (EDrmType.VERIMATRIX == contentDrmType) {
            this.chainedPlayer.getAgentVerimatrix().setBootAddress(this.currentPlaybackContent.verimatrixBootAddress);
            this.chainedPlayer.getAgentVerimatrix().setCompanyName(this.currentPlaybackContent.verimatrixCompanyName);
          }
          this.chainedPlayer.setPlatformAudioDecodingEnabled(this.platformAudioDecodingEnabled);
          this.chainedPlayer.setScreenOnWhilePlaying(this.screenOnWhilePlaying);
          this.chainedPlayer.setAudioStreamType(this.audioStreamType);
          this.chainedPlayer.setHttpStreamingTypicalBitrate(this.typicalBitrate);
          this.chainedPlayer.setHttpStreamingMinimumBitrate(this.minimumBitrate);
          this.chainedPlayer.setHttpStreamingMaximumBitrate(this.maximumBitrate);
          this.chainedPlayer.setHttpStreamingPreferredVideoCodecType(this.preferredVideoCodec);
          this.chainedPlayer.setHttpStreamingPreferredAudioCodecType(this.preferredAudioCodec);
          this.chainedPlayer.setHttpStreamingNetworkConstraint(this.networkConstraint);
          this.chainedPlayer.setRenderingEnabled(this.renderingEnabled);
          // proxyTypeIndex is used as an ordinal into ProxyType; a value outside 0 to
          // values().length - 1 throws ArrayIndexOutOfBoundsException, which the IOException catch
          // below does not handle.
          this.chainedPlayer.setProxyParameters(this.proxyHost, this.proxyPort,
              ProxyType.values()[this.proxyTypeIndex], this.proxyUser, this.proxyPassword);
          this.chainedPlayer.setCookie(this.cookie);
          this.chainedPlayer.setAdCookie(this.adCookie);
          this.chainedPlayer.setUserAgent(this.userAgent);
          this.chainedPlayer.setAdUserAgent(this.adUserAgent);
          this.chainedPlayer.setAdHttpCustomHeader(this.adHttpCustomHeader);
          this.chainedPlayer.setHttpStreamingEventPlaylistEnabled(this.currentPlaybackContent.eventPlaylist);
          // Any positive debug mask turns player info on in the chained player; zero or a negative
          // mask turns it off.
          this.chainedPlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO,
              0L < this.debugOptionMask ? Boolean.TRUE : Boolean.FALSE);
          // An IOException anywhere in this sequence abandons the remaining steps silently, which
          // can leave the chained player partly configured.
          this.chainedPlayer.prepareAsync();
        }
      }
    } catch (final IOException e) {
    }
  }

  private void applyInitialVolume() {
    this.updateNetworkInfo();
    VOPlayerType playerType = VOPlayerType.TYPE_UNKNOWN;

    // The player type is queried only in forced multithread mode; otherwise it stays TYPE_UNKNOWN,
    // so the volume is always applied.
    if (true == this.forceMultithread) {
      playerType = this.getPlayerType();
    }

    // if multi thread use and current is follower skip the below call
    if (VOPlayerType.TYPE_FOLLOWER != playerType) {
      this.setVolume(this.volume, VOVolumeType.VOVolumeTypePlayer);
    }
  }
   private static boolean debugConfigRead = false;
   private static boolean debugConfigApplied = false;
   private static int m329t7p6390828478412 = -1;
   private String sessionId;
   private int currentState = -1;
   private int successBufferSize = -1;
   private boolean errorOccurred = false;
   private long m329t7p639082847842 = 0L;
   private VOTIFVideoOverlayView overlayView = null;
   private boolean displayEnabled = true;
   private boolean surfaceReady = false;
   private long startTime = 0L;
   private int retryCount = 0;
   private int currentVideoTrack = -1;
   private VOPlayer delegate = null;
   private VOPlayer chainedPlayer = null;
   private boolean subtitlesEnabled = false;
   private boolean liveStream = false;
   private Context m329t7p639082847841 = null;
   private VOPlaybackSessionReport sessionReport = null;
   private boolean reportSent = false;
   private boolean updatesEnabled = false;
   private boolean subtitlesAutoLoad = true;
   private String lastErrorMessage = null;
   private long lastPositionMs = 0L;
   private int errorCount = 0;
   private int bufferPercent = 0;
   private double playbackSpeed;
   private final Object prepareLock;
   private String licenseInfo;
   private DrmAgent playReadyAgent;
   private DrmAgent drmEngine;
   private PersonalizationThread eventDispatcher;
   private MediaDrmSetupThread analyticsSink;
   private boolean adPlaying;
   private MediaDrmEventListener statsCollector;
   private String analyticsKey;
   private boolean activitySecureAllowed;
   private String logTag;
   protected DrmHandler eventHandler;

	public static class VOPlayerInitParameters {
		public Context mApplicationContext = null;
		public String mApplicationName = null;
		public String mApplicationVersion = null;
		public String mPlayerId = null;
		public String mDeviceID = null;
		public String mSerialNumber = null;
		public String mFirmwareVersion = null;
		public String mDeviceCategory = null;
		public String mTerminalId = null;
		public VOFmaParameters mFmaParameters = null;
	}
	public interface VOPlayerInitListener {
		public void onInitStatus(ModuleId moduleId, VOStatusCode status);
	}

   public static class PendingEvents {
      Object primaryEvent = null;
      Object secondaryEvent = null;
   }

   public static enum EUniqueIdentifierType {
      VOPLAYER_ID,
      LEGACY_CSP_ID,
      LEGACY_QUICKPLAYER_ID,
      DEFAULT_ID,
      VOPLAYER_EXTENDED_ID,
      VOPLAYER_LONG_ID
   }

   public static enum VOPlayerSeverity {
      SEVERITY_INFO,
      SEVERITY_WARNING,
      SEVERITY_ERROR
   }

   private void prepareDrmState() {
      // The finalizing flag is checked before and after each stage, so a release that happens
      // during setup stops further configuration and leaves the state at CREATED.
      if(this.finalizing) {
         this.playerState = InternalState.CREATED;
         return;
      }
      setDomainName(this.drmType, this.drmEngineType);

      try {
         this.licenseInfo = getDrmDescription();
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      try {
         switch(this.drmEngineType) {
         case MediaDrm: {
            DrmAgent agent = internalGetCurrentMediaDrmAgent();
            if(agent != null) {
               String urlParameters = agent.getLicenseAcquisitionURLParameters();
               String licenseUrl = agent.getLicenseAcquisitionURL();
               // Extra URL parameters are appended directly to the license URL with no separator
               // added. They must therefore already carry their own leading "?" or "&".
               if(urlParameters != null && urlParameters.length() > 0) {
                  licenseUrl = licenseUrl + urlParameters;
               }

               setDrmLicenseUrl(licenseUrl);
               setHttpHeaders(agent.getLicenseAcquisitionCookies());
               setSubtitleUrls(agent.getLicenseAcquisitionCustomHeaders());
            }
            break;
         }
         default: {
            // With a non-MediaDrm engine, PlayReady settings come from the PlayReady agent when
            // one exists. Only otherwise do they come from drmEngine, which passes cookies through
            // setDrmAgentInfo rather than setHttpHeaders.
            if(this.drmType == DrmAgent.EDrmType.DRM_TYPE_PLAYREADY) {
               if(null != this.playReadyAgent) {
                  setDrmLicenseUrl(this.playReadyAgent.getLicenseAcquisitionURL());
                  setDrmCertificateKeyPath(this.playReadyAgent.getLicenseAcquisitionCustomData());
                  setAssetPath(this.playReadyAgent.getLicenseAcquisitionURLParameters());
                  setHttpHeaders(this.playReadyAgent.getLicenseAcquisitionCookies());
                  enginePrepareDrmState2(this.playReadyAgent.getPersonalizationServerUrl());
                  enginePrepareDrmState(this.playReadyAgent.getPersonalizationAppVersion());
                  enginePrepareDrmState4(this.playReadyAgent.getPersonalizationPublicData(), null);
                  setSubtitleUrls(this.playReadyAgent.getLicenseAcquisitionCustomHeaders());
               } else if(null != this.drmEngine) {
                  setDrmLicenseUrl(this.drmEngine.getLicenseAcquisitionURL());
                  setDrmCertificateKeyPath(this.drmEngine.getLicenseAcquisitionCustomData());
                  setAssetPath(this.drmEngine.getLicenseAcquisitionURLParameters());
                  setDrmAgentInfo(this.drmEngine.getLicenseAcquisitionCookies());
               }
            }

            // Verimatrix settings are applied for every non-MediaDrm engine, whatever DRM type is
            // selected.
            if(null != this.verimatrixAgent) {
               setDebugLevel2(this.verimatrixAgent.getServerUrl());
               setDrmServerUrl(this.verimatrixAgent.getLicenseUrl());
            }
            break;
         }
         }
      } catch (Exception exception) {
         // Any failure while passing DRM settings to the player is reported as error 8002, and the
         // surface setup below is skipped.
         handleDrmError(8002);
         return;
      }

      // This is re-checked because the DRM calls above may run long enough for a release to start.
      if(this.finalizing) {
         this.playerState = InternalState.CREATED;
         return;
      }

      // The surface's secure flag is set before its event handler is attached. Failures while
      // attaching are ignored, so playback setup still continues.
      if(null != this.surfaceView) {
         this.surfaceView.setActivitySecureAllowed(this.activitySecureAllowed);

         try {
            this.surfaceView.setHandlerForEvent(enginePrepareDrmState3(this.systemInfo, this.retryCount, false), this.eventHandler);
         } catch (Exception ignored) {
         }
      }

      if(this.finalizing) {
         this.playerState = InternalState.CREATED;
      }
   }

   public static String fetchDrmDescription(VOPlayer player) throws VOException {
      return player.getDrmDescription();
   }

   public static void flushPlayer(VOPlayer player) {
      player.flush();
   }

   // Reads per-module debug levels ("module;level" lines) once, in non-release builds only.
   private void loadDebugConfig() {
      // In release builds the debug config is never read.
      if(engineHasCapability(buildTypeRelease)) {
         return;
      }
      // The config is read at most once per process, since the static flag is set even when no
      // file is found or parsing fails.
      if(!debugConfigRead) {
         BufferedReader reader = null;
         try {
            // The public Downloads folder is tried first, and the app's private files directory is
            // used only if that file cannot be opened.
            String configPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/voplayer_debuglogs.cfg";
            reader = new BufferedReader(new FileReader(configPath));
         } catch (Exception ignored) {
         }

         if(reader == null) {
            try {
               String configPath = this.context.getFilesDir() + "/voplayer_debuglogs.cfg";
               reader = new BufferedReader(new FileReader(configPath));
            } catch (Exception ignored) {
            }
         }

         if(reader != null) {
            try {
               HashMap<DebugModule, DebugLevel> levels = new HashMap<>(0);
               // Each line is expected to hold "module;level" as two decimal indexes into
               // DebugModule.values() and DebugLevel.values(). For example, "2;3" maps the third
               // module to DBG_LVL_INFO.
               Pattern pattern = Pattern.compile("(\\d+);(\\d+)");
               String line;
               while((line = reader.readLine()) != null) {
                  // A malformed line or an out-of-range index throws inside this per-line try, so
                  // only that line is skipped.
                  try {
                     Matcher matcher = pattern.matcher(line);
                     if(matcher != null) {
                        matcher.find();
                        int moduleIndex = Integer.valueOf(matcher.group(1));
                        int levelIndex = Integer.valueOf(matcher.group(2));
                        levels.put(DebugModule.values()[moduleIndex], DebugLevel.values()[levelIndex]);
                     }
                  } catch (Exception ignored) {
                  }
               }
               reader.close();

               // Levels are applied only if the whole file was read without an I/O error. An empty
               // file applies an empty map.
               setDebugLevel(levels);
               debugConfigApplied = true;
            } catch (Exception ignored) {
            } finally {
               try {
                  // Closing a second time after the close inside the try is harmless, and it also
                  // covers the path where reading threw.
                  reader.close();
               } catch (Exception ignored) {
               }
            }
         }

         debugConfigRead = true;
      }
   }

   public static ByteBuffer getDirectBuffer(VOPlayer player) {
      return player.allocateDirectBuffer();
   }

   public static ByteBuffer getTempBuffer(VOPlayer player) {
      return player.readKeyBuffer();
   }

   private void updateVideoSurfaces() {
      if(this.surfaceView != null) {
         try {
            // A bad rate or a surface that is not ready yet is ignored here, so the video size is
            // still applied below.
            this.surfaceView.applyBlackFrameAlpha(getPlaybackRate());
         } catch (IllegalArgumentException ignored) {
         } catch (NullPointerException ignored) {
         }

         // The overlay view gets the same alpha and size as the main surface, which keeps the two
         // in step.
         this.surfaceView.setVideoSize(this.displayMode, getVideoWidth(), getVideoHeight());
      }

      if(this.overlayView != null) {
         this.overlayView.setOverlayAlpha(getPlaybackRate());
         this.overlayView.setVideoSize(this.displayMode, getVideoWidth(), getVideoHeight());
      }
   }

   public static int getVideoSequence(VOPlayer player) {
      return player.engineGetVideoSequence();
   }

   public static InternalState getPlayerState(VOPlayer player) {
      return player.playerState;
   }

   public static double storePlaybackSpeed(VOPlayer player, double speed) {
      player.playbackSpeed = speed;
      return speed;
   }

   public static MediaDrmEventListener getStatsCollector(VOPlayer player) {
      return player.statsCollector;
   }

   public static int setVideoBitrate(VOPlayer player, int value) {
      player.retryCount = value;
      return value;
   }

   private void clearSubtitles() {
      this.subtitleFiles = null;
   }

   private void saveBufferSettings() {
      int failBuffer = -1;
      int successBuffer;

      try {
         successBuffer = engineOverlayX();
         failBuffer = engineOverlayY();
      } catch (Exception exception) {
         successBuffer = -1;
      }

      // A value of -1 from the native query means it is unknown, so the overlay coordinates are
      // used as fallbacks.
      if(-1 == successBuffer) {
         successBuffer = this.overlayX;
      }

      if(-1 == failBuffer) {
         failBuffer = this.overlayY;
      }

      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
      SharedPreferences.Editor editor = preferences.edit();
      // -2 is the default when a key is absent, so that it differs from the "unknown" value -1 and
      // always counts as a change.
      this.successBufferSize = preferences.getInt("SUCCESS_BUFFER", -2);
      this.currentState = preferences.getInt("FAIL_BUFFER", -2);
      // The values are persisted only when at least one is known, they are not both zero, and they
      // differ from what is stored, which avoids needless commits.
      if((-1 != successBuffer || -1 != failBuffer)
            && (successBuffer != 0 || failBuffer != 0)
            && (this.successBufferSize != successBuffer || this.currentState != failBuffer)) {
         editor.putInt("SUCCESS_BUFFER", successBuffer);
         editor.putInt("FAIL_BUFFER", failBuffer);
         editor.commit();
      }
   }

   public static int getVerimatrixAgentId() {
      return stateError;
   }

   public static int getPlayReadyAgentId() {
      return playReadyAgentA;
   }

   private void requeueUpdateMessage() {
      Handler handler = this.eventHandler;
      // Any queued update message is removed first, so at most one 11004 message is pending at a
      // time.
      if(handler != null && true == this.updatesEnabled) {
         handler.removeMessages(11004);
         Message message = this.eventHandler.obtainMessage(11004);
         this.eventHandler.sendMessage(message);
      }
   }

   public static int mapEventCode(VOPlayer player, int code) {
      return player.engineMapEventCode(code);
   }

   public static MediaDrmSetupThread getAnalyticsSink(VOPlayer player) {
      return player.analyticsSink;
   }

   public static int mapSubtitleCode(VOPlayer player, int code) {
      return player.engineMapSubtitleCode(code);
   }

   private void notifyStateChange() {
      engineNotifyStateChange(20006);
   }

   public static int mapTrackCode(VOPlayer player, int code) {
      return player.engineMapTrackCode(code);
   }

   public static PersonalizationThread getDrmCallback(VOPlayer player) {
      return player.eventDispatcher;
   }

   /**
    * Each DRM type is probed independently, and a probe that throws simply leaves that type out of
    * the list.
    */
   public static ArrayList<EDrmType> getAvaliableDrmAgents() {
      ArrayList<EDrmType> agents = new ArrayList<>();
      for(EDrmType type : EDrmType.values()) {
         try {
            switch(type) {
            case VERIMATRIX:
               if(engineHasCapability(stateError)) {
                  agents.add(EDrmType.VERIMATRIX);
               }
               break;
            case WIDEVINE:
               if(VOBaseMediaDrmAgent.isSchemeSupported(WidevineMediaDrmAgent.WIDEVINE_UUID)) {
                  agents.add(EDrmType.WIDEVINE);
               }
               break;
            case VODRM:
               if(VOBaseMediaDrmAgent.isSchemeSupported(VodrmMediaDrmAgent.VODRM_UUID)) {
                  agents.add(EDrmType.VODRM);
               }
               break;
            case PLAYREADY:
               // PlayReady is reported if either native agent is present or the device's MediaDrm
               // supports the PlayReady scheme.
               if(engineHasCapability(playReadyAgentA)
                     || engineHasCapability(drmEngineSelector)
                     || VOBaseMediaDrmAgent.isSchemeSupported(PlayReadyMediaDrmAgent.PLAYREADY_UUID)) {
                  agents.add(EDrmType.PLAYREADY);
               }
               break;
            default:
               break;
            }
         } catch (Exception ignored) {
         }
      }

      return agents;
   }

   public static DRMAgentVersion getDRMAgentVersion() {
      // The version is resolved once and cached in a static field. The native check picks
      // VERSION_1 when it passes and VERSION_2 otherwise.
      if(DRMAgentVersion.UNKNOWN == drmAgentVersion) {
         if(engineHasCapability(drmVersion1Id)) {
            drmAgentVersion = DRMAgentVersion.VERSION_1;
         } else {
            drmAgentVersion = DRMAgentVersion.VERSION_2;
         }
      }

      return drmAgentVersion;
   }

   public static int getSDKExpirationTime(Context context) {
      initVersionStrings(context);
      VOCrashReporter.init(context);
      return m329t7p6390828478412;
   }

   public static String getSDKLicenseOption(Context context) {
      return getSdkVersionString(context);
   }

   public static String getSdkVersion(Context context) throws VOException {
      String version;
      if(DRMAgentVersion.VERSION_1 == getDRMAgentVersion()) {
         version = retrieveSdkInternalVersion(context);
      } else {
         initVersionStrings(context);
         String drmVersion = DrmAgent.getDrmVersion(context);
         // Example result: a DRM version string "X" with SmartLib available in a release build
         // yields "X_SmartLib_Release".
         if(VOSmartLibManager.isAvailable()) {
            drmVersion = drmVersion + "_SmartLib";
         }

         StringBuilder builder = new StringBuilder().append(drmVersion);
         if(engineHasCapability(buildTypeRelease)) {
            builder.append("_Release");
         } else {
            builder.append("_Debug");
         }

         version = builder.toString();
      }
      SecurityProviderInstaller.installSecurityProviderAsync(context);
      return version;
   }

   public static String getUniqueIdentifier(Context context) throws VOException {
      String identifier = getUniqueIdentifier(context, EUniqueIdentifierType.DEFAULT_ID);
      SecurityProviderInstaller.installSecurityProviderAsync(context);
      return identifier;
   }

   public static VOPlayer getVOPlayerInstance() {
      WeakReference[] refs = instanceRefs;
      // Returns the most recently registered instance, which is the last slot in the array. It
      // returns null if none was ever registered or that player has been collected.
      return refs != null?(VOPlayer)refs[refs.length - 1].get():null;
   }

   public static int getDisplaySize(VOPlayer player) {
      return player.engineGetDisplaySize();
   }

   public static long getLastEventTime(VOPlayer player) {
      return player.m329t7p639082847842;
   }

   public static VOFingerprintData getFingerprintData(VOPlayer player) {
      return player.fingerprintData;
   }

   public static VOPlayer getLinkedPlayer(VOPlayer player) {
      return player.delegate;
   }

   public static synchronized void init(VOPlayerInitParameters parameters, VOPlayerInitListener listener) throws VOException {
      SdkRuntime.initialize(parameters, listener);
   }

   public static boolean isOsTampered(Context context) throws VOException {
      initVersionStrings(context);
      // Tampering is checked only with the VERSION_2 agent. VERSION_1 always reports false.
      return DRMAgentVersion.VERSION_2 == getDRMAgentVersion()?DrmAgent.isOsTampered(context):false;
   }

   public static boolean isPlatformBenchmarkUpToDate(Context context) {
      boolean benchmarkOutdated = isBenchmarkOutdated2(context);
      boolean benchmarkOutdated2 = isBenchmarkOutdated2(context);
      boolean nativeTampered = isNativeTampered(context);
      // Returns true only when neither benchmark is outdated and no native tampering is detected.
      // All three checks always run.
      return !benchmarkOutdated && !benchmarkOutdated2 && !nativeTampered;
   }

   public static int setPendingEventCount(VOPlayer player, int value) {
      player.currentBitrateIndex = value;
      return value;
   }

   public static VOPlayer getCompanionPlayer(VOPlayer player) {
      return player.chainedPlayer;
   }

   public static int setFrameCounter(VOPlayer player, int value) {
      player.errorCount = value;
      return value;
   }

   private void refreshSession() {
      View view = this.surfaceView;
      if(view != null) {
         // The screen is kept on only while both flags hold, and it is released as soon as either
         // clears.
         view.setKeepScreenOn(this.released && this.foreground);
      }
   }

   public static int setSelectedTrack(VOPlayer player, int track) {
      player.currentVideoTrack = track;
      return track;
   }

   public static int getPendingEventCount(VOPlayer player) {
      return player.currentBitrateIndex;
   }

   public static void logEvent(VOPlayerSeverity severity, String tag, String message) {
      VOCrashReporter.logEvent(severity, tag, message);
   }

   private void initCachePath(Context context) {
      File cacheDir = context.getCacheDir();
      // getCacheDir may return null; in that case the cache path stays unset and is not passed to
      // the native side.
      if(cacheDir != null) {
         this.cachePath = cacheDir.getAbsolutePath();
         engineSetCachePath(this.cachePath);
      }
   }

   public static int nextErrorCount(VOPlayer player) {
      // This is a post-increment, so it returns the count from before the increment. For example,
      // it returns 0 on the first call and leaves errorCount at 1.
      return player.errorCount++;
   }

   // Forwards an event to the player behind the given weak reference, flushing held-back events first.
   private static void m2yugdva7tpoe4A1(Object playerRef, int what, int arg1, int arg2, Object obj) {
      // The reference is held weakly, so events that arrive after the player has been collected
      // are dropped rather than keeping it alive.
      if(playerRef == null) {
         return;
      }
      VOPlayer player = (VOPlayer)((WeakReference)playerRef).get();
      if(player == null) {
         return;
      }

      CallbackState state = player.callbackState;
      // Held-back events are flushed before the current one so listeners see them in arrival
      // order. Per-track primary and secondary events go out first, then the single pending event.
      if(state.hasPending) {
         for(Integer track : state.pendingByTrack.keySet()) {
            PendingEvents events = player.callbackState.pendingByTrack.get(track);
            if(events != null) {
               Object primaryEvent = events.primaryEvent;
               if(primaryEvent != null) {
                  dispatchCommand(player, MEDIA_INFO_WAO, 20001, primaryEvent, false);
               }
               Object secondaryEvent = events.secondaryEvent;
               if(secondaryEvent != null) {
                  dispatchCommand(player, MEDIA_INFO_WAO, 20003, secondaryEvent, false);
               }
            }
         }

         Object pendingEvent = player.callbackState.pendingEvent;
         if(pendingEvent != null) {
            dispatchCommand(player, MEDIA_INFO_WAO, 20007, pendingEvent, false);
         }
         // Clearing hasPending here means a later event does not replay the same stored events.
         // The stored entries themselves are left in place until reset().
         CallbackState flushedState = player.callbackState;
         flushedState.hasPending = false;
         // After a flush, further events are held back for five seconds from now, for example
         // until 12000 ms when the flush happens at 7000 ms.
         flushedState.holdUntil = System.currentTimeMillis() + 5000L;
      }

      // Events that cannot be handled directly are posted to the event handler instead. If no
      // handler is set, they are dropped.
      if(!dispatchCommand(player, arg1, arg2, obj, true)) {
         Handler handler = player.eventHandler;
         if(handler != null) {
            Message message = handler.obtainMessage(what, arg1, arg2, obj);
            player.eventHandler.sendMessage(message);
         }
      }
   }

   public static int getEventSequence(VOPlayer player) {
      return player.bufferPercent;
   }

   public static Object getSyncLock(VOPlayer player) {
      return player.prepareLock;
   }

   public static int getPlayerState2(VOPlayer player) {
      return player.retryCount;
   }

   private void resetTunerHandlers() {
      if(null != this.tunerHandler) {
         this.tunerHandler.willReset();
      }

      if(null != this.secondaryTunerHandler) {
         this.secondaryTunerHandler.willReset();
      }
   }

   private ByteBuffer allocateDirectBuffer() {
      // The 16-byte direct buffer is handed to native code, which needs direct memory rather than
      // a heap array.
      ByteBuffer buffer = ByteBuffer.allocateDirect(16);
      if(buffer != null) {
         engineAllocateDirectBuffer(buffer);
      }
      return buffer;
   }
    private float persistentPlaybackSpeed = 1.0F;
    private boolean fullscreen = false;
    private boolean audioEnabled = true;
    private String dataSourceUrl2 = "";
    private int audioCodecIndex = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private String verimatrixConfig = null;
    private boolean forceAppRedirection = false;
    private boolean shouldRetry = false;
    private int alternateCount = 0; //The alternates count
    private boolean demoLicense = false;
    private boolean buffering = false;
    private boolean abrAutomaticMode = true;
    private boolean isAudioOnly = false;
    private int previousPositionOffset = 0;
    private long lastTimestamp = 0L;
    private final Object lock;
    private String cachedSourceUrl;
    private String drmConfigUrl;
    private boolean adOnlyMode;
    private String TAG;

	public static class AdInsertionRuleHolder {
		/**
		 * Private constructor; only VOPlayer builds these holders.
		 */
		private AdInsertionRuleHolder() {
		}
		long adMarkerToReplaceId = 0;
		boolean adMarkerOutOfNetworkIndicator = false;
		long adMarkerSegmentNum = 0;
		int width = 0;
		int height = 0;
		int bitrate = 0;
		boolean isEncrypted = false;
		String title = null;
		String contentUrl = null;
	}

    /**
     * Ad request actions supported by android player
     */
    public enum AdRequestType {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER,
        AD_REQUEST_AUTO
    }

	/**
	 * The ordinal is stored and passed natively, so the constant order must stay stable.
	 */
	public enum ProxyType {
		PROXY_TYPE_NONE,
		PROXY_TYPE_HTTP,
		PROXY_TYPE_SOCKS_V4,
		PROXY_TYPE_SOCKS_V5,
		PROXY_TYPE_HTTPS;

		private ProxyType() {
		}
	}

    public class VrmWidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private VrmWidevineCasAgent(Context context) {
            super(context);
        }

        @Override
        public LicenseUrls getConfiguration() {
            return new LicenseUrls(
                    mProvisioningUrl,
                    mRightUrl,
                    mLoginUrl,
                    mLicenserUrl
            );
        }
    }

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    public enum VOPlayerEnabledReports {
        REPORT_NONE,
        REPORT_CRASHES,
        REPORT_ERRORS,
        REPORT_ALL
    }

    public static CopyOnWriteArraySet<OnInformationListener> getInformationListeners(VOPlayer player) {
        return player.informationListeners;
    }
    private ByteBuffer createSecondaryBuffer() {
        int bufferSize = engineCreateSecondaryBuffer2();
        if (bufferSize <= 0) {
            return null;
        }
        ByteBuffer secondaryBuffer = ByteBuffer.allocateDirect(bufferSize);
        if (secondaryBuffer != null) {
            engineCreateSecondaryBuffer(
                    secondaryBuffer,
                    bufferSize
            );
        }
        return secondaryBuffer;
    }
    public static void triggerRemoteConfigFetch(VOPlayer player) {
        player.fetchRemoteConfig();
    }
    public static Object getLock(VOPlayer player) {
        return player.lock;
    }
    public static CopyOnWriteArraySet<OnPreparedListener> getPreparedListeners(VOPlayer player) {
        return player.preparedListeners;
    }
    public static String retrieveSdkInternalVersion(Context context) {
        if (cachedCertificatePath == null) {
            initVersionStrings(context);
            if (cachedCertificatePath != null) {
                cachedCertificatePath = cachedCertificatePath.trim();
                if (VOSmartLibManager.isAvailable()) {
                    cachedCertificatePath = StringUtils.concat(new StringBuilder(), cachedCertificatePath, "_SmartLib");
                }
            }
        }
        return cachedCertificatePath;
    }
    public static synchronized boolean runPlatformBenchmark(Context context, boolean useDefaultPath, boolean forceReload) {
        return loadNativeLibrary(context, useDefaultPath, false, forceReload);
    }
    public static void runDeferredStart(VOPlayer player) {
        player.logPlaybackInfo();
    }
    public static void setEnabledReports(Context context, VOPlayerEnabledReports enabledReports) {
        VOCrashReporter.init(context);
        VOCrashReporter.setEnabledReports(enabledReports);
    }
    public static CopyOnWriteArraySet<OnCompletionListener> getCompletionListeners(VOPlayer player) {
        return player.completionListeners;
    }
    public static synchronized void terminate() {
        SdkRuntime.shutdown();
    }
    public static CopyOnWriteArraySet<OnBufferingUpdateListener> getBufferingUpdateListeners(VOPlayer player) {
        return player.bufferingUpdateListeners;
    }
    public static void updateCrashReportEnablementStatus(Context context) {
        VOCrashReporter.init(context);
        VOCrashReporter.updateCrashReportEnablementStatus();
    }
    private static String getSystemVersionInfo() {
        return Build.VERSION.RELEASE +
                Build.VERSION.INCREMENTAL +
                Build.VERSION.SDK_INT;
    }
    public static CopyOnWriteArraySet<OnDownloadUpdateListener> getDownloadUpdateListeners(VOPlayer player) {
        return player.downloadUpdateListeners;
    }
    private void fetchRemoteConfig() {
        if (!(engineHasCapability(buildTypeRelease))) {
            if (!debugEnabled) {
                new Thread() {
                    @Override
                    public void run() {
                        String versionInfo = getLibraryVersion();
                        //Use the custom config file name if one is set
                        if (!(getCustomConfigName(VOPlayer.this).isEmpty())) {
                            versionInfo = getCustomConfigName(VOPlayer.this);
                        }
                        VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(StringConcatUtil.concat("https://logconfig.example/logConfig/", versionInfo, "_logConfig.json"), "GET", null, null, true, null);
                        if (response == null) {
                            notifyConfigMissing(VOPlayer.this);
                        } else if (response.responseCode == 200) { //getting config file success
                            try {
                                @SuppressWarnings("ConstantConditions") String config = new String(response.data);
                                JSONObject jsonObject = new JSONObject(config);
                                boolean enabled = jsonObject.getBoolean("isEnabled"); //log config info is enabled
                                String customerName = jsonObject.getString("customer"); //must match the config name
                                String packageId = jsonObject.getString("packageName");
                                boolean redirectEnabled = false;
                                boolean proxyEnabled = false;
                                boolean deviceEnabled = false;

                                try {
                                    proxyEnabled = jsonObject.getBoolean("isProxyEnabled");
                                    redirectEnabled = jsonObject.getBoolean("isRedirectEnabled");
                                    deviceEnabled = jsonObject.getBoolean("isdeviceIDEnabled");

                                } catch (JSONException ignored) {
                                    // the option is not set
                                }

                                if (customerName.equals(versionInfo)) {
                                    if (deviceEnabled) {
                                        if (!getUniqueIdentifier(getContext(VOPlayer.this)).equals(jsonObject.getJSONArray("configdeviceID").getJSONObject(0).getString("deviceID"))) {
                                            return;
                                        }
                                    }
                                    if (enabled) {//log config info is enabled
                                        if (packageId != null && packageId.length() > 0) { //need to check the packageId
                                            final boolean packageIdOk = packageId.equals(getContext(VOPlayer.this).getPackageName());
                                        }
                                        JSONArray array = jsonObject.getJSONArray("config");
                                        applyJsonArray(VOPlayer.this, array);

                                        setDebugLevel(getDebugLevels());
                                        setDebugFlag(true);
                                    }
                                    if (proxyEnabled) {
                                        if (deviceEnabled) {
                                            //Apply proxy config here
                                            JSONArray proxyArray = jsonObject.getJSONArray("configProxy");
                                            String proxy = proxyArray.getJSONObject(0).getString("proxy");
                                            String proxyAdd = proxyArray.getJSONObject(0).getString("url");
                                            String proxyPort = proxyArray.getJSONObject(0).getString("port");
                                            String username = proxyArray.getJSONObject(0).getString("username");
                                            String password = proxyArray.getJSONObject(0).getString("password");
                                            ProxyType proxyType = ProxyType.PROXY_TYPE_NONE;
                                            if (proxy.equals("HTTP")) {
                                                proxyType = ProxyType.PROXY_TYPE_HTTP;
                                            } else if (proxy.equals("HTTPS")) {
                                                proxyType = ProxyType.PROXY_TYPE_HTTPS;
                                            } else if (proxy.equals("SOCKS_V4")) {
                                                proxyType = ProxyType.PROXY_TYPE_SOCKS_V4;
                                            } else if (proxy.equals("SOCKS_V5")) {
                                                proxyType = ProxyType.PROXY_TYPE_SOCKS_V5;
                                            }
                                            if (proxyAdd != null && proxyPort != null) {
                                                setProxyParameters(proxyAdd, Integer.valueOf(proxyPort), proxyType, username, password);
                                                setDebugTags(new String[]{
                                                        proxyAdd, proxyPort, proxy, username, password
                                                });
                                                setNativeInitDone(true);
                                            }
                                        }
                                    }
                                    if (redirectEnabled && deviceEnabled) {
                                        setAudioReady(VOPlayer.this, true);
                                        //reconnect to the url
                                        redirectStreamPlaybackIfRequired(getCurrentPlaybackContent(VOPlayer.this));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
            else{ //reapply the stored log config
                setDebugLevel(debugLevels);

                if (cachedProxyEnabled && cachedProxyParameters != null){
                    ProxyType proxyType = ProxyType.PROXY_TYPE_NONE;
                    if (cachedProxyParameters[2].equals("HTTP")) {
                        proxyType = ProxyType.PROXY_TYPE_HTTP;
                    } else if (cachedProxyParameters[2].equals("HTTPS")) {
                        proxyType = ProxyType.PROXY_TYPE_HTTPS;
                    } else if (cachedProxyParameters[2].equals("SOCKS_V4")) {
                        proxyType = ProxyType.PROXY_TYPE_SOCKS_V4;
                    } else if (cachedProxyParameters[2].equals("SOCKS_V5")) {
                        proxyType = ProxyType.PROXY_TYPE_SOCKS_V5;
                    }
                    setProxyParameters(cachedProxyParameters[0],
                            Integer.valueOf(cachedProxyParameters[1]),
                            proxyType,
                            cachedProxyParameters[3],
                            cachedProxyParameters[4]);
                }
            }
        }

    }
    public static void finishPendingSetup(VOPlayer player) {
        player.onEmptyHook();
    }
    public static boolean isPlaybackActive(VOPlayer player) {
        return player.muted;
    }
    public static CopyOnWriteArraySet<OnSeekCompleteListener> getSeekCompleteListeners(VOPlayer player) {
        return player.seekCompleteListeners;
    }
    public static void handleSurfaceChange(VOPlayer player) {
        player.handleOpenFailure();
    }
    public static CopyOnWriteArraySet<OnVideoSizeChangedListener> getVideoSizeChangedListeners(VOPlayer player) {
        return player.videoSizeChangedListeners;
    }
    public static VOSurfaceView getSurfaceView(VOPlayer player) {
        return player.surfaceView;
    }
    public VOVerimatrixAgent initVerimatrixDrm() {
        String identifier = null;
        try {
            identifier = getUniqueIdentifier(context);
        } catch (VOException e1) {
            e1.printStackTrace();
        }
        verimatrixAgent = VerimatrixAgent.create(this, verimatrixConfig, identifier);
        drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        return verimatrixAgent;
    }
    public VOViaccessAgent initVodrmAgent() {
        if (vodrmAgent == null) {
            vodrmAgent = new VodrmMediaDrmAgent(context, this);
            drmEngineType = EDrmEngineType.MediaDrm;
            vodrmAgent.setPlayerUserAgent(drmConfigUrl);
        }
        drmType = DrmAgent.EDrmType.DRM_TYPE_VODRM;
        return vodrmAgent;
    }

    public void onHostResume() {
        engineOnHostResume();
    }

    public void enableWmkForClearContent(boolean setAudioReady ) {
        if ( setAudioReady ) {
            applyWmkOption(WmkOption.ENABLE_WMK_FOR_CLEAR_CONTENT);
        }
    }
    @Override
    public void adSetRequest(String content, AdRequestType adRequestType) throws IOException, IllegalArgumentException {
        if (isDelegated()) {
            delegate.adSetRequest(content, adRequestType);
        } else {
            if (smartLibManager.isEnabled()) {
                smartLibManager.attachPlayer(this);
            }
            if (adOnlyMode) {
                try {
                    dataSourceUrl = "adonly://" + content.substring(content.lastIndexOf("/"));
                    engineOpen(dataSourceUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            engineAdSetRequest(content, adRequestType.ordinal(), adRequestOptions);
        }
    }
    public void addContentInPlaybackList(playbackListContent content) {
        try {
            if (delegate == null) {
                audioSessionActive = true;
                delegate = new VOPlayer(context);
                if (chainedPlayer != null) {
                    delegate.attachToPlayer(chainedPlayer);
                    chainedPlayer.addChildPlayer(delegate);
                } else {
                    delegate.attachToPlayer(this);
                    addChildPlayer(delegate);
                }
                delegate.updateBufferingState(true);
                delegate.audioLatency = audioLatency;
                currentPlaybackContent = content;
                if (PlayerState.PREPARED.ordinal() < playerState.ordinal()) {
                    applyPlaybackList();
                }
            } else {
                delegate.addContentInPlaybackList(content);
            }
        } catch (Exception e){

        }
    }
    @Override
    public void addSecondaryContent(VOSecondaryContent parameter) {
        if (isDelegated()) {
            delegate.addSecondaryContent(parameter);
        } else {
            engineAddSecondaryContent(parameter);
        }
    }
    public boolean canVideoExperienceBeEnabled() throws UnsupportedOperationException {
        if (isDelegated()) {
            return delegate.canVideoExperienceBeEnabled();
        } else {
            return engineCanVideoExperienceBeEnabled();
        }
    }
    @Override
    public void cancelSecondaryContent() {
        if (isDelegated()) {
            delegate.cancelSecondaryContent();
        } else {
            engineCancelSecondaryContent();
        }
    }
    @Override
    public void changeDisplayMode(int mode) {
        if (isDelegated()) {
            delegate.changeDisplayMode(mode);
        } else {
            // Mode 2 falls back to mode 1 when the native check requires it
            if (engineHasVideoPath() && (2 == mode)) {
                mode = 1;
            }
            engineChangeDisplayMode(mode);
            if (surfaceView != null) {
                try {
                    surfaceView.applyBlackFrameAlpha(getPlaybackRate());
                } catch (IllegalArgumentException | NullPointerException ignored) {}
                surfaceView.setVideoSize(mode, getVideoWidth(), getVideoHeight());
            }
            if (overlayView != null) {
                overlayView.applyBlackFrameAlpha(getPlaybackRate());
                overlayView.setVideoSize(mode, getVideoWidth(), getVideoHeight());
            }
            //store the display mode
            displayMode = mode;
        }
    }
    public void clearPlaybackList() {
        if (delegate != null) {
            delegate.clearPlaybackList();
            if (delegate.isOpened()) {
                delegate.resetState(false);
                delegate = null;
                chainedPlayer = null;
            }
        }
    }
    @Override
    public void closeSubtitleFile() throws UnsupportedOperationException {
        if (isDelegated()) {
            delegate.closeSubtitleFile();
        } else {
            cancelPendingUpdates();
            engineCloseSubtitleFile();
            clearSubtitles();
        }
    }
    @Override
    public int decodeFrame(int decodeFrameCount) {
        if (isDelegated()) {
            return delegate.decodeFrame(decodeFrameCount);
        } else {
            return engineDecodeFrame(decodeFrameCount);
        }
    }
    public void enableAdOnly(boolean enable) {
        if (isDelegated()) {
            delegate.enableAdOnly(enable);
        } else {
            adOnlyMode = enable;
        }
    }
    /**
     * Enables or disables subtitle OSD.
     *
     * @param enableSubtitlesOSD Set to true to enable subtitle OSD.
     */
    public void enableSubtitlesOSD(boolean enableSubtitlesOSD) {
        if (isDelegated()) {
            delegate.enableSubtitlesOSD(enableSubtitlesOSD);
        } else {
            if (enableSubtitlesOSD) {
                shouldRetry = true;
            } else {
                shouldRetry = false;
                cancelPendingUpdates();
            }
        }
    }
    public void enableVmapUpToPoliciesForStartAt(boolean enableVmapUpToPoliciesForStartAt) {
        if (isDelegated()) {
            delegate.enableVmapUpToPoliciesForStartAt(enableVmapUpToPoliciesForStartAt);
        } else {
            if (adRequestOptions != null) {
                adRequestOptions.vmapEnableUpToPoliciesForStartAt = enableVmapUpToPoliciesForStartAt;
            }
        }
    }

    @Override
    public void finalize() {
        playerState = InternalState.RELEASING;
        finalizing = true;

        if (overlayStatus != null) {
            overlayStatus.cancel();
            overlayStatus = null;
        }
        stopWatchdogs();

        if ( prepared == true && activeInstanceCount > 0 ) {
            activeInstanceCount--;
            prepared = false;
        }

        if (scrubbingThumbnails != null) {
            scrubbingThumbnails.resetSession();
            scrubbingThumbnails = null;
        }

        if ( frameCallback != null ) {
            frameCallback.removeListener( eventHandler);
            frameCallback= null;
        }

        engineFinalize();

        sessionReport = null;
    }
    public void forceDisplayAspectRatio(float displayAspectRatio) {
        if (isDelegated()) {
            delegate.forceDisplayAspectRatio(displayAspectRatio);
        } else {
            // Store the aspect ratio
            engineForceDisplayAspectRatio(displayAspectRatio);
            if (surfaceView != null) {
                try {
                    surfaceView.applyBlackFrameAlpha(getPlaybackRate());
                } catch (IllegalArgumentException | NullPointerException ignored) { }
            }

            if (overlayView != null) {
                overlayView.applyBlackFrameAlpha(getPlaybackRate());
            }
        }
    }
    public void forceMultithreadDecoding(boolean forceMultithreaded) {
        if (isDelegated()) {
            delegate.forceMultithreadDecoding(forceMultithreaded);
        } else {
            engineForceMultithreadDecoding(forceMultithreaded);
        }
    }

    public VOAdInsertionManager getAdInsertionManager() {
        if (isDelegated()) {
            return delegate.getAdInsertionManager();
        }

        if (adInsertionManager == null) {
            adInsertionManager = new VOAdInsertionManager();
        }

        adInsertionManager.setPlayer(this);

        return adInsertionManager;
    }
    @Override
    public VOAdMarker[] getAdMarkers() {
        if (isDelegated()) {
            return delegate.getAdMarkers();
        } else {
            return (VOAdMarker[])engineGetAdMarkers();
        }
    }
    @Override
    public VOAdSwitchPoint[] getAdSwitchPoints() {
        if (isDelegated()) {
            return delegate.getAdSwitchPoints();
        } else {
            return (VOAdSwitchPoint[])engineGetAdSwitchPoints();
        }
    }
    private       int                                 forcedCodecType     = 0;
    private       String                              codecName           = null;
    private       String                              codecsTypeName      = null;
    private       boolean                             deferErrors;
    private       CasEventForwarder                   mediaCasListener;
    /**
     * Provides the frames returned by getFrameAt.
     */
    ScrubbingManager scrubbingThumbnails;
    private DisplayState displayState;

    // ******************************************************************************
    // Getter(s) & Setter(s)
    // ******************************************************************************

    /**
     * Retrieves the media CAS agent of the given type, creating it if needed.
     */
    public VOMediaCasAgent getAgentMediaCas(VOMediaCasAgent.MediaCasType type) {
        // When delegated, this instance's own agent state is neither read nor changed.
        if (this.isDelegated()) {
            return this.delegate.getAgentMediaCas(type);
        }

        // Check if current requested type is not already in use.
        if (this.mediaCasAgent != null && this.mediaCasAgent.getMediaCasType() != type) {
            this.mediaCasAgent.removeMediaCasEventsListener(this.mediaCasListener);
            ((VOMediaCasAgentVRMGeneric) this.mediaCasAgent).closeVrm();
            this.mediaCasAgent = null;
        }

        // Create new Media CAS agent.
        if (this.mediaCasAgent == null) {
            switch (type) {
                case VRM_VODRM:
                    this.mediaCasAgent = new VodDrmCasAgent(this.context);
                    this.mediaCasType = type;
                    break;

                case VRM_WIDEVINE:
                    this.mediaCasAgent = new VrmWidevineCasAgent(this.context);
                    this.mediaCasType = type;
                    break;

                case WIDEVINE:
                    this.mediaCasAgent = new VOMediaCasAgentWidevine(this.context);
                    this.mediaCasType = type;
                    break;

                default:
                    this.mediaCasAgent = null;
                    break;
            }

            // Unsupported types leave no agent, so null is returned and no listener is registered.
            if (this.mediaCasAgent != null) {
                this.mediaCasAgent.addMediaCasEventsListener(this.mediaCasListener);
            }
        }

        return this.mediaCasAgent;
    }

    /**
     * Retrieves the current Playready agent.
     */
    public VOPlayreadyAgent getAgentPlayready() {
        if (this.isDelegated()) {
            return this.delegate.getAgentPlayready();
        }

        return getAgentPlayready(EDrmEngineType.Embedded);
    }

    /**
     * Retrieves the current Verimatrix agent.
     */
    public VOVerimatrixAgent getAgentVerimatrix() {
        if (this.isDelegated()) {
            return this.delegate.getAgentVerimatrix();
        }

        return initVerimatrixDrm();
    }

    /**
     * Retrieves the current VODRM agent.
     */
    public VOViaccessAgent getAgentVodrm() {
        if (this.isDelegated()) {
            return this.delegate.getAgentVodrm();
        }

        return initVodrmAgent();
    }

    /**
     * Retrieves the current Widevine agent.
     */
    public VOWidevineAgent getAgentWidevine() {
        if (this.isDelegated()) {
            return this.delegate.getAgentWidevine();
        }

        return getWidevineAgent();
    }

    /**
     * Reports the current protocol alternatives.
     */
    @Override
    public VOAlternateInfo[] getAlternatesInfo() {
        if (this.isDelegated()) {
            return this.delegate.getAlternatesInfo();
        }

        return (VOAlternateInfo[]) engineGetAlternatesInfo();
    }

    /**
     * Reports the current protocol audio tracks.
     */
    @Override
    public VOAudioTrack[] getAudioTracks() {
        if (this.isDelegated()) {
            return this.delegate.getAudioTracks();
        }

        return (VOAudioTrack[]) engineGetAudioTracks();
    }

    /**
     * Reports the current audio, video codec's name.
     *
     * @param type The media type for which the codec's name should be returned.
     * @return The codec's name to be returned.
     */
    @Override
    public String getCodecName(VOMediaType type) {

        if (this.isDelegated()) {
            return this.delegate.getCodecName(type);
        }

        String codecName = null;
        switch (type) {
            case VOMediaTypeAudio:
                // Refreshes this.codecName for the audio track.
                engineGetCodecName(1);
                codecName = this.codecName;
                break;
            case VOMediaTypeVideo:
                // Refreshes this.codecName for the video track.
                engineGetCodecName(0);
                codecName = this.codecName;
                break;
            default:
                codecName = "Media type Unknow";
                break;
        }

        // A null or empty name is replaced by a placeholder. The unknown-type text is not empty,
        // so it is returned as is.
        if (codecName == null || codecName.equals(""))
            return "voplayer.sw.unknow";

        return codecName;
    }

    /**
     * Reports the forced codec type.
     */
    public int getCodecTypeForce() {
        return this.forcedCodecType;
    }

    /**
     * Reports the current codecs type.
     *
     * @return The reported codecs type.
     */
    @Override
    public int getCodecsType() {
        if (this.isDelegated()) {
            return this.delegate.getCodecsType();
        }

        int ret = -1;

        // While releasing, -1 is returned without querying, and codecsTypeName keeps its previous
        // value.
        if (InternalState.RELEASING == this.playerState) {
            return ret;
        }

        ret = enginePrepareDrmState3(this.systemInfo, this.forcedCodecType, true);

        String sessStr = null;

        // Any code outside 1 to 9, including -1, leaves sessStr null, which clears codecsTypeName.
        switch (ret) {
            case 1:
                sessStr = "HW/MC_TU";
                break;

            case 2:
                sessStr = "HW/MC_NT";
                break;

            case 3:
                sessStr = "HW/SF_TU";
                break;

            case 4:
                sessStr = "HW/SF_NT";
                break;

            case 5:
                sessStr = "SW";
                break;

            case 6:
                sessStr = "HW/AML";
                break;

            case 7:
                sessStr = "HW/MC_TU_TV";
                break;

            case 8:
                sessStr = "HW/MC_TU_GL";
                break;

            case 9:
                sessStr = "HW/TUNER_HAL";
                break;

            default:
                break;
        }

        this.codecsTypeName = sessStr;

        return ret;
    }

    /**
     * Reports the current buffer level.
     */
    @Override
    public int getCurrentBufferLevel() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentBufferLevel();
        }

        return engineGetCurrentBufferLevel();

    }

    /**
     * Reports the current live latency.
     */
    @Override
    public int getCurrentLiveLatency() {
        return engineGetCurrentLiveLatency();
    }

    /**
     * Retrieves the currently used media CAS agent.
     */
    public VOMediaCasAgent getCurrentMediaCasAgent() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentMediaCasAgent();
        }

        return this.mediaCasAgent;
    }

    /**
     * Retrieves the currently used Android's MediaDrm agent.
     */
    public VOBaseMediaDrmAgent getCurrentMediaDrmAgent() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentMediaDrmAgent();
        }

        return this.internalGetCurrentMediaDrmAgent();
    }

    @Override
    public long getCurrentPTS() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentPTS();
        }

        return engineLiveLatency();
    }

    /**
     * Reports the current playback position, returns 0 in case of error.
     */
    @Override
    public int getCurrentPosition() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentPosition();
        }

        int r = 0;
        try {
            r = engineGetPosition();
            // The offset is applied only to RTP/UDP streams that carry video. With an offset of
            // 5000 and a raw position of 1200, the reported position is 6200.
            if (isRtpOrUdpStream() && !isAudioOnly) r += previousPositionOffset;
            // The watchdog is restarted only after a successful read. When an
            // IllegalStateException is thrown it is skipped and the position is reported as 0.
            startWatchdog();
        } catch (IllegalStateException e) {
            r = 0;
        }

        // The displays are refreshed even when the position read fails.
        DisplayState.refreshDisplays(this.displayState);
        return r;
    }

    /**
     * Reports the current absolute playback position, returns 0 in case of error.
     */
    @Override
    public int getCurrentPositionAbsolute() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentPositionAbsolute();
        }

        int r = 0;
        try {
            r = engineGetCurrentPositionAbsolute();
        } catch (IllegalStateException e) {
            r = 0;
        }

        DisplayState.refreshDisplays(this.displayState);
        return r;
    }

    /**
     * Reports the current UTC time.
     */
    @Override
    public int getCurrentUTCTime() {
        if (this.isDelegated()) {
            return this.delegate.getCurrentUTCTime();
        }

        return engineGetCurrentUTCTime();
    }

    /**
     * Reports the current DRM security levels.
     *
     * @return A list of pairs (DRM, security level) reported by the agent.
     * @throws VOException In case of error.
     */
    public ArrayList<Map.Entry<EDrmType, String>> getDRMAgentCapabilities(Context context) throws VOException {
        if (this.isDelegated()) {
            return this.delegate.getDRMAgentCapabilities(context);
        }

        ArrayList<Map.Entry<EDrmType, String>> capabilities = new ArrayList<>();

        // FairPlay
        String fairPlayCapabilities = "None";
        // FairPlay is always reported as "None".
        capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.FAIRPLAY, fairPlayCapabilities));

        // Widevine
        VOWidevineAgent agentWidevine = getAgentWidevine();
        // This call sits outside the try, so a failure here propagates to the caller instead of
        // being reported as "Unknown".
        String widevineCapabilities = agentWidevine.getMaxSecurityLevelString();
        capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.WIDEVINE, widevineCapabilities));

        try {
            String sdkVersion = getSdkVersion(this.context);
            sdkVersion = sdkVersion.toLowerCase();

            String capabilitiesDRM;

            // VODRM
            capabilitiesDRM = getDrmSecurityLevels(sdkVersion);
            capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.VODRM, capabilitiesDRM));

            // Playready
            capabilitiesDRM = buildDrmStatus(sdkVersion);
            capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.PLAYREADY, capabilitiesDRM));

            // Verimatrix
            if (!sdkVersion.contains("_vmx")) {
                capabilitiesDRM = "None";
            } else {
                capabilitiesDRM = "Software";
            }
            capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.VERIMATRIX, capabilitiesDRM));
        } catch (Exception e) {
            // Failed to retrieve DRM info.
            capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.VODRM, "Unknown"));
            capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.PLAYREADY, "Unknown"));
            capabilities.add(new AbstractMap.SimpleEntry<>(EDrmType.VERIMATRIX, "Unknown"));
        }

        return capabilities;
    }

    /**
     * Reports the default performance points.
     *
     * @param codecType The type of the codec to be used for the performance point.
     *                  Valid values: video/avc or video/hevc (case insensitive).
     * @param encrypted Whether the requested performance point should be designed
     *                  to decode non-encrypted (false) or encrypted (true) content.
     * @return The default performance point set.
     * @see VOPerformancePoint
     */
    public VOPerformancePoint[] getDefaultPerformancePoints(String codecType, boolean encrypted) {
        if (this.isDelegated()) {
            return this.delegate.getDefaultPerformancePoints(codecType, encrypted);
        }

        VOPerformancePoint[] voPerformancePoints;
        // Only these two MIME types are accepted, compared case-insensitively. Any other value,
        // including null, throws IllegalArgumentException.
        if ("video/avc".equalsIgnoreCase(codecType)) {
            voPerformancePoints = encrypted ? this.systemInfo.performancePointsForSecureH264
                    : this.systemInfo.performancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(codecType)) {
            voPerformancePoints = encrypted ? this.systemInfo.performancePointsForSecureHEVC
                    : this.systemInfo.performancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }

        return voPerformancePoints;
    }

    /**
     * Reports the Dolby audio capabilities
     *
     * @param dolbyLevel Functor for Dolby info.
     */
    public void getDolbyCapabilities(final DolbyLevel dolbyLevel) {
        if (this.isDelegated()) {
            this.delegate.getDolbyCapabilities(dolbyLevel);
            return;
        }

        if (dolbyLevel != null) {
            // The flags are only ever set to true here, never cleared, and isAC4 is never set, so
            // the caller should pass a fresh DolbyLevel.
            if (this.systemInfo.codecNameAC3 != null) dolbyLevel.isAC3 = true;
            if (this.systemInfo.codecNameEC3 != null) dolbyLevel.isEC3 = true;

            // isDolby is recomputed from the three flags, including whatever isAC4 the caller
            // supplied.
            dolbyLevel.isDolby = (dolbyLevel.isAC3 || dolbyLevel.isEC3 || dolbyLevel.isAC4) ? true : false;
        }
    }

    /**
     * Retrieves a downloaded fragment.
     *
     * @param idx Fragment index.
     * @return {@link VODownloadedFragment}
     */
    @Override
    public VODownloadedFragment getDownloadedFragment(int idx) {
        if (this.isDelegated()) {
            return this.delegate.getDownloadedFragment(idx);
        }

        VODownloadedFragment downloadedFragment = (VODownloadedFragment) engineGetDownloadedFragment(idx);
        return (downloadedFragment == null) ? null : downloadedFragment;
    }

    /**
     * Reports the media duration.
     */
    @Override
    public int getDuration() {
        if (this.isDelegated()) {
            return this.delegate.getDuration();
        }

        return engineGetDuration();
    }

    /**
     * Reports the Experience Metrics failures.
     */
    public int getExperienceMetricsFail() throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.getExperienceMetricsFail();
        }

        return engineOverlayY();
    }

    /**
     * Reports the Experience Metrics successes.
     */
    public int getExperienceMetricsSuccess() throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.getExperienceMetricsSuccess();
        }

        return engineOverlayX();
    }

    /**
     * Returns the image of a given frame.
     *
     * @param msec The frame time.
     * @return A Bitmap object corresponding to the frame at the specified
     * time, or null if none is available.
     */
    public Bitmap getFrameAt(int msec) {
        if (this.isDelegated()) {
            return this.delegate.getFrameAt(msec);
        }

        Bitmap b = null;
        if (checkPermission() && (null != this.scrubbingThumbnails)) {
            b = this.scrubbingThumbnails.getThumbnail(msec);
        }
        return b;
    }

    /**
     * Reports an HTTP based streaming alternative media's bitrate.
     */
    @Override
    public int getHttpStreamingAlternateBitrate() {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingAlternateBitrate();
        }

        return engineGetHttpStreamingAlternateBitrate();
    }

    /**
     * Reports the current HTTP based streaming bitrate.
     */
    @Override
    public int getHttpStreamingCurrentBitrate() {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingCurrentBitrate();
        }

        return engineGetHttpStreamingCurrentBitrate();
    }

    /**
     * Get the edge position of the seekable range, returns 0 if unavailable.
     */
    @Override
    public int getHttpStreamingEdgePosition() {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingEdgePosition();
        }

        int[] seekableRange = getHttpStreamingSeekableRangeExtended();
        // The edge is read only when there are at least three entries, and the result falls back
        // to 0 otherwise. For [0, 60000, 60000] it returns 60000.
        return (seekableRange == null || 3 > seekableRange.length) ? 0 : seekableRange[2];
    }

    /**
     * Get the ID3 metadata dump as raw data.
     *
     * @return The ID3 metadata dump, or null if there is none.
     */
    public ByteBuffer getHttpStreamingMetadataId3() {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingMetadataId3();
        }

        final int metadataSizeBytes = engineGetHttpStreamingMetadataId32();
        // A size of zero or below means there is no ID3 data, so nothing is allocated.
        if (metadataSizeBytes <= 0) {
            return null;
        }

        // The direct buffer is sized exactly to the reported metadata size before being filled.
        ByteBuffer bbIcy = ByteBuffer.allocateDirect(metadataSizeBytes);
        if (bbIcy != null) {
            engineGetHttpStreamingMetadataId3(bbIcy, metadataSizeBytes);
        }
        return bbIcy;
    }

    /**
     * Get the current HTTP network constraint type.
     */
    @Override
    public NetworkConstraint getHttpStreamingNetworkConstraint() throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingNetworkConstraint();
        }

        int networkConstraintIndex = engineGetHttpStreamingNetworkConstraint();
        // The returned index is used directly as an ordinal of NetworkConstraint, so only 0 to 3
        // are valid. Any other value throws ArrayIndexOutOfBoundsException.
        networkConstraint = NetworkConstraint.values()[networkConstraintIndex];
        return networkConstraint;
    }

    /**
     * Get the current seekable range.
     */
    @Override
    public int[] getHttpStreamingSeekableRange() {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingSeekableRange();
        }

        int[] streamingSeekableRangeExtended = getHttpStreamingSeekableRangeExtended();
        // Only start and end are kept. For [2000, 60000, 61000] the result is [2000, 60000].
        return Arrays.copyOfRange(streamingSeekableRangeExtended, 0, 2);
    }

    /**
     * Get the current seekable range: start at [0], end at [1], edge position at [2].
     */
    public int[] getHttpStreamingSeekableRangeExtended() {
        int[] r = engineGetHttpStreamingSeekableRangeExtended();
        // A null result or a start of -1 means no seekable range is known. The range then becomes
        // [0, duration, duration], so the edge equals the end.
        if (r == null || -1 == r[0]) {
            r = new int[3];
            r[0] = 0;
            r[1] = r[2] = getDuration();
        } else {
            // The offset is removed from the start only when the start is larger than it, so the
            // start never goes negative. With offset 5000, a start of 12000 becomes 7000, while a
            // start of 3000 is left unchanged.
            if (isRtpOrUdpStream() && !isAudioOnly && previousPositionOffset > 0 && r[0] > previousPositionOffset) {
                r[0] -= previousPositionOffset;
            }
        }
        return r;
    }

    public IPTVStatistics getIPTVStatistics() {
        if (this.isDelegated()) {
            return this.delegate.getIPTVStatistics();
        }

        IPTVStatistics iptvStatistics = null;
        // Any exception, including missing session statistics, makes the method return null.
        try {
            VOPlaybackSessionStatistics.IPTVStatistics it_sssc = getPlaybackSessionStatistics().getIPTVStatistics();
            iptvStatistics = new IPTVStatistics();
            iptvStatistics.setCounters(it_sssc.nbRTPPacketReceived, it_sssc.nbRTPPacketLost, it_sssc.nbRTPDiscontinuity, it_sssc.nbRTPReconstuctedPacket, it_sssc.nbRTPDiscontinuityWithFec);
        } catch (Exception ignored) {

        }

        return iptvStatistics;
    }

    /**
     * Reports the protocol of the current stream.
     */
    public VoContentProtocolType getMainContentProtocol() {
        if (this.isDelegated()) {
            return this.delegate.getMainContentProtocol();
        }

        if (isRtpOrUdpStream()) {
            return VoContentProtocolType.VOCONTENT_IPTV_RTP;
        } else {
            // The checks run in order, .mpd then .m3u8 then /manifest, on the lowercased URI. A
            // URI matching several is classified by the first match, and RTP/UDP takes precedence
            // over all of them.
            if (this.getStreamUri() != null && this.getStreamUri().toLowerCase().contains(".mpd")) {
                return VoContentProtocolType.VOCONTENT_HTTP_DASH;
            } else if (this.getStreamUri() != null && this.getStreamUri().toLowerCase().contains(".m3u8")) {
                return VoContentProtocolType.VOCONTENT_HTTP_HLS;
            } else if (this.getStreamUri() != null && this.getStreamUri().toLowerCase().contains("/manifest")) {
                return VoContentProtocolType.VOCONTENT_HTTP_SMOOTHSTREAMING;
            } else {
                return VoContentProtocolType.VOCONTENT_UNKNOWN;
            }
        }
    }

    /**
     * Retrieves the underlying playback session report without validation.
     */
    public VOPlaybackSessionReport getNonFilteredPlaybackSessionReport() {
        VOPlaybackSessionReport nonValidReport = new VOPlaybackSessionReport();

        // The report is read only once the internal readiness check passes; otherwise null is
        // returned.
        if (!engineGetNonFilteredPlaybackSessionReport3()) {
            return null;
        }

        nonValidReport.report = engineGetNonFilteredPlaybackSessionReport();
        nonValidReport.internalReport = engineGetNonFilteredPlaybackSessionReport2();
        return nonValidReport;
    }

    /**
     * Reports the supported performance points.
     *
     * @param codecType The type of the codec to be used for the performance point.
     *                  Valid values: video/avc or video/hevc (case insensitive).
     * @param encrypted Whether the requested performance point should be designed
     *                  to decode non-encrypted (false) or encrypted (true) content.
     * @return A list of all performance points set for the given codec and
     * encryption, or the default ones if none are set.
     * @see VOPerformancePoint
     */
    public VOPerformancePoint[] getPerformancePoints(String codecType, boolean encrypted) {
        if (this.isDelegated()) {
            return this.delegate.getPerformancePoints(codecType, encrypted);
        }

        VOPerformancePoint[] voPerformancePoints;
        // Only these two MIME types are accepted, compared case-insensitively. Any other value,
        // including null, throws IllegalArgumentException.
        if ("video/avc".equalsIgnoreCase(codecType)) {
            voPerformancePoints = encrypted ? this.systemInfo.customPerformancePointsForSecureH264
                    : this.systemInfo.customPerformancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(codecType)) {
            voPerformancePoints = encrypted ? this.systemInfo.customPerformancePointsForSecureHEVC
                    : this.systemInfo.customPerformancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }

        // When no custom points are set for this codec and encryption, the default set is
        // returned.
        if (voPerformancePoints == null) {
            voPerformancePoints = this.getDefaultPerformancePoints(codecType, encrypted);
        }

        return voPerformancePoints;
    }

    /**
     * Retrieves the underlying playback session report
     */
    public VOPlaybackSessionReport getPlaybackSessionReport() {
        if (this.isDelegated()) {
            return this.delegate.getPlaybackSessionReport();
        }

        // The report is read only once the internal readiness check passes; otherwise null is
        // returned.
        if (!engineGetNonFilteredPlaybackSessionReport3()) {
            return null;
        }

        VOPlaybackSessionReport nonValidReport = this.getNonFilteredPlaybackSessionReport();
        if (nonValidReport == null) return null;

        // A report without a non-empty session id is rejected.
        String sessionId = (String) nonValidReport.getValue("SES_SESSION_ID");
        if ((sessionId == null) ||
                (sessionId.length() == 0)) {
            return null;
        }

        // A negative value in any counter rejects the report. An exception inside this block, such
        // as a missing key or an unexpected type, ends the checks, and the report is returned
        // anyway.
        try {
            // The Float value is truncated toward zero, so 12.9 becomes 12.
            int SES_SESSION_DURATION = (int) ((float) ((Float) nonValidReport.getValue("SES_SESSION_DURATION")));
            if (SES_SESSION_DURATION < 0) {
                return null;
            }

            int SES_CONTENT_DURATION = (int) ((float) (Float) nonValidReport.getValue("SES_CONTENT_DURATION"));
            // Content durations of -1 and -2 are accepted; only values below -2 reject the report.
            if (SES_CONTENT_DURATION < -2) {
                return null;
            }

            int STR_BANDWIDTH_AVG = (Integer) nonValidReport.getValue("STR_BANDWIDTH_AVG");
            if (STR_BANDWIDTH_AVG < 0) {
                return null;
            }

            STR_BANDWIDTH_AVG = (Integer) nonValidReport.getValue("STR_BANDWIDTH_AVG");
            if (STR_BANDWIDTH_AVG < 0) {
                return null;
            }

            int STR_ALTERNATE_SWITCH_DN = (Integer) nonValidReport.getValue("STR_ALTERNATE_SWITCH-DN");
            if (STR_ALTERNATE_SWITCH_DN < 0) {
                return null;
            }

            int STR_ALTERNATE_SWITCH_UP = (Integer) nonValidReport.getValue("STR_ALTERNATE_SWITCH-UP");
            if (STR_ALTERNATE_SWITCH_UP < 0) {
                return null;
            }

            int STR_REBUFFERING_NB = (Integer) nonValidReport.getValue("STR_REBUFFERING_NB");
            if (STR_REBUFFERING_NB < 0) {
                return null;
            }

            int STR_REBUFFERING_TIME_AVG = (int) ((float) (Float) nonValidReport.getValue("STR_REBUFFERING_TIME_AVG"));
            if (STR_REBUFFERING_TIME_AVG < 0) {
                return null;
            }
        } catch (Exception e) {
        }

        return nonValidReport;
    }

    // ******************************************************************************
    // Inner Class(es).
    // ******************************************************************************

    /**
     * Describes the different Dolby capabilities.
     */
    public static class DolbyLevel {
        public boolean isDolby = false;
        public boolean isAC3 = false;
        public boolean isEC3 = false;
        public boolean isAC4 = false;
    }

    /**
     * Describes a list of protocol based streaming content.
     */
    public enum VoContentProtocolType {
        VOCONTENT_UNKNOWN,
        VOCONTENT_HTTP_HLS,
        VOCONTENT_HTTP_DASH,
        VOCONTENT_HTTP_SMOOTHSTREAMING,
        VOCONTENT_IPTV_RTP
    }

    /**
     * Media CAS agent for VRM VODRM.
     */
    public class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {
        private VodDrmCasAgent(Context context) {
            super(context);
        }

        @Override
        public LicenseUrls getConfiguration() {
            // The configuration is built from the inherited URL fields at call time, so later
            // changes to them are picked up.
            return new LicenseUrls(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }
   public static enum VOMediaType
   {
       VOMediaTypeUnkwown,
       VOMediaTypeVideo,
       VOMediaTypeAudio
   }
	private boolean isLooping;

    private Object lockObject = null;
	
	private long bufferedPosition = 0;

    private float playbackSpeed2 = 1.0f;
    private boolean isSubtitleVisible = true;

	private long lastProgressTime = 0;
	private VOSafeTVManager safeTVManager;
	private double playbackSpeedUnused;
	private PlayReadyMediaDrmAgent playReadyAgent2;
	private   WidevineMediaDrmAgent widevineAgent;
	private boolean reinitRequired;
	private boolean eventPlaylistEnabled;
	private boolean eventPlaylistOverride;
	private HdmiAudioPlugReceiver hdmiReceiver;
	private AutoCloseable resourceToClose;
    
    ////////////////////////////////////////////////////////////////

	/**
	 * The Enum VOVolumeType.
	 */
	public enum VOVolumeType 
	{
		
		/** The vo volume type player. */
		VOVolumeTypePlayer,
		
		/** The vo volume type device. */
		VOVolumeTypeDevice 
	}
	public enum VOPlayerType {
		TYPE_FOLLOWER,
		TYPE_LEADER,
		TYPE_UNKNOWN;
		
		private VOPlayerType() {
		}
	}

    public enum InternalState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }
	
	public void setAdCallbackForTunnelSkipping(boolean waitForCallback)
	{
		// Each public setter and getter forwards to the delegate when one is present and then
		// returns, so this instance's own fields are left untouched.
		if (isDelegated()) {
			delegate.setAdCallbackForTunnelSkipping(waitForCallback);
			return;
		}
		if (adRequestOptions != null) {
			adRequestOptions.waitCallback = waitForCallback;
		}
	}
	
	public void setAdCookie(String cookie)
	{
		if (isDelegated()) {
			delegate.setAdCookie(cookie);
			return;
		}
		adCookie = cookie;
		// The value is always stored, but it is applied only when non-null, so passing null does
		// not clear a value that was applied before.
		if (cookie != null) {
			applyAdCookie(cookie);
		}
	}

	public void setAdSkipPrevention(boolean adSkipPrevention)
	{
		if (isDelegated()) {
			delegate.setAdSkipPrevention(adSkipPrevention);
			return;
		}
		applyAdSkipPrevention(adSkipPrevention);
	}

	@Override
	public void setAdSeekToAllowed(boolean adSeekToAllowed)
	{
		if (isDelegated()) {
			delegate.setAdSeekToAllowed(adSeekToAllowed);
			return;
		}
		applyAdSeekToAllowed(adSeekToAllowed);
	}

	
	public void setAdHttpCustomHeader(String customHeader)
	{
		if (isDelegated()) {
			delegate.setAdHttpCustomHeader(customHeader);
			return;
		}
		adHttpCustomHeader = customHeader;
		if (customHeader != null) {
			applyAdHttpCustomHeader(customHeader);
		}
	}
	
	public void setAdUserAgent(String userAgent)
	{
		if (isDelegated()) {
			delegate.setAdUserAgent(userAgent);
			return;
		}
		adUserAgent = userAgent;
		if (userAgent != null) {
			applyAdUserAgent(userAgent);
		}
	}
	

	public int getInstanceIndex() 
	{
		return readInstanceIndex();
	}
	
	
	public boolean isTunnelingSupported()
	{
		if (isDelegated()) {
			return delegate.isTunnelingSupported();
		}
		return systemInfo.isTunnelingSupported;
	}

	/**
	 * Get the instance of VOPlaybackSessionStatistics 
	 *
	 * @return the statistics, or null if they could not be updated
	 */
	public VOPlaybackSessionStatistics getPlaybackSessionStatistics()
	{
		if (isDelegated()) {
			return delegate.getPlaybackSessionStatistics();
		}
		if (playbackSessionStatistics == null) {
			playbackSessionStatistics = new VOPlaybackSessionStatistics();
		}
		
		try {
			// Any failure while binding the statistics to this player is reported as a null return
			// rather than an exception.
			playbackSessionStatistics.setPlayer(this);
			
			return playbackSessionStatistics;
		} catch (Exception e) {
			return null;
		}
	}



	public double getPlaybackSpeed() {
		if (isDelegated()) {
			return delegate.getPlaybackSpeed();
		}
		return this.playbackSpeed;
	}
	
	
	public VOPlayerType getPlayerType()
	{
		if (isDelegated()) {
			return delegate.getPlayerType();
		}
		PlayerState playbackState = getState();
		
		// The native type index is only read in the prepared, playing or paused states; in any
		// other state the type is reported as TYPE_UNKNOWN.
		if (PlayerState.PREPARED == playbackState || PlayerState.PLAYING == playbackState || PlayerState.PAUSED ==playbackState )
		{
			return VOPlayerType.values()[getPlayerTypeIndex()];
		}
		else
			return VOPlayerType.TYPE_UNKNOWN;
	}
	

	public int getPrimaryCurrentPosition() 
	{
		if (isDelegated()) {
			return delegate.getPrimaryCurrentPosition();
		}
		
		return readPrimaryCurrentPosition();

	}
	
	/**
	 * Get the primary content duration.
	 */
	public int getPrimaryDuration() {
		if (isDelegated()) {
			return delegate.getPrimaryDuration();
		}
		return readPrimaryDuration();
	}
	
	
	
	public int getPsrId() {
		return readPsrId();
	}
	
	
	
	/**
	 * Returns a realtime event report, in a multi line string format, if
	 * available.
	 */
	public String getRealtimeEventReport()
	{
		if (isDelegated()) {
			return delegate.getRealtimeEventReport();
		}
		return engineGetRealtimeEventReport();
	}
	

	
	/**
	 * @return the safeTVManager
	 */
	public VOSafeTVManager getSafeTVManager() {
		
		if (isDelegated()) {
			return delegate.getSafeTVManager();
		}
		
		if (safeTVManager == null) {
			safeTVManager = new VOSafeTVManager();
		}
		// The manager is created once and rebound to this player on every call; getSectionManager
		// and getVRManager follow the same pattern.
		safeTVManager.setPlayer(this);
		return safeTVManager;
	}



	/**
	 * @return the secondary stream URL
	 */
	public String getSecondaryStreamURL() 
	{
		if (isDelegated()) {
			return delegate.getSecondaryStreamURL();
		}
		// The native call refreshes the cached secondary URL, and the cached field is what gets
		// returned.
		engineGetSecondaryStreamURL();
		return mKeepFieldClearSecondaryStreamURL;
	}


	/**
	 * @return the sectionManager
	 */
	public VOSectionManager getSectionManager() {
		
		if (isDelegated()) {
			return delegate.getSectionManager();
		}
		if (sectionManager == null) {
			sectionManager = new VOSectionManager();
		}
		sectionManager.setPlayer(this);
		return sectionManager;
	}

	
	/**
	 * @return the smartLibManager
	 */
	public VOSmartLibManager getSmartLibManager() {
		
		if (isDelegated()) {
			return delegate.getSmartLibManager();
		}
		return smartLibManager;
	}

	@Override
	public PlayerState getState()
	{
		if (isDelegated()) {
			return delegate.getState();
		}
		// State is read through the weak reference: a null reference or a cleared referent both
		// mean the player is gone and RELEASED is returned without touching native state.
		WeakReference reference = contextRef;
		if (reference != null){
			if (((VOPlayer)reference.get())==null) {
				return PlayerState.RELEASED;
			}
			return PlayerState.values()[readStateIndex()];
		}
        return PlayerState.RELEASED;
    }
	/**
	 * Get the stream URL.
	 */
	public String getStreamURL() 
	{
		if (isDelegated()) {
			return delegate.getStreamURL();
		}
		// The cached stream URL is refreshed before it is read, so the value reflects the current
		// native state.
		refreshStreamUrl();
		
		return streamUrl;

	
	}
	
	
	public String getStreamUri()
	{
		if (isDelegated()) {
			return delegate.getStreamUri();
		}
		return dataSourceUrl;
	}
	
	
	@Override
	public VOSubtitle getSubtitle(int availableIndex) throws UnsupportedEncodingException 
	{
		if (isDelegated()) {
			return delegate.getSubtitle(availableIndex);
		}
		// A fresh placeholder is filled by index; a false result from fillSubtitle means no
		// subtitle at that index and the caller gets null rather than an empty subtitle.
		VOSubtitle sub = new VOSubtitle("emptySub");
		
    	if (!fillSubtitle(sub, availableIndex)) {
    		return null;
    	}
    	int format = sub.getFormat();
    	
    	
    	boolean systemCharsetSupport = true;
    	switch (format) {
    	case 0:
    	case 1:{
    		// Fall back to Cp1252 when the raw text is not valid UTF-8
    		if (subtitleCharset.equals("UTF-8")){
    			String s1=new String(sub.getRAWText(),"UTF-8");
    			if (s1.getBytes().length != sub.getRAWText().length){
    				systemCharsetSupport = false;    			
    			}
    		}
    		byte buf[] = sub.getRAWText();
    		if (systemCharsetSupport) {
    			//Update Software Decoded text
    			sub.setText(buf, subtitleCharset);
    		}
    		else
    			sub.setText(buf, "Cp1252");
    	} break;
    	// Formats 2 and 3 carry their own encoding and ignore the cached charset; any other format
    	// value falls through to the "unicode" charset.
    	case 2: {
			//UTF8 Subtitle
    		sub.setText(sub.getRAWText(), "UTF-8");
			break;
		}
		case 3:{
			//UTF16 Subtitle
    		sub.setText(sub.getRAWText(), "UTF-16LE");
			break;
		}
		default:
    		sub.setText(sub.getRAWText(),"unicode");
			break;
    	}
    	return sub;
	}

	@Override
	public VOSubtitleFile[] getSubtitleFiles() {
		// Get all external loaded subtitles files
		if (isDelegated()) {
			return delegate.getSubtitleFiles();
		}
        return subtitleFiles;
    }
	
	

	@Override
	public VOSubtitleTrack[] getSubtitleTracks() {
		if (isDelegated()) {
			return delegate.getSubtitleTracks();
		}
		return readSubtitleTracks();
	}

	/**
	 * Get the position and the dimensions of the video surface for the given
	 * layout size.
	 * 
	 * @return the position (top left) and the dimensions (width, height) in
	 *         pixels of the surface
	 */
	@Override
	public Rect getTIFLayoutSurface(int width, int height) 
	{
		if (isDelegated()) {
			return delegate.getTIFLayoutSurface(width, height);
		}
		// RTP and UDP streams pass -1 instead of the configured display mode when the surface
		// position is computed.
		return VOUtils.getMediaCodecSurfacePosition(isRtpOrUdpStream() ? -1 : displayMode, getVideoWidth(), getVideoHeight(), getPlaybackRate(), width, height);
	}
	
	
	
	public VOVRManager getVRManager() {
		
		if (isDelegated()) {
			return delegate.getVRManager();
		}
		
		if (vrManager == null) {
			vrManager = new VOVRManager(this);
		}
		
		vrManager.setPlayer(this);
		
		return vrManager;
	}
	
	public int getVideoExperienceMode() throws UnsupportedOperationException
	{
		if (isDelegated()) {
			return delegate.getVideoExperienceMode();
		}
		return readVideoExperienceMode();
	}

	 /**
     * @return the video height
     */
    @Override
    public int getVideoHeight() {
    	if (isDelegated()) {
			return delegate.getVideoHeight();
		}
		return readVideoHeight();
    }



    /**
     * @return the video width
     */
    @Override
    public int getVideoWidth(){
    	if (isDelegated()) {
			return delegate.getVideoWidth();
		}
		return readVideoWidth();
    }
    

	/**
	 * Get a volume attribute value.
	 *
	 * @param volumeType the volume type VOPlayer
	 * @return the float value
	 * @see com.telvanex.voplayer.VOPlayer.VOVolumeType
	 */
	@Override
	public float getVolume(VOVolumeType volumeType)
	{
		if (isDelegated()) {
			return delegate.getVolume(volumeType);
		}
		
		// Device volume is the music stream level as a fraction of its maximum, for example 6 of
		// 15 gives 0.4. With no cached AudioManager, or a null type, 1.0 is returned.
		if (VOVolumeType.VOVolumeTypeDevice == volumeType) 
		{
			if (null != audioManager) 
			{
				int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) maxVolume; 
			}
		} else if (VOVolumeType.VOVolumeTypePlayer == volumeType) {
			// Player volume is kept in playbackSpeed2, which starts at 1.0.
			return playbackSpeed2;
		}
		return 1.0f;
	}
	
	/**
	 * Check if the primary screen is shown on the internal screen.
	 *
	 * @return true, if successful
	 */
	public boolean hasInternalScreen() 
	{
		if (isDelegated()) {
			return delegate.hasInternalScreen();
		}
		return displayState.hasInternalScreen();
	}
	
	
	public VOBaseMediaDrmAgent internalGetCurrentMediaDrmAgent()
	{
		VOBaseMediaDrmAgent currentDrmAgent = null;
		 // Only PlayReady, Widevine and VODRM map to a MediaDrm agent; Verimatrix and any other
		 // type give null. A null drmType throws here.
		 switch (drmType) {
         case DRM_TYPE_PLAYREADY:
         	currentDrmAgent = playReadyAgent2;
             break;						        	
         case DRM_TYPE_WIDEVINE:
         	currentDrmAgent = widevineAgent;
         	break;				        	
        case DRM_TYPE_VODRM:
         	currentDrmAgent = vodrmAgent;
         	break;
         default:
             break;
         }
		 return currentDrmAgent;
	}
	
	public void internalSetUpdateRightsMode(int mode)
	{
		engineInternalSetUpdateRightsMode(mode);
		
	}
	
	public boolean isABRAutomaticMode() {
		if (isDelegated()) {
			return delegate.isABRAutomaticMode();
		}
		return abrAutomaticMode;
		
	}
	
	
	
	/**
	 * Check if the player is rendering on a dedicated external surface.
	 *
	 * @return true, if successful
	 */	
	public boolean isExternalScreenRendering() {
		if (isDelegated()) {
			return delegate.isExternalScreenRendering();
		}
		return displayState.isExternalScreenRendering();
	}
	@Override
	public boolean isHttpStreamingAlternateAudioOnly() 
	{
		if (isDelegated()) {
			return delegate.isHttpStreamingAlternateAudioOnly();
		}
		return readAlternateAudioOnly();
	}
	
	/**
	 * Check if event playlist is enabled for an HTTP streaming Playback
	 * 
	 * @return boolean
	 */
	public boolean isHttpStreamingEventPlaylistEnabled() {
		if (isDelegated()) {
			return delegate.isHttpStreamingEventPlaylistEnabled();
		}
		// The event playlist counts as enabled if either the configured flag or the override is
		// set; release clears only the override.
		return eventPlaylistEnabled || eventPlaylistOverride;
	}
	
    public boolean isLooping() 
    {
    	if (isDelegated()) {
			return delegate.isLooping();
		}
		return readLooping();
    }
    
    
	/**
	 * Checks if is muted
	 *
	 * @return true, if successful
	 */
	public boolean isMuted() {
		if (isDelegated()) {
			return delegate.isMuted();
		}
		return readMuted();
		
		
	}
	
	
	/**
	 * Check if the primary screen is not shown on the internal screen.
	 *
	 * @return true, if successful 
	 */	
	public boolean isNotInternalScreen() {
		if (isDelegated()) {
			return delegate.isNotInternalScreen();
		}
		return displayState.isNotInternalScreen();
	}

	
	/**
	 * Check if the player is playing.
	 *
	 * @return true, if successful 
	 */	
	@Override
	public boolean isPlaying() {
		if (isDelegated()) {
			return delegate.isPlaying();
		}
		return isPlaybackReady();
		
	}
	
	
	
	/**
	 * Check if the primary content is actually playing.
	 *
	 * @return true, if successful 
	 */	
	@Override
	public boolean isPrimaryContentPlaying() 
	{
		if (isDelegated()) {
			return delegate.isPrimaryContentPlaying();
		}
		return readPrimaryContentPlaying();
		
	}

	@Override
	public VOSubtitleFile openSubtitleFile(String streamUri) throws IOException,UnsupportedOperationException {
		
		if (isDelegated()) {
			return delegate.openSubtitleFile(streamUri);
		}
		// A single-argument open passes two empty strings for the remaining parameters.
		return openSubtitleFile(streamUri, "", "");
	}

	@Override
	public void pause() {
		if (isDelegated()) {
			delegate.pause();
			return;
		}
		pause(false);

	}
	
	@Override
	public void prepare() throws IOException {
		if (isDelegated()) {
			delegate.prepare();
			return;
		}
		// prepare blocks until prepareLock is notified, so calling it on the main looper would
		// freeze the UI thread; callers there must use prepareAsync instead.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException();
		}
		prepareAsync();
		
		// An interrupt ends the wait silently, so prepare can return before preparation has
		// finished.
		try {
			synchronized (prepareLock) {
				prepareLock.wait();
			}
		} catch (InterruptedException e) {}
	}

	@Override
	public void prepareAsync() {
		if (isDelegated()) {
			delegate.prepareAsync();
			return;
		}
		
		// When the smart library is enabled it takes over starting playback and prepareInternal is
		// not called from here.
		if (smartLibManager.isEnabled()) {
			smartLibManager.start();
		}
		else
		{
			prepareAsyncInternal();
		}

    }
	
	public void redirectStreamPlaybackIfRequired(String url)
	{
	}
	
		
	@Override
	public void release() 
	{
		// The java4 event marks entry into release and java8 marks its end, so a report holding
		// java4 without java8 shows release did not complete.
		VOCrashReporter.logEvent(logTag,"java4");
		sendEvent("java4");
		// A delegated player is released first and the link dropped, so later calls on this
		// instance act on its own state instead of forwarding.
		if (delegate != null) {
			delegate.release();	
			delegate = null;
		}
		
		if (VOSmartLibManager.isAvailable()) {
 			smartLibManager.stop();
 		}

		chainedPlayer=null;
		allPlayers.clear();
		setLifecycle(null);
		if (hdmiReceiver!=null) {
			hdmiReceiver.dispose();
		}
		// release the resource, if it implements autocloseable (i.e. if it has been created internally)
		try{ if(resourceToClose != null)
		{
			resourceToClose.close();
			resourceToClose = null;
		}}catch(Exception ignore){}


		if (adBannerManager!=null) {
			adBannerManager.reset();
		}

		if(frameCallback!=null){
			frameCallback.removeListener(eventHandler);
			frameCallback=null;
		}
		
		// The views are told about event 20004 before their references are cleared further down;
		// after that point no view would receive it.
		if(hasSurfaceOutput())
		{
			if(surfaceView != null){
                surfaceView.isSizeSupported(-1, 20004);
			}
			else if(overlayView != null){
                overlayView.onPlayerEvent(-1, 20004);
			}
		}
		// Remove wake-lock.
		updateWakeLock(false);
		refreshSession();
		
		// Listener sets are cleared before the state moves to RELEASING, so no callback reaches
		// client code after this point. These sets must be non-null here or release throws.
		preparedListeners.clear();
		bufferingUpdateListeners.clear();
		downloadUpdateListeners.clear();
		completionListeners.clear();
		seekCompleteListeners.clear();
		errorListeners.clear();
		informationListeners.clear();
		videoSizeChangedListeners.clear();
		
		surfaceView = null;
		glSurfaceView = null;
		finalizing = true;
		
		if (overlayStatus != null) {
			overlayStatus.cancel();
			overlayStatus = null;
		}

		playerState = InternalState.RELEASING;
		
		// The shared instance count is lowered only for a player that reached the prepared state,
		// and the guard keeps it from going below zero; prepared is reset so a second release does
		// not decrement again.
		if (prepared == true) {
			if (activeInstanceCount > 0) {
				activeInstanceCount--;
				prepared = false;
			}
		}
		sessionReport = null;

		lastProgressTime = 0;
		cancelWatchdog();
		// Remove the reference object from the list
		int index = 0;
		for (int i = 0; i < instanceRefs.length; i++) {
			if (instanceRefs[i] == contextRef) {
				index = i;
			}
		}
		
		instanceRefs = removeReference(instanceRefs, index);
		
		// Clearing contextRef makes getState report RELEASED from now on.
		contextRef = null;
		
		fingerprintData.setData(null, 0);
	
		displayDirty = false;
		
		saveBufferSettings();
		cancelPendingUpdates();
		resetPlaybackSources();

		clearSubtitles();
		
		this.reinitRequired = false;
		stopWatchdogs();
		releaseDrm();
		
		// The listener is removed before the VRM session is closed, so no MediaCAS event arrives
		// during shutdown. The cast assumes the agent is always the generic VRM type.
		if (mediaCasAgent != null) {
			mediaCasAgent.removeMediaCasEventsListener(mediaCasListener);
			((VOMediaCasAgentVRMGeneric)mediaCasAgent).closeVrm();
			mediaCasAgent = null;
		}
		
		if (lockObject!=null) {
			lockObject=null;
		}

		eventPlaylistOverride=false;
		this.playbackSessionStatistics=null;
		
		if (scrubbingThumbnails!=null) {
			scrubbingThumbnails.resetSession();
			scrubbingThumbnails=null;
		}
		
		adInsertionManager=null;
		sectionManager=null;
		
		if (tunerHandler!=null) {
			tunerHandler=null;
		}
		if (secondaryTunerHandler!=null) {
			secondaryTunerHandler=null;
		}
		
		VOCrashReporter.logEvent(logTag,"java8");
		sendEvent("java8");
		if (s_sharedFlag) {
			VOCrashReporter.setReportHeader("[]\n");
			
		}
	}
	
	
	public void removeOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		if (isDelegated()) {
			delegate.removeOnBufferingUpdateListener(listener);
			return;
		}
		bufferingUpdateListeners.remove(listener);
	}

	
	public void removeOnCompletionListener(OnCompletionListener listener) {
		if (isDelegated()) {
			delegate.removeOnCompletionListener(listener);
			return;
		}
		completionListeners.remove(listener);
	}

    public void removeOnDownloadUpdateListener(OnDownloadUpdateListener listener)
    {
    	if (isDelegated()) {
			delegate.removeOnDownloadUpdateListener(listener);
			return;
		}
		downloadUpdateListeners.remove(listener);
    }
    	
	
	public void removeOnErrorListener(OnErrorListener listener) {
		if (isDelegated()) {
			delegate.removeOnErrorListener(listener);
			return;
		}
		errorListeners.remove(listener);
	}

	
	public void removeOnInformationListener(OnInformationListener listener) {
		if (isDelegated()) {
			delegate.removeOnInformationListener(listener);
			return;
		}
		
		informationListeners.remove(listener);
	}

	
	public void removeOnPreparedListener(OnPreparedListener listener) {
		if (isDelegated()) {
			delegate.removeOnPreparedListener(listener);
			return;
		}
		preparedListeners.remove(listener);
	}

	
	public void removeOnSeekCompleteListener(OnSeekCompleteListener s) {
		if (isDelegated()) {
			delegate.removeOnSeekCompleteListener(s);
			return;
		}
		seekCompleteListeners.remove(s);
	}
	
	/////////////////////////////////////////////////////////////
	
	public void removeOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		
		if (isDelegated()) {
			delegate.removeOnVideoSizeChangedListener(listener);
			return;
		}
		videoSizeChangedListeners.remove(listener);
	}

	@Override
	public void reset() {
		// reset always asks resetState to release everything, and unlike most methods here it does
		// not forward to a delegate.
		boolean releaseAll = true;
		resetState(releaseAll);
	}
	
	@Override
	public void seekTo(int position) 
	{
		if (isDelegated()) {
			delegate.seekTo(position);
			return;
		}
		
		VOCrashReporter.logEvent(logTag,"java3: " + position);
		sendEvent("java3");
        // The single-argument seek forwards with 0 as the second argument, after logging the java3
        // event with the requested position.
        seekTo(position, 0);
    }

    public interface OnPreparedListener {
        public void onPrepared(VOPlayer player);
    }
    private boolean clearVideoViewAtReset = true;
    private int audioTrackIndex = -1;
    private int minimumBitrate = -1;
    private String contentName = null;
    private boolean maxPlayableHeightDisabled = false;
    private boolean automaticAlternate = true;
    private String licenseUrl;
    private boolean drmInitialized;
    private String streamInfo;
    private String httpCustomHeader;
    private int playbackState;

    public void setDebugOption(DebugOption debugOption, Boolean enabled) throws IllegalArgumentException, UnsupportedOperationException {
        // Every public setter checks delegation first, and a delegated call leaves this instance's
        // fields untouched.
        if (this.isDelegated()) {
            this.delegate.setDebugOption(debugOption, enabled);
        } else {
            this.setDebugOption2(debugOption, enabled);
        }
    }

    public void setClearVideoViewAtReset(boolean switchOn) {
        if (this.isDelegated()) {
            this.delegate.setClearVideoViewAtReset(switchOn);
        } else {
            this.clearVideoViewAtReset = switchOn;
        }
    }

    public void setHttpCustomHeader(String httpCustomHeader) {
        if (this.isDelegated()) {
            this.delegate.setHttpCustomHeader(httpCustomHeader);
        } else {
            // The header is kept in a field as well as being sent to native code.
            this.httpCustomHeader = httpCustomHeader;
            this.setHttpCustomHeaderNative(httpCustomHeader);
        }
    }

    @Override
    public int setAudioTrack(String language) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.setAudioTrack(language);
        }
        // A null language returns -1 without calling the native layer.
        return language != null ? this.setAudioTrackNative(language) : -1;
    }

    @Override
    public int setAudioLatency(int audioLatency) {
        int ret = -1;
        if (this.isDelegated()) {
            ret = this.delegate.setAudioLatency(audioLatency);
        } else {
            ret = this.setAudioLatencyNative(audioLatency);
        }
        return ret;
    }

    @Override
    public void setHttpStreamingNetworkConstraint(NetworkConstraint networkConstraint) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingNetworkConstraint(networkConstraint);
        } else {
            this.networkConstraint = networkConstraint;
            // The enum ordinal is the value the native layer sees, so reordering NetworkConstraint
            // changes behaviour.
            this.setNetworkConstraintNative(networkConstraint.ordinal());
        }
    }

    public void setHttpAuthentication(String login, String password) {
        if (this.isDelegated()) {
            this.delegate.setHttpAuthentication(login, password);
        } else {
            this.setHttpAuthenticationNative(login, password);
        }
    }

    public void setCookie(String cookie) {
        if (this.isDelegated()) {
            this.delegate.setCookie(cookie);
        } else {
            // A null value is stored but not forwarded to native code, so a cookie already set
            // there is not cleared.
            this.cachedSourceUrl = cookie;
            // Only non-null values reach the native layer.
            if (this.cachedSourceUrl != null) {
                this.setCookieNative(this.cachedSourceUrl);
            }

        }
    }

    @Override
    public void setHttpStreamingMaximumBitrate(int maxBitrate) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingMaximumBitrate(maxBitrate);
        } else {
            this.maximumBitrate = maxBitrate;
            // The current bitrate is lowered only when both it and the new maximum are
            // non-negative and the current value exceeds the maximum. For example, current 3000
            // with max 2000 gives 2000. A negative maximum is stored but never sent to the native
            // layer.
            if (this.audioTrackIndex > maxBitrate && maxBitrate >= 0 && this.audioTrackIndex >= 0) {
                this.audioTrackIndex = maxBitrate;
                this.setBitrateNative(this.audioTrackIndex);
            }

            if (this.maximumBitrate >= 0) {
                this.setMaximumBitrateLimitNative(this.maximumBitrate);
            }

        }
    }

    @Override
    public void setHttpStreamingMinimumBitrate(int minBitrate) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingMinimumBitrate(minBitrate);
        } else {
            this.minimumBitrate = minBitrate;
            // This mirrors the maximum setter. A current value below a non-negative minimum is
            // raised to that minimum, for example 500 with min 800 gives 800.
            if (this.audioTrackIndex < minBitrate && minBitrate >= 0 && this.audioTrackIndex >= 0) {
                this.audioTrackIndex = minBitrate;
                this.setBitrateNative(this.audioTrackIndex);
            }

            if (this.minimumBitrate >= 0) {
                this.setMinimumBitrateLimitNative(this.minimumBitrate);
            }

        }
    }

    public void setHttpStreamingMetadataId3Enabled(boolean on) {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingMetadataId3Enabled(on);
        } else {
            this.setId3MetadataNative(on);
        }
    }

    public void setHttpStreamingAbrControlSettings(AbrControls abrControls) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingAbrControlSettings(abrControls);
        } else if (abrControls != null) {
            this.setAbrControlsNative(abrControls);
        }

    }

    public void setHttpStreamingEventPlaylistEnabled(boolean on) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingEventPlaylistEnabled(on);
        } else {
            this.eventPlaylistEnabled = on;
            this.setEventPlaylistNative(on);
        }
    }

    @Override
    public int setAlternateByIndex(int index) throws UnsupportedOperationException {
        int ret = -1;
        if (this.isDelegated()) {
            ret = this.delegate.setAlternateByIndex(index);
        } else {
            ret = this.applyAlternateByIndex(index);
            // An index of -1 selects automatic alternate switching. Any other index pins a
            // specific alternate.
            this.automaticAlternate = index == -1;
        }
        return ret;
    }

    @Override
    public void setAudioPresenter(AudioPresenter audioPresenter) throws UnsupportedOperationException, IllegalStateException {
        if (this.isDelegated()) {
            this.delegate.setAudioPresenter(audioPresenter);
        } else {
            // The ordinal is passed to native code, and a null presenter throws
            // NullPointerException here.
            this.setAudioPresenterNative(audioPresenter.ordinal());
        }
    }

    @Override
    public void setAudioBoosterMode(int factorX100) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setAudioBoosterMode(factorX100);
        } else if (-1 == factorX100) {
            this.setAudioBoosterNative(1, false, 0);
        } else {
            this.setAudioBoosterNative(1, true, factorX100);
        }

    }

    /**
     * Keys shorter than six characters and null or empty values throw IllegalStateException before
     * any lookup. Lookup failures throw IllegalArgumentException instead.
     */
    public void setAnalyticsMetadata(String aKey, String aValue) throws IllegalArgumentException, IllegalStateException {
        if (this.isDelegated()) {
            this.delegate.setAnalyticsMetadata(aKey, aValue);
        } else if (aKey != null && aKey.length() >= 6) {
            if (aValue != null && aValue.length() >= 1) {
                // Short public key names are translated to native keys ending in '#'. Keys outside
                // this list must already be in native form and are checked against a second list
                // below.
                if (this.containsAny(aKey, new String[]{"CHANNEL_ID", "CHANNEL_NAME", "CONTENT_ID", "CONTENT_NAME", "OPERATOR_NAME", "ACCOUNT_ID", "PROFILE_ID", "APPLICATION_NAME", "APPLICATION_VERSION", "CDN_ID", "SERIAL_NUMBER_ID", "PROGRAM_NAME"})) {
                    // Both the content and channel keys map to the same native key, and likewise
                    // the two name keys, so whichever is set last wins. Any key not listed falls
                    // through to an empty native key.
                    boolean ret = this.checkAnalyticsMetadata(aKey.equals("CONTENT_ID") ? "SES_CONTENT_ID#" : (aKey.equals("CHANNEL_ID") ? "SES_CONTENT_ID#" : (aKey.equals("CONTENT_NAME") ? "SES_CONTENT_NAME#" : (aKey.equals("CHANNEL_NAME") ? "SES_CONTENT_NAME#" : (aKey.equals("OPERATOR_NAME") ? "MDA_DEVICE_OPERATOR#" : (aKey.equals("ACCOUNT_ID") ? "SES_SESSION_ACCOUNT-ID#" : (aKey.equals("PROFILE_ID") ? "SES_SESSION_USER-ID#" : (aKey.equals("APPLICATION_NAME") ? "MDA_APPLICATION_NAME" : (aKey.equals("APPLICATION_VERSION") ? "MDA_APPLICATION_VERSION#" : (aKey.equals("CDN_ID") ? "SES_CDN_SESSION-ID#" : (aKey.equals("SERIAL_NUMBER_ID") ? "SES_SESSION_SERIAL-ID#" : (aKey.equals("PROGRAM_NAME") ? "SES_CONTENT_PROGRAM_NAME#" : ""))))))))))), aValue);
                    if (!ret) {
                        throw new IllegalArgumentException();
                    }
                } else {
                    // Only these native keys are accepted as given. Any other key, or a
                    // native-side rejection, throws IllegalArgumentException.
                    boolean ok = aKey.equals("APP_PAUSE_NB_USER#") || aKey.equals("SES_SESSION_TYPE#") || aKey.equals("SES_CONTENT_GENRE#") || aKey.equals("SES_CONTENT_SEASON_NB#") || aKey.equals("SES_CONTENT_EPISODE_NB#") || aKey.equals("SES_CONTENT_LANGUAGE#") || aKey.equals("SES_CONTENT_PARENTAL_RATING#") || aKey.equals("SES_CONTENT_TYPE#") || aKey.equals("SES_CONTENT_PROVIDER#") || aKey.equals("SES_CONTENT_PROGRAM_ID#") || aKey.equals("APP_RETRY_NUMBER#") || aKey.equals("APP_PLAYBACK_SESSION_ID#") || aKey.equals("MDA_APPLICATION_LANGUAGE#") || aKey.equals("SES_SESSION_SUBSCRIPTION_TYPE#") || aKey.equals("SES_PLAYBACK_STARTUP_TIME#");
                    if (!ok) {
                        throw new IllegalArgumentException();
                    }

                    boolean ret = this.checkAnalyticsMetadata(aKey, aValue);
                    if (!ret) {
                        throw new IllegalArgumentException();
                    }
                }

            } else {
                throw new IllegalStateException();
            }
        } else {
            throw new IllegalStateException();
        }
    }

    public void setDisableTunnelIfAdUnavailable(boolean disableTunnelIfAdUnavailable) {
        if (this.isDelegated()) {
            this.delegate.setDisableTunnelIfAdUnavailable(disableTunnelIfAdUnavailable);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.disableTunnelIfAdUnavailable = disableTunnelIfAdUnavailable;
        }

    }

    public void setDisableTunnelIfAdRedirect(boolean disableTunnelIfAdRedirect) {
        if (this.isDelegated()) {
            this.delegate.setDisableTunnelIfAdRedirect(disableTunnelIfAdRedirect);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.disableTunnelIfAdRedirect = disableTunnelIfAdRedirect;
        }

    }

    public void setCustomMode(Map<String, Object> customSettings) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setCustomMode(customSettings);
        } else {
            // The previous value is kept so that bitrate limits are reconfigured only when this
            // call actually changes the flag.
            boolean maxPlayableHeightDisabledPrev = this.maxPlayableHeightDisabled;

            // The flag is reset on every call, so it stays set only if this map contains
            // DisableMaxPlayableHeight with value 1. A null map clears it.
            this.maxPlayableHeightDisabled = false;
            if (customSettings != null) {
                Iterator<String> keyIterator = customSettings.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String thisKey = keyIterator.next();
                    int thisValueAsInteger;
                    // Values are cast directly to Integer, String or Boolean, so a value of
                    // another type throws ClassCastException partway through the loop. Options
                    // handled before that key stay applied.
                    if (thisKey.equals("AdaptiveBitrateSensitivity")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        // Only 1 and 2 have an effect. Any other value is ignored.
                        if (1 == thisValueAsInteger) {
                            this.setNativeOption(1, 0);
                        } else if (2 == thisValueAsInteger) {
                            this.setNativeOption(3, -1);
                        }
                    } else if (thisKey.equals("LiveLatency")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(4, thisValueAsInteger);
                    } else if (thisKey.equals("ZeroLagAlternateSwicthDemo")) {
                        this.setNativeOption(2, 0);
                    } else if (thisKey.equals("FaasOfflineMode")) {
                        String thisValueAsString = (String)customSettings.get(thisKey);
                        VOFragmentationManager.setOfflineMode(this.copyAssetToFiles(thisValueAsString));
                    } else if (thisKey.equals("FaasForceAsynchronousRequest")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            VOFragmentationManager.setSkipWait(true);
                        } else {
                            VOFragmentationManager.setSkipWait(false);
                        }
                    } else if (thisKey.equals("ScrubbingMode")) {
                        this.setCustomOption(thisKey, customSettings.get(thisKey));
                    } else if (thisKey.equals("CodecType")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        // Only values 0 to 9 are stored. Values outside that range leave the
                        // previous count unchanged.
                        if (thisValueAsInteger >= 0 && thisValueAsInteger <= 9) {
                            this.alternateCount = thisValueAsInteger;
                        }
                    } else if (thisKey.equals("AlternativeMediaCodecTime")) {
                        this.setCustomOption(thisKey, customSettings.get(thisKey));
                    } else if (thisKey.equals("DisableMaxPlayableHeight")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            this.maxPlayableHeightDisabled = true;
                        } else {
                            this.maxPlayableHeightDisabled = false;
                        }
                    } else if (thisKey.equals("SmoothStreamingUpdateManifest")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            this.setNativeOption(5, 1);
                        } else if (0 == thisValueAsInteger) {
                            this.setNativeOption(5, 0);
                        }
                    } else if (thisKey.equals("PreferredIPResolveType")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(6, thisValueAsInteger);
                    } else if (thisKey.equals("TemporaryRedirectAsPermanent")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            this.setNativeOption(7, 1);
                        } else {
                            this.setNativeOption(7, 0);
                        }
                    } else if (thisKey.equals("DolbyAudio")) {
                        int dolbyAudioIntegerTemplate = VOUtils.getDolbySupportCode(this.systemInfo);
                        this.setCustomOption("DolbyAudio", new Integer(dolbyAudioIntegerTemplate));
                    } else if (thisKey.equals("AdBanner")) {
                        AdBannerParameters parameters = (AdBannerParameters)customSettings.get(thisKey);
                        this.adBannerManager = new VOAdBannerManager(parameters);
                    } else if (thisKey.equals("LowLatencyCMAF")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(8, thisValueAsInteger);
                    } else if (thisKey.equals("ForceKeepLatency")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(9, thisValueAsInteger);
                    } else if (thisKey.equals("AutoPauseIfHdmiUnplugged")) {
                        // This is applied only on TV devices and is silently dropped elsewhere. It
                        // assumes systemInfo is non-null.
                        if (this.systemInfo.isTV) {
                            this.setCustomOption(thisKey, customSettings.get(thisKey));
                        }
                    } else if (thisKey.equals("ManifestDownloadTimeout")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(11, thisValueAsInteger);
                    } else if (thisKey.equals("AudioPrefetch")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                    } else if (!thisKey.equals("OpenSLPresenterGainDb") && !thisKey.equals("OpenSLPresenterPerformanceMode")) {
                        if (thisKey.equals("ActivitySecureAllowed")) {
                            this.activitySecureAllowed = (Boolean)customSettings.get(thisKey);
                            // The value is stored even without a surface, so a surface view
                            // attached later can pick it up from the field.
                            if (this.surfaceView != null) {
                                this.surfaceView.setActivitySecureAllowed(this.activitySecureAllowed);
                            }
                        } else if (thisKey.equals("IptvDisableFastZapping")) {
                            thisValueAsInteger = (Integer)customSettings.get(thisKey);
                            if (1 == thisValueAsInteger) {
                                this.setNativeOption(12, 1);
                            } else if (0 == thisValueAsInteger) {
                                this.setNativeOption(12, 0);
                            }
                        } else if (thisKey.equals("IptvDisableForceLatency")) {
                            thisValueAsInteger = (Integer)customSettings.get(thisKey);
                            if (1 == thisValueAsInteger) {
                                this.setNativeOption(13, 1);
                            } else {
                                this.setNativeOption(13, 0);
                            }
                        } else if (thisKey.equals("RemoteLogConfigName")) {
                            this.licenseUrl = (String)customSettings.get(thisKey);
                        } else {
                            // Any other key is passed on as a generic option
                            this.setCustomOption(thisKey, customSettings.get(thisKey));
                        }
                    } else {
                        this.setCustomOption(thisKey, customSettings.get(thisKey));
                    }
                }
            }

            // The limits depend on the max-playable-height flag, so they are recomputed only when
            // it changes.
            if (maxPlayableHeightDisabledPrev != this.maxPlayableHeightDisabled) {
                this.configureBitrateLimits(this.context);
            }
        }
    }

    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException {
        if (this.isDelegated()) {
            this.delegate.setDataSource(context, uri);
        } else if (this.smartLibManager.isEnabled()) {
            this.smartLibManager.attachPlayer(this);
            if (uri != null) {
                String scheme = uri.getScheme();
                this.dataSourceUrl = scheme != null && !scheme.equals("file") ? uri.toString() : uri.getPath();
            }
            this.smartLibManager.openUri(context, uri);
        } else {
            this.setSourceFromUri(context, uri);
        }
    }

    public void setDebugLevel(Map<DebugModule, DebugLevel> debugLevels) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setDebugLevel(debugLevels);
        } else if (!benchmarkDone) {
            if (debugLevels != null) {
                Iterator<DebugModule> moduleIterator = debugLevels.keySet().iterator();

                while(moduleIterator.hasNext()) {
                    DebugModule module = moduleIterator.next();
                    // Module and level ordinals are passed to native code, so both enums must keep
                    // their order. A module mapped to null throws NullPointerException.
                    this.setDebugLevelNative(module.ordinal(), debugLevels.get(module).ordinal());
                }
            }

        }
    }

    public void setApplicationInBackground(boolean background) {
        if (this.isDelegated()) {
            this.delegate.setApplicationInBackground(background);
        } else {
            // The field is always set to true whatever the argument is. The argument only controls
            // statistics.
            this.applicationInBackground = true;
            this.setStatisticsEnabled(background);
        }
    }

    public void setAudioStreamType(int audioStreamType) {
        if (this.isDelegated()) {
            this.delegate.setAudioStreamType(audioStreamType);
        } else {
            this.audioStreamType = audioStreamType;
            this.setAudioStreamTypeNative(audioStreamType);
        }
    }

    /**
     * Ordinals are passed to native code, so the declaration order must stay fixed.
     */
    public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    /**
     * A duration of -1 is the unset default. Only one listener is held, and setting a new one
     * replaces it.
     */
    public static class AdBannerParameters {
        public boolean visibility = false;
        public boolean closable = false;
        public int duration = -1;
        public String requestURL = null;
        AdBannerParameters.OnAdBannerEventListener eventListener = null;

        public void setOnAdBannerEventListener(AdBannerParameters.OnAdBannerEventListener listener) {
            this.eventListener = listener;
        }

        /**
         * This clears whatever listener is held, regardless of the argument.
         */
        public void removeOnAdBannerEventListener(AdBannerParameters.OnAdBannerEventListener listener) {
            this.eventListener = null;
        }

        public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerParameters.AdBannerEventType eventType, Object data);
        }

        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED,
            AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED,
            AD_BANNER_EVENT_DIMENSIONS_CHANGED
        }

    }

	private static boolean globalFlag = false;
	private static String defaultSubtitleCharset;
	private boolean pendingPrepare = false;
	private boolean handlerReady = false;
	private int proxyTypeOrdinal;
	private String proxyUsername;

	public static class IptvNetworkPolicy {
		public int bufferSizeLimit = -1;
	}

	public static class MultiViewSettings {
		public int bitrateLimit = 0;
		public int maximumBitrateForFollower = 0;
		/**
		 * Audio is disabled by default, matching isAudioEnabled = false in
		 * VOMultiViewPlayerConfig.
		 */
		public boolean audioDisabled = true;
	}

	public static class VOMultiViewPlayerConfig {
		public int synchroDelay = 0;
		public int maximumBitrateForFollower = 0;
		public boolean isAudioEnabled = false;
	}

	/**
	 * Ordinals are sent to the native layer, so reordering constants changes behaviour.
	 */
	public enum HttpHeaderFileType {
		VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
		VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
		VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
		VOMEDIA_INFO_HEADER_FILE_TYPE_ALL;

		private HttpHeaderFileType() {}
	}

	public void setHttpStreamingOutputHttpHeaderFiltering(HttpHeaderFileType fileType, String mode) {
		if (!isDelegated()) {
			// Only the ordinal is passed down, so fileType must not be null, and the enum order is
			// part of the native contract.
			applyHttpHeaderFiltering(fileType.ordinal(), mode);
			return;
		}
		delegate.setHttpStreamingOutputHttpHeaderFiltering(fileType, mode);
	}

	@Override
	public void setHttpStreamingPreferredAudioCodecType(PreferredAudioCodecType desiredValue) {
		if (!isDelegated()) {
			preferredAudioCodec = desiredValue;
			// Only the ordinal is passed down, so desiredValue must not be null.
			applyAudioCodecType(desiredValue.ordinal());
			return;
		}
		delegate.setHttpStreamingPreferredAudioCodecType(desiredValue);
	}

	@Override
	public void setHttpStreamingPreferredVideoCodecType(PreferredVideoCodecType desiredValue) {
		if (!isDelegated()) {
			preferredVideoCodec = desiredValue;
			applyVideoCodecType(desiredValue.ordinal());
			return;
		}
		delegate.setHttpStreamingPreferredVideoCodecType(desiredValue);
	}

	@Override
	public void setHttpStreamingTypicalBitrate(int bitrate) {
		if (!isDelegated()) {
			// The bitrate is also kept in audioTrackIndex, which starts at -1.
			audioTrackIndex = bitrate;
			applyTypicalBitrate(bitrate);
			return;
		}
		delegate.setHttpStreamingTypicalBitrate(bitrate);
	}

	public void setIPTVLocalStorageThreshold(int threshold) {
		if (!isDelegated()) {
			applyLocalStorageThreshold(threshold);
			return;
		}
		delegate.setIPTVLocalStorageThreshold(threshold);
	}

	public void setIPTVLocalTimeShiftEnabled(boolean enabled) {
		if (!isDelegated()) {
			// The single-argument form passes a null second argument.
			setIPTVLocalTimeShiftEnabled(enabled, (String)null);
		} else {
			delegate.setIPTVLocalTimeShiftEnabled(enabled);
		}
	}

	public void setIPTVNetworkPolicy(IptvNetworkPolicy policy) {
		if (!isDelegated()) {
			// A null policy is ignored rather than resetting the current one.
			if (policy != null) {
				applyIptvNetworkPolicy(policy);
			}
		} else {
			delegate.setIPTVNetworkPolicy(policy);
		}
	}

	public void setIPTVTimeShiftMaxSeekableRange(int range) {
		if (!isDelegated()) {
			// The range is stored in previousPositionOffset before it is applied.
			previousPositionOffset = range;
			applyTimeShiftMaxSeekableRange(range);
		} else {
			delegate.setIPTVTimeShiftMaxSeekableRange(range);
		}
	}

	public void setLifecycle(Lifecycle lifecycle) {
		if (!isDelegated()) {
			bindLifecycle(lifecycle);
		} else {
			delegate.setLifecycle(lifecycle);
		}
	}

	public void setLooping(boolean looping) {
		if (!isDelegated()) {
			this.looping = looping;
			applyLooping(looping);
		} else {
			delegate.setLooping(looping);
		}
	}

	@Override
	public int setMuted(boolean muted) {
		if (!isDelegated()) {
			return applyMuted(muted);
		}
		return delegate.setMuted(muted);
	}

	/**
	 * This setter is never forwarded to the delegate and always applies to this player.
	 */
	public void setNetworkEmulator(int value) {
		applyNetworkEmulator(value);
	}

	public void setNonLinearClosable(boolean value) {
		if (!isDelegated()) {
			// Ad setters do nothing when adRequestOptions is null, and there is no error either.
			if (adRequestOptions != null) {
				adRequestOptions.nonLinearClosable = value;
			}
		} else {
			delegate.setNonLinearClosable(value);
		}
	}

	public void setNonLinearDurationOverride(int value) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.nonLinearDurationOverride = value;
			}
		} else {
			delegate.setNonLinearDurationOverride(value);
		}
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		if (!isDelegated()) {
			addBufferingUpdateListener(listener);
		} else {
			delegate.setOnBufferingUpdateListener(listener);
		}
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		if (!isDelegated()) {
			addCompletionListener(listener);
		} else {
			delegate.setOnCompletionListener(listener);
		}
	}

	public void setOnDownloadUpdateListener(OnDownloadUpdateListener listener) {
		if (!isDelegated()) {
			addDownloadUpdateListener(listener);
		} else {
			delegate.setOnDownloadUpdateListener(listener);
		}
	}

	public void setOnErrorListener(OnErrorListener listener) {
		if (!isDelegated()) {
			addErrorListener(listener);
		} else {
			delegate.setOnErrorListener(listener);
		}
	}

	public void setOnInformationListener(OnInformationListener listener) {
		if (!isDelegated()) {
			addInformationListener(listener);
		} else {
			delegate.setOnInformationListener(listener);
		}
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		if (!isDelegated()) {
			addPreparedListener(listener);
		} else {
			delegate.setOnPreparedListener(listener);
		}
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		if (!isDelegated()) {
			addSeekCompleteListener(listener);
		} else {
			delegate.setOnSeekCompleteListener(listener);
		}
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		if (!isDelegated()) {
			addVideoSizeChangedListener(listener);
		} else {
			delegate.setOnVideoSizeChangedListener(listener);
		}
	}

	public void setPerformancePoints(String mimeType, boolean isPublic, VOPerformancePoint[] points) {
		if (isDelegated()) {
			delegate.setPerformancePoints(mimeType, isPublic, points);
			return;
		}
		// Sorting a copy leaves the caller's array order untouched. A null array passes through as
		// null.
		VOPerformancePoint[] sorted = points != null ? Arrays.copyOf(points, points.length) : null;
		if (sorted != null) {
			// Orders points by macroblock count (16x16 blocks) times frame rate.
			Arrays.sort(sorted, new Comparator<VOPerformancePoint>() {
				@Override
				public int compare(VOPerformancePoint a, VOPerformancePoint b) {
					if (a != null && b != null) {
						// Each side is rounded up to whole 16-pixel blocks before multiplying. For
						// example, 1920x1080 at 30 fps gives 120 * 68 * 30 = 244800, so 1080 rows
						// count as 68 blocks, not 67.5.
						int aw = (a.getWidth() + 15) / 16 * ((a.getHeight() + 15) / 16) * a.getFrameRate();
						int bw = (b.getWidth() + 15) / 16 * ((b.getHeight() + 15) / 16) * b.getFrameRate();
						// Subtraction is used as the ordering, so it relies on the block-rate
						// products staying well inside the int range.
						return aw - bw;
					}
					// A null element makes the sort throw a NullPointerException. A null array is
					// skipped instead and stored as null.
					throw null;
				}
			});
		}
		// The MIME type is matched without regard to case. Any type other than AVC or HEVC throws
		// only after the copy is sorted, and nothing is stored in that case.
		if ("video/avc".equalsIgnoreCase(mimeType)) {
			if (isPublic) {
				// This path dereferences systemInfo, so it must be set before performance points
				// are given to a non-delegated player.
				systemInfo.avcPublicPerformancePoints = sorted;
			} else {
				systemInfo.avcPrivatePerformancePoints = sorted;
			}
		} else if ("video/hevc".equalsIgnoreCase(mimeType)) {
			if (isPublic) {
				systemInfo.hevcPublicPerformancePoints = sorted;
			} else {
				systemInfo.hevcPrivatePerformancePoints = sorted;
			}
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void setPlatformAudioDecodingEnabled(boolean enabled) throws UnsupportedOperationException {
		if (!isDelegated()) {
			applyPlatformAudioDecoding(enabled);
			// The flag is recorded only after the native call returns, so an exception leaves
			// pendingPrepare unchanged.
			pendingPrepare = enabled;
		} else {
			delegate.setPlatformAudioDecodingEnabled(enabled);
		}
	}

	@Override
	public void setPlaybackSpeed(double speed) {
		if (!isDelegated()) {
			playbackSpeed = speed;
			applyPlaybackSpeed(speed);
		} else {
			delegate.setPlaybackSpeed(speed);
		}
	}

	public void setPlayerType(VOPlayerType type, VOMultiViewPlayerConfig config) throws IllegalArgumentException {
		if (isDelegated()) {
			delegate.setPlayerType(type, config);
			return;
		}
		// Only TYPE_LEADER counts as leader. TYPE_FOLLOWER and TYPE_UNKNOWN are both passed on as
		// non-leader.
		boolean isTypeLeader = VOPlayerType.TYPE_LEADER == type;
		// Multithreading is forced for every player type, including when config is null.
		forceMultithread = true;
		MultiViewSettings settings = null;
		if (config != null) {
			settings = new MultiViewSettings();
			// synchroDelay is copied into bitrateLimit as it stands.
			settings.bitrateLimit = config.synchroDelay;
			settings.maximumBitrateForFollower = config.maximumBitrateForFollower;
			// Audio-disabled is the inverse of isAudioEnabled. A null config sends null settings
			// instead of the defaults.
			settings.audioDisabled = !config.isAudioEnabled;
		}
		applyPlayerType(isTypeLeader, settings);
	}

	@Override
	public int setPreferredAudioLanguage(String desiredValue) throws UnsupportedOperationException {
		if (!isDelegated()) {
			if (desiredValue != null) {
				return applyPreferredAudioLanguage(desiredValue);
			}
			// A null language is rejected with -1 and is never passed on.
			return -1;
		}
		return delegate.setPreferredAudioLanguage(desiredValue);
	}

	@Override
	public int setPreferredSubtitleLanguage(String desiredValue, int type) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// Pending updates are cancelled before the language changes. Type 1 keeps the current
			// subtitles, and every other type clears them first.
			cancelPendingUpdates();
			if (1 != type) {
				clearSubtitles();
			}
			int result = applySubtitleLanguage(desiredValue, type);
			// The cached value is only updated when the native call reports 0. On failure it keeps
			// its previous value.
			if (result == 0) {
				handlerReady = true;
				requestRefresh();
				if (type == 1) {
					// defaultSubtitleCharset is the fallback when the name is null or matches no entry.
					// The field is static, so the last successful call on any player wins.
					subtitleCharset = defaultSubtitleCharset;
					if (desiredValue != null) {
						// Case-insensitive lookup of the mapped value for the given name
						for (int i = 0; i < subtitleLocaleNames.length; ++i) {
							// Both sides are lowercased with the default locale, so the result can
							// depend on the device locale.
							if (subtitleLocaleNames[i].toLowerCase(Locale.getDefault()).equals(desiredValue.toLowerCase(Locale.getDefault()))) {
								subtitleCharset = subtitleLocaleCharsets[i];
								break;
							}
						}
					}
				} else if (type == 2) {
					subtitleCharset = cachedRegion;
				} else if (type == 3 || type == 7) {
					subtitleCharset = cachedDeviceId;
				} else if (type == 6) {
					subtitleCharset = cachedAppVersion;
				} else {
					subtitleCharset = defaultSubtitleCharset;
				}
			}
			return result;
		}
		int result = delegate.setPreferredSubtitleLanguage(desiredValue, type);
		return result;
	}

	public void setProxyParameters(String host, int port, ProxyType type, String username, String password) {
		if (!isDelegated()) {
			proxyHost = host;
			proxyPort = port;
			// The type must not be null, because its ordinal is read. All values are stored even
			// when host is null, but they reach the native layer only when a host is given.
			proxyTypeOrdinal = type.ordinal();
			proxyUsername = username;
			proxyPassword = password;
			if (proxyHost != null) {
				applyProxyParameters(proxyHost, proxyPort, proxyTypeOrdinal, proxyUsername, proxyPassword);
			}
		} else {
			delegate.setProxyParameters(host, port, type, username, password);
		}
	}

	public void setQuarterDisplay(VOQuarterInfo VOQuarterInfo) {
		if (!isDelegated()) {
			// When there is no surface view, the quarter info is dropped.
			if (surfaceView != null) {
				surfaceView.setQuarterInfo(VOQuarterInfo);
			}
		} else {
			delegate.setQuarterDisplay(VOQuarterInfo);
		}
	}

	public void setRealtimeEventReportBackendURL(String url) {
		if (!isDelegated()) {
			engineSetRealtimeEventReportBackendURL(url);
		} else {
			delegate.setRealtimeEventReportBackendURL(url);
		}
	}

	public void setSSLCACert(String path, int format) {
		if (!isDelegated()) {
			applySslCaCert(path, format);
		} else {
			delegate.setSSLCACert(path, format);
		}
	}

	public void setSSLClientCert(String certPath, int certFormat, String keyPath, int keyFormat) {
		if (!isDelegated()) {
			applySslClientCert(certPath, certFormat, keyPath, keyFormat);
		} else {
			delegate.setSSLClientCert(certPath, certFormat, keyPath, keyFormat);
		}
	}

	public void setScreenOnWhilePlaying(boolean newValue) {
		if (!isDelegated()) {
			// The session is refreshed only when the value actually changes.
			if (released != newValue) {
				released = newValue;
				refreshSession();
			}
		} else {
			delegate.setScreenOnWhilePlaying(newValue);
		}
	}

	@Override
	public int setSubtitleTrack(String desiredValue, int type) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// The same rules apply as for setPreferredSubtitleLanguage: type 1 keeps current
			// subtitles, and the cache only changes on a 0 result.
			cancelPendingUpdates();
			if (1 != type) {
				clearSubtitles();
			}
			int result = applySubtitleTrack(desiredValue, type);
			if (result == 0) {
				handlerReady = true;
				requestRefresh();
				if (type == 1) {
					subtitleCharset = defaultSubtitleCharset;
					if (desiredValue != null) {
						// Case-insensitive lookup of the mapped value for the given name
						for (int i = 0; i < subtitleLocaleNames.length; ++i) {
							if (subtitleLocaleNames[i].toLowerCase(Locale.getDefault()).equals(desiredValue.toLowerCase(Locale.getDefault()))) {
								subtitleCharset = subtitleLocaleCharsets[i];
								break;
							}
						}
					}
				} else if (type == 2) {
					subtitleCharset = cachedRegion;
				} else if (type == 3 || type == 7) {
					subtitleCharset = cachedDeviceId;
				}
				else if (type == 6) {
					subtitleCharset = cachedAppVersion;
				} else {
					subtitleCharset = defaultSubtitleCharset;
				}
			}
			return result;
		}
		int result = delegate.setSubtitleTrack(desiredValue, type);
		return result;
	}

	@Override
	public void setSubtitleVisibility(boolean visible) {
		if (!isDelegated()) {
			// Hiding subtitles cancels pending updates first. Showing them does not.
			if (!visible) {
				cancelPendingUpdates();
			}
			// -1 is passed as the second argument for every visibility change.
			notifyDisplayChange(visible, -1);
		} else {
			delegate.setSubtitleVisibility(visible);
		}
	}

	@Override
	public void setTIFVideoOverlayView(VOTIFVideoOverlayView value) {
		if (!isDelegated()) {
			// The overlay callback handler is created once and then reused for later overlay
			// views.
			if (drmCallback == null) {
				drmCallback = new PlayerHandler(this);
			}
			overlayView = value;
			// Size-change handling runs only for a non-null view that is not yet ready.
			if (value != null && !value.isReady()) {
				onVideoSizeChanged2();
			}
		} else {
			delegate.setTIFVideoOverlayView(value);
		}
	}

	@Override
	public void setTIFVideoSurface(Surface src) {
		if (!isDelegated()) {
			// Setting a TIF surface always sets the muted flag. The retry count is forced to 7
			// unless surfaceMode is 9.
			muted = true;
			activeSurface = src;
			if (surfaceMode != 9) {
				retryCount = 7;
			}
			applySurfaceState(systemInfo, retryCount);
			notifySurfaceChanged();
		} else {
			delegate.setTIFVideoSurface(src);
		}
	}

	public void setThumbnailUrl(String url, ScrubbingConfiguration scrubbingConfiguration) {
		if (!isDelegated()) {
			// The two-argument form passes a null middle argument.
			setThumbnailUrl(url, (ScrubbingSpriteInfo)null, scrubbingConfiguration);
		} else {
			delegate.setThumbnailUrl(url, scrubbingConfiguration);
		}
	}

	public void setTunnelingMode() {
		// Tunneling mode is also applied to this player when a delegate is attached
		if (isDelegated()) {
			delegate.setTunnelingMode();
		}
		applyTunnelingMode();
	}

	public void setUserAgent(String agent) {
		if (!isDelegated()) {
			// The value is stored even when null, but only a non-null agent is applied natively.
			// The DRM agent, when present, receives the value including null.
			drmConfigUrl = agent;
			if (agent != null) {
				applyUserAgent(agent);
			}
			VOBaseMediaDrmAgent drmAgent = widevineAgent;
			if (drmAgent != null) {
				drmAgent.setPlayerUserAgent(agent);
			}
		} else {
			delegate.setUserAgent(agent);
		}
	}

	public void setVastDefineUrlOnly(boolean enabled) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastDefineUrlOnly = enabled;
			}
		} else {
			delegate.setVastDefineUrlOnly(enabled);
		}
	}

	public void setVastMaxBitrateAllowed(int value) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastMaxBitrateAllowed = value;
			}
		} else {
			delegate.setVastMaxBitrateAllowed(value);
		}
	}

	public void setVastReportLastProgressEvent(boolean enabled) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastReportLastProgressEvent = enabled;
			}
		} else {
			delegate.setVastReportLastProgressEvent(enabled);
		}
	}

	public void setVastV20SkipAllowed(boolean enabled) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastV20SkipAllowed = enabled;
			}
		} else {
			delegate.setVastV20SkipAllowed(enabled);
		}
	}

	public void setVideoExperienceBenchmarkEnabled(boolean enabled) {
		if (!isDelegated()) {
			isStarted = enabled;
		} else {
			delegate.setVideoExperienceBenchmarkEnabled(enabled);
		}
	}

	@Override
	public void setVideoExperienceConfig(int mode, int margin) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// Mode goes in the upper byte, margin (0..100) in the lower byte
			if ((mode == 0 || mode == 1 || mode == 2) && margin >= 0 && margin <= 100) {
				// The mode is packed into the upper byte and the margin into the lower byte. For
				// example, mode 2 with margin 50 gives 2 * 256 + 50 = 562.
				applyVideoExperienceConfig(mode << 8 | margin);
			}
		} else {
			delegate.setVideoExperienceConfig(mode, margin);
		}
	}

	public void setVideoExperienceMode(int mode) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// Modes outside 0..2 are ignored without error.
			if (mode == 0 || mode == 1 || mode == 2) {
				applyVideoExperienceMode(mode);
			}
		} else {
			delegate.setVideoExperienceMode(mode);
		}
	}

	@Override
	public int setVideoSuspended(boolean suspended) throws UnsupportedOperationException {
		if (!isDelegated()) {
			return applyVideoSuspended(suspended);
		}
		return delegate.setVideoSuspended(suspended);
	}
    private boolean fullScreenSignaled = false;
    private String clickThroughUrl;
    private String drmCertPath = null;
    private static String licenseFilePath = null;
    private PlayerHandler drmCallback = null;
    private boolean paused2;

    /**
     * Every public call first forwards to the delegate when one is active and does nothing
     * locally.
     */
    public void setVideoView(VOSurfaceView s) {
        if(isDelegated()) {
            delegate.setVideoView(s);
            return;
        }
        // The secure flag is pushed to a new view before it is attached; a null view first cancels
        // pending updates.
        if (s != null)
            s.setActivitySecureAllowed(activitySecureAllowed);
        else //s == null
            cancelPendingUpdates();

        // The handler is created lazily on the first view assignment and kept for the player's
        // lifetime; it holds the player only through a weak reference.
        if (drmCallback == null) {
            drmCallback = new PlayerHandler(this);
        }
        setSurfaceView(s, 0);
        if (s != null) {
            // Attaching the secondary view again cancels pending updates as well.
            if (s == secondarySurfaceView) {
                cancelPendingUpdates();
            }
        } else {
            renderFingerprint(null);
        }
        if (adBannerManager != null) {
            adBannerManager.setVideoView(s);
        }
        requestRefresh();
    }

    public void setVmapAutoRefresh(boolean autoRefresh, int period) {
        if (isDelegated())
            delegate.setVmapAutoRefresh(autoRefresh, period);
        else if (adRequestOptions != null) {
            adRequestOptions.vmapAutoRefresh = autoRefresh;
            // The period is stored only while auto refresh is on; turning it off resets the period
            // to -1.
            if (true == autoRefresh)
                adRequestOptions.vmapAutoRefreshPeriod = period;
            else
                adRequestOptions.vmapAutoRefreshPeriod = -1;
        }
    }

    public void setVmapSeekBackwardPlayUpTo(int upTo) {
        if (isDelegated())
            delegate.setVmapSeekBackwardPlayUpTo(upTo);
        else if (adRequestOptions != null)
            adRequestOptions.vmapSeekBackwardPlayUpTo = upTo;
    }

    public void setVmapSeekForwardPlayUpTo(int upTo) {
        if (isDelegated())
            delegate.setVmapSeekForwardPlayUpTo(upTo);
        else if (adRequestOptions != null)
            adRequestOptions.vmapSeekForwardPlayUpTo = upTo;
    }

    public void setVmapSkipOffsetOverride(int status, String skipOffset) {
        if (isDelegated())
            delegate.setVmapSkipOffsetOverride(status, skipOffset);
        else if (adRequestOptions != null) {
            // The override is accepted only for a status of 0 to 2 with a non-null offset;
            // anything else clears both fields to -1 and null.
            if (status >= 0 && status <= 2 && skipOffset != null) {
                adRequestOptions.vmapSkipOffsetOverrideStatus = status;
                adRequestOptions.vmapSkipOffsetOverrideValue = skipOffset;
            } else {
                adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
                adRequestOptions.vmapSkipOffsetOverrideValue = null;
            }
        }
    }

    @Override
    public void setVolume(float level, VOVolumeType volumeType) {
        if(isDelegated()) {
            delegate.setVolume(level, volumeType);
            return;
        }
        // The level is clamped to 0.0–1.0. For the device type it is scaled to the music stream
        // maximum and truncated, so 0.5 with a maximum of 15 gives 7; for the player type it is
        // sent as 0–100.
        if(level < 0.0f)
            level = 0.0f;
        else
            if(level > 1.0f)
                level = 1.0f;
        if(VOVolumeType.VOVolumeTypeDevice == volumeType) {
            // audioManager is static and may be null, in which case a device volume request does
            // nothing.
            if(audioManager != null) {
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int current = (int)(level * max);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
            }
        } else if(VOVolumeType.VOVolumeTypePlayer == volumeType) {
            playbackSpeed2 = level;
            engineSetVolume((int)(level * 100));
        }
    }

    public void setWakeMode(Context context, int mode) {
        if(isDelegated()) {
            delegate.setWakeMode(context, mode);
            return;
        }
        // The old lock is released and rebuilt with the new mode; if it was held before, the new
        // one is acquired again so the hold state carries over.
        boolean wasHeld = false;
        if(wakeLock != null) {
            if(wakeLock.isHeld()) {
                wasHeld = true;
                wakeLock.release();
            }
            wakeLock = null;
        }
        PowerManager pMgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE is always added to the caller's mode.
        wakeLock = pMgr.newWakeLock(mode|PowerManager.ON_AFTER_RELEASE, VOPlayer.class.getName());
        // Not reference counted, so a single release frees it however many times it was acquired.
        wakeLock.setReferenceCounted(false);
        if(wasHeld) {
            wakeLock.acquire();
        }
    }

    public void setWatermarkingProvisionningUrl(String url) {
        if(isDelegated()) {
            delegate.setWatermarkingProvisionningUrl(url);
            return;
        }
        engineSetWatermarkingProvisionningUrl(url);
    }

    @Override
    public void signalFullScreen(boolean status) {
        if(isDelegated()) {
            delegate.signalFullScreen(status);
            return;
        }
        engineSignalFullScreen(status);
    }

    public void skipAdTunnel(boolean skip, int playUpTo) throws IllegalStateException,
            IOException {
        if(isDelegated()) {
            delegate.skipAdTunnel(skip, playUpTo);
            return;
        }
        engineSkipAdTunnel(skip, playUpTo);
    }

    @Override
    public void skipMedia() {
        if(isDelegated()) {
            delegate.skipMedia();
            return;
        }
        engineSkipMedia();
    }

    @Override
    public void start() {
        if(isDelegated()) {
            delegate.start();
            return;
        }
        VOCrashReporter.logEvent(logTag, "java1");
        sendEvent("java1");
        updateWakeLock(true);
        if(this.audioLatency > 0) {
            long latency = this.engineLiveLatency();
            latency /= 1000;
            long lastLiveTime = this.audioLatency;
            refreshSurface();
            // Worked numbers: with audioLatency 30 and a reading of 12000 (12 after dividing by
            // 1000), delta is 18 and playback starts with an argument of 18000; if the reading is
            // at or above audioLatency, playback starts with no offset.
            long delta = lastLiveTime - latency;
            if(lastLiveTime > latency)
                engineStartAt(delta * 1000, 0);
            else
                engineStart();
            // Reset to -1 so this offset start applies once; a later start goes through the plain
            // branch.
            this.audioLatency = -1;
        } else {
            refreshSurface();
            engineStart();
            Boolean rtp_udp_stream=this.isRtpOrUdpStream();
            // For RTP/UDP streams that are not the tuner session, the player seeks by the width of
            // the seekable range (end minus start); a range that is null or not exactly two values
            // is ignored.
            if (rtp_udp_stream==true) {
                String current_session_id = this.sessionId;
                if (current_session_id != null) {
                    if (!current_session_id.equalsIgnoreCase("HW/TUNER_HAL")) {
                        final int range [] = this.getHttpStreamingSeekableRange();
                        if (range!= null && range.length==2) {
                            seekTo(range[1]-range[0]);
                        }
                    }
                }
            }
        }
    }
    public void startAt(double playheadTime) {
        if(isDelegated()) {
            delegate.startAt(playheadTime);
            return;
        }
        startAt(playheadTime, 0);
    }

    public void startThumbnailProcessing() {
        if (isDelegated()) {
            delegate.startThumbnailProcessing();
            return;
        }
        if (checkPermission() && scrubbingThumbnails != null) {
            InternalState s = playerState;
            // Thumbnail processing is enabled only in the prepared, playing, paused, buffering or
            // stopped states and disabled in all others.
            scrubbingThumbnails.setSendComplete(s == InternalState.PREPARED || s == InternalState.PLAYING
                    || s == InternalState.PAUSED || s == InternalState.BUFFERING
                    || s == InternalState.STOPPED);
        }
    }

    @Override
    public void stop() {
        if(isDelegated()) {
            delegate.stop();
            return;
        }
        if (VOSmartLibManager.isAvailable())
            smartLibManager.resume();
        resetTunerHandlers();
        // finalizing stays true only between here and the reset below, covering the handler flush
        // and the wait for a pending open.
        finalizing = true;
        if(overlayStatus != null) {
            overlayStatus.cancel();
            overlayStatus = null;
        }
        if(eventHandler != null) {
            if(eventHandler.hasMessages(11001)) {
                playerState = InternalState.CREATED;
            }
            if(eventHandler.hasMessages(11002)) {
                playerState = InternalState.CREATED;
            }
            if(eventHandler.hasMessages(1)) {
                playerState = InternalState.CREATED;
            }
            eventHandler.removeCallbacksAndMessages(null);
        }
        // wait at most one second for a pending open to finish
        for (int waited = 0; InternalState.PREOPENING == playerState && waited < 1000; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        cancelPendingUpdates();
        finalizing = false;
        overlayX = engineOverlayX();
        overlayY = engineOverlayY();
        updateWakeLock(false);
        engineStop();
        clearSubtitles();
        stopWatchdogs();
        setSurfaceView(null,0);
        if(this.drmCertPath != null)
            engineSetStoragePath(this.drmCertPath);
        if(this.cachePath != null)
            engineSetCachePath(this.cachePath);
        if(licenseFilePath != null) {
            engineSetName(licenseFilePath);
            engineSetContext(context, licenseFilePath, DrmAgent.useAndroidXDependency());
        }
        String packageName = context.getPackageName();
        engineSetPackageName(packageName);
        engineSetPendingPrepare(pendingPrepare);
        paused2 = true;

        // Set last so that every teardown step above runs while the old state is still visible; it
        // also overrides any state the wait loop left behind.
        playerState = InternalState.CREATED;
    }

    public void switchToNextContentInPlaybackList() {
        if(isDelegated()) {
            delegate.switchToNextContentInPlaybackList();
            return;
        }
        if(delegate == null)
            return;
        // When the delegate is not yet opened, the call is forwarded down the chain; otherwise
        // this player hands listeners, rendering and position over to it.
        if(delegate.isOpened()) {
            applyPlaybackList();
            //transfer listener to new player
            Iterator<OnCompletionListener> completionIt = completionListeners.iterator();
            while(completionIt.hasNext())
                delegate.setOnCompletionListener(completionIt.next());
            Iterator<OnInformationListener> informationIt = informationListeners.iterator();
            while(informationIt.hasNext())
                delegate.setOnInformationListener(informationIt.next());
            Iterator<OnErrorListener> errorIt = errorListeners.iterator();
            while(errorIt.hasNext())
                delegate.setOnErrorListener(errorIt.next());
            Iterator<OnPreparedListener> preparedIt = preparedListeners.iterator();
            while(preparedIt.hasNext())
                delegate.setOnPreparedListener(preparedIt.next());
            Iterator<OnBufferingUpdateListener> bufferingUpdateIt = bufferingUpdateListeners.iterator();
            while(bufferingUpdateIt.hasNext())
                delegate.setOnBufferingUpdateListener(bufferingUpdateIt.next());
            Iterator<OnSeekCompleteListener> seekCompleteIt = seekCompleteListeners.iterator();
            while(seekCompleteIt.hasNext())
                delegate.setOnSeekCompleteListener(seekCompleteIt.next());
            Iterator<OnDownloadUpdateListener> downloadUpdateIt = downloadUpdateListeners.iterator();
            while(downloadUpdateIt.hasNext())
                delegate.setOnDownloadUpdateListener(downloadUpdateIt.next());
            Iterator<OnVideoSizeChangedListener> videoSizeChangedIt = videoSizeChangedListeners.iterator();
            while(videoSizeChangedIt.hasNext()) {
                delegate.setOnVideoSizeChangedListener(videoSizeChangedIt.next());
            }

            // Buffering is flagged on before the hand-over and the delegate's flag is turned off
            // once its state is set up.
            updateBufferingState(true);
            seekCompleteListeners.clear();
            bufferingUpdateListeners.clear();
            preparedListeners.clear();
            completionListeners.clear();
            informationListeners.clear();
            errorListeners.clear();

            downloadUpdateListeners.clear();
            videoSizeChangedListeners.clear();

            //transfer rendering and config
            delegate.setVideoView(surfaceView);
            if(overlayView != null)
                delegate.setTIFVideoOverlayView(overlayView);
            // The TIF surface is passed on only when one exists and muted is true.
            if(activeSurface != null && muted) {
                delegate.setTIFVideoSurface(activeSurface);
            }
            delegate.changeDisplayMode(displayMode);
            // When the content asks to start at the previous position, the live time range is
            // read: its start is shifted back by previousPositionOffset only when the start is
            // larger than that offset, so it never goes negative. Example: start 500 and offset
            // 120 give 380.
            if(currentPlaybackContent != null && currentPlaybackContent.startAtPreviousPosition == true) {
                int[] liveTimeRange = engineGetHttpStreamingSeekableRangeExtended();
                if(previousPositionOffset > 0 && liveTimeRange != null) {
                //Shifting time range to maintain the same previous position time
                    if(liveTimeRange[0] > previousPositionOffset) {
                        liveTimeRange[0] -= previousPositionOffset;
                    }
                }
                // A delegate audioLatency of 0 or more has the range start added to it; a negative
                // one is replaced by the third range value. A null range leaves it unchanged.
                if(liveTimeRange != null && delegate.audioLatency >= 0)
                    delegate.audioLatency += liveTimeRange[0];
                else if(liveTimeRange != null)
                    delegate.audioLatency = liveTimeRange[2];
            } else {
                delegate.audioLatency = -1;
            }
            if(chainedPlayer != null)
                chainedPlayer.copyStateFrom(delegate);

            delegate.updateBufferingState(false);
            // Both references are dropped only when a chained player exists; otherwise the
            // delegate link remains in place.
            if(chainedPlayer != null) {
                chainedPlayer = null;
                delegate = null;
            }
            resetState(false);
        } else {
            delegate.switchToNextContentInPlaybackList();
        }

    }

    public int getStreamQuality() {
        return engineGetStreamQuality2();
    }

    public VOPlaybackSessionStatistics.IPTVStatistics getIptvStatistics() { return (VOPlaybackSessionStatistics.IPTVStatistics) engineGetStreamQuality(); }

    @Override
    public String vastClickThrough() {
        if(isDelegated())
            return delegate.vastClickThrough();
        engineVastClickThrough();
        return clickThroughUrl;
    }

    public float getPlaybackRate() {
        return engineGetPlaybackRate();
    }
    private static boolean nextInstanceIsSwap;
    private static String appName;
    private static int platformId = 3;
    private static int instanceCounter;
    static Boolean crashReporterEnabled;
    private boolean internalFlag;
    private VOPlayer linkedPlayer = null;
    private int currentIndex = -1;
    private final int defaultTimeout;
    private String infoText;
    private String ctrlUrl;
    private VOPlaybackSessionStatistics sessionStatistics;
    private double speedFactor;
    private final Object dataLock;
    private final Object surfaceWaitLock;
    private final Object eventLock;
    private boolean surfacePending;
    private boolean benchmarkFlag;
    private boolean waitingForVideoSurface;
    private String extraInfo;
    private String drmServerUrl;
    private String[] extraUrls;
    private String[] subtitleUrls;
    private long licenseExpiration;
    private int drmStatus;
    private boolean drmReady;
    private CasEventForwarder mediaCasEventListener;
    private boolean resumePending;
    private boolean restartPending;
    private boolean licenseRequested;
    private String customData;
    private int requestedWidth;
    private int requestedHeight;
    private String licenseCustomData;
    private String licenseToken;
    private String clientId;
    private String serverCertificate;
    private String sessionToken;
    private String operatorName;
    private String drmCertificatePath;
    private String assetPath;
    private boolean adsStarted;
    private Handler workerHandler;
    private HdmiAudioPlugReceiver hdmiAudioPlugReceiver;
    private boolean surfaceModeFlag;
    private AutoCloseable audioDeviceMonitor;
    private boolean lifecycleBound;
    private boolean autoResume;
    private boolean observerRegistered;
    private int lastState;

    public static class PlaybackSettings {
        int lengthInSeconds;
        boolean enabled;
        boolean forced;
        int minValue;
        int maxValue;
        int defaultValue;
        boolean visible;
        boolean looped;
        boolean paused;
        int count;
        double left;
        double top;
        double width;
        double height;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

        private PlaybackSettings() {}
    }

    public VOPlayer(Context context) throws SecurityException {
        surfaceLock = new Object();
        drmLock = new Object();
        listenerLock = new Object();
        releaseLock = new Object();
        defaultTimeout = 10000;
        infoText = "";
        ctrlUrl = null;
        vrManager = null;
        safeTVManager = null;
        adInsertionManager = null;
        sectionManager = null;
        sessionStatistics = null;
        speedFactor = 1.0;
        stateLock = new Object();
        dataLock = new Object();
        surfaceWaitLock = new Object();
        lock = new Object();
        eventLock = new Object();
        surfacePending = false;
        benchmarkFlag = false;
        waitingForVideoSurface = false;
        extraInfo = null;
        mediaCrypto = null;
        secondaryMediaCrypto = null;
        drmServerUrl = null;
        extraUrls = null;
        subtitleUrls = null;
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        licenseInfo = null;
        licenseExpiration = -1L;
        drmEngineType = EDrmEngineType.DefaultEngine;
        playReadyAgent = null;
        drmEngine = null;
        playReadyAgent2 = null;
        vodrmAgent = null;
        widevineAgent = null;
        verimatrixAgent = null;
        drmStatus = 0;
        drmReady = false;
        adPlaying = false;
        statsCollector = null;
        mediaCasEventListener = null;
        resumePending = false;
        seekPending = false;
        seekPosition = 0;
        restartPending = false;
        analyticsKey = null;
        licenseRequested = false;
        customData = null;
        requestedWidth = 0;
        requestedHeight = 0;
        licenseCustomData = null;
        licenseToken = null;
        clientId = null;
        contentId = null;
        serverCertificate = null;
        sessionToken = null;
        operatorName = null;
        drmCertificatePath = null;
        assetPath = null;
        drmConfig = null;
        adBannerManager = null;
        adsStarted = false;
        adRequestOptions = null;
        adsEnabled = false;
        mediaCasAgent = null;
        mediaCasType = VOMediaCasAgent.MediaCasType.NONE;
        workerHandler = null;
        hdmiAudioPlugReceiver = null;
        surfaceModeFlag = false;
        audioDeviceMonitor = null;
        smartLibManager = null;
        lifecycleBound = false;
        autoResume = true;
        displayState = null;
        lifecycleObserver = null;
        lifecycle = null;
        observerRegistered = false;
        callbackState = new CallbackState();
        lastState = -1;
        stopRequested = false;

        // The tag numbers instances in creation order, so each VOPlayer logs under its own name;
        // the "#SWP" suffix is applied to exactly one instance, because the flag is cleared right
        // after.
        logTag = nextInstanceIsSwap ? "VOPlayer#" + instanceCounter++ + "#SWP" : "VOPlayer#" + instanceCounter++;
        // Clearing the flag limits the swap marking to this instance; later players get plain tags
        // unless the flag is set again.
        nextInstanceIsSwap = false;

        crashReporterEnabled = VOCrashReporter.init(context);
        if (crashReporterEnabled) {
            VOCrashReporter.logEvent(logTag, "java5");
            sendEvent("java5");
            VOCrashReporter.sendPendingCrashReport();
        }

        // Listener events are dispatched on the main looper, whatever thread constructs the
        // player.
        final Looper looper = Looper.getMainLooper();
        if (looper != null) {
            eventHandler = new DrmHandler(this, looper, logTag + "$EventHandler");
            workerHandler = new Handler(looper);
        } else {
            eventHandler = null;
        }
        // A player without an event handler cannot deliver callbacks, so construction fails here
        // instead of later.
        if (eventHandler == null) {
            throw new IllegalStateException();
        }
        callbackState.reset();
        contextRef = new WeakReference(this);

        // Every instance is appended to a shared static array of weak references; the array grows
        // by one per construction and entries are never removed here, so a collected player leaves
        // a cleared reference behind.
        if (instanceRefs != null) {
            final WeakReference[] newInstances = Arrays.copyOf(instanceRefs, instanceRefs.length + 1);
            instanceRefs = newInstances;
            instanceRefs[instanceRefs.length - 1] = contextRef;
        } else {
            instanceRefs = new WeakReference[]{ contextRef };
        }

        VOLogger.setForceMinPriority(false);
        // The result of this check sets both the buffering flag and whether player info is shown;
        // the two always take opposite branches together.
        if(engineHasCapability(platformId)) {
            buffering = false;
            setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.FALSE);
        }else{
            buffering = true;
            setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.TRUE);
        }

        // The report is created after the buffering flag is settled, since that flag is passed
        // into it.
        sessionReport = createPlaybackSessionReport(context, buffering);

        engineAttach(contextRef, context.getApplicationInfo().dataDir);

        // The audio manager is static, so the last constructed player's context supplies it for
        // all instances.
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        preparedListeners = new CopyOnWriteArraySet();
        bufferingUpdateListeners = new CopyOnWriteArraySet();
        downloadUpdateListeners = new CopyOnWriteArraySet();
        completionListeners = new CopyOnWriteArraySet();
        seekCompleteListeners = new CopyOnWriteArraySet();
        errorListeners = new CopyOnWriteArraySet();
        informationListeners = new CopyOnWriteArraySet();
        videoSizeChangedListeners = new CopyOnWriteArraySet();

        fingerprintData = new VOFingerprintData();
        displayDirty = false;

        systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
        // The codec exception type is reset to -1 for every new player, overriding whatever the
        // retriever returned.
        systemInfo.codecTypeException = -1;

        adRequestOptions = new AdRequestOptions();

        displayState = new DisplayState(context);

        // Multithreaded decoding is forced off only on devices the analyzer reports as blocked.
        if(!VOPlatformAnalyzer.isNotBlockedDevice()){
           forceMultithreadDecoding(false);
        }

        this.context = context;
        SecurityProviderInstaller.installSecurityProviderAsync(context);
        updateNetworkInfo();
        copyLicenseFromAssets(context);
        copyCaBundle(context);
        setStoragePath(context);
        initCachePath(context);
        engineSetName(appName);
        configureBitrateLimits(context);
        engineSetContext(context, appName, DrmAgent.useAndroidXDependency());
        engineSetPackageName(context.getPackageName());
        engineSetHttpAgent(System.getProperty("http.agent"));

        // DRM initialization failures do not stop construction; only a missing permission or an
        // aborted operation is passed to the exception handler, and every other status is ignored.
        try {
            DrmAgent.initialize(context);
        } catch(VOException e) {
            if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == e.getStatus() || VOStatusCode.ERROR_OPERATION_ABORTED == e.getStatus()) {
                handleException(e);
            }
        }

        hdmiAudioPlugReceiver = new HdmiAudioPlugReceiver(this);

        statsCollector = new MediaDrmEventListener();
        mediaCasEventListener = new CasEventForwarder();

        smartLibManager = new VOSmartLibManager(context);
        // Any failure building the audio device monitor, including errors, is swallowed, so the
        // monitor may stay null for the life of the player.
        try {
            audioDeviceMonitor = new AudioDeviceMonitor(this, audioManager);
        } catch (Throwable t) {
            // do nothing.
        }

        VOCrashReporter.logEvent(logTag, "java9");
        sendEvent("java9");

    }

    /**
     * Failures while hiding layouts are ignored so that teardown paths are not interrupted by view
     * errors.
     */
    private void hideSurfaceLayouts() {

        if(surfaceView != null) {
            try {
                surfaceView.hidePlayerLayouts();
            } catch (Exception ex) {
                // do nothing
            }
        }
    }

    public static void applySurfaceSizeOf(VOPlayer vOPlayer) {
        vOPlayer.applySurfaceSize();
    }

    public static void clearSubtitlesOf(VOPlayer vOPlayer) {
        vOPlayer.clearSubtitles2();
    }

    private void onEmptyHook() {

    }

    private Boolean isRtpOrUdpStream() {
        Boolean result = false;

        String streamUri = getStreamUri();
        if (streamUri == null) {
            return result;
        }

        streamUri = streamUri.toLowerCase();
        if (streamUri.startsWith("rtp://") || streamUri.startsWith("udp://")) {
            result = true;
        }

        return result;
    }

    public static boolean isPreparedOf(VOPlayer vOPlayer) {
        return vOPlayer.engineHasVideoPath();
    }

    /**
     * Every link from the view to the surface is null-checked before asking whether the surface is
     * valid, so a partly built view reports false instead of throwing.
     */
    private boolean isSurfaceValid() {
        boolean result = false;
        if(surfaceView != null && surfaceView.getSubtitleController() != null && surfaceView.getSubtitleController().getHolder() != null &&
            surfaceView.getSubtitleController().getHolder().getSurface() != null)
        {
            result = surfaceView.getSubtitleController().getHolder().getSurface().isValid() == true;
        }

        return result;
    }

    private boolean isTextureViewAvailable() {
        boolean result = false;

        if (surfaceView != null) {
            // The overlay view is cast to TextureView; a different overlay type would throw
            // ClassCastException here.
            TextureView tv = (TextureView)surfaceView.getOverlayView();
            if (tv != null) {
                result = tv.isAvailable();
            }
        }

        return result;
    }

    private boolean checkPermission() {
        return checkLicense(context);
    }

    public static void reportFragmentationOf(VOPlayer vOPlayer) {
        vOPlayer.reportFragmentation();
    }

    public static boolean isActiveOf(VOPlayer vOPlayer) {
        return vOPlayer.autoPlay2;
    }

    public static void initOf(VOPlayer vOPlayer) {
        vOPlayer.updateNetworkInfo();
    }

    public static boolean waitUntilReadyOf(VOPlayer vOPlayer) {
        return vOPlayer.awaitSurfaceReady();
    }

    public static boolean isAdPlayingOf(VOPlayer vOPlayer) {
        return vOPlayer.adPlaying;
    }

    /**
     * All work is skipped once the player is finalizing, but the PREOPENING to CREATED fallback at
     * the end still runs.
     */
    private void handleOpenFailure() {
        if (!finalizing) {
            try {

                if(!muted)
                {
                    setSurfaceView(surfaceView, 0);
                }

                if(fullScreenSignaled && autoPlay2) {
                    hideSurfaceLayouts();
                }

                // The state is set to OPENING before the remaining steps, so a failure below
                // leaves the player in OPENING, not PREOPENING.
                playerState = InternalState.OPENING;


                if (crashReporterEnabled == true) {
                    logPlaybackInfo();
                }

                if (engineHasVideoPath() == true) {
                    try {
                        if (surfaceView != null) {
                            surfaceView.isSizeSupported(-1, 20004);
                        } else if (overlayView != null) {
                            overlayView.isSizeSupported(-1, 20004);
                        }
                    } catch (Exception ex) {
                    }

                }

                engineHandleOpenFailure();

                engineHandleOpenFailure2(surfaceModeFlag);
            } catch (IllegalStateException e) {
                // 8002 is the fallback code when the exception message carries no "status=0x"
                // value.
                int errorCode = MEDIA_ERROR_ILLEGAL_STATE;
                try {
                    String msg = e.getMessage();
                    // The status is read as hex after the marker; for a message ending
                    // "status=0x80004005" the code becomes 0x80004005 as an int, which is
                    // negative. A message without the marker gives a one-element array, the index
                    // throws, and the fallback code is kept.
                    String[] statusHexCodes = msg.split("status=0x");
                    if (statusHexCodes != null) {
                        errorCode = new BigInteger(statusHexCodes[1], 16).intValue();
                    }
                } catch (Exception ex) {
                }
                handleDrmError(errorCode);
            } catch (Exception e) {
            }
        }

        // The player returns to CREATED only if it never got past PREOPENING.
        if (InternalState.PREOPENING == playerState) {
            playerState = InternalState.CREATED;
        }
    }

    /**
     * Waits for whichever surface this view type uses: up to 1000 polls of 5 ms, about five
     * seconds, ending early when the surface is ready or the player starts finalizing. Returns
     * false if finalizing, including when the wait was cut short by it.
     */
    private boolean awaitSurfaceReady() {
        if (finalizing) {
            return false;
        }
        if (surfaceView != null) {
            int count = 1000;
            if ((TextureView)surfaceView.getOverlayView() != null) {
                synchronized (surfaceWaitLock) {
                    try {
                        do {
                            if (isTextureViewAvailable() || count <= 0) {
                                break;
                            }
                            surfaceWaitLock.wait(5);
                            --count;
                        } while (finalizing != true);
                    } catch (InterruptedException ex) {

                    }
                }
            } else if (surfaceView.getSubtitleController() != null) {
                // The flag is set only while waiting on the subtitle controller surface and is
                // cleared once the wait ends, even on timeout.
                benchmarkFlag = true;

                synchronized (lock) {
                    try {
                        do {
                            if (isSurfaceValid() || count <= 0) {
                                break;
                            }
                            lock.wait(5);
                            --count;
                        } while (finalizing != true);
                    } catch (InterruptedException ex) {

                    }
                }
                benchmarkFlag = false;
            }
            else if( enginePrepareDrmState3(systemInfo,retryCount, false) == 8 )
            {

                synchronized (surfaceWaitLock) {
                    // Marks that a wait on the video surface is in progress; it is cleared when
                    // the wait ends, however it ends.
                    waitingForVideoSurface = true;
                    try {
                        do {
                            if (hasVideoSurface() || count <= 0) {
                                break;
                            }
                            surfaceWaitLock.wait(5);
                            --count;
                        } while (finalizing != true);
                    } catch (InterruptedException ex) {

                    }
                    waitingForVideoSurface = false;
                }

            }
        }
        return !finalizing;
    }

    public static void applyDrmSettingsOf(VOPlayer vOPlayer) {
        vOPlayer.applyDrmSettings();
    }

    /**
     * Both views get the new video size before the surfaces are updated; the callback state is
     * marked active only after that.
     */
    private void onVideoSizeChanged2() {
        refreshSurface();
        if(surfaceView != null) {
            surfaceView.setSurfaceSize(getVideoWidth(), getVideoHeight());
        }

        if (overlayView != null) {
            overlayView.setSurfaceSize(getVideoWidth(), getVideoHeight());
        }

        updateVideoSurfaces();

        callbackState.active = true;
    }

    /**
     * Only one view is resized: the surface view takes priority, and the overlay is used only when
     * there is no surface view. Nothing happens until the video size is known.
     */
    private void applySurfaceSize() {

        if(surfaceView != null && videoSizeAvailable == true) {
            surfaceView.pauseInternal();

            int size[] = null;
            try {
                size = engineApplySurfaceSize();
            }
            catch(IllegalStateException ex){

            }

            // The viewport is left unchanged unless the query gave exactly two nonzero dimensions;
            // an IllegalStateException from the query leaves size null and skips the resize.
            if(size != null && size.length == 2 && size[0] != 0 && size[1] != 0)
                surfaceView.setViewportSize(size[0], size[1]);

        }
        else {
            if (overlayView != null && videoSizeAvailable == true) {
                overlayView.pauseInternal();
                int size[] = null;
                try {
                    size = engineApplySurfaceSize();
                }
                catch(IllegalStateException ex){

                }
                if(size != null && size.length == 2 && size[0] != 0 && size[1] != 0)
                    overlayView.setViewportSize(size[0], size[1]);
            }
        }

    }

    public static String[] getAlternateUrls(VOPlayer vOPlayer) {
        return vOPlayer.subtitleUrls;
    }

    /**
     * Builds the crash report header from current playback state; any exception while gathering
     * values is swallowed so reporting never disturbs playback.
     */
    private void logPlaybackInfo() {
        try {
            String mF = engineLogPlaybackInfo();
            String codecs = "INFO [ url: " + getStreamURL() + "\n" +
                    "mSwBr: " + audioCodecIndex + "kbps, mHwBr: " + chunkIndex + "kbps, mPlH: " + deviceBitrateCap + "\n" +
                    "r: " + getVideoWidth() + "x" + getVideoHeight() + ", alt: " + getHttpStreamingAlternateBitrate() / 1024 + " kbps (" + errorCount + "/" + currentBitrateIndex + "), bw:" +
                    getHttpStreamingCurrentBitrate() / 1024 + "kbps, buf: " + getCurrentBufferLevel() +
                    "ms, sp: " + getPlaybackSpeed() + "\n" +
                    "dM: " + displayMode + ", St: " + getState() +
                    ", cT: " + sessionId + "\n" +
                    "dL: " + demoLicense + ", dN: " + buffering + mF;

            if (preparedListeners != null) {
                codecs += "ac: " + getCodecName(VOMediaType.VOMediaTypeAudio);
                codecs += ", vc: " + getCodecName(VOMediaType.VOMediaTypeVideo);
            }


            // DRM details are added only after a license has been recorded; the Verimatrix fields
            // appear only for that DRM type.
            if (licenseInfo != null) {
                codecs += licenseInfo;
                codecs += "\n" + "DCr: " + assetPath;
                codecs += "\n" + "LUrl: " + drmServerUrl;
                codecs += "\n" + "LCdt: " + drmCertificatePath;
                if (drmType == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX) {
                    codecs += "\n" + "VCn: " + ctrlUrl;
                    codecs += "\n" + "VBa: " + analyticsKey;
                }

            }

            codecs += " ]\n";
            VOCrashReporter.setReportHeader(codecs);
        }
        catch(Exception e){

        }
    }

    /**
     * Returns 0 for an unknown type or when the matching agent is missing. When the agent reports
     * level 0, its maximum level is used instead.
     */
    private int getSecurityLevel3(DrmAgent.EDrmType drmType) {
        int securityLevel = 0;
        if (DrmAgent.EDrmType.DRM_TYPE_PLAYREADY == drmType) {
            if (this.playReadyAgent2 != null || playReadyAgent != null) {
                securityLevel = getDrmAgent(drmEngineType).getSecurityLevel();
                if (securityLevel == 0) {
                    securityLevel =  getDrmAgent(drmEngineType).getMaxSecurityLevel();
                }
            }

        } else if (DrmAgent.EDrmType.DRM_TYPE_WIDEVINE == drmType) {
            if (widevineAgent != null) {
                securityLevel = getAgentWidevine().getSecurityLevel();
                if (securityLevel == 0) {
                    securityLevel = getAgentWidevine().getMaxSecurityLevel();
                }
            }

        } else if (DrmAgent.EDrmType.DRM_TYPE_VODRM == drmType) {
            if (vodrmAgent != null) {
                securityLevel = getAgentVodrm().getSecurityLevel();
                if (securityLevel == 0) {
                    securityLevel = getAgentVodrm().getMaxSecurityLevel();
                }
            }


        } else if (DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX == drmType) {
            // Verimatrix always returns 0 here.
            if (verimatrixAgent != null) {}

        }

        return securityLevel;
    }

    /**
     * The media DRM agent is released asynchronously before the DRM agent and before the fields
     * are cleared. Only the VODRM, Widevine and PlayReady agents are released; the Verimatrix
     * agent is neither released nor cleared.
     */
    private void releaseDrm() {
        // release media drm
        final VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();
        if (mediaDrmAgent != null) {
            mediaDrmAgent.releaseAsync();
        }

        // release drm agent
        DrmAgent drmAgent = null;
        switch (drmType) {
            case DRM_TYPE_VODRM:
                drmAgent = vodrmAgent;
                break;
            case DRM_TYPE_WIDEVINE:
                drmAgent = widevineAgent;
                break;
            case DRM_TYPE_PLAYREADY:
                drmAgent = playReadyAgent;
                break;
        }
        if (drmAgent != null) {
            drmAgent.release();
        }

        // clear fields
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        drmEngineType = EDrmEngineType.DefaultEngine;
        playReadyAgent = null;
        drmEngine = null;
        playReadyAgent2 = null;
        vodrmAgent = null;
        widevineAgent = null;
        // reset last drm license info
        licenseInfo = null;
        // -1 means no license expiration is known, the same value the constructor starts with.
        licenseExpiration = -1;
    }

    /**
     * Returns the value it stores, so it can be used inside an expression.
     */
    public static long setLastDrmTime(VOPlayer vOPlayer, long licenseExpiration) {
        vOPlayer.licenseExpiration = licenseExpiration;
        return licenseExpiration;
    }

    public static boolean isReleasedOf(VOPlayer vOPlayer) {
        return vOPlayer.finalizing;
    }

    /**
     * Returns 0 if the package cannot be found; the static version code is updated only on
     * success.
     */
    private static int appVersionCode;
    private static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            String packageName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            appVersionCode = versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isSurfaceReadyOf(VOPlayer vOPlayer) {
        return vOPlayer.displayDirty;
    }
    private static boolean sdkVersionUpdateChecked = false;
    private static int featureLevelB = 2;
    private static int featureLevelA = 3;
    private static int drmDeviceUniqueIdLevel = 5;
    private boolean stayAwake;
    private int screenHeightOverride = -1;
    private boolean autoPlay2 = true;
    private String pendingUrl = null;
    private boolean disableProguardCheck = false;
    private long bufferStartTime = 0L;
    private boolean rethrowErrors = false;
    private NetworkInfoThread preparingTask = null;
    private final Object pendingLock;
    private final Object waitLock;
    private boolean waitingForStop;
    private boolean releasing;
    private MediaCrypto secureMediaCrypto;
    private String[] drmCertificatePaths;
    private String[] httpHeaders;
    private VodrmMediaDrmAgent voDrmAgent;
    private boolean drmStateFlag;
    private boolean pendingSettingsRestore;
    private String customConfiguration;
    private String drmCustomData;
    private boolean audioVideoPathway;
    private int instanceIndex;
    private WeakReference weakContext;

    public interface ConfigurationProvider {

        LicenseUrls getConfiguration();
    }

    /**
     * LicenseUrls is a data structure to hold configuration values
     */
    public class LicenseUrls {
        final String provisioningUrl;
        final String rightUrl;
        final String loginUrl;
        final String licenserUrl;

        private LicenseUrls(String provisioningUrl, String rightUrl, String loginUrl, String licenserUrl) {
            this.provisioningUrl = provisioningUrl;
            this.rightUrl = rightUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }
    }

    public enum LifecycleState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    private int computeDisplayHeight(Context ctx) {
        int defaultDisplayHeightLevel = this.screenHeightOverride;
        // Returns the override unchanged when the feature level check passes or the height cap is
        // disabled; the override defaults to -1.
        if (true == engineHasCapability(featureLevelB) || true == this.maxPlayableHeightDisabled)
            return defaultDisplayHeightLevel;
        VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(ctx);
        int systemHeight = systemInfo.screenHeight;
        // Screens shorter than 720 pixels are reported as 640; for example, a 600 pixel screen
        // yields 640, and a 1080 pixel screen yields 1080.
        if (720 > systemInfo.screenHeight)
            systemHeight = 640;
        return systemHeight;
    }

    private int measurePingLatency(String pingUrl) {
        if (pingUrl == null) {
            return 0;
        }
        int pingStartTime;
        int pingEndTime;
        try {
            Runtime runtime = Runtime.getRuntime();
            // The cast to int happens before the modulo, so the truncated millisecond value can be
            // negative; the result is a rough delay for a single ping, not an exact measure.
            pingStartTime = (int) System.currentTimeMillis() % 100000;
            runtime.exec(new String[]{"/system/bin/ping", "-c", "1", pingUrl}).waitFor();
            int now = (int) System.currentTimeMillis() % 100000;
            // the millisecond counter wraps every 100000 ms
            pingEndTime = now <= pingStartTime ? now + 100000 : now;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Returns 0 when the URL is null or the ping cannot run, so callers cannot tell a failure
        // from a zero delay.
        return pingEndTime - pingStartTime;
    }

    private void ensureFragmentWorkerActive() {
        VOSystemInfoRetriever.refreshSystemInfo(false);
        String sdkVersionTag = getSdkVersionTag(this.context);
        if (true == VOFragmentationManager.isFragmentationReportRequired(this.context, sdkVersionTag)) {
            VOFragmentationManager.sendFragmentationReport(this.context, sdkVersionTag);
        }
    }

    public static String getSdkVersionTag(Context context) {
        String sdkVersion = retrieveSdkInternalVersion(context);
        boolean isRelease = false;
        if (sdkVersion.contains("VOPlayer-")) {
            isRelease = true;
        }
        if (isRelease) {
            // Keeps the text after the "VOPlayer-" marker, then turns dots into underscores; for
            // example, "VOPlayer-4.2.1" becomes "4_2_1".
            String[] version = sdkVersion.split("VOPlayer-");
            sdkVersion = version[1];
        }
        return sdkVersion.replace(".", "_");
    }

    // Reports whether secure decoders are needed, then wakes up threads waiting on waitLock.
    private void checkSecureDecoderRequirements() {
        // The flag stays true while the secure decoder query runs, so other code can tell the
        // crypto objects are in use; waiters on waitLock are woken only after it is cleared.
        this.waitingForStop = true;
        MediaCrypto videoCrypto = this.mediaCrypto;
        // A missing MediaCrypto counts as not needing a secure decoder, so clear content passes
        // false.
        boolean secureVideo = videoCrypto != null ? videoCrypto.requiresSecureDecoderComponent("video/avc") : false;
        MediaCrypto audioCrypto = this.secureMediaCrypto;
        boolean secureAudio = audioCrypto != null ? audioCrypto.requiresSecureDecoderComponent("audio/mp4a-latm") : false;
        engineCheckSecureDecoderRequirements(this.mediaCrypto, this.secureMediaCrypto, secureVideo, secureAudio);
        this.waitingForStop = false;
        synchronized (this.waitLock) {
            this.waitLock.notifyAll();
        }
    }

    public static String getUniqueIdentifier(Context context, EUniqueIdentifierType type) throws VOException {
        String deviceID;
        try {
            loadLibraries(context);
            deviceID = DrmAgent.getDeviceID(context, type);
        } catch (UnsatisfiedLinkError e) {
            throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, e.getMessage());
        }
        // The native libraries are released only on success; if loading fails, the exception is
        // thrown before this line runs.
        VOLibraryLoader.release(context);
        return deviceID;
    }

    private void applyDrmEngine() {
        int engine = resolveDrmEngine(this.drmType);
        engineSetDrmEngine(this.drmType.ordinal(), engine);
    }

    // Copies the bundled PlayReady provisioning file when local personalization is requested.
    private void applyWidevineSessionSecurity() {
        DrmAgent agent = this.playReadyAgent;
        String personalizationServerUrl = null;
        // Only the local personalization marker URL leads to a copy; any other server URL, or a
        // missing agent or context, skips it.
        if (agent != null && this.context != null && agent.getPersonalizationServerUrl() != null && this.playReadyAgent.getPersonalizationServerUrl().contains("debug://localpersonalization")) {
            personalizationServerUrl = this.context.getFilesDir() + "/provisioning.dat";
            // An existing provisioning file is never overwritten, so the copy happens at most once
            // per install.
            if (new File(personalizationServerUrl).exists()) {
                personalizationServerUrl = null;
            }
        }
        if (personalizationServerUrl != null) {
            AssetManager assets = this.context.getAssets();
            if (assets != null) {
                try {
                    InputStream licenseStream = assets.open("PlayReady/provisioning.dat");
                    File privateDataDir = new File(personalizationServerUrl);
                    // The parent is the app files directory, so mkdir normally does nothing; it is
                    // there in case the directory is missing.
                    privateDataDir.getParentFile().mkdir();
                    OutputStream outputStream = new FileOutputStream(privateDataDir);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = licenseStream.read(buffer);
                        // A read of 0 or -1 ends the copy.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // The streams are closed only on success; if an IOException is thrown, both
                    // stay open and a partly written file may remain, which later stops the copy
                    // from running again.
                    outputStream.close();
                    licenseStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void refreshVideoView() {
        if (engineHasVideoPath()) {
            VOSurfaceView surfaceView = this.surfaceView;
            if (surfaceView != null) {
                surfaceView.refresh();
            } else {
                VOTIFVideoOverlayView overlayView = this.overlayView;
                if (overlayView != null) {
                    overlayView.refresh();
                }
            }
        }
    }

    private void updateNetworkInfo() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo cellularNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo ethernetNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            String networkType = null;
            String ssid = null;
            String localIp = null;
            for (Network network : connectivityManager.getAllNetworks()) {
                // When a device has several IPv4 addresses, the last one found across all networks
                // wins, and it keeps the prefix length from LinkAddress.toString().
                for (LinkAddress linkAddress : connectivityManager.getLinkProperties(network).getLinkAddresses()) {
                    if (linkAddress.getAddress() instanceof Inet4Address) {
                        localIp = linkAddress.toString();
                    }
                }
            }
            // Ethernet is checked first, then Wi-Fi, then cellular, so a device connected to
            // several networks reports only the first one found.
            if (ethernetNetworkInfo != null && ethernetNetworkInfo.isAvailable() && ethernetNetworkInfo.isConnected()) {
                networkType = "ETHERNET";
            } else if (wifiNetworkInfo != null && wifiNetworkInfo.isAvailable() && wifiNetworkInfo.isConnected()) {
                for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            wifiManager.getDhcpInfo();
                            if (info.getState() == NetworkInfo.State.CONNECTED) {
                                ssid = wifiInfo.getSSID();
                            }
                        }
                    }
                }
                networkType = "WIFI";
            } else if (cellularNetworkInfo != null && cellularNetworkInfo.isAvailable() && cellularNetworkInfo.isConnected()) {
                networkType = "CELLULAR";
            }
            // Nothing is reported before the watchdog has run once, which is when lastProgressTime
            // is still 0, or while the player is being released.
            if (networkType != null && 0L != this.lastProgressTime && InternalState.RELEASING != this.playerState) {
                engineSetNetworkInfo(networkType, ssid, localIp, telephonyManager.getNetworkOperatorName());
            }
        } catch (Exception e) {
            // Errors are swallowed unless rethrowErrors is set.
            if (this.rethrowErrors) {
                throw e;
            }
        }
    }

    /**
     * Synchronized so that concurrent cancels cannot interrupt a thread twice or clear a new one.
     */
    private synchronized void cancelWatchdog() {
        NetworkInfoThread task = this.preparingTask;
        if (task != null) {
            task.cancel();
            this.preparingTask.interrupt();
            this.preparingTask = null;
        }
    }

    // Restarts the network info thread at most once every 10 seconds.
    private void startWatchdog() {
        // lastProgressTime holds the earliest time of the next restart; calls made within 10
        // seconds of the previous restart do nothing.
        if (System.currentTimeMillis() >= this.lastProgressTime && InternalState.RELEASING != this.playerState) {
            this.lastProgressTime = System.currentTimeMillis() + 10000L;
            // Cancels and interrupts any running thread first, so at most one network info thread
            // is kept.
            this.cancelWatchdog();
            (this.preparingTask = new NetworkInfoThread()).start();
        }
    }

    private boolean isDelegated() {
        VOPlayer player = this.delegate;
        // True only when this player is buffering and the delegate is not.
        return player != null && this.bufferingActive && !player.bufferingActive;
    }

    private ByteBuffer readKeyBuffer() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(16);
        if (buffer != null) {
            engineReadKeyBuffer(buffer);
        }
        return buffer;
    }

    private String getWifiInfoString() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            updateNetworkInfo();
            if (connectionInfo != null) {
                StringBuilder builder;
                if (!"<unknown ssid>".equals(connectionInfo.getSSID())) {
                    builder = new StringBuilder("\nWIFI: SSID:");
                    builder.append(connectionInfo.getSSID());
                    builder.append(" RSSI:");
                } else {
                    builder = new StringBuilder("\nWIFI: RSSI:");
                }
                return builder.append(connectionInfo.getRssi()).append("(dbm) LinkSpeed:")
                        .append(connectionInfo.getLinkSpeed()).append("Mbps").toString();
            }
        }
        return null;
    }

    private ByteBuffer readDataBuffer() {
        int size = engineReadDataBuffer2();
        // A size of zero or less means there is no data, so the method returns null instead of
        // allocating an empty buffer.
        if (size <= 0) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        if (buffer != null) {
            engineReadDataBuffer(buffer, size);
        }
        return buffer;
    }

    private static boolean isSdkVersionChanged(Context ctx) {
        // An empty stored version never matches the current tag, so the first run counts as a
        // version change.
        String lastSdkVersion = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs", 0).getString("lastSDKVersion", "");
        // prepareBenchmark runs before the comparison, whatever the result.
        prepareBenchmark(ctx);
        return !lastSdkVersion.equals(getSdkVersionTag(ctx));
    }

    private String getDrmInfoString() throws VOException {
        String drmVersion = "";
        try {
            // Any failure leaves drmVersion empty; the chosen version string is lowercased.
            drmVersion = (engineHasCapability(drmDeviceUniqueIdLevel) ? retrieveSdkInternalVersion(this.context)
                    : DrmAgent.getDrmVersion(this.context)).toLowerCase();
        } catch (Exception e) {
        }
        switch (this.drmType) {
            case DRM_TYPE_PLAYREADY: {
                EDrmEngineType type = EDrmEngineType.MediaDrm;
                String securityLevel;
                // The engine type is always MediaDrm here, so only MediaDrm sessions get device
                // and session levels; every other engine reports the embedded level.
                if (type == this.drmEngineType) {
                    String securityLevelString = getDrmAgent(type).getSecurityLevelString();
                    securityLevel = TextJoiner.join(new StringBuilder("Device:"), getDrmAgent(type).getMaxSecurityLevelString(), ",Session:", securityLevelString);
                } else {
                    securityLevel = "Embedded:" + getEmbeddedSecurityLevel(drmVersion);
                }
                return StringUtils.concat(new StringBuilder(), "\nDRM: PlayReady -> Security level : ", securityLevel);
            }
            case DRM_TYPE_UNKNOWN:
                return "\nDRM: Clear content";
            case DRM_TYPE_WIDEVINE: {
                String securityLevelString = getAgentWidevine().getSecurityLevelString();
                return TextJoiner.join(new StringBuilder("\nDRM: Widevine -> Security level, Device:"),
                        getAgentWidevine().getMaxSecurityLevelString(), ",Session:", securityLevelString);
            }
            case DRM_TYPE_VODRM: {
                // Both ratings stay -1 when the agent throws, and the report is still produced.
                Integer contentMaturityRating = -1;
                Integer sessionMaturityRating = -1;
                String securityLevelString = getAgentVodrm().getSecurityLevelString();
                String maxSecurityLevelString = getAgentVodrm().getMaxSecurityLevelString();
                try {
                    contentMaturityRating = getAgentVodrm().getContentMaturityRatingThreshold();
                    sessionMaturityRating = getAgentVodrm().getMaturityRatingThreshold();
                } catch (VOException e) {
                }
                return StringBuilderFactory.buildString("\nDRM: voDrm -> Security level, Device:",
                        maxSecurityLevelString, ",Session:", securityLevelString, ",sessionMR:").append(sessionMaturityRating)
                        .append(",contentMR:").append(contentMaturityRating).toString();
            }
            case DRM_TYPE_VERIMATRIX:
                return "\nDRM: Verimatrix -> Security level : Software";
            default:
                return "\nDRM: Unknown";
        }
    }

    public VOWidevineAgent initWidevineAgent() {
        if (this.widevineAgent == null) {
            // The agent is created once and reused; later calls only set the DRM type back to
            // Widevine.
            WidevineMediaDrmAgent agent = this.widevineAgent = new WidevineMediaDrmAgent(this.context, this);
            this.drmEngineType = EDrmEngineType.MediaDrm;
            agent.setPlayerUserAgent(this.userAgent);
        }
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
        return this.widevineAgent;
    }

    public void prepareAsyncInternal() {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("p1", this.dataSourceUrl);
            map.put("p2", this.drmType.toString());
            map.put("p3", this.drmServerUrl);
            map.put("p4", this.drmCustomData);
        } catch (Exception e) {
            map.put("px", "error to retreive them...");
        }
        VOCrashReporter.logEvent(this.logTag, "java7", map);
        sendEvent("java7");
        PlayerState state = getState();
        // Prepare acts only from IDLE or INITIALIZED; calls in any other state return after the
        // logging event has been sent.
        if (PlayerState.INITIALIZED != state && PlayerState.IDLE != state) {
            return;
        }
        // The redirect runs before the null check, so it sees the URL as set and may change it
        // before validation.
        redirectStreamPlaybackIfRequired(this.dataSourceUrl);
        if (this.dataSourceUrl == null) {
            throw new IllegalStateException("Exception 30003");
        }
        // Without a lifecycle owner or an audio/video pathway, and when the view check passes, an
        // overlay view must exist.
        if (this.lifecycle == null && !this.audioVideoPathway && engineHasVideoPath() && this.overlayView == null) {
            throw new IllegalStateException("Exception 30005");
        }
        if (!this.disableProguardCheck && !checkProguardMapping(Boolean.valueOf(engineHasVideoPath()
                && engineHasCapability(featureLevelA)))) {
            throw new IllegalStateException("Proguard mapping failed!");
        }
        String sdkVersion = retrieveSdkInternalVersion(this.context);
        if (sdkVersion != null && sdkVersion.contains("demo_")) {
            this.demoLicense = true;
            VOSurfaceView surfaceView = this.surfaceView;
            if (surfaceView != null) {
                surfaceView.setDemoMode(true);
            }
        }
        int dolbySupportCode = VOUtils.getDolbySupportCode(this.systemInfo);
        engineSetCustomOption("DolbyAudio", new Integer(dolbySupportCode));
        if (VOSSLManager.VOSSLVersion.VO_SSL_VERSION_DEFAULT != VOSSLManager.getMinSSLVersion()) {
            engineSetMinSslVersion(VOSSLManager.getMinSSLVersion().ordinal());
        }
        // activeInstanceCount is raised once per player, even if prepare is called more than once.
        if (!this.prepared) {
            activeInstanceCount++;
            this.prepared = true;
        }
        // Re-applies the settings kept while the native player was not available.
        if (true == this.pendingSettingsRestore) {
            try {
                restoreDataSource(this.dataSourceUrl);
            } catch (IOException e) {
            }
            setVideoView(this.surfaceView);
            setScreenOnWhilePlaying(this.screenOnWhilePlaying);
            setAudioStreamType(this.audioStreamType);
            setLooping(this.looping);
            setHttpStreamingEventPlaylistEnabled(this.eventPlaylistEnabled);
            setHttpStreamingTypicalBitrate(this.typicalBitrate);
            setHttpStreamingMinimumBitrate(this.minimumBitrate);
            setHttpStreamingMaximumBitrate(this.maximumBitrate);
            setHttpStreamingPreferredVideoCodecType(this.preferredVideoCodec);
            setHttpStreamingPreferredAudioCodecType(this.preferredAudioCodec);
            applySubtitleVisibility(this.isSubtitleVisible);
            // proxyTypeOrdinal must be a valid ProxyType index, or this line throws.
            setProxyParameters(this.proxyHost, this.proxyPort, ProxyType.values()[this.proxyTypeOrdinal], this.proxyUsername, this.proxyPassword);
            setCookie(this.cookie);
            setAdCookie(this.adCookie);
            setUserAgent(this.userAgent);
            setAdUserAgent(this.adUserAgent);
            setAdHttpCustomHeader(this.adHttpCustomHeader);
            setCachedSourceUrl(this.cachedSourceUrl);
            setCustomConfiguration(this.customConfiguration);
            // The DRM type is restored before the DRM URLs, certificates, headers and custom data
            // that are applied with it.
            setDrmType(this.drmType, this.drmEngineType);
            setDrmConfigUrl(this.drmConfigUrl);
            setDrmServerUrl(this.drmServerUrl);
            setDrmCertificatePaths(this.drmCertificatePaths);
            setHttpHeaders(this.httpHeaders);
            setDrmCustomData(this.drmCustomData);
            this.pendingSettingsRestore = false;
        }
        // Subtitle visibility is applied again whether or not settings were restored.
        applySubtitleVisibility(this.isSubtitleVisible);
        if (this.tunerHandler != null) {
            this.tunerHandler = null;
        }
        if (this.secondaryTunerHandler != null) {
            this.secondaryTunerHandler = null;
        }
        (this.tunerHandler = new VOTunerHandler("PLY", this.context, this)).setVOMediaCasAgent(this.mediaCasAgent);
        (this.secondaryTunerHandler = new VOTunerHandler("REC", this.context, this)).setVOMediaCasAgent(this.mediaCasAgent);
        // The handlers are registered with the native player before the VRM configuration and
        // SmartLib are set up.
        enginePrepareAsyncInternal(this.tunerHandler, this.secondaryTunerHandler);
        VOMediaCasAgent agent = this.mediaCasAgent;
        // Only agents that also implement ConfigurationProvider supply a license configuration.
        if (agent instanceof ConfigurationProvider) {
            LicenseUrls configuration = ((ConfigurationProvider) agent).getConfiguration();
            enginePrepareAsyncInternal2(configuration.provisioningUrl, configuration.rightUrl, configuration.loginUrl, configuration.licenserUrl);
        }
        if (this.smartLibManager.isEnabled()) {
            enableSmartLib(true);
        }
        if (this.eventHandler != null) {
            // The asynchronous prepare thread starts only when an event handler is set; any
            // earlier prepare thread is cancelled first, so only one runs.
            this.playerState = InternalState.PREOPENING;
            PrepareThread previousTask = this.overlayStatus;
            if (previousTask != null) {
                previousTask.cancel();
                this.overlayStatus = null;
            }
            (this.overlayStatus = new PrepareThread()).start();
        }
    }
    
    /**
     * Fields default to -1, auto restart and a null path. A null or empty path is filled in by
     * setIPTVLocalTimeShiftEnabled.
     */
    public static class IptvLocalTimeshiftConfiguration
    {
    	public IptvLocalTimeshiftConfiguration() {};
    	
        public int m_iMaxSeekableRange               = -1;
        public int m_iLocalStorageMaxSize            = -1;
        public boolean m_bRestartVideoDecoderOnFirstResume        = true;
        public String m_storagePathForLocalTimeshift = null;
    }	
	public static class IptvLocalTimeshiftSettings {
		public int maxBufferLevel = -1;
		public int localStorageMaxSize = -1;
		public boolean autoResume = true;
		public String storagePath = null;

		/**
		 * Private constructor: instances come only from VOPlayer; -1 sizes mean unset.
		 */
		private IptvLocalTimeshiftSettings() {
		}
	}

	/**
	 * Private constructor: instances can only be created from inside VOPlayer, and the
	 * package-private fields are filled there.
	 */
	public static class SectionInfo {
		private SectionInfo() {
		}
		int width = 0;
		int height = 0;
		long bitrate = 0;
		long duration = 0;
		String codecName = null;

		int type;
		int id;
		long startTime;
		long endTime;
		String name;
	}
    private int currentTrackIndex = -1;
    private long lastEventTime = 0L;
    private boolean isLive = false;
    private int mobileLimitKbps = -1;
    private int wifiLimitKbps = -1;
    private int backgroundLimitKbps = -1;
    private boolean sessionReportEnabled = false;
    private String customUserAgent = null;

    private int bufferSize;
    
    private DebugModule createDebugModule(String moduleName)
    {
        // Unknown names map to null, as does M4OSA_DBG_ID_LVFIC, so callers must handle a null
        // module.
        switch(moduleName)
        {
            case "M4OSA_DBG_ID_VPS":
                return DebugModule.DBG_MODULE_VPS;
            case "M4OSA_DBG_ID_VPSIL":
                return DebugModule.DBG_MODULE_VPSIL;
            case "M4OSA_DBG_ID_LVMC_AUDIO":
                return DebugModule.DBG_MODULE_LVMC_AUDIO;
            case "M4OSA_DBG_ID_LVMC_VIDEO":
                return DebugModule.DBG_MODULE_LVMC_VIDEO;
            case "M4OSA_DBG_ID_OFFLINE_VIEWING":
                return DebugModule.DBG_MODULE_OFFLINE_VIEWING;
            case "M4OSA_DBG_ID_MSH":
                return DebugModule.DBG_MODULE_MSH;
            case "M4OSA_DBG_ID_NET_ENG":
                return DebugModule.DBG_MODULE_NET_ENG;
            case "M4OSA_DBG_ID_DRM":
                return DebugModule.DBG_MODULE_DRM;
            case "M4OSA_DBG_ID_VIDEO_SINK":
                return DebugModule.DBG_MODULE_VIDEO_SINK;
            case "M4OSA_DBG_ID_VPSIL_CB":
                return DebugModule.DBG_MODULE_VPSIL_CB;
            case "M4OSA_DBG_ID_VPSIL_OTHERS":
                return DebugModule.DBG_MODULE_VPSIL_OTHERS;
            case "M4OSA_DBG_ID_VPSIL_UTILS":
                return DebugModule.DBG_MODULE_VPSIL_UTILS;
            case "M4OSA_DBG_ID_VPS_API":
                return DebugModule.DBG_MODULE_VPS_API;
            case "M4OSA_DBG_ID_LVMC_JNI":
                return DebugModule.DBG_MODULE_LVMC_JNI;
            case "M4OSA_DBG_ID_NET_ENG_AUCB":
                return DebugModule.DBG_MODULE_NET_ENG_AUCB;
            case "M4OSA_DBG_ID_DEMUX":
                return DebugModule.DBG_MODULE_DEMUX;
            case "M4OSA_DBG_ID_VMX":
                return DebugModule.DBG_MODULE_VMX;
            case "M4OSA_DBG_ID_QPPROXY":
                return DebugModule.DBG_MODULE_QPPROXY;
            case "M4OSA_DBG_ID_AUTHENTEC":
                return DebugModule.DBG_MODULE_AUTHENTEC;
            case "M4OSA_DBG_ID_VPS_SUB":
                return DebugModule.DBG_MODULE_VPS_SUB;
            case "M4OSA_DBG_ID_VIDEO_PRESENTER":
                return DebugModule.DBG_MODULE_VIDEO_PRESENTER;
            case "M4OSA_DBG_ID_VIDEO_RENDERER":
                return DebugModule.DBG_MODULE_VIDEO_RENDERER;
            case "M4OSA_DBG_ID_AUDIO_PRESENTER":
                return DebugModule.DBG_MODULE_AUDIO_PRESENTER;
            case "M4OSA_DBG_ID_DEPACK":
                return DebugModule.DBG_MODULE_DEPACK;
            case "M4OSA_DBG_ID_HTTPSTR_READER":
                return DebugModule.DBG_MODULE_HTTPSTR_READER;
            case "M4OSA_DBG_ID_LVFIC":
                return null;
            case "M4OSA_DBG_ID_DRM_AGENT":
                return DebugModule.DBG_MODULE_DRM_AGENT;
            case "M4OSA_DBG_ID_VAST":
                return DebugModule.DBG_MODULE_VAST;
            case "M4OSA_DBG_ID_SSM":
                return DebugModule.DBG_MODULE_SSM;
            case "M4OSA_DBG_ID_VMAP":
                return DebugModule.DBG_MODULE_VMAP;
            case "M4OSA_DBG_ID_VIDEO_DECODER":
                return DebugModule.DBG_MODULE_VIDEO_DECODER;
            case "M4OSA_DBG_ID_LVVTB_VIDEO":
                return DebugModule.DBG_MODULE_LVVTB_VIDEO;
            case "M4OSA_DBG_ID_HTTP_STACK":
                return DebugModule.DBG_MODULE_HTTP_STACK;
            case "M4OSA_DBG_ID_WAOTT":
                return DebugModule.DBG_MODULE_WAO;
            case "M4OSA_DBG_ID_M4TOOL_URI":
                return DebugModule.DBG_MODULE_M4TOOL_URI;
            case "M4OSA_DBG_ID_PGDL_ENG":
                return DebugModule.DBG_MODULE_PGDL_ENG;
            case "M4OSA_DBG_ID_M4TOOL_CIRCBUF":
                return DebugModule.DBG_MODULE_M4TOOL_CIRCBUF;
            case "M4OSA_DBG_ID_VOTP":
                return DebugModule.DBG_MODULE_VOTP;
            case "M4OSA_DBG_ID_JSON_PARSER":
                return DebugModule.DBG_MODULE_JSON_PARSER;
            case "M4OSA_DBG_ID_SUBTITLE_DECODER":
                return DebugModule.DBG_MODULE_SUBTITLE_DECODER;
            case "M4OSA_DBG_ID_VOTP_ENGINE":
                return DebugModule.DBG_MODULE_VOTP_ENGINE;
            case "M4OSA_DBG_ID_NET_ENG_CACHE":
                return DebugModule.DBG_MODULE_NET_ENG_CACHE;
            case "M4OSA_DBG_ID_3GP_READER":
                return DebugModule.DBG_MODULE_3GP_READER;
            case "M4OSA_DBG_ID_AUDIO_DECODER":
                return DebugModule.DBG_MODULE_AUDIO_DECODER;
            case "M4OSA_DBG_ID_MULTIVIEW_CONTROLLER":
                return DebugModule.DBG_MODULE_MULTIVIEW_CONTROLLER;
            case "M4OSA_DBG_ID_HSDM":
                return DebugModule.DBG_MODULE_HSDM;
            case "M4OSA_DBG_ID_AUDIO_SERVICE":
                return DebugModule.DBG_MODULE_AUDIO_SERVICE;
            case "M4OSA_DBG_ID_PLAYER_GENERIC":
                return DebugModule.DBG_MODULE_PLAYER_GENERIC;
            case "M4OSA_DBG_ID_SUBTITLE_READER":
                return DebugModule.DBG_MODULE_SUBTITLE_READER;
            case "M4OSA_DBG_ID_IPTV_STACK":
                return DebugModule.DBG_MODULE_IPTV_STACK;
            case "M4OSA_DBG_ID_CRASH_REPORT":
                return DebugModule.DBG_MODULE_CRASH_REPORT;
            case "M4OSA_DBG_ID_PLAYBACK_SESSION_REPORT":
                return DebugModule.DBG_MODULE_PLAYBACK_SESSION_REPORT;
            case "M4OSA_DBG_ID_REALTIME_EVENT_REPORT":
                return DebugModule.DBG_MODULE_REALTIME_EVENT_REPORT;
            case "M4OSA_DBG_ID_BITSTREAM_PARSER":
                return DebugModule.DBG_MODULE_BITSTREAM_PARSER;
            case "M4OSA_DBG_ID_SCTE35_PARSER":
                return DebugModule.DBG_MODULE_SCTE35_PARSER;
            case "M4OSA_DBG_ID_AD_MANAGER":
                return DebugModule.DBG_MODULE_AD_MANAGER;
            case "M4OSA_DBG_ID_TUNER":
                return DebugModule.DBG_MODULE_TUNER;
            case "M4OSA_DBG_ID_MEDIATV_JNI":
                return DebugModule.DBG_MODULE_MEDIATV_JNI;
            case "M4OSA_DBG_ID_MEDIA_CAS_JNI":
                return DebugModule.DBG_MODULE_MEDIA_CAS_JNI;
            case "M4OSA_DBG_ID_COMMON_JNI":
                return DebugModule.DBG_MODULE_COMMON_JNI;
            case "M4OSA_DBG_ID_TUNER_BFM":
                return DebugModule.DBG_MODULE_TUNER_BFM;
            case "M4OSA_DBG_ID_PSI_PARSER":
                return DebugModule.DBG_MODULE_PSI_PARSER;
        }
        return null;
    }

  public static String getSdkVersionName(Context context) 
  {
		initVersionStrings(context);
		return cachedCertificateData;
  }
 
  public static String getSdkFullVersion(Context context) 
  	{
		initVersionStrings(context);
		return cachedSessionToken;
  	}


  private String getDrmSecurityLevels(String certPath) {
    final StringBuilder builder = new StringBuilder();

    //Plugin
    builder.append("Plugin:");
    VOBaseMediaDrmAgent mediaDrm = new VodrmMediaDrmAgent(context, this);
    if (mediaDrm.isSupported()) {
      builder.append(mediaDrm.getMaxSecurityLevelString());
    } else {
      builder.append("NA");
    }

    //Native DRM
    builder.append(" Native:");
    // certPath must not be null. The native agent is queried only when the path contains "vodrm";
    // otherwise "NA" is reported, e.g. "Plugin:NA Native:NA".
    if (certPath.contains("vodrm")) {
      builder.append(new VodrmMediaDrmAgent(context, this).getMaxSecurityLevelString());
    } else {
      builder.append("NA");
    }

    return builder.toString();
  }

  public static String getSdkVersionString(Context context)
    {
		String versionInfo = retrieveSdkInternalVersion(context);

		if(versionInfo.contains("VOPlayer-"))
		{
			// The marker is known to be present here, so the split yields at least two parts and
			// index 1 is the text after its first occurrence.
			String parts[] = versionInfo.split("VOPlayer-");
			String componentVersion = parts[1];

			if(versionInfo.contains("plr_"))
			{
				componentVersion = "plr_" + componentVersion;
			}
			 
			if(versionInfo.contains("wv_"))
			{
				componentVersion = "wv_" + componentVersion;
			}

			if(versionInfo.contains("vsc_"))
			{
				componentVersion = "vsc_" + componentVersion;
			}

			if(versionInfo.contains("vmx_"))
			{
				componentVersion = "vmx_" + componentVersion;
			}

			versionInfo.contains("vo_");
			versionInfo.contains("mrl_");
		}

	 	// Every dot in the result becomes an underscore, e.g. "1.2.3" gives "1_2_3".
	 	return versionInfo.replace(".", "_");
	}

  private static void saveBenchmarkPrefs(Context context)
    {
    	// This is the same preferences file and key that isBenchmarkOutdated2 reads. commit()
    	// writes synchronously, so the values are stored when this returns.
    	SharedPreferences settings = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = settings.edit();
    	int appVersionCode = getAppVersionCode(context);
    	String osSignature = getSystemVersionInfo();
        ed.putInt("lastAppVersionCode", appVersionCode);
        ed.putString("lastOSSignature", osSignature);
        ed.putString("lastSDKVersion", getSdkVersionTag(context));
        ed.commit();
    }

  // Fills the cached version strings once, on first use.
  private static void initVersionStrings(Context context) {
    // The null check on the cached path makes this work happen once. If the path is still null
    // afterwards, the whole step runs again on the next call.
    if (cachedCertificatePath == null) {
      copyLicenseFromAssets(context);
      engineSetDrmConfig(drmConfig);

      String certificatePath = cachedCertificatePath;
      if (certificatePath != null) {
        // The path is trimmed before the suffix is added, so "x " becomes "x_SmartLib" when
        // SmartLib is available.
        cachedCertificatePath = certificatePath.trim();
        if (VOSmartLibManager.isAvailable()) {
          cachedCertificatePath = cachedCertificatePath + "_SmartLib";
        }
      }
    }
  }

  private void clearDrmState() {
    // Only one view is stopped: the surface view if it is set, otherwise the overlay view.
    if (surfaceView != null) {
      surfaceView.stop();
    } else {
      if (overlayView != null) {
        overlayView.stop();
      }
    }
  }

  private void setDebugLevel2(String debugConfigurationJSON) 
    { 
    	analyticsKey = debugConfigurationJSON;

        // The key is stored even when null, but it is only passed on when non-null. DRM settings
        // are applied only once ctrlUrl is set.
        if(debugConfigurationJSON != null) 
    	{ engineSetDebugLevel2(debugConfigurationJSON); }

    	if(ctrlUrl != null) 
    	{ 
    		applyDrmSettings(); 
    	}
    }
    
    // Falls back to fixed limits when the device gives no recommendation.
    private void configureBitrateLimits(Context context)
    {
		// The recommendation is queried only while the limit is still negative, so a limit set
		// earlier is never overwritten. Only a result of exactly -1 triggers the fixed fallback;
		// any other value, including other negatives, is kept as returned.
		if (mobileLimitKbps < 0 && 
		        (mobileLimitKbps = VODeviceAdaptation.getRecommendedMaxBitrate(context, false)) == -1) {
		    mobileLimitKbps = 49999;
		}

		if (wifiLimitKbps < 0 && 
		        (wifiLimitKbps = VODeviceAdaptation.getRecommendedMaxBitrate(context, true)) == -1) {
		    wifiLimitKbps = 99999;
		}
		// The background cap is recomputed on every call, unlike the two limits above.
		backgroundLimitKbps = getDeviceBitrateCap(context);
		engineSetBitrateLimits(mobileLimitKbps, wifiLimitKbps, backgroundLimitKbps);
	}
    
    private void sendEvent(String objectName)
    {
    	engineSendEvent(objectName);
    }
    
    
    private static boolean isBenchmarkOutdated2(Context context)
    {
    	SharedPreferences settings = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
        String osSignature = settings.getString("lastOSSignature", "");
    	// The comparison ignores case, so the stored and current OS signatures only need to match
    	// letter for letter, not in case.
    	return !(osSignature.equalsIgnoreCase(getSystemVersionInfo()));
    }
    
    
    public static int setBufferPercent(VOPlayer voPlayer,int bufPercent)
    {
    	// Whichever branch is taken, the stored value ends up equal to bufPercent, and that value
    	// is returned.
    	voPlayer.bufferPercent = (voPlayer.bufferPercent != bufPercent) ? bufPercent : voPlayer.bufferPercent;
    	
		return voPlayer.bufferPercent;
    }

    public static Context getContext(VOPlayer voPlayer)
    {
    	return voPlayer.context;
    }
    
    public static boolean isBenchmarkFlagSet(VOPlayer voPlayer)
    {
		return voPlayer.benchmarkFlag;
    }
    
    
    public boolean isPlaybackReady() 
    {
    	return engineIsPlaying();
    }
    
    public boolean isOpened() 
    {
    	return bufferingActive;
    }
    
    
    public void resetPlayerState()
    {
		engineResetPlayerState();
    }
    
	public static int getAgentCount(VOPlayer voPlayer) {
    	return voPlayer.bufferSize;
    }
    
    public VOPlayreadyAgent getAgentPlayready(VOPlayer.EDrmEngineType drmEngineType)
    {
    	VOPlayreadyAgent returnObj = null;
    	// When delegated, the call is forwarded and no local agent is looked up.
    	if (isDelegated())
        {
            return delegate.getAgentPlayready(drmEngineType);
        }

        returnObj = getDrmAgent(drmEngineType);
        
        return returnObj;
    }
    
    public void reportBuffering(int bufferPercentage ) 
    {
         engineReportBuffering(bufferPercentage);
    }    

    public void refreshSubtitles()
    {
    	engineRefreshSubtitles();  	
    }
    
	public VOSubtitleFile openSubtitleFile(String subtitlePath, String presentationName,String language) throws java.io.IOException, UnsupportedOperationException	
    {
		if(isDelegated())
        {
            return delegate.openSubtitleFile(subtitlePath, presentationName, language);
        }
		cancelPendingUpdates();

		// Subtitle ids are 1-based and equal the file's position in the array plus one. With 3
		// files open, the new id is 4, the new array has length 4, indices 0 to 2 are copied and
		// the new file goes in index 3.
		int newId = 1; 

		if(subtitleFiles != null)
		{
			if(subtitleFiles.length < maxSubtitleFiles)
			{
				newId = subtitleFiles.length + 1;
			}
			else
			{
				// Once maxSubtitleFiles files are open (10 by default), the next call gets id -1
				// and throws IllegalStateException instead of adding the file.
				newId = -1;
			}
		}

		 if(newId >= 0)
		 {
			VOSubtitleFile newSubtitleFile = new VOSubtitleFile(subtitlePath, newId, presentationName, language, new WeakReference<VOPlayer>(this));    
			engineOpenSubtitleFile(subtitlePath, newSubtitleFile.getFileId());
			subtitleCharset = defaultSubtitleCharset; handlerReady = true; requestRefresh();

			// The array grows by exactly one per call, so ids stay contiguous. Removing entries
			// elsewhere would break the id-equals-length rule used above.
			VOSubtitleFile[] newSubtitleArray = new VOSubtitleFile[newId];

		   	for(int i=0; i<newId - 1; i++)
		   	{
		  		newSubtitleArray[i] = subtitleFiles[i];
		   	}

		   	newSubtitleArray[newId-1] = newSubtitleFile;

		   	subtitleFiles = newSubtitleArray;

			return newSubtitleFile;
		 }
		else
		{
			throw new IllegalStateException("Exception 30004");
		}
	}	
	
	
	public void pause(boolean enabled)
    {
		if(isDelegated())
        {
            delegate.pause(enabled);
            return;
        }
		VOCrashReporter.logEvent(logTag, "java2");
		 sendEvent("java2");

		 // The wake lock is released before the pause request is issued.
		 updateWakeLock(false);

		enginePause(enabled);
    }
	
	
	// Skip mode 2 seeks to the last thumbnail position when thumbnails are ready, otherwise it falls back to mode 0.
	@Override
	public void seekTo(int msec, int skipMode)
    {
		if(isDelegated())
        {
            delegate.seekTo(msec, skipMode);
            return;
        }

		// When this player has a delegate, the requested position is also stored on the delegate
		// before any mode mapping.
		if(delegate != null)
		{
			delegate.audioLatency = msec;
		}

		if((scrubbingThumbnails != null) && 2 == skipMode &&
				((scrubbingThumbnails.getCurrentState() == ScrubbingManager.ManagerState.AVAILABLE) ||
				(scrubbingThumbnails.getCurrentState() == ScrubbingManager.ManagerState.COMPLETE)))
		{
			// A returned time of 0 means no thumbnail position was requested, so the caller's msec
			// is kept. Either way the seek goes out as mode 1.
			int targetTime = scrubbingThumbnails.takeLastRequestedTime();

			if(targetTime != 0)
			{
				msec = targetTime;
			}

			skipMode = 1;
		}
		else
		{
			// Mode 2 never reaches the call below; without ready thumbnails it is downgraded to
			// mode 0.
			if(2 == skipMode)
				skipMode = 0;
		}

		 engineSeekTo(msec, skipMode);
    }
	
	
    public void setDataSource(String path) 
    throws IOException, IllegalArgumentException
    {
		if(isDelegated())
        {
            delegate.setDataSource(path);
            return;
        }
		
		// With SmartLib enabled, the player is attached and the URL stored before the path is
		// opened. Otherwise the URL goes straight to setSourceUrl.
		if(smartLibManager.isEnabled())
    	{
	    	smartLibManager.attachPlayer(this);
	    	dataSourceUrl = path;
	    	smartLibManager.openPath(path);
    	}
    	else
    	{
    		 setSourceUrl(path);
    	}
    }
    
    
    public void setIPTVLocalTimeShiftEnabled(boolean m_bIPTVTimeShiftEnabled, IptvLocalTimeshiftConfiguration configuration)
    {
		if(isDelegated())
        {
            delegate.setIPTVLocalTimeShiftEnabled(m_bIPTVTimeShiftEnabled, configuration);
            return;
        }

		// The configuration must not be null. A null or empty storage path is replaced by the
		// app's internal files directory, and that path is written back into the caller's
		// configuration object, so the caller sees the resolved path afterwards.
		if( (null == configuration.m_storagePathForLocalTimeshift) || (true == configuration.m_storagePathForLocalTimeshift.isEmpty() ) )
		{
			File intFilesDirPath = context.getFilesDir();

			if(null != intFilesDirPath)
			{
				dataSourceUrl2 = intFilesDirPath.getAbsolutePath();
				configuration.m_storagePathForLocalTimeshift = intFilesDirPath.getAbsolutePath();
			}
			else
			{
				// If there is no files directory, both the stored path and the configuration fall
				// back to an empty path rather than staying null.
				dataSourceUrl2 = "";
				configuration.m_storagePathForLocalTimeshift = "";
			}
		}
		else
		{
			dataSourceUrl2 = configuration.m_storagePathForLocalTimeshift;
		}

		// The caller's fields are copied one by one into the settings object handed on below. A
		// field added to one class has to be added to the copy here too.
		IptvLocalTimeshiftSettings settings = new IptvLocalTimeshiftSettings();
		settings.maxBufferLevel = configuration.m_iMaxSeekableRange;
		settings.localStorageMaxSize = configuration.m_iLocalStorageMaxSize;
		settings.autoResume = configuration.m_bRestartVideoDecoderOnFirstResume;
		settings.storagePath = configuration.m_storagePathForLocalTimeshift;

		engineSetIPTVLocalTimeShiftEnabled(m_bIPTVTimeShiftEnabled, settings);
    }
    
    public void setThumbnailUrl(String thumbUrl, ScrubbingSpriteInfo spriteInfo, ScrubbingConfiguration scrubberConfig) 
    {

    	if(isDelegated())
        {
            delegate.setThumbnailUrl(thumbUrl, spriteInfo, scrubberConfig);
            return;
        }

    	if(checkPermission())
    	{
	    	// The scrubbing manager is created once and reused. On later calls the new
	    	// scrubberConfig is ignored and only start2 is run with the new URL and sprite info.
	    	if(scrubbingThumbnails == null)
			{
				// The flag passed to the manager is true only when the player has already reached
				// PREPARED or a later state short of RELEASING.
				if((playerState == InternalState.PREPARED) || 
					(playerState == InternalState.PLAYING) ||
					(playerState == InternalState.PAUSED) ||
					(playerState == InternalState.BUFFERING) ||
					(playerState == InternalState.STOPPED))
				{
					scrubbingThumbnails = new ScrubbingManager(this, scrubberConfig, true);
				}
				else
				{
					scrubbingThumbnails = new ScrubbingManager(this, scrubberConfig, false);
				}
			}

			scrubbingThumbnails.start2(thumbUrl, spriteInfo);

			return;
    	}
        
        return;
    }
    
    @Override
    public void startAt(double msec, int skipMode)
    {
    	if(isDelegated())
        {
            delegate.startAt(msec, skipMode);
            return;
        }
    
        // The wake lock is taken and the surface refreshed before playback is started.
        updateWakeLock(true);

        int localseektyp = 0;
        
        // Mode 2 is not passed on here; it starts as mode 0.
        if(skipMode == 2)
        {
        	localseektyp = 0;
        }
        else
        {
        	localseektyp = skipMode;
        }        
        
        refreshSurface();
        engineStartAt(msec, localseektyp);
    }
    
    public VOSafeTVManager.SecondaryContent[] getSecondaryContents() 
    {
    	return (VOSafeTVManager.SecondaryContent[]) engineGetSecondaryContents();
    }
    
    public VOSection[] getSections()
    {
    	return (VOSection[]) engineGetSections();
    }
    public static class ScrubbingConfiguration {
        public HashMap<VOPlayer.BandwidthThreshold, Integer> bandwidthThreshold;
        public HashMap<VOPlayer.ThreadPriority, Integer> threadPriority;
        public boolean isRedirectAsPermanent;
        public long liveStartPosition;
    }
    
    public static class ScrubbingSpriteInfo
    {
        public ScrubbingSpriteInfo() {};
        
    	public int mInterval;
        public int mSpriteLines;
        public int mSpriteColums;
    }
   private static boolean initialized = false;
   private static int drmCapabilityMask = 7;
   private static boolean remoteLogConfigurationUsed = false;
   private int selectedIndex = -1;
   private boolean surfaceCreated = false;
   private long lastFrameTime = 0L;
   private String timeShiftPath = "";
   private VOPlayer delegatePlayer = null;
   private int maxSoftwareBitrate = -1;
   private int maxHardwareBitrate = -1;
   private int maxPlayableHeight = -1;
   private String storagePath = null;
   private boolean firstPlayback = true;
   private long networkStartTime = 0L;
   private int alternateBitrateIndex = 0;
   private int alternateBitrateCount = 0;
   private boolean demoLeader = false;
   private boolean debugNative = false;
   private boolean recording = false;
   private int networkErrorCount = 0;
   private boolean drmRequestPending;
   private MediaCrypto nextMediaCrypto;
   private String drmLicenseInfo;
   private DrmAgent defaultPlayreadyAgent;
   private DrmAgent embeddedPlayreadyAgent;
   private PlayReadyMediaDrmAgent mediaDrmPlayreadyAgent;
   private DrmAgent auxiliaryDrmAgent;
   private NetworkInfoThread watchdogThread;
   private PrepareThread workerThread;
   private boolean firstFrameRendered;
   private String certificatePath;
   private boolean multiPlayerEnabled;
   private String demoLabel;

   public void setIPTVLocalTimeShiftEnabled(final boolean enabled, final String storagePath)
   {
       // A delegated player forwards the call unchanged and keeps no state of its own.
       if (this.isDelegated())
       {
           this.delegatePlayer.setIPTVLocalTimeShiftEnabled(enabled, storagePath);
           return;
       }
       // A null path falls back to the app's internal files directory. If that is unavailable, the
       // empty string is used.
       String sessionFile= storagePath;
       if (sessionFile== null)
       {
           final File internalDir = this.context.getFilesDir();
           if (internalDir!= null)
           {
               sessionFile= internalDir.getAbsolutePath();
           }
           else
           {
               sessionFile= "";
           }
       }

       // The chosen path is kept before it is passed on, so it matches what the call receives.
       this.timeShiftPath= sessionFile;
       this.engineSetIPTVLocalTimeShiftEnabled2(enabled, sessionFile);
   }

   public static int callParseSecurityLevel(VOPlayer player, String securityLevelStr)
   {
       return player.parseSecurityLevel(securityLevelStr);
   }

   public static MediaCrypto setNextMediaCrypto(VOPlayer player, MediaCrypto crypto)
   {
       player.nextMediaCrypto = crypto;
       return crypto;
   }

   private DebugLevel parseDebugLevel(String debugLevelStr)
   {
       DebugLevel dbgLevel = DebugLevel.DBG_LVL_NO;

       // Any unlisted string maps to DBG_LVL_NO. Matching is case-sensitive, and a null string
       // throws from the switch.
       switch( debugLevelStr )
       {
       case "ERROR":
           dbgLevel =DebugLevel.DBG_LVL_ERROR;
           break;
       case "WARNING":
           dbgLevel =DebugLevel.DBG_LVL_WARNING;
           break;
       case "INFO":
           dbgLevel =DebugLevel.DBG_LVL_INFO;
           break;
       case "ENTRY":
           dbgLevel =DebugLevel.DBG_LVL_ENTRY;
           break;
       case "DEV":
           dbgLevel =DebugLevel.DBG_LVL_DEV;
           break;
       }

       return dbgLevel;
   }

   public static ByteBuffer callAllocateSizedBuffer(VOPlayer player)
   {
       return player.readDataBuffer();
   }

   public static ByteBuffer callCreateSecondaryBuffer(VOPlayer player)
   {
       return player.createSecondaryBuffer();
   }

   private String getSecurityLevelDescription(String drmName)
   {
       // A MediaDrm agent is created just to query its level. "NA" is reported when MediaDrm is
       // not supported.
       VOBaseMediaDrmAgent mediaDrmAgent = new PlayReadyMediaDrmAgent(this.context, this);
       // get the max security level
       String secu= "NA";
       if (mediaDrmAgent.isSupported())
       {
           secu = mediaDrmAgent.getMaxSecurityLevelString();
       }
       return "Plugin:" + secu + " Native:" + getSmartLibProfile(drmName);
   }

   public static void callApplyBitrateLimit(VOPlayer player, int mode)
   {
     player.applyBitrateLimit( mode );
   }

   public static void releaseAgent(VOPlayer player){
       player.provisionDebugFile();
   }

   private void setStoragePath(Context context)
   {
       // Get the absolute path for the storage address (usually "/data/data/appName/files/")
       File internalStorage = context.getFilesDir();

       // The storage path stays unset when the files directory is unavailable.
       if (internalStorage!=null)
       {
           this.storagePath = internalStorage.getAbsolutePath();

           this.engineSetStoragePath(this.storagePath);
       }
   }

   private void updateWakeLock(boolean playBackStarted)
   {
       // Lock session screen
       if(this.wakeLock != null)
       {
           // The lock is acquired or released only when its held state differs, so repeated calls
           // with the same flag do not stack acquires.
           if(playBackStarted && !this.wakeLock.isHeld())
           {
               this.wakeLock.acquire();
           }
           else if(!playBackStarted && this.wakeLock.isHeld())
           {
               this.wakeLock.release();
           }
       }
       // The foreground flag and session refresh are updated even when there is no wake lock.
       this.foreground = playBackStarted;
       this.refreshSession();
   }

    /**
     * The URL is stored even when null, but it is passed on only when non-null.
     */
    private void setDrmLicenseUrl(final String licenceUrl)
    {
        this.licenseUrl =licenceUrl;

        if(licenceUrl !=null)
            this.engineSetDrmLicenseUrl(licenceUrl);
        // DRM settings are applied again here only when custom data has already been set.
        if (this.drmCustomData !=null)
        {
            this.applyDrmSettings();
        }
    }

    /**
     * A missing saved value reads as -1, so this is true on first run unless the current version
     * code also equals -1.
     */
    private static boolean isNewAppVersion(Context context) {
        boolean resu=false;
        String SHARED_PREF_BENCHMARK = "VOPlayerBenchmarkPrefs";
        String SHARED_PREF_BENCHMARK_LAST_VERSION = "lastAppVersionCode";
        int savedVersionCode = context.getSharedPreferences(SHARED_PREF_BENCHMARK, Context.MODE_PRIVATE).getInt(SHARED_PREF_BENCHMARK_LAST_VERSION, -1);
        if (savedVersionCode != getAppVersionCode(context)) {
            resu = true;
        }
        return resu;
    }

   public static long setNetworkStartTime(VOPlayer player, long networkStartTime)
    {
        player.networkStartTime = networkStartTime;

        return networkStartTime;
    }

   public static Message setPendingMessage(VOPlayer player,Message message)
    {
		player.pendingMessage = message;
        return message;
    }

   private void setSurfaceMode(int mode)
    {
        VOSurfaceView surface = this.surfaceView;
        if(surface!=null)
        {
            // Surface mode failures are ignored, so the mode may silently stay unchanged.
            try
            {
                surface.applySurfaceMode(mode);
            }
            catch (Exception ex)
            {

            }
        }

    }

   private void applyDrmMode(int drmMode)
    {
        this.engineNotifyStateChange(drmMode);
        // A new DRM mode resets the retry count.
        this.drmRetryCount=0;
    }

   /**
    * Each thread field is read once into a local and cleared after cancel, so a repeated call does
    * nothing for threads already stopped.
    */
   private void stopWatchdogs()
    {
        PrepareThread worker = this.workerThread;
        if(worker !=null)
        {
            worker.cancel();
            this.workerThread =null;
        }
        // Give a pending DRM request up to two seconds to complete
        if(this.drmRequestPending)
        {
            try
            {
                synchronized (this.drmLock)
                {
                    this.drmLock.wait(2000L);
                }
            }
            catch(final InterruptedException e)
            {
            // This exception can be safely ignored
            }
        }
        // The watchdog is cancelled only after the DRM wait, so it keeps running while the pending
        // request finishes.
        NetworkInfoThread watchdog = this.watchdogThread;
        if(watchdog !=null)
        {
            watchdog.cancel();
            this.watchdogThread =null;
        }
    }

   public static void callNotifyStateChange(VOPlayer player, boolean state) {
       player.notifyStateChange();
   }

   private void setDrmCertificatePath(String certificatePath)
   {
       this.certificatePath= certificatePath;

       if(certificatePath !=null)
           this.engineSetDrmCertificatePath(certificatePath);
   }

   public static void callUpdateWakeLock(VOPlayer player, boolean playBackStarted)
   {
       player.updateWakeLock(playBackStarted);
   }

   public static boolean callCheckPermission(VOPlayer player){
        return player.checkPermission();
    }

   public static MediaCrypto setMediaCrypto(VOPlayer player, MediaCrypto obj)
    {
        player.mediaCrypto = obj;

        return obj;
    }

    public static String setDrmLicenseInfo(VOPlayer player,String liceseInfo) {
        player.drmLicenseInfo =liceseInfo;

        return liceseInfo;
    }

    public static void callShowErrorOverlay(VOPlayer player, int onError_e1, int onError_e2) {
        player.showErrorOverlay(onError_e1,onError_e2);
    }

    public static void callApplyDrmMode(VOPlayer player,int drmMode) {
        player.applyDrmMode(drmMode);
    }

    /**
     * Posts message 100 with arg1 as the error category and arg2 as the detail. Nothing is sent
     * when no event handler is attached.
     */
    private void handleDrmError(int e)
    {
        Handler handler = this.eventHandler;
        if (handler!=null)
        {
            // Only the codes listed here are remapped; any other DRM code is reported as 8000 with
            // the raw code as detail, so a new case belongs above the default.
            final Message msg = handler.obtainMessage(100);
            boolean sendError= true;
            switch (e)
            {
            case -2121990136:
                msg.arg1=4000;
                msg.arg2=4002;
                break;
            case -2121989880:
                msg.arg1=4000;
                msg.arg2=4004;
                break;
            // These two codes end the switch without posting anything, so the listener never hears
            // of them.
            case -2113929212:
            case -2113929211:
                sendError= false;
                break;
            case 8002:
                msg.arg1=8000;
                msg.arg2=8002;
                break;
            case 8017:
                msg.arg1=8000;
                msg.arg2=8017;
                break;
            default:
                msg.arg1=8000;
                msg.arg2=e;
                break;
            }
            if (sendError==true)
            {
                this.eventHandler.sendMessage(msg);
            }
        }
    }

    private void setDrmAgentUrl(String agentUrl)
    {
        this.engineSetDrmAgentUrl(resolveAssetUrl(this.context, agentUrl));
    }

    private void setDrmServerUrl(String serverUrl)
    {
        this.drmServerUrl = serverUrl;

        if (serverUrl != null)
            this.engineSetDrmServerUrl(serverUrl);
    }

    public VOCachedRange[] getCachedRanges()
   {
	return (VOCachedRange[])this.engineGetCachedRanges();
   }

    // Copies a file bundled in the assets to the internal storage and returns the copy's path
    private String copyAssetToFiles(String path)
    {
        // Only paths that contain "/android_asset/" are copied. Any other path, null included, is
        // returned as given.
        if (path != null && path.contains("/android_asset/"))
        {
            String assetName = path.replaceAll("file:///android_asset/", "").replaceAll("/android_asset/", "");
            File filesDir = this.context.getFilesDir();
            AssetManager assets = this.context.getAssets();
            try
            {
                InputStream input = assets.open(assetName);
                // Every asset is copied to the same fixed file name, so a later copy overwrites an
                // earlier one.
                String copyPath = filesDir.getAbsolutePath() + "/FaasDbOfflineCopy.zip";
                File copyFile = new File(copyPath);
                OutputStream output = new FileOutputStream(copyFile);
                byte[] chunk = new byte[1024];
                while (true)
                {
                    int read = input.read(chunk);
                    // A read of 0 or -1 ends the copy.
                    if (read <= 0)
                    {
                        break;
                    }
                    output.write(chunk, 0, read);
                }
                output.close();
                input.close();
                return copyPath;
            }
            catch (IOException ex)
            {
            }
        }
        return path;
    }

    public static void queueBuffer(VOPlayer player, Buffer buffer, int offset, int size)
    {
        player.engineQueueBuffer(buffer, offset, size);
    }

    private void sendErrorReport(VOPlayer player, int errorCode, int errorDetail)
    {
        // A null player sends nothing.
        if (player == null)
        {
            return;
        }
        // The codes are formatted as hex, e.g. 8002 and 4 give "0x1f42 & 0x4".
        VOCrashReporter.sendErrorReport(player, "0x" + Integer.toHexString(errorCode) + " & 0x" + Integer.toHexString(errorDetail),
                false);
    }

    private void setDebugEnabled(boolean enabled)
    {
        // onDebugEnabled runs only when debug is turned on, and after the flag is set.
        if (enabled)
        {
            this.debugEnabled = true;
            this.engineSetDebugEnabled(true);
            this.onDebugEnabled();
        }
        else
        {
            this.debugEnabled = false;
            this.engineSetDebugEnabled(false);
        }
    }

    private void setDemoMode(boolean enabled)
    {
        this.engineSetDemoMode(enabled);
    }

    public static boolean setFirstFrameRendered(VOPlayer player, boolean rendered)
    {
        player.firstFrameRendered = rendered;
        return rendered;
    }

    // Shows or clears the debug information on the surface and overlay views
    private void updateDebugOverlay(boolean visible)
    {
        String licenseStatus = this.drmLicenseInfo;
        long expiration = this.licenseExpiration;
        StringBuilder builder;
        // An expiration of 0 is shown as infinite. A positive value is shown as seconds left from
        // now, e.g. 90000 ms ahead gives ":90". Negative values leave the status as it is.
        if (0L == expiration)
        {
            builder = new StringBuilder();
            builder.append(licenseStatus);
            builder.append(",Expiration:inf");
            licenseStatus = builder.toString();
        }
        else if (0L < expiration)
        {
            builder = new StringBuilder();
            builder.append(licenseStatus);
            builder.append(",Expiration:");
            builder.append((this.licenseExpiration - System.currentTimeMillis()) / 1000L);
            licenseStatus = builder.toString();
        }
        VOSurfaceView surface = this.surfaceView;
        // The text is built only when a surface or overlay view exists to show it.
        if (surface != null || this.overlayView != null)
        {
            VOPlaybackSessionStatistics.IPTVStatistics statistics = null;
            try
            {
                if (visible)
                {
                    // Without multi-player mode the type is TYPE_UNKNOWN, which always takes the
                    // full statistics branch.
                    VOPlayerType playerType = this.multiPlayerEnabled ? getPlayerType() : VOPlayerType.TYPE_UNKNOWN;
                    String info;
                    // A follower shows only its demo label instead of the full statistics.
                    if (VOPlayerType.TYPE_FOLLOWER == playerType)
                    {
                        info = "DEMO:" + this.demoLabel;
                    }
                    else
                    {
                        info = (remoteLogConfigurationUsed ? "WARNING: REMOTE LOG CONFIGURATION IS USED\n" : "") + "url:" + getStreamURL()
                                + "\nmaxSwBr:" + this.maxSoftwareBitrate + "kbps,maxHwBr:" + this.maxHardwareBitrate
                                + "kbps,maxPlayableHeight:" + this.maxPlayableHeight + getPlaybackLimitsInfo() + "\nr:"
                                + getVideoWidth() + "x" + getVideoHeight() + ",alt:"
                                + getHttpStreamingAlternateBitrate() / 1024 + "kbps(" + this.alternateBitrateIndex + "/"
                                + this.alternateBitrateCount + "),bw:"
                                + getHttpStreamingCurrentBitrate() / 1024 + "kbps,buf:" + getCurrentBufferLevel()
                                + "ms,speed:" + getPlaybackSpeed() + ",pts:" + getCurrentPTS() + ",latency:"
                                + getCurrentLiveLatency() + "ms\ndispMode:" + this.displayMode + " State : " + getState()
                                + ",codecType:" + this.codecType + "\ndemoL:" + this.demoLeader + ",debugN:" + this.debugNative
                                + ",error network:" + this.networkErrorCount
                                + ",frameDrop:" + getPlaybackSessionStatistics().getFrameDrop()
                                + engineLogPlaybackInfo();
                        // Codec names are added only when prepared listeners are set.
                        if (this.preparedListeners != null)
                        {
                            info = info + "\nacodec : " + getCodecName(VOMediaType.VOMediaTypeAudio);
                            info = info + ", vcodec : " + getCodecName(VOMediaType.VOMediaTypeVideo);
                        }
                        if (licenseStatus != null)
                        {
                            info = info + licenseStatus;
                        }
                        // The CAS line is added only when a CAS agent exists. It reads "Clear"
                        // when no session type is in use.
                        VOMediaCasAgent casAgent = this.mediaCasAgent;
                        if (casAgent != null)
                        {
                            if (VOMediaCasAgent.MediaCasType.NONE != casAgent.getMediaTypeSessionInUse())
                            {
                                info = info + "\nIPTV CAS: " + this.mediaCasAgent.getDescription();
                            }
                            else
                            {
                                info = info + "\nIPTV CAS: Clear";
                            }
                        }
                        String currentCodecType = this.codecsTypeName;
                        // The IPTV packet statistics and recording note are added only for the
                        // tuner HAL codec type, compared ignoring case.
                        if (currentCodecType != null && currentCodecType.equalsIgnoreCase("HW/TUNER_HAL"))
                        {
                            try
                            {
                                // A failure to read the statistics leaves them null, and only that
                                // line is skipped.
                                statistics = getPlaybackSessionStatistics().getIPTVStatistics();
                            }
                            catch (Exception ex)
                            {
                            }
                            if (statistics != null)
                            {
                                info = info + "\nIPTV stat:rcpt:" + statistics.getPacketReceivedNumber(false) + ",loss:"
                                        + statistics.getLostPacketNumber(false) + ",%:"
                                        + statistics.getLossPercentage(false) + ",fec:"
                                        + statistics.nbRTPReconstuctedPacket;
                            }
                            if (this.recording)
                            {
                                info = info + "\nIPTV recording in progress";
                            }
                        }
                    }
                    // This reads systemInfo without a null check. Any exception in this block is
                    // swallowed by the outer catch, so nothing is shown in that case.
                    String overlayText = info + "\nDevice family: " + this.systemInfo.deviceFamily;
                    VOSurfaceView currentSurface = this.surfaceView;
                    if (currentSurface != null)
                    {
                        currentSurface.showDebugInfo(overlayText);
                    }
                    VOTIFVideoOverlayView overlay = this.overlayView;
                    if (overlay != null)
                    {
                        overlay.showDebugInfo(overlayText);
                    }
                }
                else
                {
                    // Passing null clears the debug text on each view that exists.
                    if (surface != null)
                    {
                        surface.showDebugInfo((String) null);
                    }
                    VOTIFVideoOverlayView overlay = this.overlayView;
                    if (overlay != null)
                    {
                        overlay.showDebugInfo(null);
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    public VOPlayreadyAgent getPlayreadyAgent(EDrmEngineType engineType)
    {
        // Each agent is created on first request and then reused for this player. The DRM type and
        // engine are recorded only when an agent is returned.
        VOPlayreadyAgent agent;
        switch (engineType)
        {
            case MediaDrm:
                if (this.mediaDrmPlayreadyAgent == null)
                {
                    this.mediaDrmPlayreadyAgent = new PlayReadyMediaDrmAgent(this.context, this);
                }
                agent = this.mediaDrmPlayreadyAgent;
                break;
            case DefaultEngine:
            case Embedded:
                // DefaultEngine and Embedded share this branch. When the capability check passes
                // on the mask, the embedded agent is used, otherwise the default agent.
                if (engineHasCapability(drmCapabilityMask))
                {
                    if (this.embeddedPlayreadyAgent == null)
                    {
                        this.embeddedPlayreadyAgent = new DrmAgent(this.context, DrmAgent.EDrmType.DRM_TYPE_PLAYREADY, null);
                    }
                    agent = this.embeddedPlayreadyAgent;
                    break;
                }
                if (this.defaultPlayreadyAgent == null)
                {
                    this.defaultPlayreadyAgent = new DrmAgent(this.context, DrmAgent.EDrmType.DRM_TYPE_PLAYREADY, this);
                }
                agent = this.defaultPlayreadyAgent;
                break;
            // An engine type with no case returns null and leaves the recorded DRM type and engine
            // unchanged.
            default:
                agent = null;
                break;
        }
        if (agent != null)
        {
            this.drmType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
            this.drmEngineType = engineType;
        }
        return agent;
    }

    /**
     * Builds the session report. Each device query falls back to a default on failure, so this
     * never throws for them.
     */
    private VOPlaybackSessionReport createPlaybackSessionReport(Context context, boolean sessionFlag)
    {
        String versionCode = String.valueOf(getAppVersionCode(context));
        int totalMemoryMb = 0;
        boolean osTampered;
        // A failed tamper check counts as not tampered, so the report is still built.
        try
        {
            osTampered = isOsTampered(context);
        }
        catch (VOException ex)
        {
            ex.printStackTrace();
            osTampered = false;
        }
        // The id stays "Unknown" when it cannot be obtained.
        String uniqueId = "Unknown";
        try
        {
            uniqueId = getUniqueIdentifier(context);
        }
        catch (VOException ex)
        {
        }
        try
        {
            // Total memory is converted from bytes to MiB, e.g. 2147483648 bytes gives 2048. It
            // stays 0 when the service is missing or fails.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null)
            {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                totalMemoryMb = (int) (memoryInfo.totalMem / 1048576L);
            }
        }
        catch (Exception ex)
        {
        }
        return new VOPlaybackSessionReport(context, sessionFlag, osTampered, uniqueId, versionCode, totalMemoryMb);
    }

    public static Map getDebugLevels()
    {
        return debugLevels;
    }

	////// private member variable used to properly initialize the player
	private static			int debugLevel =  3; // NOSONAR
	private static String licensePath;

	private // NOSONAR
	String						sourceUrl	= null;
	private boolean paused;

	/**
	 * Returns the player to its freshly created state. With doRelease it also releases the
	 * delegate, hands listeners over to the chained player and detaches the surface.
	 */
	private void resetState(boolean doRelease) { // NOSONAR

		if(doRelease) {
			if (delegate != null) {
				delegate.resetState(true);
				delegate.release();
				delegate = null;
			}
			// Listeners are handed over only when a chained player exists and at least one
			// prepared listener is registered; otherwise they stay on this player.
			if (chainedPlayer != null && preparedListeners != null && preparedListeners.size() > 0) {
				// hand the registered listeners over to the chained player
				for (OnCompletionListener listener : completionListeners)
					chainedPlayer.addCompletionListener(listener);
				for (OnInformationListener listener : informationListeners)
					chainedPlayer.addInformationListener(listener);
				for (OnErrorListener listener : errorListeners)
					chainedPlayer.addErrorListener(listener);
				for (OnPreparedListener listener : preparedListeners)
					chainedPlayer.addPreparedListener(listener);
				for (OnBufferingUpdateListener listener : bufferingUpdateListeners)
					chainedPlayer.addBufferingUpdateListener(listener);
				for (OnSeekCompleteListener listener : seekCompleteListeners)
					chainedPlayer.addSeekCompleteListener(listener);
				for (OnDownloadUpdateListener listener : downloadUpdateListeners)
					chainedPlayer.addDownloadUpdateListener(listener);
				for (OnVideoSizeChangedListener listener : videoSizeChangedListeners)
					chainedPlayer.addVideoSizeChangedListener(listener);

				// The sets are cleared only after every listener has been copied, so none can
				// receive callbacks from both players.
				seekCompleteListeners.clear();
				bufferingUpdateListeners.clear();
				preparedListeners.clear();
				completionListeners.clear();
				informationListeners.clear();
				errorListeners.clear();
				downloadUpdateListeners.clear();
				videoSizeChangedListeners.clear();
			}
			bufferingActive = false;
		}
		// The chained player is cleared on every reset, not only on release, so later errors are
		// reported with this player as the source.
		chainedPlayer = null;
		if(VOSmartLibManager.isAvailable())
			smartLibManager.pause();
		resetTunerHandlers();
		bufferStartTime = 0;
		logPlaybackStatus(false);
		isAudioOnly = false;
		// finalizing stays true while pending work is cancelled and the open wait runs, and is
		// cleared only once that is done.
		finalizing = true;
		if (overlayStatus != null) {

			overlayStatus.cancel();
			overlayStatus = null;
		}

		bindLifecycle((Lifecycle) null);
		if (adBannerManager != null) {

			adBannerManager.reset();
			adBannerManager = null;
		}

		if (frameCallback != null) {
			frameCallback.removeListener(eventHandler);
			frameCallback = null;
		}

		if (eventHandler != null) {
			// Queued messages 11001, 11002 and 1 each mean work had not yet run, so the state
			// falls back to CREATED before every queued message is dropped.
			if (eventHandler.hasMessages(11001)) {
				playerState = InternalState.CREATED;
			}
			if (eventHandler.hasMessages(11002)) {
				playerState = InternalState.CREATED;
			}
			if (eventHandler.hasMessages(1)) {
				playerState = InternalState.CREATED;
			}
			eventHandler.removeCallbacksAndMessages(null);
		}

		// wait up to one second for a pending open to finish
		int timeout = 0;
		// Waits at most about one second, polling every 50 ms, for a pending open to leave
		// PREOPENING; if the wait runs out, the reset simply continues with whatever state is
		// current.
		while (InternalState.PREOPENING == playerState && timeout < 1000) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) { // NOSONAR ignored exception
			}
			timeout += 50;
		}

		cancelPendingUpdates();
		shouldRetry				= false;
		finalizing				= false;
		fullScreenSignaled		= true;
		updateWakeLock(false);
		alternateInfos			= null;
		overlayX			= engineOverlayX();
		overlayY			= engineOverlayY();
		engineStop();
		clearSubtitles();
		if (autoPlay2) {
			restoreDefaults();
		}
		// The surface, secondary surface and DRM-initialized flag are dropped only on a full
		// release; a plain reset keeps the view attached.
		if (doRelease) {
			setSurfaceView((VOSurfaceView)null,0);
			displayDirty = false;
			secondarySurfaceView = null;
			isDrmInitialized = false;
		}
		currentVideoTrack = -1;
		sessionId = null;
		this.errorCount = 0;
		this.currentBitrateIndex = 0;
		this.alternateInfos = null;
		this.bufferPercent = 0;
		// The event handler is cleared a second time because the steps above can post new
		// messages, for example 11005 from cancelPendingUpdates.
		this.eventHandler.removeCallbacksAndMessages(null);
		if (workerHandler != null)
			workerHandler.removeCallbacksAndMessages(null);

		isSubtitleVisible = true;
		alternateCount = 0;
		forceMultithread = false;
		preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
		preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
		networkConstraint 	= NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
		adPlaying = false;
		stopWatchdogs();
		releaseDrm();
		if (mediaCasAgent != null)
			((VOMediaCasAgentVRMGeneric) mediaCasAgent).reset();
		drmServerUrl = null;
		httpHeaders = null;
		subtitleUrls = null;
		drmCertificatePath = null;
		assetPath = null;
		ctrlUrl = null;
		analyticsKey = null;
		deferErrors = false;
		bufferSize = 0;
		adRequestOptions.nonLinearClosable = false;
		adRequestOptions.nonLinearDurationOverride = -1;
		adRequestOptions.vmapAutoRefresh = false;
		adRequestOptions.vmapAutoRefreshPeriod = -1;
		adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
		adRequestOptions.vmapSkipOffsetOverrideValue = null;
		adRequestOptions.vmapSeekBackwardPlayUpTo = 0;
		adRequestOptions.vmapSeekForwardPlayUpTo = -1;
		adRequestOptions.vastReportLastProgressEvent = false;
		adRequestOptions.vastDefineUrlOnly = false;
		lastProgressTime = 0;
		adRequestOptions.vastMaxBitrateAllowed = 0;
		adRequestOptions.vastV20SkipAllowed = true;
		cancelWatchdog();
		paused = true;

		// Source, cache and license paths survive the reset and are pushed again, so the next
		// session starts with the same configuration.
		if(sourceUrl != null)
			engineSetStoragePath(sourceUrl);
		if(cachePath != null)
			engineSetCachePath(cachePath);
		if(licensePath != null)
			engineSetName(licensePath);

		engineSetContext(context, licensePath, DrmAgent.useAndroidXDependency());
		engineSetPackageName(context.getPackageName());
		if(!VOPlatformAnalyzer.isNotBlockedDevice())
			forceMultithreadDecoding(false);
		configureBitrateLimits(context);
		VOLogger.setForceMinPriority(false);

		// The player-info debug option is switched off when the check on debugLevel holds, and
		// switched on otherwise.
		if(engineHasCapability(debugLevel))
			setDebugOption2(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false);
		else {
			setDebugOption2(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, true);
		}

		fingerprintData.setData(null, 0);
		if(scrubbingThumbnails != null){
			scrubbingThumbnails.resetSession();
			scrubbingThumbnails = null;
		}

		callbackState.reset2();

		activitySecureAllowed = true;

		// CREATED is set last so that no step of the reset runs while the player already looks
		// reset.
		playerState = InternalState.CREATED;
	}

	/**
	 * Pushes a buffer into the player.
	 *
	 * @param p_player the player receiving the bytes
	 * @param p_buffer the buffer holding the bytes
	 * @param p_offset offset of the first byte in the buffer
	 * @param p_length number of bytes to push
	 */
	public static
	void queueBuffer2(VOPlayer p_player, Buffer p_buffer, int p_offset, int p_length) {

		p_player.engineQueueBuffer2(p_buffer, p_offset, p_length);
	}

	public static
	boolean setPlaybackFlag(VOPlayer thiz, boolean p_value) {
		thiz.surfaceReady = p_value;
		return thiz.surfaceReady;
	}

	private	static
	boolean checkLicense(Context p_context) {

		initVersionStrings(p_context);

		return licenseValid;
	}

	public static
	PersonalizationThread setEventDispatcher(VOPlayer thiz, PersonalizationThread p1) { thiz.eventDispatcher = p1; return p1; }

	private
	void setSubtitleUrls(String[] p_urls) {
		subtitleUrls = p_urls;
		// URLs are pushed only when a PlayReady agent exists; null entries are skipped, but the
		// whole array is still stored.
		if(playReadyAgent != null && p_urls != null) {
			for (int i = 0; i < p_urls.length; i++) {
				if (p_urls[i] != null)
					engineSetSubtitleUrls(p_urls[i]);
			}
		}
	}

	private
	void applyFlag(boolean useOriginal) {
		engineApplyFlag(useOriginal);
	}

	public
	void setStereoVolume(float p_value1, float p_value2, float p_value3) {
		engineSetStereoVolume(p_value1, p_value2, p_value3);
	}

	public static
	MediaDrmSetupThread setAnalyticsSink(VOPlayer thiz, MediaDrmSetupThread p_sink) {
		thiz.analyticsSink = p_sink;
		return thiz.analyticsSink;
	}

	private
	void handleVideoEvent(int event, int subEvent) { // NOSONAR: not so complex

		// video event, video size changed
		if(1000 == event && 1002 == subEvent) {
			if(surfaceView != null) {
				try {
					// Failures while setting the playback rate are swallowed, so the video size is
					// still applied.
					surfaceView.setPlaybackRate(getPlaybackRate());
				} catch (IllegalArgumentException e) { // NOSONAR
				} catch (NullPointerException e) { // NOSONAR
				}
				surfaceView.setVideoSize(displayMode, getVideoWidth(), getVideoHeight());
			}
			else if(overlayView != null) {
				overlayView.setPlaybackRate(getPlaybackRate());
				overlayView.setVideoSize(displayMode, getVideoWidth(), getVideoHeight());
			}
		}
	}

	public static
	boolean checkCapability(VOPlayer thiz, int p_code) { // NOSONAR
		return thiz.isFeatureSupported2(p_code);
	}

	public static
	boolean setSeeking(VOPlayer thiz, boolean bool_value) { // NOSONAR
		thiz.isAudioOnly = bool_value;
		return bool_value;
	}

	/**
	 * Cancels pending DRM callback work and marks the handler as not ready; this runs whether or
	 * not a DRM callback exists.
	 */
	private
	void cancelPendingUpdates() {
		if(drmCallback != null) {
			drmCallback.removeMessages(0);
			// On the main thread subtitles are cleared at once; from any other thread the clear is
			// posted as message 11005, and an earlier copy is removed first so only one stays
			// queued.
			if(Looper.myLooper() == Looper.getMainLooper()) {
				clearSubtitles2();
			} else {
				eventHandler.removeMessages(11005);
				Message m = eventHandler.obtainMessage(11005);
				eventHandler.sendMessage(m);
			}
		}
		handlerReady = false;
	}

	public static
		InternalState setPlayerState(VOPlayer thiz, InternalState p_state) { thiz.playerState = p_state; return thiz.playerState; }

	/**
	 * Loads the native library before checking the license, even when no copy is needed.
	 */
	private static
	void copyLicenseFromAssets(Context p_context) {
		initNativeLibrary();
		// Copies the bundled license when there is no license path or the file it names is
		// missing; an existing license file is never overwritten.
		if (p_context != null && ((licensePath != null) ? !new File(licensePath).exists() : true || licensePath == null)) {
			AssetManager assetManager = p_context.getAssets();

			InputStream is = null;
			try {
				is = assetManager.open("quickplayer.lic");

				String destPath = (p_context.getFilesDir().getAbsolutePath() + "/quickplayer.lic");
				File destFile = new File(destPath);
				OutputStream os = new FileOutputStream(destFile);
				byte[] tab = new byte[1024];
				int len = 0;
				// Copies the data in 1024-byte chunks until read returns no more bytes; an
				// IOException leaves licensePath unchanged.
				while ((len = is.read(tab)) > 0) {
					os.write(tab, 0, len);
				}
				os.close();
				is.close();
				licensePath = destPath;
			} catch (IOException e) { // NOSONAR ignored exception
			}
		} // end test context and file existence
	}

	public static
	boolean setAdsEnabled(VOPlayer thiz, boolean val) { thiz.adsEnabled = val; return thiz.adsEnabled; }

	public static
	void refreshState(VOPlayer thiz) {
		thiz.engineRefreshState();
	}

	public static
	String getLibraryVersion() {
		return(cachedCertificateData);
	}

	public
	void pausePlayback() {
		enginePausePlayback();
	}

	public
	void seekTo2(int p_posomceMs) {
		engineSeekTo2(p_posomceMs);
	}

	public static
	VOSystemInfo setSystemInfo(VOPlayer thiz, VOSystemInfo p_info) {
		thiz.systemInfo = p_info;
		return p_info;
	}

	public static
	void forwardEvent(VOPlayer thiz, int p_what, int p_extra) {
		thiz.engineForwardEvent(p_what, p_extra);
	}

	private
	void notifyError(int p_extra) {
		// Errors are reported with the chained player as the source when one exists, so listeners
		// see the player they hold.
		VOPlayer player = chainedPlayer;
		if (player == null) {
			player = this;
		}
		try {
			// In the CREATED state listeners are called directly with code 22100; in any other
			// state the error takes the other path, and exceptions thrown by listeners are
			// swallowed.
			if (InternalState.CREATED == playerState) {
				for (OnErrorListener listener : errorListeners) {
					listener.onError(player, MEDIA_ERROR_CAS, p_extra);
				}
			} else {
				engineNotifyStateChange(p_extra);
			}
		} catch (Exception e) { // NOSONAR ignored exception
		}
	}

	public static
	void processPendingEvents(VOPlayer thiz) {
		thiz.processPendingEvents();
	}

	public static
	void submitBuffer(VOPlayer thiz, Buffer p_buffer, int p_offset, int p_length)
	{
		thiz.engineSubmitBuffer(p_buffer, p_offset, p_length);
	}

	public static
	boolean setAudioReady(VOPlayer thiz, boolean val) {
		thiz.forceAppRedirection = val;
		return thiz.forceAppRedirection;
	}

	public static
	boolean setSurfaceReady(VOPlayer thiz, boolean val) {
		thiz.isDrmInitialized = val;

		return thiz.isDrmInitialized;
	}

	public
	void setNativeFlag(boolean p_value) {
		// The value is pushed on only when it changes and the player has left CREATED; before
		// that, it is only stored.
		if (nativeFlag != p_value) {
			nativeFlag = p_value;
			if (playerState != InternalState.CREATED) {
				try {
					engineHandleOpenFailure2(p_value);
				} catch (Exception e) {
					VOLogger.logThrowable("VOPlayer", e);
				}
			}
		}
	}

	private void showRegistrationMessage(boolean softwareCertificate) {
		// The message is shown on every view that is attached; when none is attached, nothing
		// happens.
		boolean viewReady = surfaceView != null || overlayView != null;
		if(viewReady) {
			try {
				if(softwareCertificate && context != null) {
					String msg = context.getPackageName() + " IS NOT REGISTERED";
					if(surfaceView != null) {
						surfaceView.setMessage(msg);
					}
					if(overlayView != null) {
						overlayView.setMessage(msg);
					}
				} else {
					if(surfaceView != null) {
						surfaceView.setMessage((String)null);
					}
					if(overlayView != null) {
						overlayView.setMessage((String)null);
					}
				}
			} catch(Exception e) {
				/// ignored exception
			}
		}
	}

	/**
	 * Turns an asset URL into a local folder path; any other URL, or a null context, is returned
	 * unchanged.
	 */
	private String resolveAssetUrl(Context p_context,String p_url) {
		String contentUrlToUse = p_url;
		if (p_url != null && p_url.contains("/android_asset/") && p_context != null) {
			File destFile = p_context.getFilesDir();
			// drmEnabled guards the copy, so the "dc=" assets are copied once per player and later
			// calls only return the folder path.
			if(!drmEnabled) {
				// copy the "dc=" assets once into a local temporary folder
				AssetManager assetManager = p_context.getAssets();

				p_url = p_url.replaceAll("file:///android_asset/", "");
				p_url = p_url.replaceAll("/android_asset/", "");
				String[] tab;
				try {
					// A trailing slash is removed only for the listing; the open below joins the
					// name to p_url as it stands, so a folder URL should end with "/".
					tab = assetManager.list(p_url.length() > 0 && p_url.charAt(p_url.length() - 1) == '/' ? p_url.substring(0, p_url.length() - 1) : p_url);
				} catch (IOException e) {
					// A listing failure returns null instead of the URL passed in, so callers must
					// handle a null result.
					return null;
				}
				if (tab.length > 0) {
					for (String f : tab) {
						if (f != null && f.startsWith("dc=")) {
							InputStream is = null;
							try {
								is = assetManager.open(p_url + f);
								File cacheTmpdir = new File(destFile.getAbsolutePath() + "/tmpforqp/" + f);
								cacheTmpdir.getParentFile().mkdir();
								OutputStream os = new FileOutputStream(cacheTmpdir);
								byte[] tab2 = new byte[1024];
								int len = 0;
								while ((len = is.read(tab2)) > 0) {
									os.write(tab2, 0, len);
								}
								os.close();
								is.close();
							} catch (IOException e) { // NOSONAR ignored exception
							}
						}
					}
				}
				drmEnabled = true;
			}
			// Any URL under /android_asset/ is replaced with the local tmpforqp folder, even when
			// no file was copied.
			contentUrlToUse = destFile.getAbsolutePath() + "/tmpforqp";
		}
		return contentUrlToUse;
	}

	public
	void selectSection(VOSection.VOSectionType p_type, int p_index) {
		engineSelectSection(VOSection.VOSectionType.getIntValue(p_type), p_index, false);
	}

	/** Seeks to the end of a section: the selection with the end flag set. */
	public
	void setSectionType(VOSection.VOSectionType p_type, int p_index) {
		engineSelectSection(VOSection.VOSectionType.getIntValue(p_type), p_index, true);
	}

	public static
	String getUniqueId(VOPlayer thiz) {
		return thiz.logTag;
	}

	private
	void setHttpHeaders(String[] p_headers) {
		httpHeaders = p_headers;
		DrmAgent agent = playReadyAgent;
		// Cookie headers are generated only when both the agent and the header array are present;
		// the headers are stored in either case.
		if(agent != null && p_headers != null) {
			engineSetHttpHeaders(agent.generateCookiesHeader(p_headers));
		}
	}

	/**
	 * The url must not be null; a null url throws a NullPointerException.
	 */
	private
	String getSmartLibProfile(String url){

		// An example: "movie_pr_general_hd" gives "SL150", "movie_wvpr_hd" gives "SL2000", and a
		// URL with none of these markers gives "NA".
		boolean pr = url.contains("_pr_") || url.contains("_wvpr_") || url.contains("_prwv_") || url.contains("_plr_");
		boolean general = url.contains("_general_");
		return (pr) ? ((general) ? "SL150" : "SL2000" ) : "NA";
	}

	/**
	 * Features 3 and 4 are never supported, and feature 6 depends on the native library being
	 * loaded; every other code is reported as supported.
	 */
	private
	boolean isFeatureSupported2(int p_feature) {
		switch (p_feature) {

			case 3:
			case 4:
				return false;
			case 6:
				return VOLibraryLoader.isLoaded();
			case 9:
				// Feature 9 is refused only on TV devices below API level 29; if systemInfo is not
				// yet set, it is reported as supported.
				if (Build.VERSION.SDK_INT < 29 && systemInfo != null && systemInfo.isTV) {
					return false;
				}
				return true;
			default:
				return true;
		}
	}

	public static
	void applyPlaybackFlag(VOPlayer p_player, boolean p_flag) {
		 p_player.setStatisticsEnabled(p_flag);
	}

	private
	Boolean resolveFlag(Boolean tmpFlag) {
		// Unboxing a null tmpFlag throws a NullPointerException.
		boolean flagValue = tmpFlag;
		if ((VOSubtitle.class.getName().contains("ubtitl") ? flagValue : true)
				&& VOPlayer.class.getName().contains("layer")) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	public static
	void addListenerObject(VOPlayer p_player, Object p_obj) {
		p_player.validateOverlay(p_obj);
	}

	private
	void setMutedFlag(boolean p_mute) {
		try{
			// isSubtitleVisible is set before the call, so it keeps the new value even if the call
			// throws one of the exceptions swallowed here.
			isSubtitleVisible = p_mute;
			engineSetMutedFlag(p_mute);
		}catch(IllegalStateException e){
		} catch (UnsupportedOperationException e){}
	}

	private
	void setAssetPath(String p_path) {
		assetPath = p_path;
		// The path is always stored, but it is pushed on only when it is not null.
		if(assetPath != null)
			engineSetAssetPath(p_path);
	}

    /**
     * The what and extra arguments are not used. The view always gets -1 and 20004, and the
     * surface view is preferred over the overlay.
     */
    private void showErrorOverlay(int what,int extra)
    {
        boolean isOverlayActive = engineHasVideoPath();
        if(true == isOverlayActive) {
            if (null != surfaceView) {
                surfaceView.isSizeSupported(-1, 20004);
            } else if (null != overlayView) {
                overlayView.showError(-1, 20004);
            }
        }
    }


    public void setVideoParameters(float ratio, float xOffset, float yOffset)
    {
        engineSetVideoParameters(ratio, xOffset, yOffset);
    }

    /**
     * This returns the value just stored, which is always equal to state.
     */
    public static boolean setDeferErrors(VOPlayer ref, boolean state) {

        ref.deferErrors = state;
        return  ref.deferErrors ;
    }

    public void onNativeEvent(int eventType, float cpt32_1, int cpt32_2, int cpt32_3, int cpt32_4)
    {
        engineOnNativeEvent(eventType, cpt32_1, cpt32_2, cpt32_3, cpt32_4);
    }

    /**
     * This stores into a static, so it affects every instance, and it returns the stored value.
     */
    static public boolean setNativeInitDone(boolean state) {

        cachedProxyEnabled = state;
        return cachedProxyEnabled ;
    }

    /**
     * The bundle is copied when the file is missing or has not yet been copied in this process. A
     * null context does nothing.
     */
    static private void copyCaBundle(Context context)
    {
        boolean status = false ;
        if(null != context) {
            File cabFile = new File(context.getFilesDir().getAbsolutePath() + "/" + "cabundle");
            if (false == cabFile.exists() || (false == cabundleCopied)) {

                try {
                    final AssetManager assetManager = context.getAssets();
                    InputStream cabundleInputStream = assetManager.open("cabundle");
                    OutputStream out = new FileOutputStream(cabFile);

                    // Transfer bytes from cabundleInputStream to out
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = cabundleInputStream.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    status = true ;
                    cabundleInputStream.close();
                    // The flag is set only after the whole copy succeeded. An IOException leaves
                    // it false, so the next call tries again.
                    cabundleCopied = status ;
                } catch (IOException e) {

                }
            }
        }
    }



    public void setSourceFromUri(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException {
        String uriStringRepresentation;
        String scheme = uri.getScheme();
        // Anything but a non-file scheme is taken as a local path
        Boolean isLocalPath = scheme == null || scheme.equals("file");
        if (isLocalPath) {
            uriStringRepresentation = uri.getPath();
        } else {
            uriStringRepresentation = uri.toString();
        }
        setDataSource(uriStringRepresentation);
    }

    public static void setNativeFlag(VOPlayer ref, boolean state) {

        ref.engineSetNativeFlag(state);
    }

    /**
     * Code 2201 clears subtitles on both views whatever shouldRetry is. Every other code reaches
     * the views only while shouldRetry is set.
     */
    private void handleMessage2(Message msg) {

        VOSubtitle subtitle = null;
        if(2201 == msg.arg1)
        {
            if(null != surfaceView)
            {
                surfaceView.clearAllSubtitles();
            }
            if(null != overlayView)
            {
                overlayView.clearAllSubtitles();
            }
        }
        else if(shouldRetry) {
            // Subtitle data is fetched only for code 2100. Other codes, and a fetch that fails on
            // encoding, pass a null subtitle.
            if(MEDIA_INFO_SUBTITLE_BEGIN == msg.arg1) {
                try {
                    subtitle = getSubtitle(msg.arg2);
                }catch (UnsupportedEncodingException e) {
                }

            }
            if(null != surfaceView) {
                surfaceView.addSubtitle(msg.arg1,msg.arg2,subtitle);
            }
            if(null != overlayView) {
                overlayView.addSubtitle(msg.arg1,msg.arg2,subtitle);
            }
        }
    }


    /**
     * A single observer instance is reused. It is removed from the previous lifecycle only when a
     * different one is bound, and passing null detaches it and leaves no lifecycle bound.
     */
    private void bindLifecycle(Lifecycle readLifecycle)
    {
        if((null != lifecycle) && (null != lifecycleObserver)) {
            if( readLifecycle != lifecycle) {
                lifecycle.removeObserver(lifecycleObserver);
            }
        }
        lifecycle = readLifecycle ;

        if(null != lifecycle) {
            if(null == lifecycleObserver) {
                lifecycleObserver = new VOLifecycleObserver();
            }
            lifecycle.addObserver(lifecycleObserver);
        }

    }

    /**
     * DRM type and engine type are passed as ordinals, so reordering either enum changes what the
     * native side receives.
     */
    private void configureDrm(DrmAgent.EDrmType drmtype, EDrmEngineType engineType) {

        drmType = drmtype;
        int securityLevel = getSecurityLevel3(drmtype);

        engineConfigureDrm(drmtype.ordinal(), engineType.ordinal(), securityLevel);
    }
    private void handleException(VOException e)
    {
        // A nonzero stored code takes precedence, and the exception status is mapped only when
        // none is stored yet. For example, ERROR_FILE_ACCESS becomes 3103, and any status not
        // listed becomes 3102.
        int ret = this.bufferSize;
        if(0 == ret) {
            switch (e.getStatus()) {
                case ERROR_BAD_ARGUMENTS:
                case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
                case ERROR_FILE_ACCESS:
                case ERROR_INVALID_FORMAT:
                    ret = 3103;
                    break;
                case ERROR_SECURITY_MISSING_PERMISSION:
                    ret = 3104;
                    break;
                case ERROR_SECURITY_OS_TAMPERED:
                    ret = 8001;
                    break;
                case ERROR_NETWORK_COMMUNICATION_FAILURE:
                case ERROR_NETWORK_SERVER_NOT_REACHABLE:
                case ERROR_NETWORK_NO_INTERNET_CONNECTION:
                    ret = 3105;
                    break;
                case ERROR_DRM_TRUSTED_TIME_NOT_SET:
                    ret = 3106;
                    break;
                case ERROR_NOT_SUPPORTED:
                    ret = 3101;
                    break;
                case ERROR_NOT_INITIALIZED:
                case ERROR_DRM_PROVISIONING_NOT_SET:
                    ret = 3107;
                    break;
                default:
                    ret = 3102;
            }
        }
        // With deferral on, the code goes to applyDrmMode at once. Otherwise it is kept in
        // bufferSize, so the next exception reuses it instead of mapping its own status.
        if (true == deferErrors) {
            applyDrmMode(ret);
        } else {
            this.bufferSize = ret;
        }
    }

    /**
     * Rule fields are copied into holder fields with different names, so this mapping must match
     * what the native side reads from each holder field.
     */
    public void setAdInsertionRule(VOAdInsertionManager.AdvertisementInsertionRule rule) {

        AdInsertionRuleHolder holder = new AdInsertionRuleHolder();

        holder.adMarkerToReplaceId = rule.adMarkerToReplaceId;
        holder.width  = rule.adMarkerToReplaceSpliceCommandType;
        holder.height  = rule.adMarkerToReplaceSegmentationEventId;
        holder.bitrate = rule.adMarkerToReplaceSegmentationTypeId;
        holder.adMarkerSegmentNum = rule.adMarkerToReplaceSegmentNum;
        holder.adMarkerOutOfNetworkIndicator = rule.adMarkerToReplaceOutOfNetworkIndicator ;
        holder.isEncrypted  = rule.storeAdInCache;
        holder.title = rule.vastUrlTemplate;
        holder.contentUrl = rule.contentUrl;

        engineSetAdInsertionRule(holder);
    }

    /**
     * The method is static and synchronized, so concurrent players never run the benchmark reset
     * or the native load at the same time.
     */
    private static synchronized boolean loadNativeLibrary(Context context, boolean buildBenchmark, boolean deferError, boolean disableVideoHal)
    {
        boolean bIsUpToDate = isPlatformBenchmarkUpToDate(context);
        // Results from an outdated benchmark are deleted first, so the four Experience files are
        // rebuilt rather than reused.
        if (!bIsUpToDate)
        {
            // Outdated benchmark: drop the stored results
            File dir = context.getFilesDir();
            if (dir != null)
            {
                File file = new File(dir.getAbsolutePath() + "/ExperienceHwH264.txt");
                if (file.exists())
                {
                    file.delete();
                }
                file = new File(dir.getAbsolutePath() + "/ExperienceHwHevc.txt");
                if (file.exists())
                {
                    file.delete();
                }
                file = new File(dir.getAbsolutePath() + "/ExperienceSwH264.txt");
                if (file.exists())
                {
                    file.delete();
                }
                file = new File(dir.getAbsolutePath() + "/ExperienceSwHevc.txt");
                if (file.exists())
                {
                    file.delete();
                }
            }
        }
        // When the benchmark is current and no rebuild is asked for, the method reports success
        // without loading the native library.
        if (bIsUpToDate && !buildBenchmark)
        {
            return true;
        }
        // The library is loaded only when errors are deferred or no instance is active. If an
        // instance is active, or the files directory is null, the method returns false.
        if (deferError || !(0 < activeInstanceCount))
        {
            File dir = context.getFilesDir();
            if (dir != null)
            {
                VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
                retrieveSdkInternalVersion(context);
                if (engineLoadNativeLibrary("lib.so", dir.getAbsolutePath() + "/", systemInfo.screenWidth, systemInfo.screenHeight, disableVideoHal))
                {
                    // Benchmark preferences are saved only after a successful load.
                    saveBenchmarkPrefs(context);
                    return true;
                }
                else
                {
                    return  false;
                }
            }
        }
        else
        {
            return false;
        }
        return false;
    }

    /**
     * A surface view takes precedence over the overlay. A null data object sends a null buffer
     * with zero width, height, stride and offset.
     */
    private void renderFingerprint(VOFingerprintData data)
    {
        if(null != surfaceView) {
            try {
                ByteBuffer buffer = null;
                int width = 0;
                int height = 0;
                int stride = 0;
                int offset = 0;

                if (data != null) {
                    buffer = data.getBuffer();
                    width = data.getWidth();
                    height = data.getHeight();
                    stride = data.getStride();
                    offset = data.getOffset();
                }

                // Exceptions from the surface view are swallowed here, but those from the overlay
                // path are not caught.
                surfaceView.setVideoFrame(buffer, width, height, stride, offset);
            } catch (Exception ex) {
            }
        }
        else if (null !=  overlayView)
        {
            ByteBuffer buffer = null;
            int width = 0;
            int height = 0;
            int stride = 0;
            int offset = 0;

            if (data != null) {
                buffer = data.getBuffer();
                width = data.getWidth();
                height = data.getHeight();
                stride = data.getStride();
                offset = data.getOffset();
            }

            overlayView.setVideoFrame(buffer, width, height, stride, offset);

        }

    }

    public static void dispatchErrorReport(VOPlayer ref,VOPlayer playerApi, int errorCode, int errorType) {

        ref.sendErrorReport(playerApi,errorCode,errorType);
    }


    /**
     * Two options are held only in Java fields. Every option other than the first three is
     * forwarded by ordinal, so the enum order must stay in step with the native side.
     */
    private void setDebugOption2(DebugOption option,Boolean enable) {
        if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option)
        {
            if (enable)
            {
                // Enabling player info records the start time. Disabling it resets the time to 0
                // and logs the status with false.
                bufferStartTime = System.currentTimeMillis();
            }
            else
            {
                bufferStartTime = 0;
                logPlaybackStatus(false);
            }
        }
        else if(DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK == option)
        {
            disableProguardCheck = enable;
        }
        else if(DebugOption.DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION == option)
        {
            forceAppRedirection  = enable;
        }
        else
        {
            if(DebugOption.DBG_OPT_FORCE_MIN_INFO == option)
            {
                // Minimum-priority forcing is applied to the logger as well as being forwarded.
                VOLogger.setForceMinPriority(enable);
            }
            engineSetDebugOption2(option.ordinal(), enable);
        }
    }
    private void addBufferingUpdateListener(OnBufferingUpdateListener audioAdListener) {

        bufferingUpdateListeners.add(audioAdListener);
    }

    private void addCompletionListener(OnCompletionListener audioAdListener) {

        completionListeners.add(audioAdListener);
    }

    private void addDownloadUpdateListener(OnDownloadUpdateListener audioAdListener) {

        downloadUpdateListeners.add(audioAdListener);
    }

    private void addErrorListener(OnErrorListener audioAdListener) {

        errorListeners.add(audioAdListener);
    }

    private void clearSubtitles2() {

        if(null != surfaceView) {
            surfaceView.clearAllSubtitles();
        }
        if(null != overlayView) {
            overlayView.clearAllSubtitles();
        }
    }

    private void addInformationListener(OnInformationListener audioAdListener) {
        informationListeners.add(audioAdListener);
    }

    public void setMaxBitrate(int maxBitrateBps)
    {
        engineSetMaxBitrate(maxBitrateBps);
    }

    private void addPreparedListener(OnPreparedListener audioAdListener) {

        preparedListeners.add(audioAdListener);
    }

    private void addSeekCompleteListener(OnSeekCompleteListener audioAdListener) {

        seekCompleteListeners.add(audioAdListener);
    }
    public void setSourceUrl(String playurl) throws IOException, IllegalArgumentException {


        // The URL is logged before validation, so null and empty values are logged too.
        VOCrashReporter.logEvent(logTag, "java" + 6 + ": " +playurl );
        sendEvent("java6");

        // Null and empty URLs are rejected before the URL is stored or passed to native code.
        if(null == playurl) {
            throw new IllegalArgumentException("Exception 30000");
        } else if (playurl.isEmpty()) {
            throw new IllegalArgumentException("Exception 30001");
        }

        playurl.contains(" ");

        dataSourceUrl = playurl;

        engineOpen(playurl);

    }

    private void addVideoSizeChangedListener(OnVideoSizeChangedListener audioAdListener) {

        videoSizeChangedListeners.add(audioAdListener);
    }

    private void updateBufferingState(boolean state)
    {
        // Messages are sent only on the transition from buffering to not buffering. Any other
        // call, including a repeated false, just stores the flag.
        if ((false == state) && (true == bufferingActive))
        {
            // Buffering ended: report completion, then the pending message or the current status
            bufferingActive = state;
            if (eventHandler != null) {
                Message msg = eventHandler.obtainMessage(200, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH, null);
                eventHandler.sendMessage(msg);
            }
            // A pending message replaces the status message and is cleared after sending, so it is
            // delivered at most once.
            Message msg = pendingMessage;
            if (null != msg)
            {
                eventHandler.sendMessage(msg);
                pendingMessage = null;
            }
            else
            {
                // The status code depends on whether the state is still before PREPARED: 11401
                // before it, 11402 at or after it.
                if(playerState.ordinal() < PlayerState.PREPARED.ordinal())
                {
                    msg = eventHandler.obtainMessage(200, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING, null);
                }
                else
                {
                    msg = eventHandler.obtainMessage(200, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED, null);
                }
                eventHandler.sendMessage(msg);
            }

        }
        else
        {
            bufferingActive = state;
        }
        // The native side is told on every call, even when the flag did not change.
        engineUpdateBufferingState(state);
    }
    /**
     * The option is passed by ordinal, so the enum order matters.
     */
    private void applyWmkOption(VOPlayer.WmkOption option) {

        engineApplyWmkOption(option.ordinal());
    }

    public static void notifyPlayerEvent(VOPlayer ref, int what, int extra) {
        ref.handlePlayerEvent(what, extra);
    }

    public static void forwardNativeEvent(VOPlayer ref, int type, String value, int arg1, int arg2, int arg3) {
        ref.engineForwardNativeEvent(type, value, arg1, arg2, arg3);
    }

    public static void forwardNativeTimes(VOPlayer ref, long first, long second) {
        ref.engineForwardNativeTimes(first, second);
    }

    public static void dispatchSubtitleMessage(VOPlayer ref, Message msg) {
        ref.handleMessage2(msg);
    }

    public static void dispatchFingerprint(VOPlayer ref, VOFingerprintData data) {
        ref.renderFingerprint(data);
    }

    public static void applySurfaceView(VOPlayer ref, VOSurfaceView view, int layersCount) {
        ref.setSurfaceView(view, layersCount);
    }

    public static void forwardNativeObject(VOPlayer ref, Object obj, int value) {
        ref.engineForwardNativeObject(obj, value);
    }

    public static void forwardBuffer(VOPlayer ref, Buffer data, int capacity, int limit) {
        ref.engineForwardBuffer(data, capacity, limit);
    }

    public static void dispatchJsonArray(VOPlayer ref, JSONArray array) throws JSONException {
        ref.handleJsonArray(array);
    }

    public static void dispatchPlaybackStatus(VOPlayer ref, boolean state) {
        ref.logPlaybackStatus(state);
    }

    public void setSafeTVPlaybackParameters(VOSafeTVManager.PlaybackParameters parameters) {
        ContentConfiguration configuration = new ContentConfiguration();
        configuration.disableNetworkError = parameters.disableNetworkError;
        configuration.insertSafeTVContentOnRebuffering = parameters.insertSafeTVContentOnRebuffering;
        configuration.bufferLengthInSeconds = parameters.bufferLengthInSeconds;
        configuration.qualityHeight = parameters.qualityHeight;
        configuration.cachingSizeInKB = parameters.cachingSizeInKB;
        configuration.cacheEnabledStatus = parameters.cacheEnabledStatus;
        configuration.mKeepFieldClearSecondaryContentCacheSizeKB = parameters.secondaryContentCacheSizeKB;
        configuration.automaticBufferAdaptation = parameters.automaticBufferAdaptation;
        configuration.enableABR = parameters.enableABR;
        configuration.secondaryContentOnSeekAhead = parameters.safeTVLocalisation;
        configuration.mKeepFieldClearLocationBasedSecondaryContent = parameters.locationBasedSecondaryContent;
        configuration.secondaryContentIndex = parameters.safeTVRadius;
        configuration.locationFrom = parameters.startLatitude;
        configuration.locationTo = parameters.endLatitude;
        configuration.heightFrom = parameters.startLongitude;
        configuration.heightTo = parameters.endLongitude;
        // Creating the engine is attempted only while audioEnabled is set. A failure clears it, so
        // later calls do not retry, and the configuration is forwarded either way.
        if (audioEnabled) {
            try {
                SafeTVEngine.createInstance(context, this);
            } catch (VOException e) {
                audioEnabled = false;
            }
        }
        engineSetSafeTVPlaybackParameters(configuration);
    }

    public void setSecondaryContent(VOSafeTVManager.SecondaryContent content) {
        engineSetSecondaryContent(content);
    }
    private int tunnelingMode;
    private int loadControl;
	
	private boolean isPlaying;
    private boolean isPrepared = false;
    private boolean paused1;
    private boolean isRegistrationMessageShown;

    public static class BufferPair
    {
        Object riBuffer = null;
        Object stringBuffer = null;

        Object entry1 = null;
        Object entry2 = null;
    }

    private boolean isOverlayEnabled = true;
    private static boolean isSurfaceReady;

    private boolean isDisplayDirty = false;

	private boolean isFullscreen = false;

    private boolean isDemoLicense = false;

    private Surface surfaceStatus;
    private VOSurfaceView vosurfaceview = null; //a videoview containing vosurfaceview has priority over overlayview
    private VOSurfaceView oldvosurfaceview = null; //previously attached vosurfaceview
    private VOSurfaceViewOpenGL surfaceViewOpenGL = null;

    public static boolean isFeatureSupported(int flag) {
        return engineHasCapability(flag);
    }

	public static boolean isDeviceSupported(Context context, boolean flag1, boolean flag2, boolean flag3) {
		return loadNativeLibrary(context, flag1, flag2, flag3);
	}

	/**
	 * Attaches or detaches the video view. Before DRM is initialised a non-null view is only
	 * recorded, and none of the surface setup below runs. Passing null drops the current view and
	 * its surface. The early returns inside the mode-0 branch also skip the final refreshSession.
	 */
	private void setSurfaceView(VOSurfaceView view, int mode) {
		if (!this.isDrmInitialized && view != null) {
			this.vosurfaceview = view;
			return;
		}

		// With no view currently attached, a null view changes nothing here apart from the
		// refreshSession at the end.
		if (view == null) {
			if (this.vosurfaceview != null) {
				if (this.vosurfaceview.isPlaying()) {
					this.refreshSession();

					this.vosurfaceview = null;
				}

				this.vosurfaceview = null;
				if (mode == 0 || 1 == mode) {
					this.surfaceViewOpenGL = null;
				}

				this.surfaceStatus = null;
				engineSetSurfaceView(this.systemInfo, this.retryCount);
			}
		} else {
			// The surfaceType value decides which branch below builds the surface: 7 or 9 use the
			// subtitle controller's holder, 1 uses the overlay TextureView, and 8 uses the OpenGL
			// view's texture.
			int surfaceType = enginePrepareDrmState3(this.systemInfo, this.retryCount, false);
			boolean privateSurfaceAllowed = false;
			view.isSurfaceValid();
			this.vosurfaceview = view;

			if (this.isDemoLicense) {
				view.setSurfaceVisible(true);
			}

			if (this.vosurfaceview != null) {
				showRegistrationMessage(this.isRegistrationMessageShown);
			}

			if (this.vosurfaceview.isPlaying()) {
				this.refreshSession();
			}

			boolean isTextureView = false;
			boolean isDelayed = false;
			// In modes 0 and 1, the OpenGL path is taken only when the view has a valid surface,
			// exposes an OpenGL view and isSurfaceReady is not already set. Otherwise the event
			// handler is moved to the view and the OpenGL reference is cleared.
			if (mode == 0 || 1 == mode) {
				if (view.isSurfaceValid() && view.getOpenGLView() != null && true != isSurfaceReady) {
					this.surfaceViewOpenGL = this.vosurfaceview.getOpenGLView();
					// When the renderer is deleted while the player is still alive, the surface
					// loss is reported. Exceptions are swallowed so this callback never propagates
					// a failure.
					this.surfaceViewOpenGL.setRendererDeletedListener(new VOSurfaceViewOpenGL.RendererDeletedListener() {
						@Override
						public void onRendererDeleted() {
							try {
								if (!VOPlayer.isReleasedOf(VOPlayer.this)) {
									VOPlayer.notifySurfaceLost(VOPlayer.this);
								}
							} catch (Exception ex) {
								//no need to stop
							}
						}
					});
					// A reapply is needed only when a different view was attached before.
					isTextureView = this.oldvosurfaceview != null && this.oldvosurfaceview != this.vosurfaceview;
					isDelayed = 8 != surfaceType;
				} else {
					try {
						view.setEventHandler(this.eventHandler);
						isSurfaceReady = false;
						this.surfaceViewOpenGL = null;
						isTextureView = true;
					} catch (IllegalArgumentException ex) {
						//no need to stop
					}
				}
			}

			// Private surface creation is limited to mode 0, a systemInfo androidVersion of 16 or
			// higher, and a positive native check. In every other case privateSurfaceAllowed comes
			// from isDelayed, which is set only on the OpenGL path.
			if (mode == 0 && 16 <= this.systemInfo.androidVersion && engineOnRendererDeleted(this.systemInfo, this.retryCount)) {
				if (7 == surfaceType || 9 == surfaceType) {
					this.lockObject = null;
					if (view.getSubtitleController() == null) {
						view.removeEventHandler(this.eventHandler);
					}

					if (isSurfaceValid()) {
						this.surfaceStatus = view.getSubtitleController().getHolder().getSurface();
						privateSurfaceAllowed = true;
					}
				} else if (1 == surfaceType) {
					// A lock object from an earlier attach is reused. Otherwise it is taken from
					// the overlay TextureView, and a missing TextureView or texture aborts the
					// whole attach.
					if (this.lockObject != null) {
						try {
							view.setHandlerWithToken(this.eventHandler, this.lockObject);
						} catch (IllegalArgumentException | NullPointerException ex) {
							//no need to stop
						}
					} else {
						SurfaceTexture st;
						try {
							st = ((TextureView) view.getOverlayView()).getSurfaceTexture();
							this.lockObject = st;
						} catch (NullPointerException ex) {
							return;
						}

						if (st == null) {
							return;
						}
					}

					if (isTextureViewAvailable()) {
						this.surfaceStatus = new Surface((SurfaceTexture) this.lockObject);
						privateSurfaceAllowed = true;
					}
				} else if (8 == surfaceType) {
					if (this.surfaceViewOpenGL != null) {
						VOSurfaceViewOpenGL.ResizableSurfaceTexture st = this.surfaceViewOpenGL.getResizableSurfaceTexture();
						// With no resizable texture available yet, the event handler is installed
						// on the view instead and no surface is created on this pass.
						if (st == null) {
							try {
								view.setHandler(this.eventHandler);
							} catch (IllegalArgumentException | NullPointerException ex) {
								//no need to stop
							}
						} else {
							this.lockObject = st;
							this.surfaceStatus = new Surface((SurfaceTexture) this.lockObject);
							privateSurfaceAllowed = true;
						}
					}
				} else {
					return;
				}
			} else {
				privateSurfaceAllowed = isDelayed;
			}

			if (isTextureView) {
				try {
					this.vosurfaceview.setPlaybackSpeed(this.currentVideoTrack);
				} catch (IllegalArgumentException ex) {
					//no need to stop
				}
			}

			// Only once a surface is available is the previous view released and replaced. A
			// release failure is ignored, so the swap to the new view still happens.
			if (privateSurfaceAllowed) {
				engineSetSurfaceView(this.systemInfo, this.retryCount);
				VOSurfaceView previousView = this.oldvosurfaceview;
				if (previousView != null && previousView != this.vosurfaceview) {
					try {
						previousView.release();
						if (mode == 0 || 1 == mode) {
							this.isDisplayDirty = true;
						}
					} catch (Exception ex) {
						//no need to stop
					}
				}

				this.oldvosurfaceview = this.vosurfaceview;
			}

			this.changeDisplayMode(this.displayMode);
		}

		this.refreshSession();
	}

    /**
     * Overlay and watermark integrity check for one frame. Every failed condition calls
     * notifyStateChange and returns early. validateWmk runs only if all checks pass.
     */
    private void validateOverlay(Object frameInfo) {
        if (this.isSubtitleVisible && this.overlayView == null) {
            this.notifyStateChange();
            return;
        }

        Surface surface = this.surfaceStatus;
        if (surface != null && !surface.isValid()) {
            this.notifyStateChange();
            return;
        }

        VOSurfaceView surfaceView = this.vosurfaceview;
        boolean watermarkFound = false;
        VOTIFVideoOverlayView overlay;
        // frame times are compared on their low 28 bits
        if (surfaceView == null && (overlay = this.overlayView) != null) {
            // Masking keeps 28 bits, so values wrap at 0x10000000. A rendered time above the frame
            // time is treated as not late.
            int frameTime = ((int[]) frameInfo)[0] & 0xfffffff;
            int renderedTime = overlay.getFrameTime() & 0xfffffff;
            // The overlay is stale when it lags by more than 4150. For example, frame 10000
            // against rendered 5000 gives a gap of 5000, which fails, but only once
            // callbackState.deadline has also passed.
            if (renderedTime < frameTime && this.surfaceStatus != null && 4150 < frameTime - renderedTime) {
                long currentTimeMillis = System.currentTimeMillis();
                if (this.callbackState.deadline < currentTimeMillis) {
                    this.notifyStateChange();
                    return;
                }
            }

            if (this.overlayView.getVisibility() != 0) {
                this.notifyStateChange();
                return;
            }

            View contentView = this.overlayView.getContentView();
            // The content must cover at least 70% of the overlay in each dimension. With integer
            // math, an overlay 1000 wide needs content at least 700 wide.
            if (contentView.getWidth() < this.overlayView.getWidth() * 70 / 100) {
                this.notifyStateChange();
                return;
            }

            if (contentView.getHeight() < this.overlayView.getHeight() * 70 / 100) {
                this.notifyStateChange();
                return;
            }

            // Children are scanned from the topmost (last) child down. Exactly one watermark child
            // must exist and it must be visible. A second one, or a hidden one, fails the check.
            for (int index = this.overlayView.getChildCount() - 1; index >= 0; index--) {
                View child = this.overlayView.getChildAt(index);
                if (child.getClass() == WatermarkView.class
                        || child.getClass() == WatermarkSurfaceView.class
                        || child.getClass() == WatermarkTextureView.class) {
                    if (watermarkFound) {
                        this.notifyStateChange();
                        return;
                    }

                    if (child.getVisibility() != 0) {
                        this.notifyStateChange();
                        return;
                    }

                    watermarkFound = true;
                }
            }

            if (!watermarkFound) {
                this.notifyStateChange();
                return;
            }
        } else {
            if (surfaceView == null) {
                this.notifyStateChange();
                return;
            }

            int frameTime = ((int[]) frameInfo)[0] & 0xfffffff;
            int renderedTime = surfaceView.getPlaybackDuration() & 0xfffffff;
            // On the surface-view path the lag check applies without any deadline grace.
            if (renderedTime < frameTime && 4150 < frameTime - renderedTime) {
                this.notifyStateChange();
                return;
            }

            View watermarkView = null;
            // The scan runs top-down. watermarkView holds the watermark only until the next, lower
            // child is examined. That child must be one of the video surface classes and no more
            // than about 1.43 times the watermark's size in each dimension, because the watermark
            // must be at least 70% of it. Any non-watermark child then clears watermarkView, so
            // only the child directly beneath the watermark is checked.
            for (int index = this.vosurfaceview.getPlayerLayout().getChildCount() - 1; index >= 0; index--) {
                View child = this.vosurfaceview.getPlayerLayout().getChildAt(index);
                if (watermarkView != null) {
                    if (child.getClass() != VOSurfaceViewAmlogic.class
                            && child.getClass() != VOSurfaceViewOpenGL.class
                            && child.getClass() != VideoTextureView.class
                            && child.getClass() != VideoSurfaceView.class) {
                        this.notifyStateChange();
                        return;
                    }

                    if (watermarkView.getWidth() < child.getWidth() * 70 / 100) {
                        this.notifyStateChange();
                        return;
                    }

                    if (watermarkView.getHeight() < child.getHeight() * 70 / 100) {
                        this.notifyStateChange();
                        return;
                    }
                }

                if (child.getClass() != WatermarkView.class
                        && child.getClass() != WatermarkSurfaceView.class
                        && child.getClass() != WatermarkTextureView.class) {
                    watermarkView = null;
                } else {
                    if (watermarkFound) {
                        this.notifyStateChange();
                        return;
                    }

                    if (child.getVisibility() != 0) {
                        this.notifyStateChange();
                        return;
                    }

                    watermarkFound = true;
                    watermarkView = child;
                }
            }

            if (!watermarkFound) {
                this.notifyStateChange();
                return;
            }
        }

        this.validateWmk(WmkOption.WMK_SURFACE_CHECKED);
    }

	/**
	 * Replaces the whole map on every call. Entries whose module name createDebugModule cannot map
	 * are skipped. A JSONException from a missing key leaves the map only partly filled.
	 */
	private void loadDebugLevels(JSONArray levelArray) throws JSONException {
		debugLevels = new HashMap<>();

		for (int index = 0; index < levelArray.length(); ++index) {
			String moduleName = levelArray.getJSONObject(index).getString("module");
			String levelName = levelArray.getJSONObject(index).getString("level");
			DebugModule module = createDebugModule(moduleName);
			DebugLevel level = parseDebugLevel(levelName);
			if (module != null) {
				debugLevels.put(module, level);
			}
		}

	}

	public void notifyDisplayChange(boolean enabled, int value) {
		engineNotifyDisplayChange(enabled, value);
	}

    /**
     * A null array is passed on as a count of 0 with no items.
     */
    public void setSections(VOSection[] sections) {
        if (sections != null) {
        	SectionInfo[] infos = new SectionInfo[sections.length];

            for (int index = 0; index < sections.length; ++index) {
                infos[index] = new SectionInfo();
                infos[index].type = VOSection.VOSectionType.getIntValue(sections[index].type);
                infos[index].id = sections[index].id;
                infos[index].startTime = sections[index].startTime;
                infos[index].endTime = sections[index].endTime;
                infos[index].name = sections[index].name;
            }

            engineSetSections(sections.length, infos);
        } else {
            engineSetSections(0, null);
        }

    }

	/**
	 * Handles only category 20000. Known commands return true even when no view is attached or
	 * fullscreen is on, meaning "recognised", not "applied". A view that rejects the data triggers
	 * notifyStateChange. When store is set, accepted data is recorded in callbackState so it can
	 * be replayed.
	 */
	private static boolean dispatchCommand(VOPlayer player, int category, int command, Object data, boolean store) {
		boolean handled = false;
		if (MEDIA_INFO_WAO == category) {
			switch (command) {
				case 20001:
					if (data != null) {
						VOTIFVideoOverlayView overlay = player.overlayView;
						// The vosurfaceview takes priority over the overlay view when both exist.
						if ((overlay != null || player.vosurfaceview != null) && !player.isFullscreen) {
							Object[] items = (Object[]) data;
							int frameId = ((int[]) items[0])[0];
							int[] area = (int[]) items[1];
							int left = area[0];
							int top = area[1];
							int right = area[2];
							int bottom = area[3];
							VOSurfaceView surfaceView = player.vosurfaceview;
							if (surfaceView != null) {
								handled = surfaceView.setFrameData(frameId, (byte[]) items[2], left, top, right, bottom);
							} else if (overlay != null) {
								handled = overlay.setFrameData(frameId, (byte[]) items[2], left, top, right, bottom);
							}

							if (!handled) {
								player.notifyStateChange();
							} else if (store) {
								// Records one BufferPair per frame id. A repeated id overwrites
								// entry1 and keeps entry2.
								if (!player.callbackState.entries.containsKey(frameId)) {
									BufferPair pair = new BufferPair();
									player.callbackState.entries.put(frameId, pair);
									pair.entry1 = data;
								} else {
									player.callbackState.entries.get(frameId).entry1 = data;
								}
							}
						}
					}

					return true;
				case 20002:
				case 20003:
				case 20004:
				case 20008: {
					VOTIFVideoOverlayView overlay = player.overlayView;
					if ((overlay != null || player.vosurfaceview != null) && !player.isFullscreen) {
						int frameId = ((int[]) data)[0];
						VOSurfaceView surfaceView = player.vosurfaceview;
						if (surfaceView != null) {
							handled = surfaceView.isSizeSupported(frameId, command);
						} else if (overlay != null) {
							handled = overlay.isSizeSupported(frameId, command);
						}

						if (!handled) {
							player.notifyStateChange();
						} else if (store) {
							// 20008 clears the pending buffer, 20004 resets callback state, 20003
							// stores the data as entry2 of an already known frame, and 20002
							// clears that entry2. Unknown frame ids are ignored.
							if (20008 == command) {
								player.callbackState.pendingObject = null;
							} else if (20004 == command) {
								player.callbackState.reset2();
							} else if (20003 == command) {
								BufferPair pair = player.callbackState.entries.get(frameId);
								if (pair != null) {
									pair.entry2 = data;
								}
							} else if (20002 == command) {
								BufferPair pair = player.callbackState.entries.get(frameId);
								if (pair != null) {
									pair.entry2 = null;
								}
							}
						}
					}

					return true;
				}
				case 20007:
					if (data != null) {
						VOTIFVideoOverlayView overlay = player.overlayView;
						if ((overlay != null || player.vosurfaceview != null) && !player.isFullscreen) {
							Object[] items = (Object[]) data;
							int frameId = ((int[]) items[0])[0];
							VOSurfaceView surfaceView = player.vosurfaceview;
							if (surfaceView != null) {
								handled = surfaceView.setBufferData((byte[]) items[1], frameId);
							} else if (overlay != null) {
								handled = overlay.setBufferData((byte[]) items[1], frameId);
							}

							if (!handled) {
								player.notifyStateChange();
							} else if (store) {
								// Only the last accepted buffer is kept. A newer one replaces it.
								player.callbackState.pendingObject = data;
							}
						}
					}

					return true;
				default:
					return false;
			}
		}

		return false;
	}

	public static boolean isSurfaceAccepted(VOPlayer player, Object data) {
		return player.engineIsSurfaceAccepted(data);
	}
	
    public static boolean setDebugFlag(boolean enabled) {
        debugEnabled = enabled;
        return enabled;
    }

    public static String[] setCachedProxyParameters(String[] parameters) {
        cachedProxyParameters = parameters;
        return parameters;
    }

	/**
	 * Returns false for an empty parts array. A null text or part throws.
	 */
	private static boolean containsAny(String text, String[] parts) {
        for (int index = 0; index < parts.length; ++index) {
            if (text.contains(parts[index])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new array one shorter without the given position. A null array or an out-of-range
     * position returns the input unchanged. For example, removing position 1 from [a,b,c] gives
     * [a,c].
     */
    private static WeakReference[] removeReference(WeakReference[] references, int position) {
        if (references != null && position >= 0 && position < references.length) {
            WeakReference[] remaining = new WeakReference[references.length - 1];
            int target = 0;

            for (int index = 0; index < references.length; ++index) {
                if (index != position) {
                    remaining[target] = references[index];
                    ++target;
                }
            }

            return remaining;
        } else {
            return references;
        }
    }

	private native void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer buffer, int offset, int size);

	private native int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int value);

	private native int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int value);

	private native int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();

	private native void ATdmpQjM1MkVFMkQwNEI0dep1OpmQnvszMpzvnvxpfg2(Object target) throws IllegalArgumentException,
			UnsupportedOperationException;

	private native Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();

	private native void I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(int value) throws UnsupportedOperationException;

	private native void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090710();

	private native void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer buffer, int offset, int size);

	private native int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int value);

	private native int M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();

	private native void M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(String value);

	private native void M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(int value);

	private native void MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(Buffer buffer, int size);

	private native int MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();

	private native void MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(int id, boolean enabled) throws IllegalArgumentException,
			UnsupportedOperationException;

	private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();

	private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();

	private native void MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(String value, int flags) throws IOException,
			UnsupportedOperationException;

	private native void MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(boolean enabled) throws IllegalStateException;

	private native void MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(Buffer buffer);

	private native void MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(String value);

	private native int MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK();

	private native void MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(int value);

	private native void MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(boolean enabled) throws UnsupportedOperationException;

	private native void MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(String value);

	private native void MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(String value);

	private native void MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();

	private native boolean MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();

	private native int MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(int value) throws UnsupportedOperationException;

	private native void MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(int count, Object[] items);

	private native boolean MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(Object data);

	private native int MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();

	private native int MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(boolean enabled);

	private native int MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();

	private native void MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(int value);

	private native void MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(int id, boolean enabled, int value);

	private native boolean MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();

	private native void MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(boolean enabled) throws UnsupportedOperationException;

	private native void MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK();

	private native int MjNENjlBNTMzNDcyNEZFQUI1QTI3NjJDNzQ3OEMwMUQ();

    private boolean mFlag;

    // Bindings to the native player engine; the method names are fixed by the native library.

    private native void MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(String value);

    private native int MjQ2NTAyQzU0NzNCNDg1N0FFMUM3NTQ5M0EwMzM3OEU(boolean enabled) throws UnsupportedOperationException;

    private native void MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(int first, int second);

    private native void MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(String value);

    private native void MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(int key, String value);

    private native void MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(Buffer buffer, int first, int second);

    private native void MkI0Nzc4NDA3ODZFNDgzQUIyQjY1NzM1N0QzRTkyNTI(Buffer buffer, int first, int second, int third);

    private native void MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(Object target);

    private native int MzA2QkMzNDNBMjYxNDY2Njg2RUM3MkNERDZENThBMzQK() throws UnsupportedOperationException;

    private native void MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(boolean enabled);

    private native void MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(String value);

    private native void MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(int first, int second, int third);

    private native void MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(String value, int number);

    private native void MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(float first, float second, float third);

    private native void MzY3QkUxRkE2RDc3NDFDMTg3RDdBNUIzQ0U3QzIyQzA(int value);

    private native void MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(Buffer buffer);

    private native void MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(String value);

    private native void MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(Buffer buffer, int first, int second);

    private native void N0I3ODcxNjA5NUNFNEVGRTgwQThCNkZBNjU4RDBBM0E(boolean enabled);

    private native void N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(int value);

    private native Object[] N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();

    private native void N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(boolean enabled);

    /**
     * Static, so it can be called without a VOPlayer instance, and the native side receives the
     * class rather than an object.
     */
    private static native boolean N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY(String first, String second, int third,
            int fourth, boolean flag);

    /**
     * Paired with the size query below it under the same name plus "Size". The buffer passed here
     * comes with an explicit size, so that query is the way to learn how much the buffer must
     * hold.
     */
    private native void N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(Buffer buffer, int size);

    private native int N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();

    /**
     * Follows the same buffer-and-size pairing as the method above, with its own "Size" query
     * below it.
     */
    private native void N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(Buffer buffer, int size);

    private native int N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();

    private native void N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(boolean enabled, int value);

    private native int NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM() throws UnsupportedOperationException;

    private native void NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(String first, int second, String third, int fourth);

    private native boolean NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU();

    private native void NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(String value);

    private native void NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(String value);

    /**
     * Static and final, with no arguments; it runs without any player instance, so it cannot touch
     * per-instance native state through this object.
     */
    private static final native void NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();

    private native void NDZEQTU2RTQxQkEyNDYzQzkyMTY4MjJEQjQ2N0IzMjY(String value);

    private native void NDZEQjJGODhEMDgwNEQ0NkI5NTQzND9yzqp0RjBDRDIK(int value);

    private native boolean NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK();

    private native void NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(String first, String second, String third,
            String fourth);

    private native void NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(float value);

    private native void NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(int value);

    private native void NTBCNjY1QzlDQ0VFNDU5MDgxQjI3RTc5NjU2Mzg2QkUK(double first, double second);

    private native int NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(String value) throws UnsupportedOperationException;

    private native void NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(int value);

    private native boolean NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(String first, String second);

    private native Object[] NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK();

    private native void NTlCRDk3MDUxNEU3NDk0QUJFQTA2NUU0MUZFQzc1QjIK();

    private native void NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();

    private native void NUQwODJBOEQxREZDNEU3MjhCOUU0MTk4OTdGMjVGOTA(int value);

    private native void NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(String value);

    private native void NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(int first, int second) throws IllegalArgumentException,
            UnsupportedOperationException;

    private native float NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();

    private native void NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(String value);

    private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(int first, int second);

    /**
     * The "Section" suffix makes this a distinct native symbol from the two-int method above it,
     * not an overload, so both names must exist in the library.
     */
    private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(int first, int second, boolean flag);

    private native void NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(boolean enabled);

    private native void NjczNjY1OUMyMTY4NEExMUJDRjk2NjY4RjJBNTY2MTMK(boolean enabled, Object target);

    private native String NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();

    private native void Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(Object target);

    private native String NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();

    private native void NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(int value);

    private native void NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(String value);

    private native void NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(Object target) throws IllegalArgumentException,
            UnsupportedOperationException;

    private native void NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(String value);

    private native void NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(String value);

    private native void NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(int first, int second);

    private native int NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();

    private native int NzIxQjI5RTQ5RjY2NDczMThFQUNEOUNCMDIyMjE2MjE();

    private native int NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK();

    private native int NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(int value);

    private native int NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();

    private native void NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();

    private static native boolean Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(int value);

    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();

    /**
     * A separate symbol from the no-argument method above because of the "At" suffix. Removing
     * either one breaks only that binding.
     */
    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(double first, int second);

    private native int Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(int value);

    private native int NzlDNDBFMDI2RTAyNEI3RjkwNDQ5MUFEQkU2MDVERTA(String value, int number)
            throws UnsupportedOperationException;

    private native void ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(String value);

    /**
     * Final natives cannot be overridden, so the native implementation bound here is always the
     * one that runs for any subclass.
     */
    private final native void ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(Object target, String value);

    private native void ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(boolean enabled, Object target)
            throws IllegalArgumentException, UnsupportedOperationException;

    private native int ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();

    private native void ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();

    private native void ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(String value);

    private native void ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();

    private native long ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();

    private native int ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM();

    private native void ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(boolean enabled);

    private final native void ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();

    private native void OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(Object target);

    private native int OENCQjg0N0ZDMTY4NEE0RDlGMTUyRDFCMjQwRjM4NEY();

    private native void OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();

    private native void OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(String value);

    private native void OTRDMTE1ODY2NzMwNEMyMkJEREVDNUQ3RTdBQ0UxNDE(int value) throws IllegalStateException;

    private native void OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(int value);

    private native void OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(int value) throws UnsupportedOperationException;

    private native void OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(Object target, int value);

    private native void OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK();

    /**
     * A distinct native name from the no-argument method above it. The two are linked separately
     * despite the shared prefix.
     */
    private native void OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0alef40sd(int value);

    private native String OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();

    private native boolean OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U() throws UnsupportedOperationException;

    private native void OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(boolean enabled);

    private native void OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(boolean enabled);

    /**
     * One of three overloads sharing this name. JNI tells them apart only by their full parameter
     * signature, so changing any parameter type here breaks the binding of this overload alone.
     */
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(FileDescriptor fileDescriptor, long offset,
            long length) throws IOException, IllegalArgumentException;

    /**
     * The string-only overload. The checked IOException declared here is thrown from native code,
     * so callers must handle it even though no Java code raises it.
     */
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String value) throws IOException,
            IllegalArgumentException;

    /**
     * The overload that takes a header map. Its native implementation has to read the Map through
     * JNI, so the map type must stay java.util.Map for the signature to match.
     */
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String value, Map<String, String> headers)
            throws IOException, IllegalArgumentException;

    /**
     * Returns a freshly built primitive array from native code. Callers should expect whatever
     * length the engine reports, including zero.
     */
    private native int[] Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();

    private native void Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();

    private native void Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(String first, String second);

    private native void Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(int first, int second);

    private native int Q0VDNTg1MTdCRDg2NEE0OEFGNjIxRDNBMTNFOUEwQ0Y(String value) throws UnsupportedOperationException;

    private native int Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();

    private native void QTM3MEQ4OTNEODM1NEUwQ0I5NUVGMjYyMUE2QzBGM0EK(Object target) throws UnsupportedOperationException;

    private native int QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();

    private native void QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(String first, int second, int third, String fourth,
            String fifth);

    private native boolean QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ();

    private native boolean QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();

    private native Object[] QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();

    private native void QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(boolean enabled);

    private native void QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(int value);

    private native void QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(int first, String second, int third, int fourth,
            int fifth);

    private static native void QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(String value);

    private native void QjNBRDRGMTEwMTZCNDg2NDhDQTU1RTE4MTFCQ0U4QTM(String value);

    private native void QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(String value);

    private native void QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(int value) throws UnsupportedOperationException;

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();

    /**
     * A separate native symbol despite the shared prefix with the no-argument method above it.
     * Each must be exported on its own.
     */
    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzUContentProtectionDrmObject();

    private native void QjgxQzk4M0U0REQ5NDY4N0ExNDAyNTYzRDdGMDRCMkQK(int value) throws UnsupportedOperationException;

    private native void QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(int value) throws UnsupportedOperationException;

    private native boolean QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(Object target, int value);

    private native void QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(Object first, Object second, boolean third,
            boolean fourth);

    /**
     * Takes an Android Context. The native side may keep using it after the call returns, so
     * passing a short-lived Context here ties its lifetime to the engine.
     */
    private native void QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(Context context, String value, boolean enabled);

    private native void QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();

    private native void QzAyQUI0NjcxMkU5NDhFMkI4QkE1MjM5QTIyNjg0NUU();

    private native Object[] QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();

    private native void QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(long first, long second);

    private native int QzJERjMwRDY2RjQ5NDA2MkI3Mjg5REY0OTYwMEJCRTgK();

    private native int QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();

    private native void QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();

    private native void QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();

    private final native void QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(Object target, int value);

    private native void RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(boolean enabled);

    private native int RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();

    private native int RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(Object target, int value, boolean flag);

    private native boolean RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(Object target, int value);

    /**
     * Shares a prefix with the boolean method above but is a separate native symbol. The two are
     * bound independently.
     */
    private native Object[] RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks() throws UnsupportedOperationException;

    private native void RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(int value) throws UnsupportedOperationException;

    private final native void RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(double value);

    private native int RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK();

    private native void RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK();

    private native void RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(String value, Object target)
            throws IllegalArgumentException, UnsupportedOperationException;

    private native Object REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(int value);

    private native void REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(int value);

    private native int RTMzNjdGRjI1NEE4NENENjk5QUFDM0Y1RkQ3QkQzQkE();

    private native void RTRBQ0I2MzA4Mjc2NEIxRDg4QjJFRkY4RDAyQUQyRTIK(boolean enabled, String value);

    /**
     * Declares both IllegalStateException and the checked IOException, so native code can fail
     * through either path and callers must handle IOException.
     */
    private native void RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(boolean enabled, int value)
            throws IllegalStateException, IOException;

    private native int RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();

    private native void RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();

    private native Object[] RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();

    private native void RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(boolean enabled);

    private native void RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(boolean enabled);

    private native void RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(String value, int number, Object target)
            throws IOException, IllegalArgumentException;

    private native void RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(String value);

    private native void RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(int first, int second, int third);

	/**
	 * Enumeration of the set of debug modules available
	 */
	public enum DebugModule{
		DBG_MODULE_LVMC_AUDIO, /**< LVMC Audio module */
		DBG_MODULE_LVMC_JNI, /**< LVMC JNI module */
		DBG_MODULE_LVMC_VIDEO, /**< LVMC Video module */
		DBG_MODULE_NET_ENG, /**< NET ENGINE module */
		DBG_MODULE_NET_ENG_AUCB, /**< NET ENGINE AUCB module */
		DBG_MODULE_VIDEO_SINK, /**< VIDEO SINK module */
		DBG_MODULE_VPS, /**< VPS module */
		DBG_MODULE_VPS_API, /**< VPS API module */
		DBG_MODULE_VPS_SUB, /**< VPS SUB module */
		DBG_MODULE_VPSIL, /**< VPSIL module */
		DBG_MODULE_VPSIL_CB, /**< VPSIL CALLBACK module */
		DBG_MODULE_VPSIL_OTHERS, /**< VPSIL OTHERS module */
		DBG_MODULE_VPSIL_UTILS, /**< VPSIL UTILS module */
		DBG_MODULE_VIDEO_DECODER, /**< VIDEO DECODER module */
		DBG_MODULE_VIDEO_PRESENTER, /**< VIDEO PRESENTER module */
		DBG_MODULE_VIDEO_RENDERER, /**< VIDEO RENDERER module */
		DBG_MODULE_DRM, /**< DRM module */
		DBG_MODULE_LVVTB_VIDEO, /**< LVVTB VIDEO module */
		DBG_MODULE_AUDIO_PRESENTER, /**< AUDIO PRESENTER module */
		DBG_MODULE_QPPROXY, /**< QPPROXY module */
		DBG_MODULE_AUDIO_SERVICE, /**< AUDIO SERVICE module */
		DBG_MODULE_PLAYER_GENERIC, /**< PLAYER GENERIC module */
		DBG_MODULE_OFFLINE_VIEWING, /**< OFFLINE VIEWING module */
		DBG_MODULE_SUBTITLE_DECODER, /**<  SUBTITLE DECODER module */
		DBG_MODULE_SSM, /**< SSM module */
		DBG_MODULE_VAST, /**< VAST module */
		DBG_MODULE_VMAP, /**< VMAP module */
		DBG_MODULE_DRM_AGENT, /**<  DRM AGENT module */
		DBG_MODULE_PGDL_ENG, /**<  PGDL ENG  module */
		DBG_MODULE_HTTP_STACK, /**<  HTTP STACK module */
		DBG_MODULE_M4TOOL_URI, /**<  M4TOOL URI module */
		DBG_MODULE_AUDIO_DECODER, /**<  AUDIO DECODER  module */
		DBG_MODULE_MSH, /**<  MSH module */
		DBG_MODULE_VMX, /**<  VMX module */
		DBG_MODULE_DEPACK, /**<   DEPACK module */
		DBG_MODULE_DEMUX, /**<   DEMUX module */
		DBG_MODULE_SUBTITLE_READER, /**<   SUBTITLE READER module */
		DBG_MODULE_HTTPSTR_READER, /**<   HTTPSTR READER module */
		DBG_MODULE_HSDM, /**<   HSDM module */
		DBG_MODULE_M4TOOL_CIRCBUF, /**<    M4TOOL CIRCBUF module */
		DBG_MODULE_3GP_READER, /**<   3GP READER module */
		DBG_MODULE_AUTHENTEC, /**<   AUTHENTEC module */
		DBG_MODULE_WAO, /**<   WAO module */
		DBG_MODULE_MULTIVIEW_CONTROLLER,  /**<  MULTIVIEW CONTROLLER module */
		DBG_MODULE_IPTV_STACK,  /**<  IPTV STACK module */
		DBG_MODULE_NET_ENG_CACHE, /**<   NET ENG CACHE module */
		DBG_MODULE_CRASH_REPORT, /**<   CRASH REPORT module */
		DBG_MODULE_PLAYBACK_SESSION_REPORT, /**<   PLAYBACK SESSION REPORT module */
		DBG_MODULE_REALTIME_EVENT_REPORT, /**<   REALTIME EVENT REPORT module */
		DBG_MODULE_BITSTREAM_PARSER, /**<   BITSTREAM PARSER module */
		DBG_MODULE_SCTE35_PARSER, /**<    SCTE35  PARSER module */
		DBG_MODULE_AD_MANAGER, /**<   AD MANAGER module */
		DBG_MODULE_JSON_PARSER, /**<    JSON PARSER module */
		DBG_MODULE_VOTP, /**<   VOTP module */
		DBG_MODULE_TUNER, /**<   TUNER module */
		DBG_MODULE_MEDIATV_JNI, /**<   MEDIATV JNI module */
		DBG_MODULE_MEDIA_CAS_JNI, /**<   MEDIA CAS JNI module */
		DBG_MODULE_COMMON_JNI, /**<   COMMON JNI module */
		DBG_MODULE_TUNER_BFM, /**<   TUNER BFM module */
		DBG_MODULE_VOTP_ENGINE,  /**< VOTP Engine module */
		DBG_MODULE_PSI_PARSER /**<  PSI PARSER module */
	}

	/**
	 * State information holder.
	 */
	public static class StateInfo {
		/**
		 * Previous state.
		 */
		public PlayerState oldState = PlayerState.IDLE;
		/**
		 * New state.
		 */
		public PlayerState newState = PlayerState.IDLE;

		/**
		 * Construct from state ordinal values.
		 *
		 * @param oldState old state ordinal
		 * @param newState new state ordinal
		 */
		public StateInfo(int oldState, int newState) {
			this.oldState = PlayerState.values()[oldState];
			this.newState = PlayerState.values()[newState];
		}

		/**
		 * Construct from state object references.
		 *
		 * @param oldState old state
		 * @param newState new state
		 */
		public StateInfo(PlayerState oldState, PlayerState newState) {
			this.oldState = oldState;
			this.newState = newState;
		}
	}
	
	public static class VOFmaParameters {
		public String mConfigurationUrl = null;
	}

	public enum ModuleId {
		MODULE_FMA,
	}

	/**
	 * Per-item description for a playback list; only url has no default, and DRM fields default to
	 * no DRM with the default engine and temporary license acquisition.
	 */
	public static class playbackListContent {
		public String url = null;
		public EDrmType drmType = EDrmType.NONE;
		public EDrmEngineType drmEngine = EDrmEngineType.DefaultEngine;
		public String drmLicenseAcquisitionUrl = null;
		public VOMediaDrmAgent.EDrmLicenseAcquisitionType drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY;
		public String drmPersonalizationUrl = null;
		public String verimatrixBootAddress = null;
		public String verimatrixCompanyName = null;
		public String vastUrl = null;
		public String vmapUrl = null;
		public String thumbnailUrl = null;
		public ScrubbingConfiguration scrubbingConfiguration = null;
		public VOSection[] sections = null;
		public Map<VOSmartLibManager.SmartLibStreamingSessionOptions, VOSmartLibManager.SmartLibStreamingSessionValues> smartLibStreamingSessionOptions = null;
		public boolean startAtPreviousPosition = false;
		public boolean eventPlaylist = false;
		public SSLContext drmLicenseAcquisitionSSLContext = null;
		public String drmLicenseAcquisitionCustomData = null;
	}
	
	/**
	 * Integer option values and string option keys. Several names share a value, for example
	 * ENABLE, FORCED, ALTERNATE, LOW and IPV4 all equal 1, so the meaning of a value depends on
	 * the key it is used with.
	 */
	public static class CustomMode {
		//Integer value.
				
		public static final int AUTOMATIC = 0;
		public static final int ENABLE = 1;
		public static final int FORCED = 1;
		public static final int DISABLED = 2;
		public static final int ALTERNATE = 1;
		
		/**
		 * DEFAULT aliases AUTOMATIC, that is 0.
		 */
		public static final int DEFAULT = AUTOMATIC;
		
		public static final int LOW = 1;
		public static final int HIGH = 2;
		
		public static final int IPV4 = 1;
		public static final int IPV6 = 2;
				
		public static final String AD_BANNER_MODE = "AdBanner";
		public static final String ADAPTIVE_BITRATE_SENSITIVITY = "AdaptiveBitrateSensitivity";
		public static final String ALTERNATIVE_MEDIACODEC_MODE = "AlternativeMediaCodecTime";
		public static final String AUDIO_PREFETCH = "AudioPrefetch";
		public static final String AUTO_PAUSE_IF_HDMI_UNPLUGGED = "AutoPauseIfHdmiUnplugged";
		public static final String CODEC_TYPE = "CodecType";
		public static final String CUSTOM_DNS_SERVERS = "CustomDNSServers";
		public static final String DISABLE_MAX_PLAYABLE_HEIGHT_MODE = "DisableMaxPlayableHeight";
		public static final String DOLBY_AUDIO = "DolbyAudio";
		public static final String FAAS_OFFLINE_MODE = "FaasOfflineMode";
		public static final String FAAS_FORCE_ASYNCHRONOUS_REQUEST = "FaasForceAsynchronousRequest";
		public static final String FORCE_MSS_UPDATE_MANIFEST_MODE = "SmoothStreamingUpdateManifest";
		public static final String FORCE_TEMPORARY_REDIRECT_AS_PERMANENT = "TemporaryRedirectAsPermanent";
		public static final String FORCE_KEEP_LATENCY = "ForceKeepLatency";
		public static final String LIVE_LATENCY = "LiveLatency";
		public static final String MANIFEST_DOWNLOAD_TIMEOUT = "ManifestDownloadTimeout";
		public static final String OPENSL_PRESENTER_PERFORMANCE_MODE = "OpenSLPresenterPerformanceMode";
		public static final String OPENSL_PRESENTER_GAIN_DB = "OpenSLPresenterGainDb";
		public static final String PREFERRED_IP_RESOLVE_TYPE = "PreferredIPResolveType";
		public static final String LOW_LATENCY_CMAF = "LowLatencyCMAF";
		public static final String IPTV_DISABLE_FAST_ZAPPING = "IptvDisableFastZapping";
		public static final String IPTV_DISABLE_FORCE_LATENCY = "IptvDisableForceLatency";
		public static final String REMOTE_LOG_CONFIG_NAME = "RemoteLogConfigName";
	}

	public static class AbrControls {
        
		/**
		 * Bounds for a maximum buffer level, 20 to 300; the unit is not stated in this code.
		 */
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN = 20;
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX = 300;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE = 0;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE = 1;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE = 2;
		/**
		 * -1 in the int fields below marks a value left unset.
		 */
		public int m_iMaxBufferValue = -1;
		public int m_iLatencyValue = -1;
		public boolean m_bDisableHlsv4AudioOnly = false;
		public boolean m_bDisableDashAudioOnly = true;
		public boolean m_bUseHlsAverageBandwidth = false;
		public int m_iMaxRebufferingTime = -1;
		public int m_iMaxOpeningTime = -1;
		/**
		 * 60 * 1000 = 60000, one minute if the unit is milliseconds.
		 */
		public int m_iInfiniteRebufferingMaxRecoveryTime = 60 * 1000;
		/**
		 * Holds one of the ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_* values; the default 0 is
		 * POLICY_NONE.
		 */
		public int m_uiLiveTimelineDiscontinuityPolicy = 0;
	}
	
	public static class ContentConfiguration {
		/**
		 * Private constructor, so only VOPlayer creates and fills these package-private fields.
		 */
		private ContentConfiguration() {
		}
		boolean keepFieldClearEnabled = false;
		boolean secondaryContentEnabled = false;
		int keepFieldClearMode = 0;
		int secondaryContentStart = 0;
		int secondaryContentEnd = 0;
		double secondaryContentLeft = 0;
		double secondaryContentTop = 0;
		boolean secondaryContentVisible = false;
		boolean secondaryContentCached = false;
		int secondaryContentIndex = 0;
		boolean secondaryContentLocal = false;
		double secondaryContentRight = 0;
		double secondaryContentBottom = 0;
		int lengthInSeconds = 0;
		boolean mKeepFieldClearLocationBasedSecondaryContent = false;
		int mKeepFieldClearSecondaryContentCacheSizeKB = 0;
		boolean disableNetworkError = false;
		boolean insertSafeTVContentOnRebuffering = false;
		int bufferLengthInSeconds = -1;
		int qualityHeight = -1;
		int cachingSizeInKB = 0;
		int cacheEnabledStatus = 0;
		boolean automaticBufferAdaptation = false;
		boolean enableABR = false;
		boolean secondaryContentOnSeekAhead = false;
		double locationFrom = 0;
		double locationTo = 0;
		double heightFrom = 0;
		double heightTo = 0;
	}
	
	public static class LicenseUrlsHolder {
		/**
		 * -1 until a value is filled in.
		 */
		public int value = -1;
	}

	/**
	 * Process-wide frame clock: runs a Choreographer on its own HandlerThread and forwards frame
	 * ticks to registered EventHandlers. All choreographer access goes through handler messages so
	 * it stays on that one thread.
	 */
	public static class ChoreographerOwner  implements Choreographer.FrameCallback, Handler.Callback {
		/**
		 * Single process-wide instance; its HandlerThread starts during class initialization and
		 * is never quit in the shown code.
		 */
		private final static ChoreographerOwner INSTANCE = new ChoreographerOwner();
		private final Handler handler;
		private final HandlerThread handlerThread;
		/**
		 * Volatile because it is written on handlerThread in doFrame and may be read from other
		 * threads; 0 means no frame has arrived or callbacks are stopped.
		 */
		public volatile long frameTimeNanos;
		private Choreographer choreographer;
		private int frameCallbackCount = 0;
		/**
		 * Static copy-on-write set, so doFrame can iterate while listeners are added or removed
		 * from other threads without ConcurrentModificationException.
		 */
		private static CopyOnWriteArraySet<DrmHandler> listeners = new CopyOnWriteArraySet<DrmHandler>();
		private static final int MSG_INIT_CHOREOGRAPHER = 0;
		private static final int MSG_START_FRAME_CALLBACK = 1;
		private static final int MSG_STOP_FRAME_CALLBACK = 2;
		
		private ChoreographerOwner() {
			frameTimeNanos = 0;
			choreographer = null;
			frameCallbackCount = 0;
			// Choreographer exists from API 16; below that no thread or handler is created and
			// handler stays null, so every use of handler must be guarded by the same SDK check.
			if (VOUtils.SDK_INT >= 16) {
				handlerThread = new HandlerThread("ChoreographerOwner:Handler");
				handlerThread.start();
				handler = new Handler(handlerThread.getLooper(), this);
				// Choreographer creation is queued as the first message, so any later start or
				// stop message finds choreographer already set, because the handler processes
				// messages in order.
				handler.sendEmptyMessage(MSG_INIT_CHOREOGRAPHER);
			} else {
				handlerThread = null;
				handler = null;
			}
		}
		
		/**
		 * Choreographer.getInstance() binds to the calling thread's Looper, so this must run on
		 * handlerThread; it is reached only through MSG_INIT_CHOREOGRAPHER.
		 */
		private void initChoreographer() {
			choreographer = Choreographer.getInstance();
		}
		
		private void startFrameCallback() {
			// Reference count of active users; only the 0 to 1 transition posts the frame
			// callback, so repeated starts never register it twice.
			if (++frameCallbackCount == 1) {
				choreographer.postFrameCallback(this);
			}
		}
		
		private void stopFrameCallback() {
			// Only the 1 to 0 transition removes the callback and clears frameTimeNanos, so
			// frameTimeNanos reads 0 whenever no user is active. An extra stop drives the count
			// negative, and later starts then no longer reach 1.
			if (--frameCallbackCount == 0) {
				choreographer.removeFrameCallback(this);
				frameTimeNanos = 0;
			}
		}
		
		@Override
		public void doFrame(long frameTimeNanos) {
			this.frameTimeNanos = frameTimeNanos;

			Iterator<DrmHandler> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				DrmHandler listener = iterator.next();
				if (listener != null) {
					// Notify each registered handler of the new frame
					listener.sendMessage(listener.obtainMessage(11003));            
				}
			}
			// Drops any pending registration before re-posting, so at most one callback is queued.
			// The next tick comes after about 500 ms rather than every vsync, so listeners are
			// notified roughly twice per second.
			choreographer.removeFrameCallback(this);
			choreographer.postFrameCallbackDelayed(this, 500);
		}
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_INIT_CHOREOGRAPHER:
				initChoreographer();
				return true;
			case MSG_START_FRAME_CALLBACK:
				startFrameCallback();
				return true;
			case MSG_STOP_FRAME_CALLBACK:
				stopFrameCallback();
				return true;
			default:
				return false;
			}
		}
		
		/**
		 * Removes the listener and decrements the shared callback count on handlerThread; each
		 * call is expected to balance one earlier start, or the count drifts.
		 */
		public void removeListener(DrmHandler listener) {
			if (VOUtils.SDK_INT >= 16) {
				listeners.remove(listener);
				handler.sendEmptyMessage(MSG_STOP_FRAME_CALLBACK);
			}
		}
		
	}

	private native void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int debugLevel) throws UnsupportedOperationException;

    private native void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();

    private native boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException;

    private native int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();

    private native int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();

    private native boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();

    private native int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();

    private native void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(boolean enabled);

    private native void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String value);

    private native void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int displayMode, float aspectRatio, int sx, int sy, int ex);

    private native void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String value);

    private native void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String header, String value);

    private native int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();

    private native void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int value);

    private native Object[] RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();

    private native void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object surface);

    private native int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String strKey, int strValue)
            throws UnsupportedOperationException;

    private native void Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(boolean enabled);

    private native Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();

    private native void TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(int value);

    private native int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int trackCategory);

    private native void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float offset, float scaleMode, float rotation);

    private native void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value);

    private native void nativeMP_setContentProtectionKeyIdStatus(byte[] keyId, int status);

    private native void nativeMP_setTunerHandler(Object tunerHandler, Object activityManager);

    private native void nativeMP_setUpdateRightsMode(int mode);

    private native void nativeMP_setRealtimeEventReportBackendURL(String backendURL);

    private native void nativeMP_setVRMConfiguration(String vrmAddress, String companyName, String applicationID, String hashicalKey);

    private native String nativeMP_getRealtimeEventReport();
	
	private native void nativeMP_getSecondaryStreamURL();

	private native void oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(boolean enabled);
	
	private boolean mCropBestFitVideoEnabled;

    private String dataSourcePath;
    private int instanceId = -1;
    private boolean isReleased;

	/**
	 * Internal message handler.
	 */
	public class DrmHandler extends Handler {
		/**
		 * Associated player.
		 */
		private VOPlayer player;
		private String label;

		@Override
		public void handleMessage(Message msg) {
			// A zero last event time means the player is not ready for events, and the message is
			// ignored whatever its type.
			if (getLastEventTime(player) == 0L)
				return;
			boolean notStarted = true;

			// While bufferingActive is set, only a subset of the messages is handled
			if (VOPlayer.this.bufferingActive && (1 != msg.what && 100 != msg.what && 11001 != msg.what)) {
				if (MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED != msg.arg2 && MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING != msg.arg2 && MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH != msg.arg2) {
					if (11002 != msg.what && 3003 != msg.arg2
							&& 12002 != msg.what && 12000 != msg.what && 12001 != msg.what)
						return;
				}
			}
			// Surface messages received while buffering are forwarded to the linked player's
			// handler instead of being applied here, so that player's surface state is the one
			// that changes.
			if (VOPlayer.this.bufferingActive && getLinkedPlayer(VOPlayer.this) != null) {
				if (12002 == msg.what || 12000 == msg.what || 12001 == msg.what) {
					getLinkedPlayer(VOPlayer.this).eventHandler.sendMessage(msg);
					return;
				}
			}
			// Listener callbacks report the companion player as the source when one exists, so
			// clients see a single player identity; some generic forwarding below still passes
			// player directly.
			VOPlayer currentInstance = player;
			if (getCompanionPlayer(VOPlayer.this) != null)
				currentInstance = getCompanionPlayer(VOPlayer.this);
			switch (msg.what) {
				case 1: // prepared
					setPlayerState(VOPlayer.this, InternalState.PREPARED);
					refreshPlayer(VOPlayer.this);
					// The alternates are read again on prepared; the alternate index is raised
					// once for every alternate whose bitrate is below the initial HTTP streaming
					// bitrate. For example, bitrates 500, 1000 and 2000 with an initial rate of
					// 1500 raise the index twice.
					alternateInfos = getAlternatesInfo();
					if (alternateInfos != null) {
						setAlternateCount(VOPlayer.this, alternateInfos.length);
						setConfiguredVideoTrack(VOPlayer.this, 1);
						int abrInitialRate = getHttpStreamingAlternateBitrate();
						for (int i = 0; i < getAlternateCount(VOPlayer.this); i++) {
							if (alternateInfos[i].getBitrate() < abrInitialRate)
								incrementAlternateIndex(VOPlayer.this);
						}
					}
					// Wakes a thread waiting on the sync lock for prepare to finish; the notify
					// must happen inside the synchronized block or it throws
					// IllegalMonitorStateException.
					synchronized (getSyncLock(VOPlayer.this)) {
						getSyncLock(VOPlayer.this).notify();
					}
					// Prepared listeners are not called while buffering; with a companion player,
					// the event is reported as information 11400/11402 rather than onPrepared.
					if (!VOPlayer.this.bufferingActive) {
						notifyPlaybackState(VOPlayer.this);
						if (getCompanionPlayer(VOPlayer.this) != null && getInformationListeners(VOPlayer.this) != null) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED, null);
						} else if (getPreparedListeners(VOPlayer.this) != null) {
							for (OnPreparedListener onPreparedListener : getPreparedListeners(VOPlayer.this))
								onPreparedListener.onPrepared(currentInstance);
						}
					}
					if (s_sharedFlag) {
						runDeferredStart(VOPlayer.this);
					}
					return;
				case 2: // playback complete
					setPlayerState(VOPlayer.this, InternalState.STOPPED);
					// With a linked player, completion is reported as information 11403 and
					// playback moves to the next entry of the playback list; the wake lock is kept
					// in that case and released only on the last completion.
					if (getLinkedPlayer(VOPlayer.this) != null) {
						if (getInformationListeners(VOPlayer.this) != null) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_CONTENT_COMPLETED, null);
						}
						switchToNextContentInPlaybackList();
					} else {
						if (getCompletionListeners(VOPlayer.this) != null) {
							for (OnCompletionListener onCompletionListener : getCompletionListeners(VOPlayer.this))
								onCompletionListener.onCompletion(currentInstance);
						}
						setWakeLockState(VOPlayer.this, false);
					}
					return;
				case 3: // buffering update
					if (getBufferingUpdateListeners(VOPlayer.this) != null) {
						for (OnBufferingUpdateListener onBufferingUpdateListener : getBufferingUpdateListeners(VOPlayer.this))
							onBufferingUpdateListener.onBufferingUpdate(currentInstance, msg.arg1);
					}
					return;
				case 4: // seek complete
					finishPendingSetup(VOPlayer.this);
					if (getSeekCompleteListeners(VOPlayer.this) != null) {
						for (OnSeekCompleteListener onSeekCompleteListener : getSeekCompleteListeners(VOPlayer.this))
							onSeekCompleteListener.onSeekComplete(currentInstance);
					}
					return;
				case 5: // video size changed
					if (getVideoSizeChangedListeners(VOPlayer.this) != null) {
						for (OnVideoSizeChangedListener onVideoSizeChangedListener : getVideoSizeChangedListeners(VOPlayer.this))
							onVideoSizeChangedListener.onVideoSizeChanged(currentInstance, msg.arg1, msg.arg2);
					}
					// Both the main surface and the overlay are resized to the new video size,
					// arg1 wide and arg2 high.
					if (getSurfaceView(VOPlayer.this) != null)
						getSurfaceView(VOPlayer.this).setSurfaceSize(msg.arg1, msg.arg2);
					if (getOverlayView(VOPlayer.this) != null)
						getOverlayView(VOPlayer.this).setSurfaceSize(msg.arg1, msg.arg2);
					return;
				case 6: // download update
					if (getDownloadUpdateListeners(VOPlayer.this) != null) {
						for (OnDownloadUpdateListener onDownloadUpdateListener : getDownloadUpdateListeners(VOPlayer.this))
							onDownloadUpdateListener.onDownloadUpdate(currentInstance, msg.arg1);
					}
					return;
				case 11001:
					syncDisplayState(VOPlayer.this);
					// Playback starts on a worker thread only when the surface that matches the
					// overlay configuration is not pending; otherwise handlePlaybackReady runs
					// directly on this thread.
					if (InternalState.PREOPENING == getPlayerState(VOPlayer.this)) {
						if (getSurfaceView(VOPlayer.this) != null) {
							TextureView overlay = (TextureView) getSurfaceView(VOPlayer.this).getOverlayView();
							if ((!hasPendingSurface(VOPlayer.this) && null != overlay) ||
									(!hasPendingOverlay(VOPlayer.this) && null == overlay)) {
								new PreOpenThread().start();
								notStarted = false;
							}
						}
						if (notStarted)
							handlePlaybackReady(VOPlayer.this);
					}
					break;
				case 11002:
					handlePlaybackReady(VOPlayer.this);
					break;
				case 11003:
					// Unlike the other cases this one breaks rather than returns; with no code
					// after the switch the effect is the same.
					applySurfaceView(VOPlayer.this, getSurfaceView(VOPlayer.this), surfaceMode);
					break;
				case 11004:
					applySurfaceSizeOf(VOPlayer.this);
					break;
				case 11005:
					handleDisplayEvent(VOPlayer.this);
					break;
				case 12000:
					if (msg.obj != null)
						applySurfaceView(player, (VOSurfaceView) msg.obj, 1);
					break;
				case 12001:
					updateSurfaceState(VOPlayer.this);
					// If a thread is blocked waiting for the surface, it is woken; otherwise the
					// surface is applied here directly with mode 0.
					if (isWaitingForSurface(VOPlayer.this)) {
						synchronized (getSurfaceLock(VOPlayer.this)) {
							getSurfaceLock(VOPlayer.this).notify();
						}
					} else {
						applySurfaceView(VOPlayer.this, getSurfaceView(VOPlayer.this), 0);
					}
					break;
				case 12002:
					updateSurfaceState(VOPlayer.this);
					if (isWaitingForOverlay(VOPlayer.this)) {
						synchronized (getOverlayLock(VOPlayer.this)) {
							getOverlayLock(VOPlayer.this).notify();
						}
					} else {
						applySurfaceView(VOPlayer.this, getSurfaceView(VOPlayer.this), 0);
					}
					break;
				case 19000:
					if (19001 == msg.arg1)
						setPlaybackFlag(VOPlayer.this, true);
					break;
				case 100: { // error
					// On error the state goes back to CREATED and any thread waiting for prepare
					// is woken first, so it does not block forever on a failed open.
					setPlayerState(VOPlayer.this, InternalState.CREATED);
					synchronized (getSyncLock(VOPlayer.this)) {
						getSyncLock(VOPlayer.this).notify();
					}
					dispatchEvent(VOPlayer.this, msg.arg1, msg.arg2);
					dispatchErrorReport(VOPlayer.this, player, msg.arg1, msg.arg2);
					// For error 3100/3112 under MediaDrm, the current agent session is persisted
					// before the listeners run.
					if (3100 == msg.arg1 && 3112 == msg.arg2
							&& EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
						VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
						if (null != agent)
							agent.persistSession();
					}
					// While buffering, the error is stored as a copy to be delivered later instead
					// of reaching the listeners now.
					if (VOPlayer.this.bufferingActive) {
						setPendingMessage(VOPlayer.this, Message.obtain(null, 100, msg.arg1, msg.arg2, msg.obj));
					} else {
						boolean res = false;
						if (getErrorListeners(VOPlayer.this) != null) {
							for (OnErrorListener onErrorListener : getErrorListeners(VOPlayer.this))
								res = onErrorListener.onError(currentInstance, msg.arg1, msg.arg2);
						}

						if (getCompletionListeners(VOPlayer.this) != null && !res) {
							for (OnCompletionListener onCompletionListener : getCompletionListeners(VOPlayer.this))
								onCompletionListener.onCompletion(currentInstance);
						}

						setWakeLockState(VOPlayer.this, false);
					}
					return;
				}
				case 200: { // information
					Message infoMsg = msg;
					int category = msg.arg1;
					// Categories 2100 and 2200 (begin and end notifications) skip the per-code
					// handling and go to the tuner path below.
					if (MEDIA_INFO_SUBTITLE_BEGIN != category && MEDIA_INFO_SUBTITLE_END != category) {
						int code = msg.arg2;
						// Codes 8003, 10001, 10002, 11001 and 11002 only refresh the track
						// selection, bitrate limit and playback list.
						if (MEDIA_INFO_FIRST_FRAME_DISPLAYED != code && MEDIA_INFO_PRIMARY_CONTENT_STARTED != code && MEDIA_INFO_SECONDARY_CONTENT_STARTED != code && MEDIA_INFO_VAST_ADVERTISEMENT != code && MEDIA_INFO_VAST_NOT_ADVERTISEMENT != code) {
							if (MEDIA_INFO_NEW_HEADER_AVAILABLE == category) {
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (MEDIA_PLAYBACK_SPEED_CHANGED == category) {
								// The code is read as a percentage, so a code of 80 gives a playback
								// speed of 0.8.
								storePlaybackSpeed(VOPlayer.this, code / 100.0);
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, 0, null);
								}
							} else if (1400 == category) {
								// When DRM agents are counted, the DRM mode is updated and the
								// listeners are not notified.
								if (0 != getAgentCount(VOPlayer.this)) {
									callApplyDrmMode(VOPlayer.this, getAgentCount(VOPlayer.this));
									return;
								}
								if (EDrmEngineType.MediaDrm != getDrmEngineType(VOPlayer.this))
									return;
								VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
								if (null != agent) {
									if (!agent.isMultiDrmSessionEnabled())
										return;
									StreamKeyInfo skInfo = new StreamKeyInfo();
									// arg2 picks the stream: 0 fills the video header and KID, 1
									// the audio ones; any other value returns without notifying.
									if (msg.arg2 == 0) {
										skInfo.setVideoHeader(callCreateSecondaryBuffer(VOPlayer.this));
										skInfo.setVideoKID(getDirectBuffer(VOPlayer.this));
									} else if (msg.arg2 == 1) {
										skInfo.setAudioHeader(callAllocateSizedBuffer(VOPlayer.this));
										skInfo.setAudioKID(getTempBuffer(VOPlayer.this));
									} else {
										return;
									}
									// A VOException from processSources is ignored, and the
									// listeners are still notified.
									if (agent.addSource(skInfo))
										try {
											agent.processSources();
										} catch (VOException voex) {
										}
								}
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
								}
							} else if (8008 == code) {
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this)) {
										if (null != msg.obj) {
											// A positive license expiration schedules the buffer
											// start 500 ms ahead; this runs once for each
											// listener.
											if (0L < getLicenseExpiration(VOPlayer.this)) {
												setBufferStartTime(VOPlayer.this, System.currentTimeMillis() + 500L);
												applyBooleanFlag(VOPlayer.this, true);
											}
											refreshFingerprint(VOPlayer.this);
											// msg.obj carries an int array of the old and new
											// state ordinals; an ordinal out of range throws in
											// StateInfo.
											int[] states = (int[]) msg.obj;
											StateInfo stateInfo = new StateInfo(states[0], states[1]);
											onInformationListener.onInformation(currentInstance,
													msg.arg1, msg.arg2, stateInfo);
										}
									}
								}
							} else if (MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED == code) {
								int value = 0;
								// With no payload, the value 0 is reported.
								if (msg.obj != null)
									value = ((int[]) msg.obj)[0];
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, value);
								}
							} else if (MEDIA_INFO_SAFETV_DEFAULT_LATENCY_AVAILABLE == code) {
								int value = 0;
								if (msg.obj != null)
									value = ((int[]) msg.obj)[0];
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, value);
								}
							} else if (MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED == code) {
								notifyPlaybackState(VOPlayer.this);
								if (getInformationListeners(VOPlayer.this) != null)
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
							} else if (8005 == code) {
								setPlayerState(VOPlayer.this, InternalState.PLAYING);
								if (s_sharedFlag) {
									runDeferredStart(VOPlayer.this);
								}
								return;
							} else if (2004 == code) {
								if (getSurfaceView(VOPlayer.this) != null) {
									// A direct buffer of the display size gets the fingerprint
									// data; a size of zero or less skips it. Pending duplicates of
									// 2004 are removed after it is handled.
									int bufferSize = getDisplaySize(VOPlayer.this);
									if (bufferSize > 0) {
										final ByteBuffer pinfo = ByteBuffer.allocateDirect(bufferSize);
										if (pinfo != null) {
											getFingerprintData(VOPlayer.this).setData(pinfo, bufferSize);
											if (isSurfaceAccepted(VOPlayer.this, getFingerprintData(VOPlayer.this)))
												applyFingerprint(VOPlayer.this, getFingerprintData(VOPlayer.this));
										}
									}
								}
								player.eventHandler.removeMessages(2004);
								return;
							} else if (2005 == code) {
								// Clears the fingerprint and drops any queued 2005 messages.
								getFingerprintData(VOPlayer.this).setData(null, 0);
								applyFingerprint(VOPlayer.this, null);
								player.eventHandler.removeMessages(2005);
								return;
							} else if (3003 == code) {
								setDeferErrors(VOPlayer.this, true);
								if (0 != getAgentCount(VOPlayer.this)) {
									callApplyDrmMode(VOPlayer.this, getAgentCount(VOPlayer.this));
								} else if (EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
									// On SDK 18 and later MediaDrm starts workers; before 18 the
									// mode is set to 3101. Without MediaDrm the mode is 3107.
									if (VOUtils.SDK_INT >= 18)
										startWorkers();
									else
										callApplyDrmMode(VOPlayer.this, 3101);
								} else {
									callApplyDrmMode(VOPlayer.this, 3107);
								}
							} else if (3011 == code) {
								handleDrmFailure(VOPlayer.this);
								return;
							} else if (1001 == code) {
								refreshState(VOPlayer.this);
								// When the license has already expired, the buffer start is set
								// 500 ms from now.
								if (0L < getLicenseExpiration(VOPlayer.this)
										&& getLicenseExpiration(VOPlayer.this) <= System.currentTimeMillis()) {
									setBufferStartTime(VOPlayer.this, System.currentTimeMillis() + 500L);
									applyBooleanFlag(VOPlayer.this, true);
								}
								refreshFingerprint(VOPlayer.this);
							} else if (MEDIA_INFO_ALTERNATE_CHANGE == code) {
								setConfiguredVideoTrack(VOPlayer.this, 1);
								alternateInfos = getAlternatesInfo();
								if (alternateInfos != null) {
									setAlternateCount(VOPlayer.this, alternateInfos.length);
									setConfiguredVideoTrack(VOPlayer.this, 1);
									int abrInitialRate = getHttpStreamingAlternateBitrate();
									for (int i = 0; i < getAlternateCount(VOPlayer.this); i++) {
										if (alternateInfos[i].getBitrate() < abrInitialRate)
											incrementAlternateIndex(VOPlayer.this);
									}
								}
							} else if (null != getSurfaceView(VOPlayer.this) && (MEDIA_INFO_VAST_NON_LINEAR_BEGIN == msg.arg2 || MEDIA_INFO_VAST_NON_LINEAR_END == msg.arg2)) {
								getSurfaceView(VOPlayer.this).clearAd();
								if (MEDIA_INFO_VAST_NON_LINEAR_BEGIN == msg.arg2 && null != msg.obj) {
									AdInformation adInfo = (AdInformation) msg.obj;
									getSurfaceView(VOPlayer.this).displayAd(adInfo);
								}
								if (MEDIA_INFO_VAST_NON_LINEAR_END == msg.arg2) {
									if (null != msg.obj) {
										AdInformation adInfo = (AdInformation) msg.obj;
										getSurfaceView(VOPlayer.this).removeAd(adInfo.adId);
									}
								}
							} else if (1010 == code || 1006 == code) {
								if (null != scrubbingThumbnails)
									scrubbingThumbnails.setSendComplete(false);
							} else if (MEDIA_INFO_EVENT_PLAYLIST_STOP == code) {
								if (null != scrubbingThumbnails)
									scrubbingThumbnails.setSendComplete(true);
								setAdsEnabled(VOPlayer.this, false);
							} else if (MEDIA_INFO_EVENT_PLAYLIST_START == code) {
								setAdsEnabled(VOPlayer.this, true);
							} else if (20005 == code) {
								addListenerObject(VOPlayer.this, msg.obj);
							} else if (MEDIA_INFO_DASH_EVENT == code) {
								boolean ret = true;
								// With SmartLib enabled, its result decides whether the listeners
								// see the event.
								if (getSmartLibManager2(VOPlayer.this).isEnabled()) {
									ret = getSmartLibManager2(VOPlayer.this).handleEvent(msg.arg1, msg.arg2, msg.obj);
								}
								if (ret && getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (MEDIA_INFO_SECTION_REACHED == code || MEDIA_INFO_SECTION_FINISHED == code) {
								if (getInformationListeners(VOPlayer.this) != null)
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, (VOSection) msg.obj);
							} else if (MEDIA_INFO_AD_MARKER_REACHED == code || MEDIA_INFO_AD_MARKER_FINISHED == code) {
								if (getInformationListeners(VOPlayer.this) != null)
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, (VOAdMarker) msg.obj);
							} else if (MEDIA_INFO_SCRUBBING == category && MEDIA_INFO_SCRUBBING_FOUND == code) {
								// Thumbnails are ignored without a payload or before DRM is ready.
								// A manager in INIT that has not started is configured and
								// started; one in a later state is only reconfigured and restarted
								// once COMPLETE; with no manager, one is created and configured
								// but not started.
								if (null == msg.obj || !isDrmReady(VOPlayer.this))
									return;
								if (null != scrubbingThumbnails
										&& ScrubbingManager.ManagerState.INIT == scrubbingThumbnails.getCurrentState()
										&& !scrubbingThumbnails.isDeferredStart()) {
									ThumbnailContext context = (ThumbnailContext) msg.obj;
									scrubbingThumbnails.setThumbnailContext(context);
									startThumbnailProcessing();
								} else {
									if (null != scrubbingThumbnails) {
										if (ScrubbingManager.ManagerState.CONFIGURED == scrubbingThumbnails.getCurrentState() ||
												ScrubbingManager.ManagerState.STARTING == scrubbingThumbnails.getCurrentState() ||
												ScrubbingManager.ManagerState.CHECKED == scrubbingThumbnails.getCurrentState() ||
												ScrubbingManager.ManagerState.AVAILABLE == scrubbingThumbnails.getCurrentState() ||
												ScrubbingManager.ManagerState.COMPLETE == scrubbingThumbnails.getCurrentState()) {
											ThumbnailContext context = (ThumbnailContext) msg.obj;
											scrubbingThumbnails.setThumbnailContext(context);
											if (ScrubbingManager.ManagerState.COMPLETE == scrubbingThumbnails.getCurrentState())
												startThumbnailProcessing();
										}
										return;
									}
									ScrubbingConfiguration params = new ScrubbingConfiguration();
									scrubbingThumbnails = new ScrubbingManager(player, params, true);
									ThumbnailContext context = (ThumbnailContext) msg.obj;
									scrubbingThumbnails.setThumbnailContext(context);
								}
							} else if (MEDIA_INFO_HTTP_STREAMING == category) {
								if (MEDIA_INFO_PERIOD_SWITCH_DETECTED == code || MEDIA_INFO_PERIOD_SWITCH_CHANGED == code || MEDIA_INFO_AUDIO_TRACK_CHANGED == code) {
									if (getInformationListeners(VOPlayer.this) != null)
										for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (MEDIA_INFO_SUBTITLE == category) {
								if (MEDIA_INFO_SUBTITLE_TRACK_CHANGED == code && getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (MEDIA_INFO_NETWORK_DOWN == code || MEDIA_INFO_NETWORK_NO_FILE == code) {
								// Buffer percent is set to the event sequence plus one.
								setBufferPercent(VOPlayer.this, getEventSequence(VOPlayer.this) + 1);
							} else if (MEDIA_INFO_CAS == category) {
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this)) {
										// Parental control payloads go with 22006 and 22007; other
										// codes, or a null payload, send null.
										if (null != msg.obj && (msg.arg2 == MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL || msg.arg2 == MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED)) {
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2,
													(VOMediaCasAgentVRMVODRM.VOParentalControl) msg.obj);
											continue;
										}
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
									}
								}
							} else if (MEDIA_INFO_RECORD == category) {
								if (MEDIA_INFO_RECORD_BEGIN == code)
									setSecureSessionStarted(VOPlayer.this, true);
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
								}
							}
						} else {
							setSelectedTrack(VOPlayer.this, getCodecsType());
							callApplyBitrateLimit(VOPlayer.this, getBitrateLimitValue(VOPlayer.this));
							triggerPlaybackList(VOPlayer.this);
						}
					} else if (((getSurfaceView(VOPlayer.this) != null) || (getOverlayView(VOPlayer.this) != null))
							&& isTunerActive(VOPlayer.this)) {
						// replace pending begin/end notifications by this one
						Message bmsg = Message.obtain(null, 0, MEDIA_INFO_SUBTITLE_BEGIN, msg.arg2);
						Message emsg = Message.obtain(null, 0, MEDIA_INFO_SUBTITLE_END, msg.arg2);
						getMessageHandler(VOPlayer.this).removeMessages(0, bmsg);
						getMessageHandler(VOPlayer.this).removeMessages(0, emsg);
						infoMsg = Message.obtain(null, 0, msg.arg1, msg.arg2);
						getMessageHandler(VOPlayer.this).sendMessage(infoMsg);
					}

					// generic forwarding of the information to the listeners
					if (null != getInformationListeners(VOPlayer.this)) {
						int infoCategory = infoMsg.arg1;
						int infoCode = infoMsg.arg2;
						// Codes 1010 and 1006 in category 1000 reach the listeners as 1013, with
						// player rather than the companion as the source.
						if (MEDIA_INFO_HTTP_STREAMING == infoCategory && (1010 == infoCode || 1006 == infoCode)) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(player, infoMsg.arg1, MEDIA_INFO_SEEKABLE_RANGE_CHANGED, null);
						} else if (MEDIA_INFO_NEW_CHUNK_DOWNLOAD_UPDATE == infoCategory || MEDIA_INFO_NEW_CHUNK_DOWNLOAD_START == infoCategory) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(player, infoMsg.arg1, infoMsg.arg2, infoMsg.obj);
						} else if (MEDIA_INFO_SUBTITLE_BEGIN != infoCategory && MEDIA_INFO_SUBTITLE_END != infoCategory
								&& (3003 == infoCode || MEDIA_INFO_WAO == infoCategory || MEDIA_INFO_CAS == infoCategory
								|| MEDIA_INFO_NEW_HEADER_AVAILABLE == infoCategory || MEDIA_PLAYBACK_SPEED_CHANGED == infoCategory || MEDIA_PLAYER_STATE_CHANGE == infoCode
								|| MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED == infoCode || MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED == infoCode || MEDIA_INFO_NEW_DRM_HEADER_DETECTED == infoCategory
								|| MEDIA_INFO_AD_MARKER_REACHED == infoCode || MEDIA_INFO_AD_MARKER_FINISHED == infoCode || MEDIA_INFO_SECTION_REACHED == infoCode
								|| MEDIA_INFO_SECTION_FINISHED == infoCode || MEDIA_INFO_PERIOD_SWITCH_DETECTED == infoCode || MEDIA_INFO_PERIOD_SWITCH_CHANGED == infoCode || MEDIA_INFO_DASH_EVENT == infoCode
								|| MEDIA_INFO_RECORD == infoCategory)) {
							// already notified above
						} else if (null != infoMsg.obj && MEDIA_INFO_VAST == infoCategory
								&& (infoCode == MEDIA_INFO_VAST_ADS_PRELOADED || infoCode == MEDIA_INFO_VAST_TUNNEL_PRELOADED || infoCode == MEDIA_INFO_VAST_TUNNEL_START
								|| infoCode == MEDIA_INFO_VAST_TUNNEL_END || infoCode == MEDIA_INFO_VAST_ADS_START || infoCode == MEDIA_INFO_VAST_ADS_END)) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, infoMsg.arg1, infoMsg.arg2,
										(AdTunnelInformation) infoMsg.obj);
						} else {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, infoMsg.arg1, infoMsg.arg2, null);
						}
					}
					// Every information message that reaches this point, whether or not it was
					// forwarded, is finally applied as a category and code pair.
					applyIntPair(VOPlayer.this, infoMsg.arg1, infoMsg.arg2);
					return;
				}
				default:
					break;
			}
		}

        private VOPlayer voPlayer;

        public DrmHandler(VOPlayer voPlayer, Looper looper, String label)
        {
            super(looper);
            this.voPlayer = voPlayer;
            this.label = label;
        }

        /**
         * If an agent exists and reports it is unsupported, event 3101 is sent and nothing else
         * starts. A null agent does not stop setup.
         */
        private synchronized void startDrmSetup() {
            VOBaseMediaDrmAgent drmAgentInst = VOPlayer.this.internalGetCurrentMediaDrmAgent();
            if (drmAgentInst != null && !drmAgentInst.isSupported()) {
                VOPlayer.postError(VOPlayer.this, 3101);
                return;
            }
            // The crypto-pending flag is set before the threads start. Each thread is created only
            // when none is assigned, so repeated calls do not start duplicates.
            VOPlayer.getStatsCollector(VOPlayer.this).setMediaCryptoPending(true);
            if (VOPlayer.getAnalyticsSink(VOPlayer.this) == null) {
                VOPlayer.setAnalyticsSink(VOPlayer.this, new MediaDrmSetupThread());
                VOPlayer.getAnalyticsSink(VOPlayer.this).start();
            }
            if (VOPlayer.getDrmCallback(VOPlayer.this) == null) {
                VOPlayer.setEventDispatcher(VOPlayer.this, new PersonalizationThread(voPlayer));
                VOPlayer.getDrmCallback(VOPlayer.this).start();
            }
        }
	}

    public static class AdInformation
    {
        public int adId;
        public String mimeType;
        public String mediaUri;
        public int width;
        public int height;
        public int expandedWidth;
        public int expandedHeight;
        public boolean maintainAspectRatio;
        public boolean scalable;
        public boolean closable;

        public AdInformation(String mimeType, String mediaUri, int adId, int width, int height, int expandedWidth, int expandedHeight, boolean maintainAspectRatio, boolean scalable, boolean closable)
        {
            this.adId = adId;
            this.mimeType = mimeType;
            this.mediaUri = mediaUri;
            this.width = width;
            this.height = height;
            this.expandedWidth = expandedWidth;
            this.expandedHeight = expandedHeight;
            this.maintainAspectRatio = maintainAspectRatio;
            this.scalable = scalable;
            this.closable = closable;
        }
    }

    public static class AdTunnelInformation
    {
        public String tunnelType;
        public int totalDuration;
        public int numberAds;
        public int numberVideoAds;
        public int startPosition;
        public int contentId;
        public String mimeType;
        public int duration;

        public AdTunnelInformation(String tunnelType, int totalDuration, int numberAds, int numberVideoAds, int startPosition, int contentId, String mimeType, int duration)
        {
            this.tunnelType = tunnelType;
            this.totalDuration = totalDuration;
            this.numberAds = numberAds;
            this.numberVideoAds = numberVideoAds;
            this.startPosition = startPosition;
            this.contentId = contentId;
            this.mimeType = mimeType;
            this.duration = duration;
        }
    }

    public static class ThumbnailSegmentTimeline
    {
        public long startTime;
        public long normalizedTime;
        public long duration;

        public ThumbnailSegmentTimeline(long startTime, long normalizedTime, long duration)
        {
            this.startTime = startTime;
            this.normalizedTime = normalizedTime;
            this.duration = duration;
        }

        @Override
        public String toString()
        {
            return "ThumbnailSegmentTimeline{" +
                    "startTime=" + startTime +
                    ", normalizedTime=" + normalizedTime +
                    ", duration=" + duration +
                    '}';
        }
    }

    public static class ThumbnailTrackInfo
    {
        public String thumbnailURL;
        public String value;
        public String name;
        public int height;
        public int width;
        public double frameRate;
        public int nbSegmentsTimeline;

        public ThumbnailSegmentTimeline[] thumbnailSegmentTimeline;

        public ThumbnailTrackInfo(String thumbnailURL, String value, String name, int height, int width, double frameRate, int nbSegmentsTimeline, ThumbnailSegmentTimeline[] thumbnailSegmentTimeline)
        {
            this.thumbnailURL = thumbnailURL;
            this.value = value;
            this.name = name;
            this.height = height;
            this.width = width;
            this.frameRate = frameRate;
            this.nbSegmentsTimeline = nbSegmentsTimeline;
            this.thumbnailSegmentTimeline = thumbnailSegmentTimeline;
        }
    }

    public static class ThumbnailContext {
        public ThumbnailTrackInfo[] thumbnailTrackInfo;
        public long duration;
        public int startNumber;
        public int nbThumbnailTracks;

        public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long duration, int startNumber, int nbThumbnailTracks) {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.duration = duration;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }
    }

    public enum BandwidthThreshold {
        SCRUBBING_BANDWIDTH_LOW,
        SCRUBBING_BANDWIDTH_MEDIUM,
        SCRUBBING_BANDWIDTH_HIGH
    }
    public enum ThreadPriority {
        SCRUBBING_THREAD_LOW,
        SCRUBBING_THREAD_MEDIUM_LOW,
        SCRUBBING_THREAD_MEDIUM,
        SCRUBBING_THREAD_HIGH
    }

    public class DisplayState
    {
        Context context;
        DisplayProbeThread displayProbe;
        boolean isAnyExternalScreen;
        boolean isAnyVirtualScreen;
        boolean isHdmiDisplay;
        boolean isWifiDisplay;
        boolean isNativeRendered;
        boolean isInternalScreen;
        boolean isMultipleScreens;


        /**
         * Detection runs during construction, so the flags are filled in before the first query.
         * The probe is created first because detectDisplays reads from it.
         */
        public DisplayState(Context context)
        {
            displayProbe = null;
            this.context = context;
            displayProbe = new DisplayProbeThread(context, VOPlayer.getUniqueId(VOPlayer.this));
            detectDisplays();
        }

        // Works out whether playback goes to the built-in screen or to an HDMI, wireless or mirrored display
        private void detectDisplays()
        {
            boolean isMultiscreen = false;

            // Any exception leaves whichever flags were already assigned and is swallowed. If it
            // happens after the resets, the state reads as the built-in screen, single display,
            // natively rendered.
            try
            {
                // All flags are reset first, so a repeated detection does not keep results from an
                // earlier call.
                isAnyExternalScreen = false;
                isAnyVirtualScreen = false;
                isHdmiDisplay = false;
                isWifiDisplay = false;
                isNativeRendered = true;
                isInternalScreen = true;
                isMultipleScreens = false;
                int sdkInt = Build.VERSION.SDK_INT;

                DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                Display[] displays = displayManager.getDisplays();
                // Display 0 counts as internal only if its name contains "Built-in" or "Phone".
                isInternalScreen = displayManager.getDisplay(0).getName().contains("Built-in") || displayManager.getDisplay(0).getName().contains("Phone");
                isMultipleScreens = displayManager.getDisplays().length > 1;

                // API 31 and later read sink details from the context's display. Older releases
                // fall back to matching the default display's name.
                if (sdkInt >= 31)
                {
                    DeviceProductInfo deviceProductInfo = context.getDisplay().getDeviceProductInfo();

                    if (deviceProductInfo == null)
                    {
                        isNativeRendered = false;

                        // With no product info on API 31+, HDMI is recognised only when the probe
                        // sees exactly one entry with id -1 whose name contains "HDMI". The system
                        // must also list exactly two displays, built-in first and HDMI second.
                        if (displayProbe.displayNames().size() == 1 && displayProbe.displayIdAt(0) == -1 && displayProbe.displayNameAt(0).contains("HDMI") && displays.length == 2 && displays[0].getName().contains("Built-in") && displays[1].getName().contains("HDMI"))
                        {
                            isAnyExternalScreen = true;
                            isHdmiDisplay = true;
                        }
                        else if (displayProbe.displayNames().size() >= 2 && displayProbe.displayIdAt(0) == -1 && displayProbe.displayAt(1).contains("Wireless") && displays.length == 2 && displays[0].getName().contains("Built-in"))
                        {
                            isAnyExternalScreen = true;
                            isWifiDisplay = true;
                        }
                    }
                    else if (deviceProductInfo.getConnectionToSinkType() == 2)
                    {
                        isNativeRendered = false;
                        isHdmiDisplay = true;
                    }
                }
                else
                {
                    String name = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getName();

                    // A "Desktop" name is treated as HDMI and as an external screen. A plain
                    // "HDMI" name only marks HDMI.
                    if (name.contains("Desktop"))
                    {
                        isNativeRendered = false;
                        isHdmiDisplay = true;
                        isAnyExternalScreen = true;
                    }
                    else if (name.contains("HDMI"))
                    {
                        isNativeRendered = false;
                        isHdmiDisplay = true;
                    }
                }

                // The virtual screen check runs only when no external screen was found and more
                // than one display exists. isAnyVirtualScreen is set only when the probe's current
                // and primary entries are the same object.
                if (!isAnyExternalScreen && isMultipleScreens)
                {
                    DisplayProbeThread displayProbeThread = displayProbe;

                    if (displayProbeThread.displayAt(displayProbeThread.currentIndex()) != null)
                    {
                        Object displayAt = displayProbe.displayAt(displayProbe.currentIndex());
                        Object displayAt2 = displayProbe.displayAt(displayProbe.primaryIndex());

                        if (displayAt == displayAt2)
                        {
                            isMultiscreen = true;
                        }
                    }

                    isAnyVirtualScreen = isMultiscreen;
                }
            }
            catch (Exception ex)
            {
            }
        }

        public boolean hasInternalScreen()
        {
            return isInternalScreen;
        }

        public boolean hasMultipleDisplays()
        {
            return isMultipleScreens;
        }

        /**
         * True when rendering is not native, or when any external or virtual screen was detected.
         */
        public boolean isExternalScreenRendering()
        {
            return !isNativeRendered || isAnyExternalScreen || isAnyVirtualScreen;
        }

        /**
         * Requires an internal screen, more than one display, and external rendering, all at once.
         */
        public boolean isNotInternalScreen()
        {
            return isInternalScreen && isMultipleScreens && isExternalScreenRendering();
        }

        /**
         * Re-runs detection on the given state, so the flags reflect the displays present at the
         * time of the call.
         */
        public static void refreshDisplays(DisplayState displayState)
        {
            displayState.detectDisplays();
        }
    }

    public class IPTVStatistics
    {
        public int nbRTPPacketReceived = 0;
        public int nbRTPPacketLost = 0;
        public int nbRTPDiscontinuity = 0;
        public int nbRTPReconstuctedPacket = 0;
        public int nbRTPDiscontinuityWithFec = 0;

        /**
         * Equivalent to getAveragePacketLoss(false).
         */
        public int getAvaragePacketLoss() {
            return getAveragePacketLoss(false);
        }

        /**
         * With fec, reconstructed packets count as received. Example: 100 received plus 8
         * reconstructed gives 108.
         */
        public int getPacketReceivedNumber(boolean fec) {
            return fec ? nbRTPPacketReceived + nbRTPReconstuctedPacket : nbRTPPacketReceived;
        }

        /**
         * The loss argument is stored as nbRTPPacketLost, and the without-FEC discontinuity
         * argument as nbRTPDiscontinuity.
         */
        public void setCounters(int nbRTPPacketReceived, int nbRTPPacketLoss, int nbRTPDiscontinuityWithoutFec, int nbRTPReconstuctedPacket, int nbRTPDiscontinuityWithFec) {
            this.nbRTPPacketReceived = nbRTPPacketReceived;
            this.nbRTPPacketLost = nbRTPPacketLoss;
            this.nbRTPDiscontinuity = nbRTPDiscontinuityWithoutFec;
            this.nbRTPReconstuctedPacket = nbRTPReconstuctedPacket;
            this.nbRTPDiscontinuityWithFec = nbRTPDiscontinuityWithFec;
        }

        /**
         * Integer division gives lost packets per discontinuity, rounded down. Example: 9 lost
         * over 4 discontinuities gives 2. With no discontinuities it returns 0 instead of dividing
         * by zero.
         */
        public int getAveragePacketLoss(boolean fec) {
            int res = 0;
            int discontinuityNumber = getDiscontinuityNumber(fec);
            if (discontinuityNumber > 0) {
                res = getLostPacketNumber(fec) / discontinuityNumber;
            }
            return res;
        }

        public int getDiscontinuityNumber(boolean fec) {
            return fec ? nbRTPDiscontinuityWithFec : nbRTPDiscontinuity;
        }

        public int getFecSolvedDiscontinuityNumber() {
            // A negative with-FEC discontinuity count is treated as absent, so the plain count is
            // returned. Otherwise the result is plain minus with-FEC. Example: 7 and 2 give 5.
            return nbRTPDiscontinuityWithFec >= 0 ? nbRTPDiscontinuity - nbRTPDiscontinuityWithFec : nbRTPDiscontinuity;
        }

        /**
         * Returns -1 when no packets were received, so the caller can tell "no data" from 0% loss.
         * Example: 5 lost out of 200 received gives 2.5.
         */
        public float getLossPercentage(boolean fec) {
            float lossPurcentage = -1.0f;
            int packetReceivedNumber = getPacketReceivedNumber(fec);
            if (packetReceivedNumber > 0) {
                lossPurcentage = (getLostPacketNumber(fec) * 100.0f) / packetReceivedNumber;
            }
            return lossPurcentage;
        }

        /**
         * Equivalent to getLossPercentage(false).
         */
        public float getLossPurcentage() {
            return getLossPercentage(false);
        }

        public int getLostPacketNumber(boolean fec) {
            // With fec, reconstructed packets are subtracted from the lost count, except when they
            // exceed it; then the raw lost count is returned. Example: lost 10, reconstructed 4
            // gives 6; lost 3, reconstructed 5 gives 3.
            return (!fec || nbRTPReconstuctedPacket > nbRTPPacketLost) ? nbRTPPacketLost : nbRTPPacketLost - nbRTPReconstuctedPacket;
        }
    }
	private VOTIFVideoOverlayView tifVideoOverlayViewHandler = null;
	private VOPlayer companionPlayer = null;
	private int drmMode = 0;
	private boolean drmDirty = false;
	private int surfaceX = -1;
	private VOSubtitleFile[] externalSubtitles = null;
	private String manifestUrl = null;
	private int configuredAudioTrack = 0;
	private boolean seekDisabled = false;
	private int alternateIndex = 0;
	private int bufferOffset = 0;
	private String drmLicenseUrl;
	private String drmSnValue;
	private DrmAgent drmSession;
	private int drmSessionState;
	private boolean drmSessionActive;
	private String playerName;

    private static boolean available = false;
    private MediaDrmSetupThread mediaDrmSetupThread;

    /**
     * Forwards the MediaCas agent events to the player event handler
     */
    public class CasEventForwarder implements VOMediaCasAgent.MediaCasEventListener {
        private CasEventForwarder() {}

        @Override
        public void onMediaCasEvent(VOMediaCasAgent.MediaCasEvent event, Object data) {
            Message m;

            switch (event) {
                case CAS_INITIALIZED:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_READY, null);
                    break;

                case INDIVIDUALIZATION_COMPLETE:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_PROVISIONING_END, null);
                    break;

                case WAITING_FOR_LICENSE:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_RIGHTS_ACQUISITION_BEGIN, null);
                    break;

                case DESCRAMBLING_OK:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_RIGHTS_ACQUISITION_END, null);
                    break;

                case REFRESH_STARTED:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_REFRESH_DATE_IN_PROGRESS, null);
                    break;

                // Both refresh results are reported with the same event
                case REFRESH_FAILED:
                case REFRESH_OK:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_REFRESH_DATE_UPDATED, null);
                    break;

                case ACCESS_DENIED_BY_PARENTAL_CONTROL:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL, data);
                    break;

                case AGE_RESTRICTION_UPDATED:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED, data);
                    break;

                case INDIVIDUALIZATION_FAILED:
                    // Fatal CAS events go through the retry mode with their own code instead of
                    // being posted as a 22000 message.
                    VOPlayer.applyRetryMode(VOPlayer.this, MEDIA_ERROR_CAS_INDIVIDUALIZATION_FAILED);
                    return;

                case CAS_ERROR:
                    VOPlayer.applyRetryMode(VOPlayer.this, MEDIA_ERROR_CAS_FAIL);
                    return;

                case CAS_NOT_PROVISIONED:
                    VOPlayer.applyRetryMode(VOPlayer.this, MEDIA_ERROR_CAS_NOT_PROVISIONED);
                    return;

                case CAS_NETWORK_ERROR:
                    m = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_NETWORK_ISSUE, data);
                    break;

                case USER_AGE_SETUP_ERROR:
                    VOPlayer.applyRetryMode(VOPlayer.this, MEDIA_ERROR_CAS_USER_AGE_SETUP_ERROR);
                    return;

                // CAS events not listed here are ignored.
                default:
                    return;
            }

            eventHandler.sendMessage(m);
        }
    }

    public enum WatermarkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    public static class VOQuarterInfo {
        public int animationDuration;
        public boolean isAnimationEnable;
        public VOPlayerQuarterDisplay quarter;
    }

    public enum VOPlayerQuarterDisplay {
        FULL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    /**
     * PersonalizationThread is an asynchronous thread that setups PlayReady DRM engine
     * when available on the device.
     *
     */
    public class PersonalizationThread extends Thread {
        private boolean cancelled = false;

        private synchronized boolean isCancelled() {
            return cancelled;
        }

        public PersonalizationThread(VOPlayer player) {
            this.player = player;
        }

        protected VOPlayer player;

        public synchronized void cancel(){  cancelled  = true; }

        @Override
        public void run() {
            if (isCancelled()) return;

            switch (VOPlayer.getDrmEngineType(VOPlayer.this)) {
                case MediaDrm:
                    switch (VOPlayer.getDrmType(VOPlayer.this)) {
                        case DRM_TYPE_PLAYREADY:
                            // Personalization runs only for PlayReady on the MediaDrm engine, and
                            // only when the feature is supported.
                            if (!VOPlayer.isFeatureSupported(VOPlayer.getPlayReadyFeature()))
                                return;
                            if (isCancelled()) return;
                            DrmAgent personalizer = new DrmAgent(VOPlayer.getContext(VOPlayer.this), DrmAgent.EDrmType.DRM_TYPE_PLAYREADY, player);
                            try {
                                // Personalization is performed only when verification fails.
                                // Cancellation is checked before each blocking step.
                                if (personalizer.verifyPersonalization() == false) {
                                    String param = "https://perso.drm-provider.example/PersoServer/Personalization";
                                    personalizer.setPersonalizationURL(param);
                                    if (isCancelled()) return;
                                    personalizer.performPersonalization();
                                }
                            } catch (VOException exception) {
                            }
                            return;
                    }
            }
        }
    }

    /**
     * MediaDrmSetupThread is an asynchronous thread that setups MediaDrm framework for each
     * audio/video track associated to current session.
     *
     * It resolves the placeholders of the license custom headers, registers the headers and
     * key ids of each track to the VOMediaDrmAgent and asks it to process them.
     *
     */
    public class MediaDrmSetupThread extends Thread {
        private boolean cancelled = false;

        private synchronized boolean isCancelled() {
            return cancelled;
        }

        /**
         * Replaces ${KEYID} by the key id and each #b64{...}#b64 block by the Base64 encoding of its content.
         *
         * @return true if at least one header was changed
         */
        private boolean applyKeyIdHeaders() {
            if (isCancelled()) return false;
            ByteBuffer headers;
            headers = VOPlayer.getDirectBuffer(VOPlayer.this);
            // The direct buffer is used when present; the temp buffer is only the fallback.
            if (headers == null) {
                headers = VOPlayer.getTempBuffer(VOPlayer.this);
            }

            if (null == headers) return false;

            // Drains the buffer: its position moves to its limit, so a second read of the same
            // buffer returns no bytes.
            byte[] bytes = new byte[headers.remaining()];
            headers.get(bytes);
            boolean changed = false;
            if (VOPlayer.getAlternateUrls(VOPlayer.this) != null) {
                for (int i = 0; i < VOPlayer.getAlternateUrls(VOPlayer.this).length; i += 1) {
                    String url = VOPlayer.getAlternateUrls(VOPlayer.this)[i];
                    if (url.contains("${KEYID}")) {
                        // Each ${KEYID} becomes the key id read from the buffer, formatted as an
                        // upper-case UUID string.
                        url = url.replace("${KEYID}", VOUtils.bytesToUUID(bytes).toString().toUpperCase());
                        changed = true;
                    }
                    int start, end = url.lastIndexOf("}#b64");
                    // Rewrites #b64{...}#b64 blocks from the last one backwards until none is
                    // left. start + 5 skips the "#b64{" marker and end + 5 keeps the "}#b64"
                    // marker inside the replaced span. The > 0 checks mean a block that starts at
                    // index 0 of the header is never encoded. Example: "a#b64{xy}#b64" becomes "a"
                    // followed by the Base64 of "xy", which is "eHk=".
                    while (end > 0 && (start = url.lastIndexOf("#b64{", end)) > 0) {
                        byte[] encoded = Base64.encode(url.substring(start + 5, end).getBytes(), Base64.NO_WRAP);
                        // String.replace swaps every occurrence of this exact block, so identical
                        // blocks elsewhere in the same header are encoded in this one pass.
                        url = url.replace(url.substring(start, end + 5), new String(encoded));
                        end = url.lastIndexOf("}#b64");
                        changed = true;
                    }
                    // changed is never reset inside the loop, so once one header changes, every
                    // later header is written back too, even if it was not modified.
                    if (changed) {
                        VOPlayer.getAlternateUrls(VOPlayer.this)[i] = url;
                    }
                }
            }

            return changed;
        }

        public synchronized void cancel(){
            cancelled  = true;
        }

        @Override
        public void run() {
            if (isCancelled()) return;

            VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();

            if (isCancelled()) return;

            // Feed the DRM agent with the custom headers once their placeholders are resolved
            if (applyKeyIdHeaders()) {
                if (mediaDrmAgent != null) {
                    mediaDrmAgent.setLicenseAcquisitionCustomHeaders(VOPlayer.getAlternateUrls(VOPlayer.this));
                }
            }

            if (isCancelled()) return;

            // Register the headers and key ids of each source to the MediaDrm agent
            int count = VOPlayer.getVideoSequence(VOPlayer.this);
            for (int i = 0; i < count; i += 1) {
                if (isCancelled()) return;

                StreamKeyInfo keyInfo = new StreamKeyInfo();
                int size;
                ByteBuffer block;

                size = VOPlayer.getAudioHeaderSize(VOPlayer.this, i);
                // Each header or key id read is capped at MAX_BUFFER_LEN bytes. A size of zero or
                // less skips that part, so the StreamKeyInfo is left without it.
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getAudioHeader(VOPlayer.this, block, size, i);
                        keyInfo.setAudioHeader(block);
                    }
                }

                size = VOPlayer.getVideoHeaderSize(VOPlayer.this, i);
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getVideoHeader(VOPlayer.this, block, size, i);
                        keyInfo.setVideoHeader(block);
                    }
                }

                size = VOPlayer.getAudioKidSize(VOPlayer.this, i);
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getAudioKid(VOPlayer.this, block, size, i);
                        keyInfo.setAudioKID(block);
                    }
                }

                size = VOPlayer.getVideoKidSize(VOPlayer.this, i);
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getVideoKid(VOPlayer.this, block, size, i);
                        keyInfo.setVideoKID(block);
                    }
                }

                if (isCancelled()) return;

                // mediaDrmAgent is only checked for null after this loop, so a null agent with at
                // least one source throws here.
                mediaDrmAgent.addSource(keyInfo);
            }

            if (mediaDrmAgent != null) {
                // Remote configuration is set as soon as the agent reports a rights operation
                // other than UNKNOWN.
                VOPlayer.setRemoteConfigured(VOPlayer.this, mediaDrmAgent.getRightsOperation() != VOBaseMediaDrmAgent.RightsOperation.UNKNOWN);
                mediaDrmAgent.setDrmEventListener(VOPlayer.getMediaDrmListener(VOPlayer.this));

                // Ask for processing the current keys in source
                try {
                    if (isCancelled()) return;

                    // A VOException raised while processing the sources is swallowed, so the
                    // thread ends without reporting it.
                    mediaDrmAgent.processSources();
                } catch (VOException exception) {

                }
            }
        }
    }

    /**
     * Listener for handling DRM events related to MediaDrm
     */
    public class MediaDrmEventListener implements VOBaseMediaDrmAgent.OnMediaDrmAgentListener
    {
        private boolean mediaCryptoPending = false;

        private MediaDrmEventListener() {}

        public synchronized boolean isMediaCryptoPending()
        {
            return mediaCryptoPending;
        }

        @Override
        public synchronized void onDrmEvent(int type, Object mesg)
        {
            // Default error code. Only cases that break out of the switch send an error message,
            // and cases 3 and 8 send it only while the player is not released.
            int error = 3002;

            switch (type) {
                // Case 0 reads the license info. If crypto setup was pending, it installs the
                // video and audio MediaCrypto and flushes the player so they take effect. On a
                // released player it sends 3002 instead. Both paths end by notifying that the
                // license was acquired.
                case 0:
                    if (!VOPlayer.isReleasedOf(VOPlayer.this)) {
                        try {
                            VOPlayer.setDrmLicenseInfo(VOPlayer.this, VOPlayer.getSystemInfoString(VOPlayer.this));
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        if (isMediaCryptoPending()) {
                            // The pending flag is cleared before the crypto is installed, so a
                            // repeated case-0 event does not flush the player a second time.
                            setMediaCryptoPending(false);
                            VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();
                            if (mediaDrmAgent != null) {
                                VOPlayer.setVideoMediaCrypto(VOPlayer.this, mediaDrmAgent.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO));
                                VOPlayer.setAudioMediaCrypto(VOPlayer.this, mediaDrmAgent.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO));
                                VOPlayer.flushPlayer(VOPlayer.this);
                            }
                        }
                    } else {
                        Message m = eventHandler.obtainMessage(200, 3000, 3002, null);
                        eventHandler.sendMessage(m);
                    }
                    VOPlayer.notifyLicenseAcquired(VOPlayer.this);
                    return;
                case 1:
                    // These DRM mode updates apply only while MediaCrypto is still pending;
                    // otherwise the event is dropped.
                    if (isMediaCryptoPending()) {
                        VOPlayer.callApplyDrmMode(VOPlayer.this, 3102);
                    }
                    return;
                case 2:
                    error = 3001;
                    break;
                case 3:
                    if (VOPlayer.isReleasedOf(VOPlayer.this)) {
                        return;
                    }
                    break;
                case 4:
                    if (isMediaCryptoPending()) {
                        VOPlayer.callApplyDrmMode(VOPlayer.this, 3109);
                    }
                    return;
                case 5:
                    if (isMediaCryptoPending()) {
                        VOPlayer.callApplyDrmMode(VOPlayer.this, 3105);
                    }
                    return;
                case 6:
                    error = 3007;
                    break;
                case 7:
                    error = 3008;
                    break;
                case 8:
                    if (VOPlayer.isReleasedOf(VOPlayer.this)) {
                        return;
                    }
                    error = 3009;
                    break;
                case 9:
                    error = 3010;
                    break;
                case 16:
                    if (isMediaCryptoPending()) {
                        VOPlayer.callApplyDrmMode(VOPlayer.this, 3113);
                    }
                    return;
                case 17:
                    if (isMediaCryptoPending()) {
                        VOPlayer.callApplyDrmMode(VOPlayer.this, 3114);
                    }
                    return;
                case 18:
                    if (mesg != null) {
                        // The message is cast to long, so a non-null value of any other type
                        // throws ClassCastException.
                        VOPlayer.setLastDrmTime(VOPlayer.this, (long) mesg);
                    }
                    return;
                case 19:
                    if (isMediaCryptoPending()) {
                        VOPlayer.callApplyDrmMode(VOPlayer.this, 3103);
                    }
                    return;
                default:
                    return;
            }
            Message m = eventHandler.obtainMessage(200, 3000, error, null);
            eventHandler.sendMessage(m);
        }

        public synchronized void setMediaCryptoPending(boolean pending)
        {
            mediaCryptoPending = pending;
        }
    }

    /**
     * NetworkInfoThread
     *
     * Helper class which gathers device memory and Wi-Fi information
     * and passes it to the player, in asynchronous manner
     */
    public class NetworkInfoThread extends Thread {
        /**
         * Unlike the other threads, this flag is neither synchronized nor volatile, so another
         * thread's cancel() may not be seen here.
         */
        boolean cancelled = false;

        private NetworkInfoThread() {}

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            ActivityManager am;
            WifiInfo wi;
            DhcpInfo di;
            int level;
            String bssid;
            int speed;
            int frequency;
            int gateway = 0;

            am = (ActivityManager) VOPlayer.getContext(VOPlayer.this).getSystemService(Context.ACTIVITY_SERVICE);
            if (null != am) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);
                if (!this.cancelled) {
                    try {
                        // Bytes are converted to MiB. Example: 4294967296 total bytes gives 4096.
                        VOPlayer.setMemoryInfo(VOPlayer.this, (int) (memoryInfo.totalMem / (1024 * 1024)),
                                (int) (memoryInfo.availMem / (1024 * 1024)));
                    } catch (Exception ignored) {
                    }
                }

            }

            WifiManager wm = (WifiManager) VOPlayer.getContext(VOPlayer.this).getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                return;
            }
            wi = wm.getConnectionInfo();
            di = wm.getDhcpInfo();
            // Link details are reported only once the supplicant has finished associating;
            // otherwise only memory info and the completion callback happen.
            if (null != wi && wi.getSupplicantState() == SupplicantState.COMPLETED) {
                level = wi.getRssi();
                bssid = wi.getBSSID();
                speed = wi.getLinkSpeed();

                frequency = wi.getFrequency();
                if (null != di) {
                    String gatewayString = String.format("%d.%d.%d.%d",
                            (di.gateway & 0xff), (di.gateway >> 8 & 0xff), (di.gateway >> 16 & 0xff),
                            (di.gateway >> 24 & 0xff));
                    gateway = VOPlayer.parseGatewayAddress(VOPlayer.this, gatewayString);
                }

                if (!this.cancelled) {
                    try {
                        // 02:00:00:00:00:00 is reported when the real BSSID is not available
                        VOPlayer.setWifiInfo(VOPlayer.this, level, (bssid != null && !bssid.equals("02:00:00:00:00:00")) ? bssid : null,
                                speed, frequency, gateway);
                    } catch (Exception ex) {

                    }
                }
            }
            // The completion callback fires even when Wi-Fi info was skipped, but never after
            // cancel.
            if (!this.cancelled) {
                VOPlayer.onNetworkInfoCollected(VOPlayer.this);
            }
        }
    }

    /**
     * Notifies the handler when the player can be opened, else brings a pre-opening player back to created
     */
    public class PreOpenThread extends Thread {
        private PreOpenThread() {}

        @Override
        public void run() {
            // When the handler is null, the code falls through and a PREOPENING player is returned
            // to CREATED as if opening were refused.
            if (VOPlayer.canOpen(VOPlayer.this)) {
                Handler handler = eventHandler;
                if (handler != null) {
                    Message m = handler.obtainMessage(11002);
                    eventHandler.sendMessage(m);
                    return;
                }
            }
            // The state is reset only if it is still PREOPENING, so a state changed meanwhile by
            // another path is left alone.
            if (InternalState.PREOPENING == VOPlayer.getPlayerState(VOPlayer.this)) {
                VOPlayer.setPlayerState(VOPlayer.this, InternalState.CREATED);
            }
        }
    }

    private int deviceBitrateCap = -1;

    /**
     * Runs the preparation steps in the background; every step is skipped once the
     * player is being released or the thread has been cancelled.
     */
    public class PrepareThread extends Thread {
        private boolean isCancelled;

        private PrepareThread() {
            this.isCancelled = false;
        }

        private boolean prepare() {
            // Cancellation and release are checked again between every step, so a release that
            // starts while an earlier step is running stops the chain at the next check, and
            // prepare() then returns false without running the rest.
            if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled && !VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                VOPlayer.initPlatformInfo(VOPlayer.this);
                VOPlayer.refreshPlatformState(VOPlayer.this);
                if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                    if (!VOPlayer.isPlatformBenchmarkUpToDate(VOPlayer.getContext(VOPlayer.this))) {
                        Handler handler = VOPlayer.this.eventHandler;
                        // Progress is reported with what=200 and arg1=6000. arg2 is 6001 when the
                        // benchmark starts, then 6002 or 6003 depending on its result.
                        handler.sendMessage(Message.obtain(handler, 200, MEDIA_INFO_BENCHMARK, MEDIA_INFO_BENCHMARK_STARTED));
                        Handler resultHandler;
                        int result;
                        if (VOPlayer.loadNativeLibrary(VOPlayer.getContext(VOPlayer.this), false, true, VOPlayer.shouldRunFullBenchmark(VOPlayer.this))) {
                            resultHandler = VOPlayer.this.eventHandler;
                            result = MEDIA_INFO_BENCHMARK_DONE;
                        } else {
                            resultHandler = VOPlayer.this.eventHandler;
                            result = MEDIA_INFO_BENCHMARK_FAIL;
                        }
                        resultHandler.sendMessage(Message.obtain(resultHandler, 200, MEDIA_INFO_BENCHMARK, result));
                    }
                    if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                        VOPlayer.checkDeviceCapabilities(VOPlayer.this);
                        if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                            VOFragmentationManager.getCodecTypeException(VOPlayer.getContext(VOPlayer.this), true);
                            if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                // The exception and codec type are reset before the system info is
                                // fetched again, so selection never reuses a value from an earlier
                                // preparation.
                                VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException = -1;
                                VOPlayer.setCodecType(VOPlayer.this, -1);
                                VOPlayer player = VOPlayer.this;
                                VOPlayer.setSystemInfo(player, VOSystemInfoRetriever.getSystemInfo(VOPlayer.getContext(player)));
                                // The labelled block lets the TV branch commit codec type 7 and
                                // skip the VR check below. Every path leaves the codec type either
                                // at the -1 set above or at one of the values chosen here.
                                selectCodec: {
                                    VOPlayer target;
                                    int codecType;
                                    // When the codec is not forced, a positive requested type wins
                                    // only if the device supports it. Otherwise the MediaDrm
                                    // engine, then emulators below SDK 23, then the TV and VR
                                    // rules decide, in that order.
                                    if (!VOPlayer.isCodecForced(VOPlayer.this)) {
                                        VOPlayer current;
                                        if (VOPlayer.getRequestedCodecType(VOPlayer.this) > 0
                                                && VOPlayer.isCodecTypeSupported(current = VOPlayer.this, VOPlayer.getRequestedCodecType(current))) {
                                            target = VOPlayer.this;
                                            codecType = VOPlayer.getRequestedCodecType(target);
                                            VOPlayer.setCodecType(target, codecType);
                                        } else if (EDrmEngineType.MediaDrm == VOPlayer.getDrmEngineType(VOPlayer.this)) {
                                            VOPlayer.setCodecType(VOPlayer.this, 7);
                                        } else if (VOPlayer.getSystemInfo(VOPlayer.this).isEmulator && VOUtils.SDK_INT < 23) {
                                            target = VOPlayer.this;
                                            codecType = 5;
                                            VOPlayer.setCodecType(target, codecType);
                                        } else {
                                            if (true == VOPlayer.getSystemInfo(VOPlayer.this).isTV && VOPlayer.isCodecTypeSupported(VOPlayer.this, 7)) {
                                                // On a TV, type 7 is chosen directly when no
                                                // exception is recorded (0), or when the recorded
                                                // exception type is not supported. A supported
                                                // exception type falls through to the VR check.
                                                if (VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException == 0) {
                                                    VOPlayer.setCodecType(VOPlayer.this, 7);
                                                    break selectCodec;
                                                }
                                                VOPlayer self = VOPlayer.this;
                                                if (!VOPlayer.isCodecTypeSupported(self, VOPlayer.getSystemInfo(self).codecTypeException)) {
                                                    VOPlayer.setCodecType(VOPlayer.this, 7);
                                                    break selectCodec;
                                                }
                                            }
                                            if (VOPlayer.getVrManager(VOPlayer.this) != null
                                                    && VOVRManager.Mode.OFF != VOPlayer.getVrManager(VOPlayer.this).getMode()) {
                                                VOPlayer self = VOPlayer.this;
                                                codecType = 8;
                                                // The VR path switches to type 8 only when it is
                                                // supported, the codec is not forced, and the
                                                // recorded exception is 7, 1 or 0. Otherwise the
                                                // codec type keeps its earlier value.
                                                if (VOPlayer.isCodecTypeSupported(self, 8) && !VOPlayer.isCodecForced(VOPlayer.this) && (7
                                                        == VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException
                                                        || 1 == VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException
                                                        || VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException == 0)) {
                                                    target = VOPlayer.this;
                                                    VOPlayer.setCodecType(target, codecType);
                                                }
                                            }
                                        }
                                    } else if (VOPlayer.getRequestedCodecType(VOPlayer.this) != 9) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException = 7;
                                        VOPlayer.setCodecType(VOPlayer.this, 7);
                                    } else {
                                        VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException = VOPlayer.getRequestedCodecType(VOPlayer.this);
                                        target = VOPlayer.this;
                                        codecType = VOPlayer.getRequestedCodecType(target);
                                        VOPlayer.setCodecType(target, codecType);
                                    }
                                }
                                // This runs after selection, so fallback overrides any choice
                                // above, including a forced one, whenever type 1 is the exception
                                // or the chosen codec.
                                if (VOPlayer.isFallbackToDefaultCodec(VOPlayer.this) && (1 == VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException
                                        || 1 == VOPlayer.getCodecType(VOPlayer.this))) {
                                    VOPlayer.setCodecType(VOPlayer.this, 7);
                                }
                                // The error is posted but preparation goes on; it does not return
                                // false on its own.
                                if (!VOPlayer.hasFeature(VOPlayer.getNativeFeatures()) && (VOPlayer.getVerimatrixAgentImpl(VOPlayer.this) != null
                                        || VOPlayer.getDrmType(VOPlayer.this) == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX)) {
                                    VOPlayer.postError(VOPlayer.this, 3101);
                                }
                                if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                    // Configured performance points are only filled from the
                                    // detected values when still null. Values set beforehand are
                                    // kept and passed to applyCodecConfiguration.
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForH264 == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForH264 = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForH264;
                                    }
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForSecureH264 == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForSecureH264 = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForSecureH264;
                                    }
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForHEVC == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForHEVC = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForHEVC;
                                    }
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForSecureHEVC == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).customPerformancePointsForSecureHEVC = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForSecureHEVC;
                                    }
                                    VOPlayer owner = VOPlayer.this;
                                    VOPlayer.applyCodecConfiguration(owner, VOPlayer.getSystemInfo(owner), VOPlayer.getCodecType(VOPlayer.this));
                                    // The codec is marked as configured before DRM and renderer
                                    // setup. A cancel after this point still leaves that flag set.
                                    VOPlayer.setCodecConfigured(VOPlayer.this, true);
                                    if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                        VOPlayer.setupDrm(VOPlayer.this);
                                        if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                            VOPlayer.setupRenderer(VOPlayer.this);
                                            if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled && !VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                                VOPlayer self = VOPlayer.this;
                                                VOPlayer.applySecureOutput(self, VOPlayer.isSecureOutputRequired(self));
                                                VOPlayer.finishPreparation(VOPlayer.this);
                                                if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        /**
         * The flag is only polled between steps. A step already running, such as the benchmark, is
         * not interrupted.
         */
        public void cancel() {
            this.isCancelled = true;
        }

        @Override
        public void run() {
            if (this.isCancelled) {
                return;
            }
            // Success is reported as message 11001 only if a handler exists. Without a handler,
            // control falls through to the state rollback below as if preparation had failed.
            if (prepare()) {
                Handler handler = VOPlayer.this.eventHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11001);
                    VOPlayer.this.eventHandler.sendMessage(message);
                    return;
                }
            }
            // A cancelled thread leaves the state as it is, so whoever cancelled it owns the state
            // change.
            if (this.isCancelled) {
                return;
            }
            // A failed or interrupted preparation moves PREOPENING back to CREATED. Any other
            // state is left untouched, because another path has already moved the player on.
            if (InternalState.PREOPENING == VOPlayer.getPlayerState(VOPlayer.this)) {
                VOPlayer.setPlayerState(VOPlayer.this, InternalState.CREATED);
            }
        }
    }

    /**
     * Suspends or resumes the player when the HDMI audio plug state changes. It holds the player
     * weakly so the registration does not keep the player alive.
     */
    public static final class HdmiAudioPlugReceiver extends BroadcastReceiver {
        WeakReference<VOPlayer> playerRef;
        final String logTag;
        Context appContext = null;
        boolean isHdmiPlugged = true;

        public HdmiAudioPlugReceiver(VOPlayer player) {
            if (player != null) {
                this.logTag = VOPlayer.getUniqueId(player);
                this.playerRef = new WeakReference<>(player);
                Context context = VOPlayer.getContext(player);
                if (context != null) {
                    // The receiver is registered on the application context, so it can outlive the
                    // player's context. dispose() must be called to unregister it.
                    this.appContext = context.getApplicationContext();
                }
                Context appCtx = this.appContext;
                if (appCtx != null) {
                    // HDMI_AUDIO_PLUG is a sticky broadcast, so registering returns the last
                    // intent. Feeding it to onReceive applies the current plug state at once.
                    Intent intent = appCtx.registerReceiver(this, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
                    if (intent != null) {
                        this.onReceive(this.appContext, intent);
                    } else {
                        boolean tv = VOPlayer.getSystemInfo(player).isTV;
                    }
                }
            } else {
                // With a null player, playerRef stays null and nothing is registered. dispose()
                // would then throw on playerRef.clear().
                this.logTag = "VOPlayer";
            }
        }

        public void dispose() {
            if (this.appContext != null) {
                try {
                    this.appContext.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    // no-op
                }
                this.appContext = null;
            }
            this.playerRef.clear();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean hdmiPlugged = true;
            // A missing extra counts as plugged (default 1), and only 0 means unplugged.
            if (intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 1) == 0) {
                hdmiPlugged = false;
            }
            // The player is notified only on a change. isHdmiPlugged starts at true, so the first
            // "plugged" report is not forwarded.
            if (hdmiPlugged != this.isHdmiPlugged) {
                this.isHdmiPlugged = hdmiPlugged;
                VOPlayer player = this.playerRef.get();
                if (player != null) {
                    // The plug state is passed straight as the argument to setSuspended, with no
                    // inversion.
                    VOPlayer.setSuspended(player, this.isHdmiPlugged);
                }
            }
        }
    }

    // Engine seam: the engine calls of this class, answered by the native engine's stand-in.
    {
        prepareLock = new Object();
        pendingLock = new Object();
        waitLock = new Object();
    }
    private final NativeEngineStandIn engine = new NativeEngineStandIn();
    private static boolean licenseValid;
    private int surfaceMode = -1;
    private boolean videoSizeAvailable;

    private static void initNativeLibrary() { licenseValid = NativeEngineStandIn.checkLicense(licensePath); }
    private static void loadLibraries(Context context) { VOLibraryLoader.loadLibraries(); }
    private static boolean isNativeTampered(Context context) { return false; }
    private static void prepareBenchmark(Context context) { }
    private int setNativeOption(int option, int value) { return engine.setOption("option" + option, value); }
    private int setCustomOption(String key, Object value) { return engine.setOption(key, value); }
    private void applyAdCookie(String cookie) { engine.setOption("adCookie", cookie); }
    private void applyAdHttpCustomHeader(String header) { engine.setOption("adHttpCustomHeader", header); }
    private void applyAdSeekToAllowed(boolean allowed) { engine.setOption("adSeekToAllowed", allowed); }
    private void applyAdSkipPrevention(boolean prevent) { engine.setOption("adSkipPrevention", prevent); }
    private void applyAdUserAgent(String agent) { engine.setOption("adUserAgent", agent); }
    private int applyAlternateByIndex(int index) { return engine.setOption("alternateIndex", index); }
    private void applyAudioCodecType(int type) { engine.setOption("audioCodecType", type); }
    private void applyVideoCodecType(int type) { engine.setOption("videoCodecType", type); }
    private void applyBitrateLimit(int mode) { engine.setOption("bitrateLimit", mode); }
    private void applyDrmSettings() { engine.setOption("drmType", drmType); }
    private void applyHttpHeaderFiltering(int fileType, String mode) { engine.setOption("httpHeaderFiltering" + fileType, mode); }
    private void applyIptvNetworkPolicy(IptvNetworkPolicy policy) { engine.setOption("iptvNetworkPolicy", policy); }
    private void applyLocalStorageThreshold(int threshold) { engine.setOption("localStorageThreshold", threshold); }
    private void applyLooping(boolean value) { engine.setLooping(value); }
    private boolean readLooping() { return engine.isLooping(); }
    private int applyMuted(boolean value) { engine.setMuted(value); return 0; }
    private boolean readMuted() { return engine.isMuted(); }
    private void applyNetworkEmulator(int value) { engine.setOption("networkEmulator", value); }
    private void applyPlatformAudioDecoding(boolean enabled) { engine.setOption("platformAudioDecoding", enabled); }
    private void applyPlaybackSpeed(double speed) { engine.setSpeed(speed); }
    private void applyPlayerType(boolean leader, MultiViewSettings settings) { engine.setOption("playerTypeLeader", leader); }
    private int getPlayerTypeIndex() { Object leader = engine.getOption("playerTypeLeader"); return leader == null ? VOPlayerType.TYPE_UNKNOWN.ordinal() : ((Boolean) leader ? VOPlayerType.TYPE_LEADER : VOPlayerType.TYPE_FOLLOWER).ordinal(); }
    private int applyPreferredAudioLanguage(String language) { return engine.setOption("preferredAudioLanguage", language); }
    private void applyProxyParameters(String host, int port, int type, String user, String password) { engine.setOption("proxy", host + ":" + port); }
    private void applySslCaCert(String path, int format) { engine.setOption("sslCaCert", path); }
    private void applySslClientCert(String certPath, int certFormat, String keyPath, int keyFormat) { engine.setOption("sslClientCert", certPath); }
    private int applySubtitleLanguage(String language, int type) { return engine.setOption("preferredSubtitleLanguage", language); }
    private int applySubtitleTrack(String language, int type) { return engine.selectSubtitleTrack(language); }
    private void applySubtitleVisibility(boolean visible) { engine.setSubtitleVisible(visible); }
    private void applySurfaceState(VOSystemInfo info, int retryCount) { engine.setOption("surfaceRetryCount", retryCount); }
    private void applyTimeShiftMaxSeekableRange(int range) { engine.setOption("timeShiftMaxSeekableRange", range); }
    private void applyTunnelingMode() { engine.setOption("tunneling", true); }
    private void applyTypicalBitrate(int bitrate) { engine.setOption("typicalBitrate", bitrate); }
    private void applyUserAgent(String agent) { engine.setOption("userAgent", agent); }
    private void applyVideoExperienceConfig(int config) { engine.setOption("videoExperienceConfig", config); }
    private void applyVideoExperienceMode(int mode) { engine.setOption("videoExperienceMode", mode); }
    private int readVideoExperienceMode() { Object mode = engine.getOption("videoExperienceMode"); return mode == null ? VIDEO_EXPERIENCE_OFF : (Integer) mode; }
    private int applyVideoSuspended(boolean suspended) { return engine.setOption("videoSuspended", suspended); }
    private void applyPlaybackList() { engine.setOption("playbackList", currentPlaybackContent); }
    private int setAbrControlsNative(AbrControls controls) { return engine.setOption("abrControls", controls); }
    private int setAudioBoosterNative(int mode, boolean enabled, int level) { return engine.setOption("audioBooster", enabled ? mode : -1); }
    private int setAudioLatencyNative(int latency) { return engine.setOption("audioLatency", latency); }
    private int setAudioPresenterNative(int presenter) { return engine.setOption("audioPresenter", presenter); }
    private int setAudioStreamTypeNative(int type) { return engine.setOption("audioStreamType", type); }
    private int setAudioTrackNative(String language) { return engine.selectAudioTrack(language); }
    private int setBitrateNative(int bitrate) { return engine.setOption("bitrate", bitrate); }
    private int setMaximumBitrateLimitNative(int bitrate) { return engine.setOption("maximumBitrate", bitrate); }
    private int setMinimumBitrateLimitNative(int bitrate) { return engine.setOption("minimumBitrate", bitrate); }
    private int setCookieNative(String cookie) { return engine.setOption("cookie", cookie); }
    private int setDebugLevelNative(int module, int level) { return engine.setOption("debugLevel" + module, level); }
    private int setEventPlaylistNative(boolean on) { return engine.setOption("eventPlaylist", on); }
    private int setHttpAuthenticationNative(String login, String password) { return engine.setOption("httpLogin", login); }
    private int setHttpCustomHeaderNative(String header) { return engine.setOption("httpCustomHeader", header); }
    private int setId3MetadataNative(boolean on) { return engine.setOption("id3Metadata", on); }
    private int setNetworkConstraintNative(int constraint) { return engine.setOption("networkConstraint", constraint); }
    private void setStatisticsEnabled(boolean enabled) { engine.setOption("statistics", enabled); }
    private void setCachedSourceUrl(String url) { engine.setOption("cachedSourceUrl", url); }
    private void setCustomConfiguration(String configuration) { engine.setOption("customConfiguration", configuration); }
    private void setDebugTags(String[] tags) { engine.setOption("debugTags", tags); }
    private void setDrmConfigUrl(String url) { engine.setOption("drmConfigUrl", url); }
    private void setDrmCertificatePaths(String[] paths) { engine.setOption("drmCertificatePaths", paths); }
    private void setDrmCustomData(String data) { engine.setOption("drmCustomData", data); }
    private void setRenderingEnabled(boolean enabled) { renderingEnabled = enabled; engine.setOption("rendering", enabled); }
    private void enableSmartLib(boolean enabled) { engine.setOption("smartLib", enabled); }
    private void restoreDataSource(String url) throws IOException { engine.open(url); }
    private void resetPlaybackSources() { engine.reset(); }
    private void restoreDefaults() { engine.setLooping(false); engine.setMuted(false); engine.setSpeed(1.0); }
    private void refreshStreamUrl() { engine.getSource(); }
    private void refreshSurface() { engine.setOption("surface", activeSurface); }
    private void requestRefresh() { engine.setOption("refresh", SystemClock.uptimeMillis()); }
    private void notifySurfaceChanged() { engine.setOption("surface", activeSurface); }
    private boolean hasSurfaceOutput() { return activeSurface != null; }
    private void logPlaybackStatus(boolean playing) { engine.setOption("statusLogged", playing); }
    private void onDebugEnabled() { engine.setOption("debug", true); }
    private void provisionDebugFile() { engine.setOption("debugFile", true); }
    private void reportFragmentation() { engine.setOption("fragmentationReported", true); }
    private void validateWmk(WmkOption option) { engine.setOption("watermark", option); }
    private int readStateIndex() { return engine.getStateIndex(); }
    private int readInstanceIndex() { return Math.max(0, s_playerInstanceCount - 1); }
    private int readPrimaryCurrentPosition() { return engine.getPosition(); }
    private int readPrimaryDuration() { return engine.getDuration(); }
    private boolean readPrimaryContentPlaying() { return engine.isPlaying(); }
    private int readPsrId() { return 0; }
    private int readVideoWidth() { return engine.getVideoWidth(); }
    private int readVideoHeight() { return engine.getVideoHeight(); }
    private boolean readAlternateAudioOnly() { return engine.getVideoWidth() == 0; }
    private VOSubtitleTrack[] readSubtitleTracks() { return new VOSubtitleTrack[0]; }
    private boolean fillSubtitle(VOSubtitle subtitle, int index) { return false; }
    private int parseSecurityLevel(String level) { try { return Integer.parseInt(level.replaceAll("\\D", "")); } catch (RuntimeException e) { return 0; } }
    private String getDrmDescription() { return String.valueOf(drmType); }
    private String buildDrmStatus(String sdkVersion) { return null; }
    private String getEmbeddedSecurityLevel(String drmVersion) { return "0"; }
    private String getPlaybackLimitsInfo() { return ""; }
    private int getDeviceBitrateCap(Context context) { return -1; }
    private boolean checkAnalyticsMetadata(String key, String value) { return key != null && value != null; }
    private boolean checkProguardMapping(Boolean mapped) { return mapped; }
    private VOBaseMediaDrmAgent getDrmAgent(EDrmEngineType type) { VOPlayreadyAgent agent = getPlayreadyAgent(type); return agent instanceof VOBaseMediaDrmAgent ? (VOBaseMediaDrmAgent) agent : null; }
    private boolean nativeFlag;
    private void processPendingEvents() { callbackState.holdUntil = 0L; }
    private void flush() { engine.seekTo(engine.getPosition()); }
    private void setDomainName(DrmAgent.EDrmType type, EDrmEngineType engineType) { engine.setOption("drmDomain", type + "/" + engineType); }
    private void setDrmType(DrmAgent.EDrmType type, EDrmEngineType engineType) { engine.setOption("drmType", type); engine.setOption("drmEngine", engineType); }
    private int resolveDrmEngine(DrmAgent.EDrmType type) { return drmEngineType == null ? 0 : drmEngineType.ordinal(); }
    private void setDrmCertificateKeyPath(String path) { engine.setOption("drmCertificateKeyPath", path); }
    private void setDrmAgentInfo(String[] info) { engine.setOption("drmAgentInfo", info); }
    static void applyCodecConfiguration(VOPlayer p, VOSystemInfo info, int codecType) { p.engine.setOption("codecType", codecType); }
    static void applySecureOutput(VOPlayer p, boolean secure) { p.engine.setOption("secureOutput", secure); }
    static int getNativeFeatures() { return 0; }
    static boolean hasFeature(int features) { return features != 0; }
    static int getPlayReadyFeature() { return 1; }
    private static boolean engineHasCapability(int value) { return s_libraryLoaded ? Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(value) : false; }
    private static void engineSetDrmConfig(String value) { if (s_libraryLoaded) QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(value); else ; }
    private void engineAttach(Object target, String value) { if (s_libraryLoaded) ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(target, value); else engine.setOption("dataDir", value); }
    private void engineSetName(String value) { if (s_libraryLoaded) MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(value); else engine.setOption("name", value); }
    private void engineSetContext(Context context, String value, boolean enabled) { if (s_libraryLoaded) QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, value, enabled); else engine.setOption("contextName", value); }
    private void engineSetPackageName(String value) { if (s_libraryLoaded) RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(value); else engine.setOption("packageName", value); }
    private void engineSetHttpAgent(String value) { if (s_libraryLoaded) QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(value); else engine.setOption("httpAgent", value); }
    private void engineSetStoragePath(String value) { if (s_libraryLoaded) MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(value); else engine.setOption("storagePath", value); }
    private void engineSetCachePath(String value) { if (s_libraryLoaded) NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(value); else engine.setOption("cachePath", value); }
    private void engineSetBitrateLimits(int first, int second, int third) { if (s_libraryLoaded) RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(first, second, third); else engine.setOption("bitrateLimits", first + "/" + second + "/" + third); }
    private void engineSetNetworkInfo(String first, String second, String third,
            String fourth) { if (s_libraryLoaded) NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(first, second, third, fourth); else engine.setOption("networkInfo", first); }
    private void engineSetDrmEngine(int first, int second) { if (s_libraryLoaded) Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(first, second); else engine.setOption("drmEngine", second); }
    private boolean engineHasVideoPath() { return s_libraryLoaded ? QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() : false; }
    private void engineSendEvent(String value) { if (s_libraryLoaded) NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(value); else engine.setOption("event", value); }
    private void engineSetCustomOption(String value, Object target) { if (s_libraryLoaded) RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(value, target); else engine.setOption(value, target); }
    private void engineSetMinSslVersion(int value) { if (s_libraryLoaded) TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(value); else engine.setOption("minSslVersion", value); }
    private void engineStartAt(double first, int second) { if (s_libraryLoaded) NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(first, second); else { engine.seekTo((long) first); engine.start(); } }
    private void engineStart() { if (s_libraryLoaded) NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk(); else engine.start(); }
    private long engineLiveLatency() { return s_libraryLoaded ? ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK() : 0L; }
    private void enginePause(boolean enabled) { if (s_libraryLoaded) RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(enabled); else engine.pause(); }
    private void engineSeekTo(int first, int second) { if (s_libraryLoaded) NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(first, second); else engine.seekTo(first); }
    private void engineStop() { if (s_libraryLoaded) QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU(); else engine.stop(); }
    private void engineSetPendingPrepare(boolean enabled) { if (s_libraryLoaded) N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(enabled); else engine.setOption("pendingPrepare", enabled); }
    private int engineOverlayX() { return s_libraryLoaded ? QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM() : 0; }
    private int engineOverlayY() { return s_libraryLoaded ? Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY() : 0; }
    private int engineGetPosition() { return s_libraryLoaded ? MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY() : engine.getPosition(); }
    private int engineGetDuration() { return s_libraryLoaded ? M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk() : engine.getDuration(); }
    private void engineSetVolume(int value) { if (s_libraryLoaded) RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(value); else engine.setVolume(value / 100F); }
    private void engineOpen(String value) throws IOException { if (s_libraryLoaded) Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(value); else engine.open(value); }
    private void engineOpen(String value, Map<String, String> headers) throws IOException { if (s_libraryLoaded) Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(value, headers); else engine.open(value); }
    private boolean engineIsPlaying() { return s_libraryLoaded ? MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc() : engine.isPlaying(); }
    private void engineForwardBuffer(Buffer buffer, int offset, int size) { if (s_libraryLoaded) AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(buffer, offset, size); else engine.setOption("engineForwardBuffer", buffer); }
    private int engineMapSubtitleCode(int value) { return s_libraryLoaded ? AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(value) : 0; }
    private int engineMapEventCode(int value) { return s_libraryLoaded ? ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(value) : 0; }
    private int engineGetVideoSequence() { return s_libraryLoaded ? ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ() : 0; }
    private Object engineGetStreamQuality() { return s_libraryLoaded ? GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO() : null; }
    private void engineCancelSecondaryContent() { if (s_libraryLoaded) JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090710(); }
    private void engineSubmitBuffer(Buffer buffer, int offset, int size) { if (s_libraryLoaded) JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(buffer, offset, size); else engine.setOption("engineSubmitBuffer", buffer); }
    private void engineNotifyStateChange(int value) { if (s_libraryLoaded) M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(value); else engine.setOption("engineNotifyStateChange", value); }
    private void engineReadDataBuffer(Buffer buffer, int size) { if (s_libraryLoaded) MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(buffer, size); else engine.setOption("engineReadDataBuffer", buffer); }
    private int engineReadDataBuffer2() { return s_libraryLoaded ? MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize() : 0; }
    private void engineSetDebugOption2(int id, boolean enabled) throws IllegalArgumentException, UnsupportedOperationException { if (s_libraryLoaded) MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(id, enabled); else engine.setOption("engineSetDebugOption2", id); }
    private int engineGetCurrentPositionAbsolute() { return s_libraryLoaded ? MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute() : 0; }
    private void engineOpenSubtitleFile(String value, int flags) throws IOException, UnsupportedOperationException { if (s_libraryLoaded) MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(value, flags); else engine.setOption("engineOpenSubtitleFile", value); }
    private void engineSetDebugEnabled(boolean enabled) throws IllegalStateException { if (s_libraryLoaded) MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(enabled); else engine.setOption("engineSetDebugEnabled", enabled); }
    private void engineAllocateDirectBuffer(Buffer buffer) { if (s_libraryLoaded) MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(buffer); else engine.setOption("engineAllocateDirectBuffer", buffer); }
    private void engineSetMaxBitrate(int value) { if (s_libraryLoaded) MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(value); else engine.setOption("engineSetMaxBitrate", value); }
    private void engineSetMutedFlag(boolean enabled) throws UnsupportedOperationException { if (s_libraryLoaded) MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(enabled); else engine.setOption("engineSetMutedFlag", enabled); }
    private void engineSetAssetPath(String value) { if (s_libraryLoaded) MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(value); else engine.setOption("engineSetAssetPath", value); }
    private void engineRefreshState() { if (s_libraryLoaded) MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE(); }
    private void engineSetSections(int count, Object[] items) { if (s_libraryLoaded) MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(count, items); else engine.setOption("engineSetSections", count); }
    private boolean engineIsSurfaceAccepted(Object data) { return s_libraryLoaded ? MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(data) : false; }
    private int engineGetDisplaySize() { return s_libraryLoaded ? MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize() : 0; }
    private int engineGetHttpStreamingAlternateBitrate() { return s_libraryLoaded ? MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ() : 0; }
    private void enginePausePlayback() { if (s_libraryLoaded) MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK(); }
    private void engineForwardEvent(int first, int second) { if (s_libraryLoaded) MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(first, second); else engine.setOption("engineForwardEvent", first); }
    private void engineQueueBuffer(Buffer buffer, int first, int second) { if (s_libraryLoaded) MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, first, second); else engine.setOption("engineQueueBuffer", buffer); }
    private void engineSetAdInsertionRule(Object target) { if (s_libraryLoaded) MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(target); else engine.setOption("engineSetAdInsertionRule", target); }
    private int engineGetHttpStreamingNetworkConstraint() throws UnsupportedOperationException { return s_libraryLoaded ? MzA2QkMzNDNBMjYxNDY2Njg2RUM3MkNERDZENThBMzQK() : 0; }
    private void engineUpdateBufferingState(boolean enabled) { if (s_libraryLoaded) MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(enabled); else engine.setOption("engineUpdateBufferingState", enabled); }
    private void engineConfigureDrm(int first, int second, int third) { if (s_libraryLoaded) MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(first, second, third); else engine.setOption("engineConfigureDrm", first); }
    private void engineSetStereoVolume(float first, float second, float third) { if (s_libraryLoaded) MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(first, second, third); else engine.setOption("engineSetStereoVolume", first); }
    private void engineReadKeyBuffer(Buffer buffer) { if (s_libraryLoaded) MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(buffer); else engine.setOption("engineReadKeyBuffer", buffer); }
    private void engineSetHttpHeaders(String value) { if (s_libraryLoaded) MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(value); else engine.setOption("engineSetHttpHeaders", value); }
    private void engineQueueBuffer2(Buffer buffer, int first, int second) { if (s_libraryLoaded) MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(buffer, first, second); else engine.setOption("engineQueueBuffer2", buffer); }
    private void engineApplyWmkOption(int value) { if (s_libraryLoaded) N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(value); else engine.setOption("engineApplyWmkOption", value); }
    private Object[] engineGetCachedRanges() { return s_libraryLoaded ? N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK() : null; }
    private static boolean engineLoadNativeLibrary(String first, String second, int third, int fourth, boolean flag) { return s_libraryLoaded ? N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY(first, second, third, fourth, flag) : false; }
    private void engineGetHttpStreamingMetadataId3(Buffer buffer, int size) { if (s_libraryLoaded) N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(buffer, size); else engine.setOption("engineGetHttpStreamingMetadataId3", buffer); }
    private int engineGetHttpStreamingMetadataId32() { return s_libraryLoaded ? N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize() : 0; }
    private void engineCreateSecondaryBuffer(Buffer buffer, int size) { if (s_libraryLoaded) N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(buffer, size); else engine.setOption("engineCreateSecondaryBuffer", buffer); }
    private int engineCreateSecondaryBuffer2() { return s_libraryLoaded ? N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize() : 0; }
    private void engineNotifyDisplayChange(boolean enabled, int value) { if (s_libraryLoaded) N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(enabled, value); else engine.setOption("engineNotifyDisplayChange", enabled); }
    private void enginePrepareDrmState(String value) { if (s_libraryLoaded) NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(value); else engine.setOption("enginePrepareDrmState", value); }
    private static void engineHandleMessage() { if (s_libraryLoaded) NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE(); }
    private void engineForceDisplayAspectRatio(float value) { if (s_libraryLoaded) NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(value); else engine.setOption("engineForceDisplayAspectRatio", value); }
    private void engineSeekTo2(int value) { if (s_libraryLoaded) NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(value); else engine.setOption("engineSeekTo2", value); }
    private void engineGetCodecName(int value) { if (s_libraryLoaded) NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(value); else engine.setOption("engineGetCodecName", value); }
    private Object[] engineGetSections() { return s_libraryLoaded ? NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK() : null; }
    private float engineGetPlaybackRate() { return s_libraryLoaded ? NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ() : (float) engine.getSpeed(); }
    private void engineSelectSection(int first, int second, boolean flag) { if (s_libraryLoaded) NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(first, second, flag); else engine.setOption("engineSelectSection", first); }
    private String engineGetNonFilteredPlaybackSessionReport() { return s_libraryLoaded ? NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK() : null; }
    private void engineSetSecondaryContent(Object target) { if (s_libraryLoaded) Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(target); else engine.setOption("engineSetSecondaryContent", target); }
    private String engineLogPlaybackInfo() { return s_libraryLoaded ? NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK() : null; }
    private void engineSetDrmAgentUrl(String value) { if (s_libraryLoaded) NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(value); else engine.setOption("engineSetDrmAgentUrl", value); }
    private void engineSetDrmServerUrl(String value) { if (s_libraryLoaded) NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(value); else engine.setOption("engineSetDrmServerUrl", value); }
    private int engineGetCurrentLiveLatency() { return s_libraryLoaded ? NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK() : 0; }
    private int engineDecodeFrame(int value) { return s_libraryLoaded ? NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(value) : 0; }
    private void engineSetDebugLevel2(String value) { if (s_libraryLoaded) ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(value); else engine.setOption("engineSetDebugLevel2", value); }
    private void engineSetIPTVLocalTimeShiftEnabled(boolean enabled, Object target) throws IllegalArgumentException, UnsupportedOperationException { if (s_libraryLoaded) ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(enabled, target); else engine.setOption("engineSetIPTVLocalTimeShiftEnabled", enabled); }
    private int engineGetCurrentUTCTime() { return s_libraryLoaded ? ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM() : 0; }
    private void engineHandleOpenFailure() { if (s_libraryLoaded) ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg(); }
    private void engineSetDrmLicenseUrl(String value) { if (s_libraryLoaded) ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(value); else engine.setOption("engineSetDrmLicenseUrl", value); }
    private void engineSkipMedia() { if (s_libraryLoaded) ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY(); }
    private void engineForceMultithreadDecoding(boolean enabled) { if (s_libraryLoaded) ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(enabled); else engine.setOption("engineForceMultithreadDecoding", enabled); }
    private void engineFinalize() { if (s_libraryLoaded) ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE(); }
    private void engineAddSecondaryContent(Object target) { if (s_libraryLoaded) OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(target); else engine.setOption("engineAddSecondaryContent", target); }
    private void engineCallNativeHook() { if (s_libraryLoaded) OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY(); }
    private void enginePrepareDrmState2(String value) { if (s_libraryLoaded) OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(value); else engine.setOption("enginePrepareDrmState2", value); }
    private void engineReportBuffering(int value) { if (s_libraryLoaded) OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(value); else engine.setOption("engineReportBuffering", value); }
    private void engineSetSurfaceView(Object target, int value) { if (s_libraryLoaded) OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(target, value); else engine.setOption("engineSetSurfaceView", target); }
    private void engineResetPlayerState() { if (s_libraryLoaded) OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK(); }
    private String engineGetNonFilteredPlaybackSessionReport2() { return s_libraryLoaded ? OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK() : null; }
    private boolean engineCanVideoExperienceBeEnabled() throws UnsupportedOperationException { return s_libraryLoaded ? OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U() : false; }
    private void engineApplyFlag(boolean enabled) { if (s_libraryLoaded) OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(enabled); else engine.setOption("engineApplyFlag", enabled); }
    private int[] engineApplySurfaceSize() { return s_libraryLoaded ? Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU() : null; }
    private void engineVastClickThrough() { if (s_libraryLoaded) Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE(); }
    private boolean engineGetNonFilteredPlaybackSessionReport3() { return s_libraryLoaded ? QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ() : false; }
    private Object[] engineGetAlternatesInfo() { return s_libraryLoaded ? QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU() : null; }
    private void engineSignalFullScreen(boolean enabled) { if (s_libraryLoaded) QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(enabled); else engine.setOption("engineSignalFullScreen", enabled); }
    private void engineForwardNativeEvent(int first, String second, int third, int fourth, int fifth) { if (s_libraryLoaded) QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(first, second, third, fourth, fifth); else engine.setOption("engineForwardNativeEvent", first); }
    private boolean engineOnRendererDeleted(Object target, int value) { return s_libraryLoaded ? QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(target, value) : false; }
    private void engineCheckSecureDecoderRequirements(Object first, Object second, boolean third, boolean fourth) { if (s_libraryLoaded) QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(first, second, third, fourth); else engine.setOption("engineCheckSecureDecoderRequirements", first); }
    private Object[] engineGetAudioTracks() { return s_libraryLoaded ? QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E() : null; }
    private void engineForwardNativeTimes(long first, long second) { if (s_libraryLoaded) QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(first, second); else engine.setOption("engineForwardNativeTimes", first); }
    private int engineGetCurrentBufferLevel() { return s_libraryLoaded ? QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI() : 0; }
    private void engineOnHostResume() { if (s_libraryLoaded) QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK(); }
    private void engineForwardNativeObject(Object target, int value) { if (s_libraryLoaded) QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(target, value); else engine.setOption("engineForwardNativeObject", target); }
    private int enginePrepareDrmState3(Object target, int value, boolean flag) { return s_libraryLoaded ? RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(target, value, flag) : 0; }
    private int engineGetStreamQuality2() { return s_libraryLoaded ? RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK() : 0; }
    private void engineRefreshSubtitles() { if (s_libraryLoaded) RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK(); }
    private Object engineGetDownloadedFragment(int value) { return s_libraryLoaded ? REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(value) : null; }
    private void engineChangeDisplayMode(int value) { if (s_libraryLoaded) REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(value); else engine.setOption("engineChangeDisplayMode", value); }
    private void engineSetIPTVLocalTimeShiftEnabled2(boolean enabled, String value) { if (s_libraryLoaded) RTRBQ0I2MzA4Mjc2NEIxRDg4QjJFRkY4RDAyQUQyRTIK(enabled, value); else engine.setOption("engineSetIPTVLocalTimeShiftEnabled2", enabled); }
    private void engineSkipAdTunnel(boolean enabled, int value) throws IllegalStateException, IOException { if (s_libraryLoaded) RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(enabled, value); else engine.setOption("engineSkipAdTunnel", enabled); }
    private int engineGetHttpStreamingCurrentBitrate() { return s_libraryLoaded ? RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA() : 0; }
    private void engineCloseSubtitleFile() { if (s_libraryLoaded) RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg(); }
    private Object[] engineGetAdMarkers() { return s_libraryLoaded ? RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK() : null; }
    private void engineSetDemoMode(boolean enabled) { if (s_libraryLoaded) RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(enabled); else engine.setOption("engineSetDemoMode", enabled); }
    private void engineAdSetRequest(String value, int number, Object target) throws IOException, IllegalArgumentException { if (s_libraryLoaded) RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(value, number, target); else engine.setOption("engineAdSetRequest", value); }
    private void engineSetDrmCertificatePath(String value) { if (s_libraryLoaded) RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(value); else engine.setOption("engineSetDrmCertificatePath", value); }
    private int[] engineGetHttpStreamingSeekableRangeExtended() { return s_libraryLoaded ? RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM() : null; }
    private void engineOnNativeEvent(int displayMode, float aspectRatio, int sx, int sy, int ex) { if (s_libraryLoaded) RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(displayMode, aspectRatio, sx, sy, ex); else engine.setOption("engineOnNativeEvent", displayMode); }
    private void engineSetSubtitleUrls(String value) { if (s_libraryLoaded) RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(value); else engine.setOption("engineSetSubtitleUrls", value); }
    private void enginePrepareDrmState4(String header, String value) { if (s_libraryLoaded) RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(header, value); else engine.setOption("enginePrepareDrmState4", header); }
    private Object[] engineGetSecondaryContents() { return s_libraryLoaded ? RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK() : null; }
    private void engineSetSafeTVPlaybackParameters(Object surface) { if (s_libraryLoaded) RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(surface); else engine.setOption("engineSetSafeTVPlaybackParameters", surface); }
    private void engineHandleOpenFailure2(boolean enabled) { if (s_libraryLoaded) Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(enabled); else engine.setOption("engineHandleOpenFailure2", enabled); }
    private Object[] engineGetAdSwitchPoints() { return s_libraryLoaded ? TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD() : null; }
    private int engineMapTrackCode(int trackCategory) { return s_libraryLoaded ? Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(trackCategory) : 0; }
    private void engineSetVideoParameters(float offset, float scaleMode, float rotation) { if (s_libraryLoaded) YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(offset, scaleMode, rotation); else engine.setOption("engineSetVideoParameters", offset); }
    private void engineSetWatermarkingProvisionningUrl(String value) { if (s_libraryLoaded) YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(value); else engine.setOption("engineSetWatermarkingProvisionningUrl", value); }
    private void enginePrepareAsyncInternal(Object tunerHandler, Object activityManager) { if (s_libraryLoaded) nativeMP_setTunerHandler(tunerHandler, activityManager); else engine.setOption("enginePrepareAsyncInternal", tunerHandler); }
    private void engineInternalSetUpdateRightsMode(int mode) { if (s_libraryLoaded) nativeMP_setUpdateRightsMode(mode); else engine.setOption("engineInternalSetUpdateRightsMode", mode); }
    private void engineSetRealtimeEventReportBackendURL(String backendURL) { if (s_libraryLoaded) nativeMP_setRealtimeEventReportBackendURL(backendURL); else engine.setOption("engineSetRealtimeEventReportBackendURL", backendURL); }
    private void enginePrepareAsyncInternal2(String vrmAddress, String companyName, String applicationID, String hashicalKey) { if (s_libraryLoaded) nativeMP_setVRMConfiguration(vrmAddress, companyName, applicationID, hashicalKey); else engine.setOption("enginePrepareAsyncInternal2", vrmAddress); }
    private String engineGetRealtimeEventReport() { return s_libraryLoaded ? nativeMP_getRealtimeEventReport() : null; }
    private void engineGetSecondaryStreamURL() { if (s_libraryLoaded) nativeMP_getSecondaryStreamURL(); }
    private void engineSetNativeFlag(boolean enabled) { if (s_libraryLoaded) oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(enabled); else engine.setOption("engineSetNativeFlag", enabled); }
    private VOWidevineAgent getWidevineAgent() { return initWidevineAgent(); }

    // Accessors the nested classes call.
    private boolean licenseTimerArmed;
    private int configuredVideoTrack;
    private boolean codecConfigured;
    private boolean remoteConfigured;
    private boolean secureSessionStarted;
    private boolean suspendedByHdmi;
    private int totalMemoryMb;
    private int availableMemoryMb;
    private String wifiInfo;

    static int getAlternateCount(VOPlayer p) { return p.alternateCount; }
    static void setAlternateCount(VOPlayer p, int count) { p.alternateCount = count; p.alternateIndex = 0; }
    static void incrementAlternateIndex(VOPlayer p) { p.alternateIndex++; }
    static void setConfiguredVideoTrack(VOPlayer p, int track) { p.configuredVideoTrack = track; }
    static long getLicenseExpiration(VOPlayer p) { return p.licenseExpiration; }
    static void setBufferStartTime(VOPlayer p, long time) { p.bufferStartTime = time; }
    static void applyBooleanFlag(VOPlayer p, boolean armed) { p.licenseTimerArmed = armed; }
    static void refreshFingerprint(VOPlayer p) { p.renderFingerprint(p.fingerprintData); }
    static void applyFingerprint(VOPlayer p, VOFingerprintData data) { p.renderFingerprint(data); }
    static boolean isDrmReady(VOPlayer p) { return p.drmReady; }
    static void setSecureSessionStarted(VOPlayer p, boolean started) { p.secureSessionStarted = started; }
    static boolean isReleasing(VOPlayer p) { return InternalState.RELEASING == p.playerState || p.released; }
    static int getCodecType(VOPlayer p) { return p.codecType; }
    static void setCodecType(VOPlayer p, int type) { p.codecType = type; }
    static int getRequestedCodecType(VOPlayer p) { return p.forcedCodecType; }
    static boolean isCodecForced(VOPlayer p) { return false; }
    static boolean isCodecTypeSupported(VOPlayer p, int type) { return p.isFeatureSupported2(type); }
    static boolean isFallbackToDefaultCodec(VOPlayer p) { return false; }
    static void setCodecConfigured(VOPlayer p, boolean configured) { p.codecConfigured = configured; }
    static void setRemoteConfigured(VOPlayer p, boolean configured) { p.remoteConfigured = configured; }
    static void setVideoMediaCrypto(VOPlayer p, MediaCrypto crypto) { p.mediaCrypto = crypto; }
    static void setAudioMediaCrypto(VOPlayer p, MediaCrypto crypto) { p.secureMediaCrypto = crypto; }
    static void setInBackground(VOPlayer p, boolean background) { p.applicationInBackground = background; p.setStatisticsEnabled(background); }
    static void setSuspended(VOPlayer p, boolean suspended) { p.suspendedByHdmi = suspended; p.applyVideoSuspended(suspended); }
    static void setMemoryInfo(VOPlayer p, int totalMb, int availableMb) { p.totalMemoryMb = totalMb; p.availableMemoryMb = availableMb; }
    static int parseGatewayAddress(VOPlayer p, String address) { String[] b = address.split("\\."); int v = 0; for (int i = b.length - 1; i >= 0; i--) v = (v << 8) | (Integer.parseInt(b[i]) & 0xff); return v; }
    static void setWifiInfo(VOPlayer p, int level, String bssid, int speed, int frequency, int gateway) { p.wifiInfo = "level:" + level + " bssid:" + bssid + " speed:" + speed + " frequency:" + frequency + " gateway:" + gateway; }
    static void onNetworkInfoCollected(VOPlayer p) { p.engine.setOption("networkInfo", p.wifiInfo); }
    static String getCustomConfigName(VOPlayer p) { return p.licenseUrl == null ? "" : p.licenseUrl; }
    static void notifyConfigMissing(VOPlayer p) { p.engine.setOption("remoteConfig", null); }
    static void applyJsonArray(VOPlayer p, JSONArray array) { p.engine.setOption("remoteConfig", array.toString()); }
    static String getCurrentPlaybackContent(VOPlayer p) { return p.dataSourceUrl; }
    static boolean isWaitingForSurface(VOPlayer p) { return p.waitingForVideoSurface; }
    static Object getSurfaceLock(VOPlayer p) { return p.surfaceWaitLock; }
    static boolean isWaitingForOverlay(VOPlayer p) { return p.waitingForVideoSurface; }
    static Object getOverlayLock(VOPlayer p) { return p.surfaceWaitLock; }
    static VOTIFVideoOverlayView getOverlayView(VOPlayer p) { return p.overlayView; }
    static boolean hasPendingSurface(VOPlayer p) { return !p.hasVideoSurface(); }
    static boolean hasPendingOverlay(VOPlayer p) { return p.overlayView == null; }
    static boolean isTunerActive(VOPlayer p) { return p.tunerHandler != null; }
    static Handler getMessageHandler(VOPlayer p) { return p.eventHandler; }
    static VOSmartLibManager getSmartLibManager2(VOPlayer p) { return p.smartLibManager; }
    static void setWakeLockState(VOPlayer p, boolean on) { p.updateWakeLock(on); }
    static void notifyPlaybackState(VOPlayer p) { p.engine.setOption("stateNotified", p.engine.getStateIndex()); }
    static void refreshPlayer(VOPlayer p) { p.videoSizeAvailable = p.readVideoWidth() > 0; }
    static void syncDisplayState(VOPlayer p) { DisplayState.refreshDisplays(p.displayState); }
    static void handleDisplayEvent(VOPlayer p) { DisplayState.refreshDisplays(p.displayState); }
    static void updateSurfaceState(VOPlayer p) { p.videoSizeAvailable = p.hasVideoSurface(); }
    static void handlePlaybackReady(VOPlayer p) { setPlayerState(p, InternalState.OPENING); finishPreparation(p); }
    static boolean canOpen(VOPlayer p) { return waitUntilReadyOf(p); }
    static void notifySurfaceLost(VOPlayer p) { p.activeSurface = null; }
    static void notifyLicenseAcquired(VOPlayer p) { p.drmReady = true; }
    static void handleDrmFailure(VOPlayer p) { postError(p, 3100); }
    static void applyRetryMode(VOPlayer p, int code) { postError(p, code); }
    static void postError(VOPlayer p, int code) { if (p.eventHandler != null) p.eventHandler.sendMessage(p.eventHandler.obtainMessage(100, code, 0)); }
    static void dispatchEvent(VOPlayer p, int what, int extra) { p.engine.setOption("lastError", what + "/" + extra); }
    static void dispatchMessage(VOPlayer p, Message message) { if (p.eventHandler != null) p.eventHandler.dispatchMessage(message); }
    static void applyIntPair(VOPlayer p, int first, int second) { p.engine.setOption("info", first + "/" + second); }
    static int getBitrateLimitValue(VOPlayer p) { return p.maximumBitrate; }
    static void triggerPlaybackList(VOPlayer p) { if (p.currentPlaybackContent != null) p.applyPlaybackList(); }
    static String getSystemInfoString(VOPlayer p) { return String.valueOf(p.systemInfo); }
    static VOBaseMediaDrmAgent.OnMediaDrmAgentListener getMediaDrmListener(VOPlayer p) { return p.statsCollector; }
    static int getAudioHeaderSize(VOPlayer p, int index) { return 0; }
    static int getVideoHeaderSize(VOPlayer p, int index) { return 0; }
    static int getAudioKidSize(VOPlayer p, int index) { return 0; }
    static int getVideoKidSize(VOPlayer p, int index) { return 0; }
    static void getAudioHeader(VOPlayer p, ByteBuffer block, int size, int index) { }
    static void getVideoHeader(VOPlayer p, ByteBuffer block, int size, int index) { }
    static void getAudioKid(VOPlayer p, ByteBuffer block, int size, int index) { }
    static void getVideoKid(VOPlayer p, ByteBuffer block, int size, int index) { }
    static void initPlatformInfo(VOPlayer p) { if (p.systemInfo == null) setSystemInfo(p, VOSystemInfoRetriever.getSystemInfo(p.context)); }
    static void refreshPlatformState(VOPlayer p) { p.updateNetworkInfo(); }
    static boolean shouldRunFullBenchmark(VOPlayer p) { return false; }
    static void checkDeviceCapabilities(VOPlayer p) { p.engine.setOption("systemInfo", p.systemInfo); }
    static void setupDrm(VOPlayer p) { p.applyDrmSettings(); }
    static void setupRenderer(VOPlayer p) { p.refreshSurface(); }
    static boolean isSecureOutputRequired(VOPlayer p) { return p.drmType != null && DrmAgent.EDrmType.DRM_TYPE_UNKNOWN != p.drmType; }
    static void finishPreparation(VOPlayer p) { p.engine.setLicensePath(licensePath); if (p.engine.prepare()) setPlayerState(p, InternalState.PREPARED); else postError(p, MEDIA_ERROR_BAD_LICENSE); }
    private void startWorkers() { new MediaDrmSetupThread().start(); }
    private void attachToPlayer(VOPlayer owner) { this.chainedPlayer = owner; }
    private void copyStateFrom(VOPlayer other) { engine.setMuted(other.engine.isMuted()); engine.setVolume(other.engine.getVolume()); engine.setSpeed(other.engine.getSpeed()); }
    private void handleJsonArray(JSONArray array) { applyJsonArray(this, array); }
    private void handlePlayerEvent(int what, int extra) { if (eventHandler != null) eventHandler.sendMessage(eventHandler.obtainMessage(what, extra, 0)); }
}

package com.telvanex.voplayer;
import android.content.Context;
import android.graphics.Bitmap;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import com.telvanex.mediacas.VOMediaCasAgentWidevine;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * <p>VO Player implementation.</p>
 *
 */
public class VOPlayer implements PlayerApi {
    // ******************************************************************************
    // Member(s)
    // ******************************************************************************
    private static        boolean benchmarkDone = false;
    // ******************************************************************************
    // Attribute(s)
    // ******************************************************************************
    private       VOSurfaceView                       surfaceView         = null;
    private       VOTIFVideoOverlayView               overlayView         = null;
    private       VOSystemInfo                        systemInfo          = null;
    private       int                                 forcedCodecType     = 0;
    private       VOPlayer                            delegate            = null;
    private       VOPlayer                            chainedPlayer       = null;
    protected     boolean                             bufferingActive     = false;
    private       int                                 displayMode         = 0;
    private       int                                 chunkIndex          = -1;
    private       NetworkConstraint                   networkConstraint   = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private       String                              codecName           = null;
    private       Context                             context             = null;
    private       PlayerState                         playerState         = PlayerState.CREATED;
    private       VOFingerprintData                   fingerprintData     = null;
    private       String                              codecsTypeName      = null;
    private       boolean                             isAudioOnly         = false;
    /**
     * Milliseconds added to RTP/UDP video positions and removed from the seekable start, so both
     * use the same time base.
     */
    private       int                                 previousPositionOffset = 0;
    private       boolean                             deferErrors;
    private       MediaCasEventListener               mediaCasListener;
    private       boolean                             looping;
    private       String                              cachedSourceUrl;
    private       VOMediaCasAgent                     mediaCasAgent;
    private       VOMediaCasAgent.MediaCasType        mediaCasType;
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

        return (VOAlternateInfo[]) QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();
    }

    /**
     * Reports the current protocol audio tracks.
     */
    @Override
    public VOAudioTrack[] getAudioTracks() {
        if (this.isDelegated()) {
            return this.delegate.getAudioTracks();
        }

        return (VOAudioTrack[]) QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();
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
                NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(1);
                codecName = this.codecName;
                break;
            case VOMediaTypeVideo:
                // Refreshes this.codecName for the video track.
                NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(0);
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
        if (PlayerState.RELEASING == this.playerState) {
            return ret;
        }

        ret = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(this.systemInfo, this.forcedCodecType, true);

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

        return QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();

    }

    /**
     * Reports the current live latency.
     */
    @Override
    public int getCurrentLiveLatency() {
        return NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();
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

        return ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();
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
            r = MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();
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
            r = MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();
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

        return ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();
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

        VODownloadedFragment downloadedFragment = (VODownloadedFragment) REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(idx);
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

        return M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();
    }

    /**
     * Reports the Experience Metrics failures.
     */
    public int getExperienceMetricsFail() throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.getExperienceMetricsFail();
        }

        return Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
    }

    /**
     * Reports the Experience Metrics successes.
     */
    public int getExperienceMetricsSuccess() throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.getExperienceMetricsSuccess();
        }

        return QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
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
            b = this.scrubbingThumbnails.getFrameAt(msec);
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

        return MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();
    }

    /**
     * Reports the current HTTP based streaming bitrate.
     */
    @Override
    public int getHttpStreamingCurrentBitrate() {
        if (this.isDelegated()) {
            return this.delegate.getHttpStreamingCurrentBitrate();
        }

        return RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();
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

        final int metadataSizeBytes = N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();
        // A size of zero or below means there is no ID3 data, so nothing is allocated.
        if (metadataSizeBytes <= 0) {
            return null;
        }

        // The direct buffer is sized exactly to the reported metadata size before being filled.
        ByteBuffer bbIcy = ByteBuffer.allocateDirect(metadataSizeBytes);
        if (bbIcy != null) {
            N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(bbIcy, metadataSizeBytes);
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

        int networkConstraintIndex = MzA2QkMzNDNBMjYxNDY2Njg2RUM3MkNERDZENThBMzQK();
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
        int[] r = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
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
        if (!QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ()) {
            return null;
        }

        nonValidReport.report = NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();
        nonValidReport.internalReport = OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();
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
        if (!QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ()) {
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
     * Describes the network configuration.
     */
    public enum NetworkConstraint {
        /**
         * The declaration order is the index mapping used in getHttpStreamingNetworkConstraint, so
         * entries must not be reordered or inserted before the last one.
         */
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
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
     * Media CAS agent for VRM Widevine.
     */
    public class VrmWidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        /**
         * The constructor is private, so instances are created only by getAgentMediaCas. As an
         * inner class, the agent is bound to the enclosing player.
         */
        private VrmWidevineCasAgent(Context context) {
            super(context);
        }

        @Override
        public MediaCasConfiguration getConfiguration() {
            // The configuration is built from the inherited URL fields at call time, so later
            // changes to them are picked up.
            return new MediaCasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }
    }

    /**
     * Media CAS agent for VRM VODRM.
     */
    public class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {
        private VodDrmCasAgent(Context context) {
            super(context);
        }

        @Override
        public MediaCasConfiguration getConfiguration() {
            // The configuration is built from the inherited URL fields at call time, so later
            // changes to them are picked up.
            return new MediaCasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }
    }

    /**
     * Describes the different DRM types.
     */
    public enum EDrmType {
        /// <summary>   The current drm is none. </summary>
        NONE,
        /// <summary>   The current drm is Playready. </summary>
        PLAYREADY,
        /// <summary>   The current drm is Widevine. </summary>
        WIDEVINE,
        /// <summary>   The current drm is VODRM. </summary>
        VODRM,
        /// <summary>   The current drm is FairPlay. </summary>
        FAIRPLAY,
        /// <summary>   The current drm is VERIMATRIX. </summary>
        VERIMATRIX,
    }

    /**
     * Describes the Playready DRM engine types.
     */
    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    /**
     * Describes the different media types.
     */
    public enum VOMediaType {
        VOMediaTypeUnkwown,
        VOMediaTypeVideo,
        VOMediaTypeAudio
    }

    /**
     * Player Instance States.
     */
    public enum PlayerState {
        /**
         * States are listed in lifecycle order. RELEASING is checked in getCodecsType to skip
         * querying.
         */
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
}

/*
 * Sets up the streaming engine for Android use and exposes it through one object. The constructor
 * installs settings and a client setup on Platform, opens a control channel and builds an Engine
 * that handles it. Later calls open, prepare, create players or pushers, run a local HTTP tunnel
 * and shut down, each forwarding to that engine. Player attributes given at construction are
 * copied onto every player it creates.
 */
package prirono.osa2.android;

import prirono.ClientSetup;
import prirono.Channel;
import prirono.Settings;
import prirono.Scheduler;
import prirono.TunnelServer;
import prirono.j.util.HashMap;
import prirono.j.util.MMapIterator;
import prirono.ProxyUrl;
import prirono.LocalProxyPool;
import prirono.ProxyEntry;
import prirono.osa2.StreamPusher;
import prirono.osa2.PlayerCore;
import prirono.osa2.Engine;
import prirono.osa2.listeners.PrironoLauncher;
import prirono.osa2.listeners.PrironoSystemListener;
import prirono.osa2.listeners.ProblemListener;
import prirono.osa2.listeners.ProgressListener;
import prirono.p.Tables;
import prirono.Platform;
import prirono.util.OctoException;
import prirono.util.Strings;
import prirono.util.xml.XmlNode;
import prirono.UrlLists;

public final class PrironoSystem {

    public static final String MEDIA_PLAYER_NATIVE = "androidmediaplayer";
    public static final String MEDIA_PLAYER_VITAMIO = "androidvitamioplayer";
    public static final String ANDROID_NEXSTREAMING_PLAYER = "androidnexstreamingplayer";
    public static final String MEDIA_PLAYER_FLASH = "androidflashplayer";


    /**
     * Opens the engine with the launcher given at construction.
     */
    public void open() {
        engine.open(launcher);
    }

    /**
     * Does nothing unless setPendingEndpoint, reached through AndroidPrironoCreator.setPort, has
     * supplied a host; otherwise the call is silently dropped.
     */
    public void prepare(long timeInfoLive, String endpointList) {
        if (pendingHost!=null)
            engine.prepare(pendingHost, pendingPort, timeInfoLive, endpointList);
    }

    /**
     * Runs the shutdown action, then shuts down the engine.
     */
    protected void shutdown(Runnable onComplete) {
        // shutdownAction may be null, in which case only the engine is shut down.
        if (shutdownAction != null)
            shutdownAction.run();
        engine.shutdown(onComplete);
    }

    /**
     * Returns zero until openHTTPTunnel has installed a tunnel server; the two methods below
     * behave the same way.
     */
    public int getHTTPTunnelSegmentBytes() {
        final Engine e = this.engine;
        return e.getTunnel() == null ? 0 : e.getTunnel().segmentBytes();
    }

    public int getHTTPTunnelTotalBytes() {
        return engine.getTunnel() == null ? 0 : engine.getTunnel().totalBytes();
    }

    public void resetHTTPTunnelCounters() {
        if (engine.getTunnel() != null)
            engine.getTunnel().resetCounters();
    }

    /**
     * Call in order to create a stream player.
     * @return StreamPlayer
     */
    public StreamPlayer createStreamPlayer(String endpointUrl) {
        // Each configured player attribute becomes an open attribute on the new core before the
        // facade wraps it.
        PlayerCore sp = engine.createStreamPlayer(endpointUrl);
        for (MMapIterator it = playerAttributes.iterator(); it.hasNext(); )
            sp.setOpenAttribute((String) it.next(), (String) it.value());
        return new StreamPlayer(sp);
    }

    public void addPlayerNameAndVersion(String playerName, String playerVersion, String playerRevision) {
        // The fixed arguments register the player with type url and both flags false.
        engine.addPlayer(playerName, playerVersion, playerRevision, "url", false, false);
    }

    public void setPrironoSystemListener(PrironoSystemListener listener) {
        this.engine.setSystemListener(listener);
    }

    public ProblemListener getProblemListener() {
        return problemListener;
    }

    public void setStartupListener(ProgressListener listener) {
        this.engine.setStartupListener(listener);
    }

    public String platformIdentificationInBase64() {
        return Engine.platformIdentificationInBase64();
    }

    /**
     * Call in order to create a pusher stream.
     * This will provide you with a stream pusher you can use
     *
     * @return StreamPusher
     */
    public StreamPusher createStreamPusher(String endpointUrl, String pushPassword, String metaDataString) {
        return engine.createStreamPusher(endpointUrl, pushPassword, metaDataString);
    }

    public String version() {
        return "1410300@v326";
    }

    // Starts a local tunnel server for the comma-separated urls and returns their local addresses.
    public String openHTTPTunnel(String urls) {
        // For urls a,b it allocates one local proxy entry per url and starts one TunnelServer on
        // the engine's executor that serves them all. It registers that server with the engine and
        // returns the local urls joined by commas, in input order. An OctoException from parsing
        // or allocation is rethrown unchecked.
        final String[] a = Strings.split(urls, ',', false);
        final String[] ns = new String[a.length];
        try {
            final ProxyEntry[] t = new ProxyEntry[a.length];
            for (int i = 0; i < a.length; i++) {
                final ProxyUrl url = new ProxyUrl(a[i]);
                ns[i] = (t[i] = proxyPool.allocate(url)).getLocalUrl().toString();
            }
            TunnelServer incomingServer = new TunnelServer(engine.getExecutor(), t);
            incomingServer.start();
            engine.setTunnelServer(incomingServer);
        } catch (OctoException e) {
            throw new RuntimeException(e);
        }
        return Strings.join(ns, ',');
    }


    // --- private

    protected PrironoSystem(PrironoLauncher launcher,
                              Runnable shutdownAction,
                              HashMap playerAttributes,
                              ProblemListener plistener,
                              boolean validateSsl,
                              String username) {
        this.launcher = launcher;
        this.playerAttributes = playerAttributes;
        this.shutdownAction = shutdownAction;

        // The same empty auth node feeds the client setup and both url lists built from it.
        final XmlNode auth = new XmlNode("e");
        final String clientId = "Android-SDK";

        final ClientSetup uai = new ClientSetup(
                "",
                null,
                clientId,
                auth,
                null,
                false,
                null,
                Tables.empty(),
                UrlLists.defaultList(auth),
                UrlLists.listAt(auth, 1),
                Tables.empty(),
                Tables.empty(),
                null,
                new HashMap()
        );

        // Settings and the client setup are installed through static Platform calls, so this
        // instance does not hold them and a later PrironoSystem would set them again.
        Settings settings = new Settings();
        settings.setValidateSsl(validateSsl);
        settings.setUsername(username);
        settings.setVerbose(false);
        Platform.setSettings(settings);
        Platform.setClientSetup(uai);
        // The channel exists before the engine because the engine is built on it. The engine is
        // made the channel's handler only once it is fully configured.
        Channel channel = Channel.open(Scheduler.get(), "cpctrl", 256);
        engine = new Engine(channel, "");
        engine.setProblemListener(plistener);
        // Kept so getProblemListener can return it; the engine is given its own reference.
        this.problemListener = plistener;
        channel.setHandler(engine);
    }


    protected void setPendingEndpoint(String pendingHost, int pendingPort) {
        this.pendingHost = pendingHost;
        this.pendingPort = pendingPort;
    }

    private Engine engine;
    /**
     * Pool from which openHTTPTunnel takes local proxy entries.
     */
    private final LocalProxyPool proxyPool = new LocalProxyPool("127.0.0.1", 9000, 9100);

    private HashMap playerAttributes;
    private PrironoLauncher launcher;
    private Runnable shutdownAction;
    private ProblemListener problemListener;
    private String pendingHost;
    private int pendingPort;
}

/*
 * Wraps a VODownloader so it acts as its own error, info and prepared listener, keeping a State
 * value updated from those callbacks and from start, stop and key renewal. It forwards each
 * callback to one second-level listener of the matching interface. Setup order matters: construct,
 * call initialize while the state is still NEW, set the three second-level listeners, then assign
 * the data source. When a second-level listener is missing, the matching callback sets the state
 * to UNAVAILABLE and returns false.
 */
package ai.ixvozo.voplayer;

import android.content.Context;

import com.telvanex.vodownloader.VODownloader;

public class VoDownloadWrapper extends VODownloader
        implements VODownloader.OnErrorListener, VODownloader.OnInfoListener, VODownloader.OnPreparedListener {
    public static final String TAG="VoDownloadWrapper";
    public String dataSource=null;
    /**
     * setMaxRunningDownloads passes this value to a static VODownloader setter, so the limit
     * applies beyond this one wrapper; the default of 1 is only recorded here until that setter
     * runs.
     */
    public int maxRunningDownloads = 1;
    /**
     * Records the last setMobileDataAllowed value; the network constraint itself changes only
     * through that setter.
     */
    public boolean mobileDataAllowed;

    /**
     * Second-level callbacks carry the wrapper itself; the boolean returned by onInfo2 and
     * onError2 becomes the wrapper's answer to the downloader.
     */
    public interface InfoListener{
        boolean onInfo2(VoDownloadWrapper wrapper, int what, int extra);
    }

    public interface ErrorListener {
        boolean onError2(VoDownloadWrapper wrapper, int what, int extra);
    }

    public interface PreparedListener{
        void onPrepared2(VoDownloadWrapper wrapper);
    }

    public PreparedListener preparedListener2 = null;
    public ErrorListener errorListener2 = null;
    public InfoListener infoListener2 = null;

    /**
     * allStates returns a new array in declaration order on each call.
     */
    public enum State {
        UNAVAILABLE,
        NEW,
        INITIALIZED,
        DOWNLOADING,
        RENEWINGKEYS,
        PREPARED,
        PAUSED,
        ERROR;
        public static State[] allStates(){
            return new State[]{
                    UNAVAILABLE,NEW,INITIALIZED,DOWNLOADING,RENEWINGKEYS,PREPARED,PAUSED,ERROR
            };
        }
    }

    /**
     * Every wrapper starts in NEW, the only state in which initialize succeeds.
     */
    public State state = State.NEW;

    public VoDownloadWrapper(Context context, String mediaId) {
        super(context,mediaId);
    }

    public String getDataSource() {
        return dataSource;
    }

    public State getState() {
        return state;
    }

    /**
     * Throws IllegalStateException outside NEW, so a second call fails with Wrong state:
     * INITIALIZED. On success, the downloader's callbacks are routed to this object.
     */
    public void initialize() throws IllegalStateException {
        synchronized (state){
            if (state!=State.NEW)
                throw new IllegalStateException("Wrong state: "+state.name());
        }

        super.setOnErrorListener(this);
        super.setOnInfoListener(this);
        super.setOnPreparedListener(this);

        this.setState(State.INITIALIZED);
    }

    /**
     * With a listener, the state becomes ERROR before forwarding, so the listener already sees
     * ERROR; without one, it becomes UNAVAILABLE.
     */
    @SuppressWarnings("SameBooleanReturn")
    @Override
    public boolean onError(VODownloader vodl, int what, int extra) {
        boolean b;
        if (errorListener2!=null){
            setState(State.ERROR);
            b=errorListener2.onError2(this,what,extra);
        }else{
            setState(State.UNAVAILABLE);
            b=false;
        }
        return b;
    }
    @SuppressWarnings("SameBooleanReturn")
    @Override
    public boolean onInfo(VODownloader vodl, int what, int extra) {

        boolean b;

        // The state changes for only three codes: completion and network recovery give PREPARED,
        // and network loss gives ERROR. Other codes, such as progress, leave the state as it is.
        if (infoListener2!=null){

            // info codes reported by the downloader
            if (what==VODownloader.DOWNLOADER_INFO_DOWNLOAD_COMPLETED)
                setState(State.PREPARED);
            else if (what==VODownloader.DOWNLOADER_INFO_NETWORK_DOWN)
                setState(State.ERROR);
            else if (what==VODownloader.DOWNLOADER_INFO_NETWORK_BACK)
                setState(State.PREPARED);

            b=infoListener2.onInfo2(this, what, extra);
        }
        else{
            setState(State.UNAVAILABLE);
            b=false;
        }
        return b;
    }

    /**
     * Sets PREPARED before notifying, or UNAVAILABLE when no listener is set.
     */
    @Override
    public void onPrepared(VODownloader variant) {
        if (preparedListener2!=null){
            setState(State.PREPARED);
            preparedListener2.onPrepared2(this);
        }else setState(State.UNAVAILABLE);
    }

    public void setMaxRunningDownloads(int maxRunningDownloads){
        this.maxRunningDownloads = maxRunningDownloads;
        VODownloader.setMaximumRunningDownloadAllowed(maxRunningDownloads);
    }

    public void setState(State state){
        this.state = state;
    }

    /**
     * The downloader is given the source first; if that call throws, the stored field keeps its
     * old value.
     */
    public void assignDataSource(String dataSource){
        super.setDataSource(dataSource);
        this.dataSource = dataSource;
    }
    /**
     * During a download the state stays DOWNLOADING; in any other state it becomes RENEWINGKEYS
     * before renewal starts.
     */
    @Override
    public void renewOfflineKeys(){
        if (state!=State.DOWNLOADING)
            setState(State.RENEWINGKEYS);
        super.renewOfflineKeys();
    }

    public void setWrapperOnErrorListener(ErrorListener listener){
        errorListener2=listener;
    }

    public void setWrapperOnInfoListener(InfoListener listener){
        infoListener2=listener;
    }

    public void setWrapperOnPreparedListener(PreparedListener listener){
        preparedListener2=listener;
    }

    /**
     * The state changes to DOWNLOADING only after super.start returns; an exception leaves it
     * unchanged.
     */
    @Override
    public void start(){
        super.start();
        this.setState(State.DOWNLOADING);
    }

    /**
     * PAUSED is set after super.stop returns.
     */
    @Override
    public void stop(){
        super.stop();
        this.setState(State.PAUSED);
    }

    public void setMobileDataAllowed(boolean bb){
        // false - restricts downloads to WIFI/Ethernet; true lifts that restriction again
        this.mobileDataAllowed=bb;
        // Example: false maps to WIFI_ETHERNET, and true maps to NONE.
        this.setDownloadNetworkConstraint(bb ? DownloadNetworkConstraint.NONE : DownloadNetworkConstraint.WIFI_ETHERNET);
    }
}

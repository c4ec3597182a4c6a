/*
 * Gives callers a handle on a push stream whose work lives in a PushCore. Setters, status requests
 * and initialize are wrapped in Runnables and posted to the core's executor, so they run there
 * rather than on the caller's thread. getOctolink and coreOf read the core directly.
 */
package prirono.osa2;

import prirono.osa2.listeners.PushStatusListener;

public final class StreamPusher extends StreamSuperClass {

    public void setOctolinkOption(final String option, final String value) {
        core.executor.post(new Runnable() {
                public void run() {
                    core.setOctolinkOption(option, value);
                }
            });
    }
    public String getOctolink() {
        return core.octolink;
    }
    /**
     * The listener is called on the executor with the status as it is when the task runs, not when
     * it was requested.
     */
    public void requestPushStatus(final PushStatusListener pushStatusListener) {
        core.executor.post(new Runnable() {
                public void run() {
                    pushStatusListener.statusChanged(core.pushStatus());
                }
            });
    }
    protected StreamPusher(String user, String liveId, String resultMsg, Engine outerEngine) {
        this.core = new PushCore(outerEngine.context, user, liveId, resultMsg, this);
        // Set after the core is built so the tag can include its pushId.
        this.tag = "STMPUSH-"+core.pushId + "-"+user;
    }
    public String toString() {
        return tag;
    }

    protected StreamCore getCore() {
        return core;
    }

    public void setMediaSourceUrlOption(final String mediaSourceUrl, final String playList) {
        core.executor.post(new Runnable() {
                public void run() {
                    core.setMediaSourceUrlOption(mediaSourceUrl, playList);
                }
            });
    }

    public void initialize() {
        this.getCore().executor.post(new Runnable() {
            @Override public void run() {
                core.initialize();
            }
        });
    }
    static PushCore coreOf(StreamPusher sp) {
        return sp.core;
    }

    private final PushCore core;
    private final String tag;
}

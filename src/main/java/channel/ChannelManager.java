/*
 * One process-wide instance lives in Holder and is created when Holder is first used. register
 * only appends, so the same channel registered twice is stored twice.
 */
package channel;

import java.util.ArrayList;
import java.util.List;

import web.WebChannel;

/**
 * Registry of the channels the app registers at start-up.
 */
public final class ChannelManager {

    private final List<WebChannel> channels = new ArrayList<>();

    public void register(WebChannel channel) {
        channels.add(channel);
    }

    public static final class Holder {
        private static final ChannelManager INSTANCE = new ChannelManager();

        public static ChannelManager getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Hosts a LiveEPGFragment through BaseContainerActivity and declares string key constants for a
 * title, channels and a page type, none of which this class reads itself.
 */
package ai.ixvozo.main.epg;

import ai.ixvozo.commonres.base.BaseContainerActivity;

public class LiveEPGActivity extends BaseContainerActivity<LiveEPGFragment> {

    public static final String EXTRA_TITLE = "extra.title";
    public static final String EXTRA_CHANNELS = "extra.channels";
    public static final String EXTRA_PAGE_TYPE = "extra.page.type";
}

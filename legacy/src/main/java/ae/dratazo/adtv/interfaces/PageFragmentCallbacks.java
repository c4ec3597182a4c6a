package ae.dratazo.adtv.interfaces;

import android.support.v4.app.Fragment;

/**
 * PageFragmentCallbacks
 * Communication between the Pager Fragments and the Host Pager Fragment.
 */
public interface PageFragmentCallbacks {

    Fragment getSelectedPage();

    int getSelectedPageIndex();

    /**
     * Lets the host pager remove page fragments when it decides they are needed no longer.
     */
    void cleanPagerFragmentsIfNeeded();


}

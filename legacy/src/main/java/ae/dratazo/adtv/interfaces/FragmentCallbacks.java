/*
 * Receives either a list of items or an error code, each tagged with an action.
 */
package ae.dratazo.adtv.interfaces;

import java.util.ArrayList;

public interface FragmentCallbacks {

    void populateList(ArrayList<Object> items, int action);

    void handleError(int error, int action);

}

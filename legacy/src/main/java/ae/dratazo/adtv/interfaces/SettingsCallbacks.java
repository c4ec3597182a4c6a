package ae.dratazo.adtv.interfaces;

/**
 * SettingsCallbacks
 * Communication between the Setting Item and the Activity.
 */
public interface SettingsCallbacks {

    /**
     * Returns the type of this setting item.
     */
    int getType();

    void loadSignInForm();

}

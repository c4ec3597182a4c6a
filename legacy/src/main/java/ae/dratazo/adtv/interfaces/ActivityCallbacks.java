package ae.dratazo.adtv.interfaces;

/**
 * ActivityCallbacks
 * Communication between NavigationDrawer Activity and the Fragments.
 */
public interface ActivityCallbacks {

    // Action Bar Image
    void setActionBarImage();
    /**
     * Overload taking an image URL for the action bar.
     */
    void setActionBarImage(String imageURL);

    // Action Bar Options
    void share();

    // Sign In Callbacks
    void requestSignIn();
    /**
     * rememberUser is passed along with the credentials for the sign-in.
     */
    void signInNative(final String email, final String password,
                      final boolean rememberUser);
    void showSocialLogin(String socialSiteKey);
    void loadLiveTV();
    void recoverPassword(String email);
    void logOut();

    // Register Account
    void registerAccount(String fullname, String countryID, String email,
                         String password, String mobileNumber);

    // Generic Actions
    void setActionBarVisibility(boolean visibility);
    void setStatusBarVisibility(boolean visibility);
    void setSideMenuLock(boolean lock);
    void setMenuItem(int menuItem);
    /**
     * itemState is applied to the side menu sub item with the given itemID.
     */
    void setStateSubItem(int itemID, int itemState);
    void checkSideMenuItem(int itemID, int itemState);

}

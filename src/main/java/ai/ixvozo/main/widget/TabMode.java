/*
 * Names the four viewer cases, adult or kid crossed with guest or signed in.
 */
package ai.ixvozo.main.widget;

/**
 * Who is watching the home screen: an adult or a kid profile, signed in or as a guest. The tabs, the
 * side menu and the search categories switch on it.
 */
public enum TabMode {
    ADULT_GUEST,
    ADULT_AUTHORISED,
    KID_GUEST,
    KID_AUTHORISED
}

package ai.ixvozo.main.widget;

/** Who is watching and whether they are signed in: picks the home tabs and the kids look. */
public enum TabMode {
    ADULT_GUEST, ADULT_AUTHORISED, KID_GUEST, KID_AUTHORISED
}

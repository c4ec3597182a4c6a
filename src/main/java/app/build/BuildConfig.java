package app.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String ENCRYPT_PACKAGE_OLD = "com.huawei.secure.android.common.encrypt";
    public static final String ENCRYPT_PACKAGE = "com.huawei.secure.android.common.encrypt";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10200303;
    public static final String VERSION_NAME = "1.2.0.307";
}

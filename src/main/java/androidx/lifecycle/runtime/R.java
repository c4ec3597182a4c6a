package androidx.lifecycle.runtime;

// Resource IDs (mirrors the resource declarations of the androidx library).
public final class R {
    private R() {
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 2131428991;

        private id() {
        }
    }
}

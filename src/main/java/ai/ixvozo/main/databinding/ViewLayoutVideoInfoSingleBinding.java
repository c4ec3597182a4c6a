/*
 * Binds the view_layout_video_info_single layout. inflate builds the view tree and passes its root
 * to bind. bind resolves ten required descendants by id into public final fields, or throws naming
 * the first id it could not find. The root plays two roles: it is held privately for getRoot and
 * also exposed as layoutVideoRoot, so both refer to the same ConstraintLayout.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutVideoInfoSingleBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind also stores this same object in layoutVideoRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ConstraintLayout layoutVideoBottom;

    /**
     * Not a separate child: bind fills this with the root view itself, so anything done to it acts
     * on getRoot's view.
     */
    @NonNull
    public final ConstraintLayout layoutVideoRoot;

    @NonNull
    public final ConstraintLayout layoutVideoTop;

    @NonNull
    public final ProgressBar pbVideo;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvVideoTag;

    @NonNull
    public final TextView tvVideoTitleBottom;

    @NonNull
    public final TextView tvVideoTitleMiddle;

    @NonNull
    public final TextView tvVideoTitleTop;

    private ViewLayoutVideoInfoSingleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
            @NonNull ConstraintLayout layoutVideoBottom,
            @NonNull ConstraintLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
            @NonNull ProgressBar pbVideo, @NonNull TextView tvVideoName,
            @NonNull TextView tvVideoTag, @NonNull TextView tvVideoTitleBottom,
            @NonNull TextView tvVideoTitleMiddle, @NonNull TextView tvVideoTitleTop) {
        this.rootView = rootView;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
        this.layoutVideoBottom = layoutVideoBottom;
        this.layoutVideoRoot = layoutVideoRoot;
        this.layoutVideoTop = layoutVideoTop;
        this.pbVideo = pbVideo;
        this.tvVideoName = tvVideoName;
        this.tvVideoTag = tvVideoTag;
        this.tvVideoTitleBottom = tvVideoTitleBottom;
        this.tvVideoTitleMiddle = tvVideoTitleMiddle;
        this.tvVideoTitleTop = tvVideoTitleTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutVideoInfoSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching, so parent only supplies layout parameters,
     * and the root is then added manually. When attachToParent is true, parent must not be null,
     * because addView is called on it.
     */
    @NonNull
    public static ViewLayoutVideoInfoSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_layout_video_info_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutVideoInfoSingleBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Each lookup sets id before searching, so the code after the block knows which view was
        // missing. For example, if tv_video_tag and tv_video_title_top are both absent, only
        // tv_video_tag is reported, because it is tried first. Every break comes after an
        // assignment to id, so id is always set when the block is left.
        missingId: {
            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.layout_video_bottom;
            ConstraintLayout layoutVideoBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoBottom == null) {
                break missingId;
            }

            // The root is taken as layoutVideoRoot without any lookup and without changing id, so
            // this step can never send control to the missing-view path. If the root is not a
            // ConstraintLayout, a ClassCastException is thrown here, after three lookups have
            // already succeeded.
            ConstraintLayout layoutVideoRoot = (ConstraintLayout) rootView;

            id = R.id.layout_video_top;
            ConstraintLayout layoutVideoTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoTop == null) {
                break missingId;
            }

            id = R.id.pb_video;
            ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
            if (pbVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tv_video_tag;
            TextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTag == null) {
                break missingId;
            }

            id = R.id.tv_video_title_bottom;
            TextView tvVideoTitleBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitleBottom == null) {
                break missingId;
            }

            id = R.id.tv_video_title_middle;
            TextView tvVideoTitleMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitleMiddle == null) {
                break missingId;
            }

            id = R.id.tv_video_title_top;
            TextView tvVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitleTop == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and layoutVideoRoot
            // end up as one reference.
            return new ViewLayoutVideoInfoSingleBinding((ConstraintLayout) rootView, ivVideoCover,
                    ivVideoPlay, layoutVideoBottom, layoutVideoRoot, layoutVideoTop, pbVideo,
                    tvVideoName, tvVideoTag, tvVideoTitleBottom, tvVideoTitleMiddle, tvVideoTitleTop
            );
        }
        // The name comes from the id that failed last, in the form package:id/entry, and it is
        // wrapped in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

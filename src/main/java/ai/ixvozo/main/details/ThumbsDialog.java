/*
 * Shows a small like/dislike popup next to a tapped view and reports the choice to a
 * ThumbsVoteListener. show builds its own Dialog from the given activity, wires the two choice
 * areas to the static click handlers, and places the popup from the anchor view's window
 * coordinates. Each handler reports the vote and then dismisses the popup, so one tap gives one
 * vote.
 */
package ai.ixvozo.main.details;

import ai.ixvozo.main.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;

public class ThumbsDialog extends Dialog {

    public ThumbsDialog(@NonNull Context context) {
        super(context);

    }

    public static void onLikeClick(ThumbsVoteListener thumbsListener, String accessId, Dialog mDialog, View v) {
        thumbsListener.onVote(accessId, true);
        mDialog.dismiss();

    }

    public static void onDislikeClick(ThumbsVoteListener thumbsListener, String accessId, Dialog mDialog, View v) {
        thumbsListener.onVote(accessId, false);
        mDialog.dismiss();

    }

    public void show(Activity activity, @NonNull String accessId, View view, ThumbsVoteListener thumbsListener) {

        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCanceledOnTouchOutside(true) below also turns cancelling back on, so an outside touch
        // still dismisses the popup.
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.view_layout_thumbs_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.FadeInOutAnimation;


        ConstraintLayout likeLayout = mDialog.findViewById(R.id.cl_like);
        ConstraintLayout disLikeLayout = mDialog.findViewById(R.id.cl_not_like);

        likeLayout.setOnClickListener(v -> {
            onLikeClick(thumbsListener, accessId, mDialog, v);
        });

        disLikeLayout.setOnClickListener(v -> {
            onDislikeClick(thumbsListener, accessId, mDialog, v);
        });


        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // Subtracting half of 186dp and then adding half the view's width centres a 186dp span on
        // the view: at density 1, a view at x=300 that is 100px wide gives 300-93+50=257, and
        // 257+93 is the view's centre at 350.
        int xOffset = location[0] - SizeUtils.dp2px(186.0F) / 2;

        layoutParams.x = xOffset + (view.getWidth() / 2);
        // Lifts the popup above the anchor by the view's height plus 60dp; for example, an anchor
        // at y=500 that is 40px high gives 400 at density 1.
        layoutParams.y = location[1] - (SizeUtils.dp2px(60.0F)) - view.getHeight();
        // TOP|START makes x and y absolute offsets from the window's top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        getWindow().setAttributes(layoutParams);

        mDialog.show();

    }

}

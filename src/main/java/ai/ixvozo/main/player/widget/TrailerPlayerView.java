/*
 * A trailer player view that differs from CommonPlayerView only in how it fills the subtitle from
 * the player config.
 */
package ai.ixvozo.main.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.player.config.PlayerConfig;

public class TrailerPlayerView extends CommonPlayerView {
    public TrailerPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TrailerPlayerView(Context context) {
        super(context);
    }

    public TrailerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVoModelSet(PlayerConfig voModel) {
        // A null config changes nothing, and an empty or null subtitle clears the text to "".
        if(voModel != null) {
            if(TextUtils.isEmpty(voModel.getSubtitle())) {
                binding.subtitle.setText("");
            } else {
                binding.subtitle.setText(voModel.getSubtitle());
            }
        }
    }

}

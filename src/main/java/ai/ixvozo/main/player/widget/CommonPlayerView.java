package ai.ixvozo.main.player.widget;

import ai.ixvozo.voplayer.databinding.PlayerCommonLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

/**
 * The on-demand player view (movies, episodes, trailers): the common player controls over
 * AbstractPlayerView. ListMoviePlayer adds the episode list and TrailerPlayerView its subtitle.
 */
public class CommonPlayerView extends AbstractPlayerView {

    public PlayerCommonLayoutBinding binding;

    public CommonPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CommonPlayerView(Context context) {
        super(context);
    }

    public CommonPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initInflate(Context context) {
        binding = PlayerCommonLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

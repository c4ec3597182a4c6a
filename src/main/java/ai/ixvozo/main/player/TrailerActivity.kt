/*
 * Plays a trailer full screen. initView reads the trailer address and, if there is one, adds a
 * TrailerPlayerView behind the layout's own views, applies the mute extra and a title from the
 * parsed content, then starts playing. The player field drives pausing in onPause and release in
 * onDestroy. When there was no address the field stays null, so both calls are skipped.
 */
package ai.ixvozo.main.player

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.player.widget.TrailerPlayerView
import ai.ixvozo.voplayer.databinding.ActivityPlayerViewBinding
import android.view.View
import android.view.ViewGroup
import app.json.JsonUtils
import app.player.config.PlayerConfig

/**
 * Plays a content's trailer full screen in a [TrailerPlayerView]: the trailer address and the
 * content (JSON, for the title) come as extras; with no address the empty-video text shows.
 */
class TrailerActivity : BaseMvvmActivity<ActivityPlayerViewBinding, HomeViewModel>() {

    /**
     * Intent extra keys that initView reads; the sender must use these exact strings.
     */
    companion object {
        val contentKey = "trailer.content"
        val trailerUrlKey = "trailer.url"
        /** True starts the trailer muted. */
        val flagKey = "trailer.muted"
    }

    private var player: TrailerPlayerView? = null

    override fun initView() {
        val url = intent.getStringExtra(trailerUrlKey)
        // A null or empty address leaves only the empty-video text, and no player is created.
        if (url.isNullOrEmpty()) {
            binding.tvEmptyVideo.visibility = View.VISIBLE
            return
        }
        // The content JSON is parsed only for its name; a missing extra gives an empty title.
        val card = intent.getStringExtra(contentKey)?.let { JsonUtils.fromJson<CardEntity>(it, CardEntity::class.java) }
        val view = TrailerPlayerView(this)
        player = view
        // Index 0 puts the player below the layout's other children, such as tvEmptyVideo.
        binding.root.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.getBackButton()?.setOnClickListener { finish() }
        // A missing extra means false, so the trailer starts with sound.
        view.setMute(intent.getBooleanExtra(flagKey, false))
        view.setUp(PlayerConfig.builder().trailerUrl(url).title(card?.name ?: "").build())
        view.startPlayLogic()
    }

    override fun onPause() {
        player?.onVideoPause()
        super.onPause()
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}

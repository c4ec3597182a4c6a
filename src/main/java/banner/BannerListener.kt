/*
 * Only two callbacks: onPlayClick passes the whole card, and onThumbsClick passes the access id
 * and the tapped view.
 */
package banner

import ai.ixvozo.main.card.CardEntity
import android.view.View

/**
 * What a details page's banner (BannerView) reports to the page: play the content it shows, and
 * open the vote popup of the thumbs button.
 */
interface BannerListener {
    fun onPlayClick(card: CardEntity)

    fun onThumbsClick(accessId: String, view: View)
}

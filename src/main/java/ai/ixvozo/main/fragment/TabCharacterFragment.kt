/*
 * Shows characters from the activity-scoped view model. It observes characterList and calls
 * loadCharacters once per view. On each answer it sets the background picture and replaces the
 * grid. Each character is wrapped as a CardEntity of this tab's fixed category, so the parent page
 * can handle a tap like a card from its rows.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.adapter.TabCharacterAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.ContentType
import ai.ixvozo.main.databinding.FragmentLayoutTabCharacterBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.videores.api.response.CarouselId
import ai.ixvozo.videores.api.response.DataType
import ai.ixvozo.videores.api.response.UnifiedResp
import ai.ixvozo.videores.api.response.tvshow.CharactersResp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.ItemClickListener

/**
 * The kids' Characters tab (the Movies tab in kids mode): the characters' background picture and
 * the grid of characters from the content API. A tap goes to the page's card listener, which opens
 * the character's page.
 */
class TabCharacterFragment : BaseMvvmFragment<FragmentLayoutTabCharacterBinding, HomeViewModel>() {

    /**
     * The fixed Characters carousel category, sent with every tap and attached to every card built
     * here.
     */
    private val category: VideoCategoryItem = VideoCategoryItem.builder()
        .id(CarouselId.Characters.id)
        .category(VideoCategory.CIRCLE)
        .dataType(DataType.CHARACTER)
        .build()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLayoutTabCharacterBinding.inflate(inflater, container, false)

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lateinit lets the click lambda read adapter.list at tap time, after the adapter exists.
        lateinit var adapter: TabCharacterAdapter
        // A tap reaches the parent only when the parent is an ItemClickListener, as
        // BaseHomeFragment is; otherwise nothing happens.
        adapter = TabCharacterAdapter(requireContext(), emptyList()) { position, card ->
            (parentFragment as? ItemClickListener)?.onItemClick(category, position, card, adapter.list)
        }
        // The grid is built in code and placed in the layout's scroll view; it does not scroll by
        // itself.
        binding.nestedScroll.addView(RecyclerView(requireContext()).also {
            it.layoutManager = GridLayoutManager(requireContext(), SPAN)
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
        })
        // A null value is ignored.
        viewModel.characterList.observe(viewLifecycleOwner) { resp -> resp?.let { show(adapter, it) } }
        viewModel.loadCharacters()
    }

    private fun show(adapter: TabCharacterAdapter, resp: CharactersResp) {
        // A path starting with "/" is turned into a full URL by ImageUrlHelper; any other value is
        // used as given. The same URL goes to both background views.
        resp.backgroundImg?.let { url ->
            val full = if (url.startsWith("/")) ImageUrlHelper.formatUrl(url) else url
            GlideUtils.load(binding.backgroundImageView, requireContext(), ImageOptions.build { imageUrl(full) })
            binding.bgStatic.setImageUrl(full)
        }
        // A null character list empties the grid.
        adapter.list = resp.characters.orEmpty().map { ch ->
            // a character as the rows' cards carry it: its picture, name and the API of its page
            CardEntity.with(UnifiedResp().apply {
                id = ch.id
                externalId = ch.externalId
                name = ch.name
                description = ch.description
                type = ContentType.CHARACTER.contentType
                attachments = ch.attachments
                api = ch.api
            }, category)
        }
        // The list is replaced whole, so the whole grid is redrawn.
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val SPAN = 3
    }
}

/*
 * Fills the header from its arguments, then turns the character card's API description into a
 * request. The path becomes a full URL, the query is passed on, and the data type decides how the
 * answer is read. The answer becomes cards in the callback. On the main thread, if the view still
 * exists, the cards are split into a programmes row and an episodes row. Any card tap opens that
 * card under the TYPE_SPECIFIC_CHARACTER page type.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.FragmentLayoutSpecificCharacterBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.vm.TabHomeViewModel
import ai.ixvozo.main.widget.CommonHorizontalView
import ai.ixvozo.main.widget.ItemClickListener2
import ai.ixvozo.videores.api.response.ApiBean
import ai.ixvozo.videores.api.response.DataType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.json.JsonUtils
import app.ui.setDebounceClickListener
import com.blankj.utilcode.util.ThreadUtils

/**
 * A kids character's page: its picture and name, then its programmes and its episodes, loaded
 * from the API the character card names.
 */
class SpecificCharacterFragment : BaseMvvmFragment<FragmentLayoutSpecificCharacterBinding, HomeViewModel>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLayoutSpecificCharacterBinding.inflate(inflater, container, false)

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always sets the arguments; without them requireArguments throws.
        val args = requireArguments()
        binding.tvTitleCharacter.text = args.getString(KEY_TITLE)
        // Without a thumbnail, the header picture stays unset.
        args.getString(KEY_THUMBNAIL)?.let { url ->
            GlideUtils.load(binding.ivBackgroundCharacter, requireContext(), ImageOptions.build { imageUrl(url) })
        }
        // The whole top area acts as the back button.
        binding.layoutBgTop.setDebounceClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // An unparsable API, or one without a path, stops here: the title and picture show, but
        // the rows are not loaded.
        val api = JsonUtils.parseObject(args.getString(KEY_API), ApiBean::class.java) ?: return
        val path = api.path ?: return
        // One item describes both rows: landscape cards titled with the character's name and read
        // by the API's data type.
        val item = VideoCategoryItem.builder()
            .category(VideoCategory.LANDSCAPE)
            .headerTitle(args.getString(KEY_TITLE))
            .dataType(DataType.with(api.dataType))
            .build()
        // A null query is sent as an empty map.
        ViewModelProvider(this)[TabHomeViewModel::class.java]
            .requestByDataType(item.dataType, ApiConfig.formatUrl(path), api.query ?: emptyMap()) { result ->
                val cards = result.getOrNull()?.let { CardEntityHelper.convertResponseToCards(item.dataType, it, item).second } ?: emptyList<ai.ixvozo.main.card.CardEntity>()
                // The answer is dropped if the view was destroyed before it came.
                ThreadUtils.runOnUiThread { if (this@SpecificCharacterFragment.view != null) show(item, cards) }
            }
    }

    /** Episodes go to their own row; the programmes (shows, seasons, movies) to the first. */
    private fun show(item: VideoCategoryItem, cards: List<CardEntity>) {
        // For example, [show, episode, movie] gives programs [show, movie] and episodes [episode],
        // each keeping its order.
        val (episodes, programs) = cards.partition { it.isEpisode() }
        bindRow(binding.lvPrograms, item, programs)
        bindRow(binding.lvEpisodes, item, episodes)
    }

    private fun bindRow(row: CommonHorizontalView, item: VideoCategoryItem, cards: List<CardEntity>) {
        // An empty row is hidden; both rows are bound with the same item.
        row.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
        row.bindItems(item, cards)
        row.setOnItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(position: Int, entity: CardEntity, list: List<CardEntity>?) {
                // Both rows open a card the same way, from the card alone; the position and the
                // list are not used.
                CardEntityHelper.openCardFromActivity(requireActivity(), viewModel, entity, PageType.TYPE_SPECIFIC_CHARACTER)
            }
        })
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_THUMBNAIL = "thumbnail"
        private const val KEY_API = "api"

        /**
         * The title and thumbnail may be null; the API JSON is what the page loads from.
         */
        fun newInstance(title: String?, thumbnailUrl: String?, apiJson: String): SpecificCharacterFragment =
            SpecificCharacterFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_THUMBNAIL, thumbnailUrl)
                    putString(KEY_API, apiJson)
                }
            }
    }
}

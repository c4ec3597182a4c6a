/*
 * Shows a bottom-sheet popup that lists named server URLs, lets the user pick one, and applies the
 * pick to the app's API configuration on confirm. The pending choice is kept in baseUrl, which
 * starts as the current ApiConfig.baseUrl. Each row click overwrites it and redraws the list, and
 * every row sets its check box by comparing its own URL with it. Confirm writes the choice into
 * ApiConfig only when it differs, then clears the server cache and restarts the main screen.
 */
package ai.ixvozo.commonres.api

import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.commonlib.api.ApiServerManager
import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.CommonresChangeEnvItemBinding
import ai.ixvozo.commonres.widget.SecondaryButtonSmall
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition
import app.route.AppNavigator
import com.lxj.xpopup.XPopup

class ChangeEnvView(
    activity: Context
) : BottomPopupView(activity) {

    /**
     * Pending selection that is not yet applied; confirm compares it with ApiConfig.baseUrl to
     * decide whether anything changed.
     */
    private var baseUrl: String = ApiConfig.baseUrl
    /**
     * Built when the view is constructed and wraps this view, so showPopup and dismissPopup can
     * toggle it at any time.
     */
    var popupView: BasePopupView = XPopup.Builder(getContext())
        .popupPosition(PopupPosition.Bottom)
        .asCustom(this)
    /**
     * Assigned in setupViews during onCreate; calling updateItems before then throws, because the
     * lateinit property is still unset.
     */
    lateinit var adapter: MyAdapter

    override fun getImplLayoutId(): Int = R.layout.commonres_change_env_layout

    override fun onCreate() {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ChangeEnvView.context)
            adapter = MyAdapter(context = this@ChangeEnvView.context).also {
                this@ChangeEnvView.adapter = it
            }
        }

        val btnCancel = findViewById<SecondaryButtonSmall>(R.id.btn_cancel)
        val btnConfirm = findViewById<SecondaryButtonSmall>(R.id.btn_confirm)

        btnCancel.setDebounceClickListener {
            dismissPopup()
        }

        btnConfirm.setDebounceClickListener {
            // Choosing the URL that is already active leaves nothing to apply.
            if (baseUrl == ApiConfig.baseUrl) {
                ToastUtils.showShort("Url not change")
            } else {
                ApiConfig.baseUrl = baseUrl
                // Cached server data belongs to the old URL, so it is cleared before the main
                // screen restarts against the new one.
                ApiServerManager.clearServerCache()
                AppNavigator.getInstance().getAppNavigator()?.startMain(ActivityUtils.getTopActivity())
            }
        }

        updateItems(
            arrayListOf(
                "Develop" to "https://dev.service.example/api/",
                "Test" to "https://test.service.example/api/",
                "Prod" to "https://service.example/api/",
            )
        )

    }

    fun showPopup() {
        // Checking the shown state first means a repeated call does nothing.
        if (!popupView.isShow) {
            popupView.show()
        }
    }

    fun dismissPopup() {
        if (popupView.isShow) {
            popupView.dismiss()
        }
    }

    /**
     * Replaces the whole list rather than merging, then redraws every row.
     */
    fun updateItems(items: List<Pair<String, String>>) {
        adapter.mItems.clear()
        adapter.mItems.addAll(items)
        adapter.notifyDataSetChanged()
    }

    inner class MyAdapter constructor(
        private val context: Context,
    ) : RecyclerView.Adapter<MyHolder>() {
        val mItems = mutableListOf<Pair<String, String>>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.commonres_change_env_item, parent, false)
            return MyHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            holder.bind2(item = mItems[position], position, mItems.size)
        }

        override fun getItemCount() = mItems.size
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind2(item: Pair<String, String>, position: Int, total: Int) {
            val vb = CommonresChangeEnvItemBinding.bind(itemView)
            vb.ctvUrlName.text = item.first
            vb.tvUrlContent.text = item.second
            // The checked state comes from the URL, so two rows with the same URL would both show
            // as checked.
            vb.ivSelectedBox.isChecked = item.second == baseUrl
            itemView.setOnClickListener {
                baseUrl = item.second
                // Redraws every row so the row that was checked before is unchecked as well.
                adapter.notifyDataSetChanged()
            }
        }
    }

}

/*
 * A composite search field built on LinearLayout. It inflates a title, an edit text, a clear icon
 * and an error message, and reads the title and hint from XML attributes. Text edits, submissions
 * and keyboard dismissals are reported to one optional SearchBarListener. Edits are posted through
 * the view's handler, so several changes made before the handler runs reach onSearchQueryChange as
 * one call carrying the current text. Submitting clears focus, and focus or error state swaps the
 * background drawables.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutSearchFieldBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources

class SearchFieldView : LinearLayout {

    /**
     * Callbacks receive the query as text: on change after the posted update, on submit from
     * editor action, clear icon or setQueryAndSubmit, and on dismissal from the back key or the
     * "none" editor action.
     */
    interface SearchBarListener {
        fun onSearchQuerySubmit(query: String)
        fun onSearchQueryChange(query: String)
        fun onKeyboardDismiss(query: String)
    }

    /**
     * Keys for getBackgroundDrawable; any other value falls through to the normal drawable.
     */
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_FOCUSED = 1
        const val STATE_ERROR = 2
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation attaches the layout to this view and must come before initAttributes, which reads
     * the binding.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewLayoutSearchFieldBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributes(context, attrs)
    }

    private var titleText: String = ""
    /**
     * Written by the posted text runnable, so it can lag getQueryText until the handler runs;
     * assigning it directly does not notify the listener.
     */
    var searchQuery: String = ""
    var searchBarListener: SearchBarListener? = null
    private val binding: ViewLayoutSearchFieldBinding
    private var inputMethodManager: InputMethodManager? = null
    private fun setSearchQueryInternal(content: String) {
        searchQuery = content
        searchBarListener?.onSearchQueryChange(searchQuery)
    }
    /**
     * Sends the stored searchQuery, not the live field text; the editor-action path waits 500 ms
     * first, by which time the posted text update has run.
     */
    fun submitQuery() {
        searchBarListener?.onSearchQuerySubmit(searchQuery)
        binding.etSearchField.clearFocus()
    }

    /**
     * With title "City", content "Paris" shows "City: Paris", while empty content shows just
     * "City".
     */
    fun updateTitle(content: String) {
        if (TextUtils.isEmpty(content)) {
            binding.searchFieldTitle.text = titleText
        } else {
            binding.searchFieldTitle.text = "$titleText: $content"
        }
    }

    fun hideKeyboard() {
        inputMethodManager?.hideSoftInputFromWindow(binding.etSearchField.windowToken, 0)
    }

    /**
     * Restores the focused or normal drawable on the edit text depending on its current focus,
     * then hides and empties the message.
     */
    fun clearError() {
        binding.etSearchField.background = getBackgroundDrawable(if (binding.etSearchField.hasFocus()) STATE_FOCUSED else STATE_NORMAL)
        binding.searchErrorMessage.visibility = GONE
        binding.searchErrorMessage.text = ""
    }

    fun disableFocus() {
        binding.etSearchField.isFocusable = false
    }

    fun enableFocusInTouchMode() {
        binding.etSearchField.isFocusableInTouchMode = true
    }

    fun setErrorMessage(errorMessage: String) {
        binding.etSearchField.background = getBackgroundDrawable(STATE_ERROR)
        binding.searchErrorMessage.visibility = VISIBLE
        binding.searchErrorMessage.text = errorMessage
    }

    /**
     * setText fires the TextWatcher, which only posts the change, so the listener gets
     * onSearchQuerySubmit(query) before the matching onSearchQueryChange.
     */
    fun setQueryAndSubmit(query: String) {
        binding.etSearchField.setText(query)
        searchBarListener?.onSearchQuerySubmit(query)
        binding.etSearchField.clearFocus()
    }

    fun getQueryText() = binding.etSearchField.text.toString()

    /**
     * Posted so it runs on a later loop pass; the synthetic down/up pair lands at the field's
     * bottom-right corner (width, height).
     */
    fun requestFocusDeferred() {
        handler.post {
            binding.etSearchField.requestFocus()
            // Simulate a tap on the field so the soft keyboard opens
            binding.etSearchField.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                    binding.etSearchField.width.toFloat(), binding.etSearchField.height.toFloat(), 0
                )
            )
            binding.etSearchField.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                    binding.etSearchField.width.toFloat(), binding.etSearchField.height.toFloat(), 0
                )
            )
        }
    }

    /**
     * Only when focus sits in a child rather than this layout is the key offered to onKeyPreIme
     * first; a false result falls through to normal dispatch.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (!isFocused && onKeyPreIme(event.keyCode, event)) return true
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Back key release reports the current text and returns false, so the event keeps propagating
     * and the keyboard still closes.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            searchBarListener?.onKeyboardDismiss(getQueryText())
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setHint(hint: String) {
        binding.etSearchField.hint = hint
    }

    fun setHint(hint: Int) {
        binding.etSearchField.setHint(hint)
    }

    /**
     * The title view is hidden when no title attribute is set; the TypedArray is recycled once
     * both strings are read.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchFieldView)
        titleText = typedArray.getString(R.styleable.SearchFieldView_search_field_title) ?: ""
        binding.searchFieldTitle.text = titleText
        binding.searchFieldTitle.visibility = if (TextUtils.isEmpty(titleText)) GONE else VISIBLE
        binding.etSearchField.hint = typedArray.getString(R.styleable.SearchFieldView_search_field_hint)
        typedArray.recycle()

        binding.searchArea.background = getBackgroundDrawable(STATE_NORMAL)
        // Clearing empties the field and immediately submits an empty query.
        binding.ivClose.setOnClickListener { setQueryAndSubmit("") }
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setupListeners()
    }
        fun getBackgroundDrawable(state: Int): Drawable? {
        return when (state) {
            STATE_FOCUSED -> AppCompatResources.getDrawable(context, R.drawable.bg_grey_shape_all_corner_4_white_border)
            STATE_ERROR -> AppCompatResources.getDrawable(context, R.drawable.bg_grey_shape_all_corner_4_red_second_border)
            else -> AppCompatResources.getDrawable(context, R.drawable.bg_grey_shape_all_corner_4)
        }
    }

    private fun setupListeners() {
        binding.etSearchField.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus -> updateSearchAreaBackground(hasFocus) }

        // One shared Runnable instance lets removeCallbacks cancel a still-pending update before
        // reposting.
        val searchLambda = Runnable { setSearchQueryInternal(getQueryText()) }
        binding.etSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With no handler (view not attached) nothing is posted, so searchQuery is not
                // updated and the listener is not told.
                handler?.removeCallbacks(searchLambda)
                handler?.post(searchLambda)
                if (!TextUtils.isEmpty(s)) {
                    binding.ivClose.visibility = VISIBLE
                } else {
                    binding.ivClose.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Search/unspecified actions submit the query, the "none" action only dismisses the keyboard
        binding.etSearchField.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if ((EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_UNSPECIFIED == actionId) && searchBarListener != null) {
                hideKeyboard()
                // The 500 ms delay gives the keyboard time to hide before submitting.
                handler.postDelayed({ submitQuery() }, 500)
                true
            } else if (EditorInfo.IME_ACTION_NONE == actionId && searchBarListener != null) {
                hideKeyboard()
                handler.postDelayed(
                    { searchBarListener?.onKeyboardDismiss(getQueryText()) },
                    500
                )
                true
            } else {
                // Returning false leaves other actions, or any action without a listener, to
                // default handling.
                false
            }
        }

    }




    /**
     * Focus styling applies to searchArea, while error styling in setErrorMessage targets the edit
     * text itself.
     */
    private fun updateSearchAreaBackground(hasFocus: Boolean) {
        binding.searchArea.background =
            if (hasFocus) getBackgroundDrawable(
                STATE_FOCUSED
            ) else getBackgroundDrawable(STATE_NORMAL)
    }
}

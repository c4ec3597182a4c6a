package ai.ixvozo.account.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.blankj.utilcode.util.SizeUtils;

import adapter.CountryAdapter;
import adapter.CountryCodeAdapter;

import app.locale.LanguageManager;

/**
 * Auto-complete field that opens the full list on focus and sizes the dropdown by result count.
 */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(@NonNull Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // We need to tell the view that we provide a sufficient amount of matching text for the dropdown
    // window to be shown, even if there text matches it exactly
    @Override
    public boolean enoughToFilter() {
        // Always true, so even an empty or exactly matching query triggers filtering and shows the
        // list.
        return true;
    }

    // We also need to hook into when the filter is complete to adjust the height of the dropdown
    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);

        final boolean hasNoCountries;
        // Only the two country adapters can report an empty list; any other adapter is treated as
        // non-empty.
        if (getAdapter() instanceof CountryAdapter) {
            final CountryAdapter countryAdapter = (CountryAdapter) getAdapter();
            hasNoCountries = countryAdapter.hasNoCountries();
        } else if (getAdapter() instanceof CountryCodeAdapter) {
            final CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) getAdapter();
            hasNoCountries = countryCodeAdapter.isEmptyList();
        } else {
            hasNoCountries = false;
        }
        // With no matches, the height is fixed to fit the empty-state row: 128 for the code list
        // in English, 104 for the country list in English, 80 otherwise. With matches it is 48 per
        // row, capped at 224, so 3 rows give 144 and 10 rows give 224.
        setDropDownHeight(hasNoCountries
                ? LanguageManager.INSTANCE.isEnglishLanguage()
                ? (getAdapter() instanceof CountryCodeAdapter ? SizeUtils.dp2px(128.0F) :
                SizeUtils.dp2px(104.0F)) : SizeUtils.dp2px(80.0F)
                : Math.min(SizeUtils.dp2px(48.0F) * count, SizeUtils.dp2px(224.0F))
        );
    }

    // This overriden method allows us to seamlessly use the dropdown by both clicking to show the
    // dropdown and by typing.
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Only on gaining focus, and only once an adapter is set, since filtering needs one.
        if (focused && (getAdapter() != null)) {
            /*
             * We need to filter the adapter to immediately generate a list of items when
             * the dropdown is shown from a click. We pass it an empty string so that it
             * matches all items inside of the filter. onFilterComplete will be triggered by
             * performFiltering.
             */
            performFiltering("", 0);
            // Shown right after filtering so a tap opens the list without typing.
            showDropDown();
        }
    }
}

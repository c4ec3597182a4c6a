/*
 * Inflates two generated bindings under a Material Components theme and checks the ids of views
 * reached through included layouts. An included layout's root takes the id of its include tag, and
 * each include gets its own views.
 */
package ai.ixvozo.commonres.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import ai.ixvozo.commonres.R;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layouts behind the bindings inflate under the hand-written R ids. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void includedLayoutsBindUnderTheirIncludeIds() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar));
        ViewLayoutPasswordEditTextBinding binding = ViewLayoutPasswordEditTextBinding.inflate(inflater);

        // Both includes use the same bound layout, yet each root carries its own include id.
        assertEquals(R.id.condition_digit, binding.conditionDigit.getRoot().getId());
        assertEquals(R.id.condition_symbol, binding.conditionSymbol.getRoot().getId());
        // conditionLayout and the include's root are one view, so the include id replaced that
        // view's own id.
        assertSame(binding.conditionDigit.getRoot(), binding.conditionDigit.conditionLayout);
        // The two includes are separate inflations, so their conditionContent views differ.
        assertNotSame(binding.conditionDigit.conditionContent, binding.conditionSymbol.conditionContent);

        ActivityBaseContainerBinding container = ActivityBaseContainerBinding.inflate(inflater);
        // The container layout's fragmentContainer view carries the fragment_container id.
        assertEquals(R.id.fragment_container, container.fragmentContainer.getId());
    }
}

/*
 * Tests each commonres widget built directly from its constructor with a hand-made AttributeSet.
 * Each test then drives the widget as a screen would: typing, clicking, toggling enabled, or
 * advancing the main looper's clock. It checks the visibility, text, selection or colour of the
 * child views found by id. Listeners record callbacks into lists so that both the order of calls
 * and their absence can be asserted.
 */
package ai.ixvozo.commonres.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.commonres.R;
import android.app.Activity;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

/** The commonres widgets as the screens use them, inflated through their own constructors. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through resume, so views given as content view are attached
        // and can take focus.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
    }

    /**
     * Pairs alternate between an attribute id and its string value, for example
     * (R.attr.code_count, "4"). An odd count fails on the missing value. No arguments gives an
     * empty set, so the widget falls back to its defaults.
     */
    private static AttributeSet attrs(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    /** Records the callbacks in the order they come. */
    private static class CodeListener implements VerificationCodeInputView.OnCodeInputListener {
        /**
         * Every callback appends a tagged string, so one list holds both the order of calls and
         * their arguments.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onCodeEntered(String code) {
            events.add("entered:" + code);
        }

        @Override
        public void onCodeIncomplete() {
            events.add("incomplete");
        }

        @Override
        public void onCodeCleared() {
            events.add("cleared");
        }

        @Override
        public void clearCode() {
            events.add("clearCode");
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            events.add("focus:" + hasFocus);
        }
    }

    @Test
    public void verificationCodeReportsTheWholeCodeAndWhenItBreaks() {
        // A code_count of 4 leaves the fifth box GONE and makes the fourth box complete the code.
        VerificationCodeInputView view = new VerificationCodeInputView(activity, attrs(R.attr.code_count, "4"));
        activity.setContentView(view);
        CodeListener listener = new CodeListener();
        view.setInputFinishListener(listener);
        EditText first = view.findViewById(R.id.login_sms_first);
        EditText fourth = view.findViewById(R.id.login_sms_fourth);
        assertEquals(View.GONE, view.findViewById(R.id.login_sms_fifth).getVisibility());

        // Focus on the whole view moves to the first box and is reported to the listener exactly
        // once.
        view.requestFocus();
        assertTrue(first.hasFocus());
        assertEquals(List.of("focus:true"), listener.events);
        first.setText("1");
        // Typing moves on to the next box.
        EditText second = view.findViewById(R.id.login_sms_second);
        assertTrue(second.hasFocus());
        second.setText("2");
        ((EditText) view.findViewById(R.id.login_sms_third)).setText("3");
        // Clearing before the last digit leaves only what completing the code reports.
        listener.events.clear();
        fourth.setText("4");
        // Moving from box to box is no focus change of the code.
        assertEquals(List.of("entered:1234"), listener.events);

        listener.events.clear();
        // Deleting the last digit reports three callbacks in a fixed order: cleared, clearCode,
        // then incomplete.
        fourth.setText("");
        assertEquals(List.of("cleared", "clearCode", "incomplete"), listener.events);
    }

    @Test
    public void verificationCodeErrorShowsUntilTheNextInput() {
        // With no code_count the sixth box is in use, and typing into it is the input that hides
        // the error.
        VerificationCodeInputView view = new VerificationCodeInputView(activity, attrs());
        TextView error = view.findViewById(R.id.tv_code_error);
        assertEquals(View.GONE, error.getVisibility());

        view.showError();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.code_incorrect), error.getText().toString());

        ((EditText) view.findViewById(R.id.login_sms_sixth)).setText("7");
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void verificationCodeMasksUntilShown() {
        // With default_hidden set, every box starts masked by PasswordTransformationMethod.
        VerificationCodeInputView view =
                new VerificationCodeInputView(activity, attrs(R.attr.default_hidden, "true"));
        EditText first = view.findViewById(R.id.login_sms_first);
        assertTrue(first.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Passing true switches the boxes to plain digits.
        view.setShowHideState(true);
        assertTrue(first.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void inputFieldShowsAndClearsItsErrorAndKeepsItsAttributes() {
        // Both a custom attribute (the title) and a platform one (android:maxLength) are passed
        // through to the inner views.
        InputFieldView view = new InputFieldView(activity, attrs(
                R.attr.input_field_title, "Email", android.R.attr.maxLength, "5"));
        TextView error = view.findViewById(R.id.input_error_message);
        TextView title = view.findViewById(R.id.input_field_title);
        assertEquals("Email", title.getText().toString());

        view.setErrorMessage("Wrong email");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Wrong email", error.getText().toString());

        view.clearErrorMessage();
        assertEquals(View.GONE, error.getVisibility());
        // Clearing empties the error text as well as hiding it.
        assertEquals("", error.getText().toString());

        // A maxLength of 5 trims "abcdefgh" to "abcde" while it is being set.
        view.getEditText().setText("abcdefgh");
        assertEquals("abcde", view.getEditText().getText().toString());
        view.setTitleContent("x@y.z");
        assertEquals("Email: x@y.z", title.getText().toString());
    }

    @Test
    public void circleButtonShowsProgressWhileDisabledOnlyWithLoading() {
        // While a loading button is disabled, the spinner shows and the icon is INVISIBLE, so the
        // icon keeps its space.
        ButtonCircleBig loading = new ButtonCircleBig(activity, attrs(
                R.attr.button_big_use_loading, "true", R.attr.button_big_enabled, "false"));
        View progress = loading.findViewById(R.id.button_progress);
        View icon = loading.findViewById(R.id.button_icon);
        assertFalse(loading.isEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, icon.getVisibility());

        // Enabling hides the spinner with GONE and shows the icon again, now enabled.
        loading.setEnabled(true);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(icon.isEnabled());

        // Without button_big_use_loading, disabling only disables the icon; the spinner never
        // appears.
        ButtonCircleBig plain = new ButtonCircleBig(activity, attrs());
        plain.setEnabled(false);
        assertEquals(View.GONE, plain.findViewById(R.id.button_progress).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.button_icon).getVisibility());
        assertFalse(plain.findViewById(R.id.button_icon).isEnabled());
    }

    @Test
    public void optionFieldStartsAtTheDefaultAndFollowsClicks() {
        // option_default_select "1" selects the second option, which carries option_text_off
        // ("Arabic").
        OptionFieldView view = new OptionFieldView(activity, attrs(
                R.attr.option_text_on, "English", R.attr.option_text_off, "Arabic",
                R.attr.option_default_select, "1"));
        View first = view.findViewById(R.id.first_option);
        View second = view.findViewById(R.id.second_option);
        assertEquals(1, view.getOptionSelected());
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        assertEquals("Arabic", ((TextView) second.findViewById(R.id.tv_segmented_control)).getText().toString());

        // A click on the other option moves the selection, so exactly one option is selected at a
        // time.
        first.performClick();
        assertEquals(0, view.getOptionSelected());
        assertTrue(first.isSelected());
        assertFalse(second.isSelected());
    }

    @Test
    public void roundCornerImageTakesItsRadiusFromAttributes() {
        // "12px" becomes a radius of 12f with outline clipping on; with no radius the result is 0
        // and no clipping.
        RoundCornerImageView rounded = new RoundCornerImageView(activity, attrs(R.attr.cornerRadius, "12px"));
        assertEquals(12f, rounded.getCornerRadius(), 0f);
        assertTrue(rounded.getClipToOutline());

        RoundCornerImageView square = new RoundCornerImageView(activity, attrs());
        assertEquals(0f, square.getCornerRadius(), 0f);
        assertFalse(square.getClipToOutline());
    }

    @Test
    public void actionCellSwitchReportsEveryChange() {
        ActionCellSwitch view = new ActionCellSwitch(activity, attrs(android.R.attr.text, "Notifications"));
        List<Boolean> changes = new ArrayList<>();
        view.setOnCheckedStateChangedListener(changes::add);
        assertEquals("Notifications", ((TextView) view.findViewById(R.id.tv_action_cell)).getText().toString());

        // A checked state set from code is reported too, so the programmatic true and the click's
        // false both arrive, in that order.
        view.setChecked(true);
        view.findViewById(R.id.action_cell_switch).performClick();
        assertEquals(List.of(true, false), changes);
    }

    @Test
    public void bannerDotsCountDownOnTheCurrentDotAndHoldWhilePaused() {
        // Three dots, starting on dot 1 with a 600 ms duration.
        IndicatorWithProgressView view = new IndicatorWithProgressView(activity);
        activity.setContentView(view);
        view.setItemCount(3);
        view.startAt(1, 600);
        List<String> events = new ArrayList<>();
        view.startCountdown(600, new CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                events.add("tick");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        // Pausing straight after the start holds the countdown, so 2000 ms of looper time brings
        // neither a tick nor a finish.
        view.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of(), events);

        // After resuming, 1000 ms covers the whole 600 ms countdown, so the last event is the
        // finish.
        view.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("finish", events.get(events.size() - 1));

        // Once the countdown ends, dot 0 keeps its default look, and dot 1 shows a full bar: a
        // maximum of 600 with progress 600.
        RecyclerView dots = view.findViewById(R.id.lv);
        View first = dots.getLayoutManager().findViewByPosition(0);
        View second = dots.getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_dot_default).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.layout_dot_current).getVisibility());
        ProgressBar bar = second.findViewById(R.id.pb_dot);
        assertEquals(View.VISIBLE, second.findViewById(R.id.layout_dot_current).getVisibility());
        assertEquals(600, bar.getMax());
        assertEquals(600, bar.getProgress());
    }

    @Test
    public void buttonsBringTheirOwnMaterialThemeAndShowTheDisabledState() {
        // The app theme is AppCompat; a MaterialButton without the widget's theme overlay throws.
        Activity appCompat = Robolectric.buildActivity(Activity.class).setup().get();
        // AppCompat is applied here in place of Material, so the button has to supply its own
        // theme in order to inflate.
        appCompat.setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar);
        PrimaryButtonBig primary = new PrimaryButtonBig(appCompat);
        int enabledText = primary.getCurrentTextColor();
        primary.setEnabled(false);
        // refreshDrawableState makes the disabled colour apply before it is read.
        primary.refreshDrawableState();
        assertTrue(enabledText != primary.getCurrentTextColor());
        // A background that a screen sets (the TV popups, the EPG week tabs) is not tinted over.
        SecondaryButtonSmall tab = new SecondaryButtonSmall(appCompat);
        // A background set by a screen leaves the background tint list null.
        tab.setBackgroundResource(R.drawable.selector_adtv_secondary_button_outline);
        assertEquals(null, tab.getBackgroundTintList());

        // sso_platform "facebook" picks the Facebook colour; without the attribute the button
        // falls back to the Google colour.
        SSOButton facebook = new SSOButton(appCompat, attrs(R.attr.sso_platform, "facebook"));
        SSOButton google = new SSOButton(appCompat, attrs());
        assertEquals(appCompat.getColor(R.color.sso_facebook),
                ((android.graphics.drawable.GradientDrawable) facebook.getBackground()).getColor().getDefaultColor());
        assertEquals(appCompat.getColor(R.color.sso_google),
                ((android.graphics.drawable.GradientDrawable) google.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void noNetworkViewPassesRetryTapsOn() {
        NoNetworkView view = new NoNetworkView(activity);
        List<View> taps = new ArrayList<>();
        view.setRetryClickListener(taps::add);
        View retry = view.findViewById(R.id.tv_try_again);

        // A tap on the retry text reaches the listener with the retry view as its argument.
        retry.performClick();
        // Taps elsewhere on the view stop there.
        assertTrue(view.performClick());
        assertEquals(List.of(retry), taps);
    }

    @Test
    public void passwordFieldDropsSpacesAndMarksTheRulesOnceMet() {
        // displayConditions "true" makes the list of password rules visible.
        PasswordEditText view = new PasswordEditText(activity, attrs(R.attr.displayConditions, "true"));
        EditText password = view.getEditText();
        TextView digitRule = view.findViewById(R.id.condition_digit).findViewById(R.id.condition_content);
        TextView lengthRule = view.findViewById(R.id.condition_length).findViewById(R.id.condition_content);
        int neutral = activity.getColor(R.color.white_text_50);
        int broken = activity.getColor(R.color.red_second);
        assertEquals(View.VISIBLE, view.findViewById(R.id.password_conditions).getVisibility());

        // Spaces are removed as the text is set, so "ab c" becomes "abc".
        password.setText("ab c");
        assertEquals("abc", password.getText().toString());

        // "Abc1" meets the digit rule and "Abc" then loses it. "Abc" and "Abc1" both stay short of
        // the length rule.
        password.setText("Abc1");
        password.setText("Abc");
        // A rule met once and lost again turns red; one never met stays neutral.
        assertEquals(broken, digitRule.getCurrentTextColor());
        assertEquals(neutral, lengthRule.getCurrentTextColor());

        // Emptying the field makes every rule neutral again.
        password.setText("");
        // After the reset, "x" lacks a digit, yet the digit rule is neutral because it has not
        // been met since the field was emptied.
        password.setText("x");
        assertEquals(neutral, digitRule.getCurrentTextColor());
    }

    @Test
    public void aSpaceTypedIntoThePasswordDoesNotCountTowardsItsLength() {
        PasswordEditText view = new PasswordEditText(activity, attrs(R.attr.displayConditions, "true"));
        TextView lengthRule = view.findViewById(R.id.condition_length).findViewById(R.id.condition_content);
        // The trailing space is stripped, leaving seven characters.
        view.getEditText().setText("Abcdefg ");
        view.getEditText().setText("Abcdef");
        // Eight characters were never reached, so the length rule is still neutral, not broken.
        assertEquals(activity.getColor(R.color.white_text_50), lengthRule.getCurrentTextColor());
    }
}

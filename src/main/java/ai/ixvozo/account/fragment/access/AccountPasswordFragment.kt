/*
 * Lets the user choose a password, either while creating an account or, when args.isResetPassword
 * is set, while resetting a password with a token. Two text watchers keep the continue button
 * enabled only while the first field is strong and both fields hold the same text. Continue either
 * navigates on with the username and password or sends a reset request to the view model. The view
 * model's flags then pop the back stack. Back, back-arrow and close actions go through one back
 * callback and two confirmation bottom dialogs.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.SetNewPasswordRequest
import ai.ixvozo.account.databinding.FragmentAccountPasswordBinding
import ai.ixvozo.account.usecases.GetBackBottomDialog
import ai.ixvozo.account.usecases.GetBackBottomDialog.DialogType.BACK_STEP
import ai.ixvozo.account.usecases.GetBackBottomDialog.DialogType.CLOSE
import ai.ixvozo.commonres.base.BaseToolbarFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.hideKeyboard
import app.ui.isStrongPassword
import app.ui.setDebounceClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils

class AccountPasswordFragment : BaseToolbarFragment<FragmentAccountPasswordBinding, AccountViewModel>() {
  private val args: AccountPasswordFragmentArgs by navArgs()

  /**
   * In reset mode back always asks through the close dialog. Otherwise it pops straight away only
   * when both fields are empty, and shows the back-step dialog when either field has text.
   * Disabling the callback before popping keeps it from catching that same back event again.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (args.isResetPassword) {
        bottomSheet.show()
      } else {
        if (contentBinding.password.editText.text.isNullOrEmpty() &&
          contentBinding.confirmPassword.editText.text.isNullOrEmpty()) {
          isEnabled = false
          findNavController().popBackStack()
        } else {
          actionSheet.show()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Slide the toolbar gradient in as the content scrolls, capped at the gradient's height
    contentBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
      val toolbarHeight = binding.toolbar.toolbarGradient.height
      // With a gradient 200 px tall and scrollY 350, offsetY is 200 and translationY is 200 minus
      // dp2px(76). At scrollY 0 the gradient sits dp2px(76) px above its place.
      val offsetY = if (scrollY > toolbarHeight) toolbarHeight else scrollY
      binding.toolbar.toolbarGradient.translationY = (-SizeUtils.dp2px(76f) + offsetY).toFloat()
    }

    // Both dialogs are built once per view and get backCallback. Confirming this one leaves one
    // step.
    actionSheet = GetBackBottomDialog().createDialog(context, BACK_STEP, backCallback) {
      findNavController().popBackStack()
    }

    // Outside reset mode, confirming closes the whole activity when more than one activity is
    // open. Otherwise it pops back to account_access_dest, which is kept.
    bottomSheet = GetBackBottomDialog().createDialog(context, CLOSE, backCallback) {
      if (args.isResetPassword) {
        findNavController().popBackStack(R.id.reset_password_dest, false)
      } else {
        if (ActivityUtils.getActivityList().size > 1)
          activity?.finish()
        else
          findNavController().popBackStack(R.id.account_access_dest, false)
      }
    }

    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    // Reset mode has no back arrow, so the close button is the only toolbar exit.
    if(args.isResetPassword) {
      binding.toolbar.ivBack.visibility = View.GONE
    } else {
      binding.toolbar.ivBack.setOnClickListener {
        if (contentBinding.password.editText.text.isNullOrEmpty() &&
          contentBinding.confirmPassword.editText.text.isNullOrEmpty())
          // Going through the dispatcher lets backCallback run, and with both fields empty it pops
          // without asking.
          activity?.onBackPressedDispatcher?.onBackPressed()
        else {
          actionSheet.show()
        }
      }
    }
    binding.toolbar.ivClose.setOnClickListener {
      bottomSheet.show()
    }

    contentBinding.password.editText.setOnFocusChangeListener { v, hasFocus ->
      contentBinding.password.updateFocusState(hasFocus)
      // The keyboard hides only when focus has left both fields, so moving from one field to the
      // other keeps it open.
      if (!hasFocus && !contentBinding.confirmPassword.editText.hasFocus()) hideKeyboard(v)
    }

    contentBinding.confirmPassword.editText.setOnFocusChangeListener { v, hasFocus ->
      contentBinding.confirmPassword.updateFocusState(hasFocus)
      if (!hasFocus && !contentBinding.password.editText.hasFocus()) hideKeyboard(v)
    }

    contentBinding.confirmPassword.isEnabled = false

    if (args.isResetPassword) {
      contentBinding.tvStepTitle.text = getString(R.string.account_reset_password)
      contentBinding.tvSetPasswordTitle.text = getString(R.string.account_enter_new_password)
    }

    contentBinding.password.editText.addTextChangedListener(object : TextWatcher{
      override fun afterTextChanged(s: Editable?) {
        // Empty text disables the button and leaves the error state as it was.
        if (s.isNullOrEmpty()) {
          contentBinding.continueButton.isEnabled = false
          return
        }

        val passwordStrong = s.isStrongPassword()
        // If the password is "Abc12345!" and confirm is still empty, passwordMatch is false and
        // the button stays disabled. The error is cleared rather than shown, because confirm is
        // empty.
        val passwordMatch = s.toString() == contentBinding.confirmPassword.editText.text.toString()

        contentBinding.continueButton.isEnabled = passwordStrong && passwordMatch

        if (!passwordMatch && !contentBinding.confirmPassword.editText.text.isNullOrEmpty()) {
          contentBinding.confirmPassword.setErrorMessage(resources.getString(ai.ixvozo.commonres.R.string.password_dont_match))
        } else {
          contentBinding.confirmPassword.clearErrorMessage()
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    })

    contentBinding.confirmPassword.editText.addTextChangedListener(object : TextWatcher{
      override fun afterTextChanged(s: Editable?) {
        // An emptied confirm field disables the button and leaves any error message as it was.
        if (s.isNullOrEmpty()) {
          contentBinding.continueButton.isEnabled = false
          return
        }

        // Strength is always judged on the first field; null text counts as not strong.
        val passwordStrong = contentBinding.password.editText.text?.isStrongPassword() ?: false
        val passwordMatch = s.toString() == contentBinding.password.editText.text.toString()

        contentBinding.continueButton.isEnabled = passwordStrong && passwordMatch

        // Any non-empty confirm text that differs from the password shows the error, since empty
        // text returned earlier.
        if (!passwordMatch) {
          contentBinding.confirmPassword.setErrorMessage(resources.getString(ai.ixvozo.commonres.R.string.password_dont_match))
        } else {
          contentBinding.confirmPassword.clearErrorMessage()
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    })

    contentBinding.continueButton.setDebounceClickListener {
      if (!args.isResetPassword) {
        // The button is enabled only while both fields match, so the confirm text passed here
        // equals the password.
        val action = PasswordFragmentDirections.toToAccountDetailsAction(
          args.userName,
          contentBinding.confirmPassword.editText.text.toString()
        )
        findNavController().navigate(action)
      } else {
        // The reset result does not come back here; it arrives through the navigation flags
        // observed below.
        viewModel.setNewPassword(
          SetNewPasswordRequest.builder()
            .username(args.userName)
            .token(args.token)
            .newPassword(contentBinding.password.editText.text.toString())
            .build()
        )
      }
    }

    viewModel.navigateToSignIn.observe(viewLifecycleOwner) {
      if (it) {
        // Posting false means the flag will not fire again when the observer is attached to a new
        // view.
        viewModel.navigateToSignIn.postValue(false)
        findNavController().popBackStack(R.id.sign_in_dest, false)
      }
    }

    viewModel.navigateToResetPassword.observe(viewLifecycleOwner) {
      if (it) {
        // Same handling as sign-in, but it returns to reset_password_dest and keeps that screen.
        viewModel.navigateToResetPassword.postValue(false)
        findNavController().popBackStack(R.id.reset_password_dest, false)
      }
    }
  }
}

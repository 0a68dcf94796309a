package app.auth.ui

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import ui.binding.ScrollScreenBinding

/*
 * The sign-in form's names for the views of ScrollScreenBinding, the binding it shares with another
 * screen (its ScrollView-rooted constructor is the sign-in form's). LoginClickListener and
 * TextChangeDispatcher read the same views under the binding's own names: the password field is
 * emailInput, the phone field quantityInput, the username field noteInput, the eye icon imageView.
 */
val ScrollScreenBinding.forgotPasswordText: TextView get() = titleView
val ScrollScreenBinding.googleSignInCard: CardView get() = cardView
val ScrollScreenBinding.guestSignInButton: MaterialButton get() = primaryButton as MaterialButton
val ScrollScreenBinding.passwordVisibilityToggle: ImageView get() = imageView
val ScrollScreenBinding.loginIdLabel: TextView get() = subtitleView
val ScrollScreenBinding.passwordInput: EditText get() = emailInput
val ScrollScreenBinding.passwordCard: CardView get() = footerCard as CardView
val ScrollScreenBinding.passwordErrorText: TextView get() = priceView
val ScrollScreenBinding.passwordLabel: TextView get() = totalView
val ScrollScreenBinding.phoneInput: EditText get() = quantityInput
val ScrollScreenBinding.phoneCard: CardView get() = actionCard as CardView
val ScrollScreenBinding.phoneErrorText: TextView get() = labelView
val ScrollScreenBinding.phoneLabel: TextView get() = valueView
val ScrollScreenBinding.countrySpinner: AppCompatSpinner get() = spinner as AppCompatSpinner
val ScrollScreenBinding.signInButton: MaterialButton get() = submitButton as MaterialButton
val ScrollScreenBinding.orLabel: TextView get() = hintView
val ScrollScreenBinding.usernameInput: EditText get() = noteInput
val ScrollScreenBinding.usernameCard: CardView get() = bottomContainer as CardView
val ScrollScreenBinding.usernameErrorText: TextView get() = dateView
val ScrollScreenBinding.googleSignInText: TextView get() = timeView

/** The language switcher include of the sign-in form (layout_language_switcher). */
val ScrollScreenBinding.languageSwitcher: LanguageSwitcherBinding
    get() = LanguageSwitcherBinding.bind(root.findViewById(com.zenmefen.R.id.language_switcher))

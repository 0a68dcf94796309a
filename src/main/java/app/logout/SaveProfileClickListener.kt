/*
 * Routes EditProfileFragment clicks by kind to back navigation, a gender choice, or a profile save
 * after name checks. The save path splits the single firstName field into first and last names and
 * sends them, with the birth date, gender, phone and stored email, to the presenter.
 */
package app.logout

import android.view.View
import navigation.NavigationHelper
import com.zenmefen.account.account.EditProfileFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import java.util.Locale

/**
 * Click listener for EditProfileFragment views.
 *
 * kind values:
 *   0 = navigate up
 *   1 = select male gender
 *   2 = select female gender
 *   any other = save profile (with name validation)
 */
class SaveProfileClickListener(
    private val fragment: EditProfileFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> NavigationHelper.navigateUp(fragment)
            1 -> {
                fragment.hideKeyboardAndFocus()
                fragment.selectGender("Male")
                fragment.updateGenderChanged()
            }
            2 -> {
                fragment.hideKeyboardAndFocus()
                fragment.selectGender("Female")
                fragment.updateGenderChanged()
            }
            else -> {
                // The save view counts as active only at alpha exactly 1.0; at any other alpha the
                // click does nothing.
                if (v?.alpha == 1.0f) {
                    // Trims the name, splits it on single spaces and drops blank pieces, so "  Ana
                    // Maria Lopez " becomes [Ana, Maria, Lopez].
                    val customerName = fragment.firstName.trim().split(" ")
                        .filter { it.trim().isNotEmpty() }

                    // Validate name
                    if (!AppHelper.isValidName(fragment.firstName)) {
                        // Checks isValidName before emptiness; either failure shows a message and
                        // returns before the loading dialog appears.
                        fragment.showTitle(
                            SessionStore.getInstance().translateOrDefault(
                                "name_validation",
                                "Name fields should not accept numbers and special character."
                            )
                        )
                        return
                    }

                    // Validate non-empty first name
                    if (fragment.firstName.isEmpty()) {
                        fragment.showTitle(
                            SessionStore.getInstance().translateOrDefault(
                                "first_name_empty",
                                "First name cannot be empty"
                            )
                        )
                        return
                    }

                    fragment.showLoadingDialog()

                    val firstName = customerName.first { it.isNotEmpty() }
                    // The first word becomes the first name and the rest are joined with single
                    // spaces as the last name (Maria Lopez in the example); a one-word name gets
                    // the fixed last name Customer.
                    val lastName = if (customerName.size > 1) {
                        customerName.drop(1)
                            .filter { it.isNotEmpty() }
                            .joinToString(" ")
                    } else {
                        "Customer"
                    }

                    // Gender is lowercased with the default locale, the email comes from the
                    // session customer instead of a form field, and the last argument is an empty
                    // string.
                    fragment.presenter?.updateProfile(
                        firstName.trim(),
                        lastName.trim(),
                        fragment.birthDate,
                        fragment.gender.lowercase(Locale.getDefault()),
                        fragment.binding.phoneText.text.toString(),
                        SessionStore2.getInstance().customer.attributes.email,
                        ""
                    )
                }
            }
        }
    }
}

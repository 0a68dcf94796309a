/*
 * Routes text-change callbacks from several screens through one watcher. The kind picks the
 * branch, and primary and secondary hold the objects each branch casts to, so the two must match
 * the kind the caller chose. Most of the work is in afterTextChanged, while onTextChanged acts
 * only for kind 3, kind 4 and kinds outside 0-5, and beforeTextChanged does nothing for any kind.
 * Branches that rewrite the watched field remove this watcher first and add it back afterwards, so
 * their own setText call does not re-enter afterTextChanged.
 */
package app.city.dialog

import app.auth.ui.SignInViewFragment
import app.checkout.binding.AmountViewHolder
import app.dispatch.DispatchRunnable
import app.menu.data.MenuCoroutineLambda
import androidx.databinding.InverseBindingListener
import com.garvatro.components.redirecthandler.RedirectKeyListener
import com.zenmefen.account.account.EditProfileFragment
import com.zenmefen.checkout.OtpBottomSheetFragment
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import ordertype.binding.CityListBinding
import com.ixravel.solosdk.api.models.objects.area.Area
import com.ixravel.solosdk.api.models.objects.area.City
import bindings.EditProfileBinding
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import ui.binding.ScrollScreenBinding
import menu.databinding.MenuScreenBinding
import views.ViewUtils
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

// One text watcher shared by many screens; the kind selects how the text change is handled.
class TextChangeDispatcher(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : TextWatcher {

    private fun ignoreChangeA(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    private fun ignoreChangeB(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    private fun ignoreChangeC(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    private fun ignoreChangeD(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    private fun ignoreChangeE(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    private fun ignoreChangeF(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    private fun ignoreChangeG(start: Int, before: Int, count: Int, s: CharSequence) = Unit

    override fun beforeTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            // Primary may be null here, and then the change is ignored. Kind 3 pairs this listener
            // with the AfterTextChanged callback held in secondary.
            3 -> (this.primary as InverseBindingListener?)?.onChange()
            4 -> {
                val binding = this.primary as ScrollScreenBinding
                // Both views follow the text. With "a" both become VISIBLE, and with "" both
                // become GONE. A null s throws here.
                binding.container.visibility = if (s!!.length > 0) View.VISIBLE else View.GONE
                binding.imageView.visibility = if (s.length > 0) View.VISIBLE else View.GONE
            }
            5 -> Unit
            else -> {
                val amountBinding = this.primary as AmountViewHolder
                // For kinds outside 0-5, a visible amount error is hidden as soon as the user
                // edits the amount.
                if (ViewUtils.isVisible(amountBinding.tvAmountError)) {
                    ViewUtils.hide(amountBinding.tvAmountError)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (this.kind) {
            0 -> {
                val dialog = this.primary as SelectAreaDialog
                // The query is read from the search field in the binding rather than from s. An
                // empty query matches every area, so the full list shows and the clear button is
                // hidden.
                val query = (this.secondary as CityListBinding).searchEdit.text.toString()
                dialog.binding.clearSearch.visibility = if (query.length > 0) View.VISIBLE else View.GONE
                val filtered = ArrayList<Area>()
                for (area in dialog.areas) {
                    // Matching ignores case, so "ab" matches "Cabo".
                    if (area.name.contains(query, true)) {
                        filtered.add(area)
                    }
                }
                // The list and the empty-state layout are always in opposite visibility states.
                dialog.binding.cityList.visibility = if (!filtered.isEmpty()) View.VISIBLE else View.GONE
                dialog.binding.emptyStateLayout.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
                if (filtered.isEmpty()) {
                    // The "(x)" placeholder takes the query, so with the fallback text a query of
                    // "zz" shows: No result found for "zz". The adapter is not updated in this
                    // case, so it keeps its previous items while hidden.
                    dialog.binding.emptyState.setText(
                        SessionStore.getInstance().getTranslations("search_empty_result", "No result found for \"(x)\"")
                            .replace("(x)", query)
                    )
                } else {
                    // The adapter receives a new list copied from the filtered results.
                    dialog.adapter.updateItems(ArrayList(filtered))
                }
            }
            1 -> {
                val dialog = this.primary as SelectCityDialog
                // Kind 1 mirrors kind 0, but it filters the dialog's cities instead of its areas.
                val query = (this.secondary as CityListBinding).searchEdit.text.toString()
                dialog.binding.clearSearch.visibility = if (query.length > 0) View.VISIBLE else View.GONE
                val filtered = ArrayList<City>()
                for (city in dialog.cities) {
                    if (city.name.contains(query, true)) {
                        filtered.add(city)
                    }
                }
                dialog.binding.cityList.visibility = if (!filtered.isEmpty()) View.VISIBLE else View.GONE
                dialog.binding.emptyStateLayout.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
                if (filtered.isEmpty()) {
                    dialog.binding.emptyState.setText(
                        SessionStore.getInstance().getTranslations("search_empty_result", "No result found for \"(x)\"")
                            .replace("(x)", query)
                    )
                } else {
                    dialog.adapter.updateItems(ArrayList(filtered))
                }
            }
            2 -> {
                val fragment = this.primary as EditProfileFragment
                val binding = this.secondary as EditProfileBinding
                // The name is stored before updateNameState runs, so the state update sees the new
                // value.
                fragment.firstName = binding.nameInput.text.toString()
                fragment.updateNameState()
            }
            3 -> (this.secondary as AfterTextChanged?)?.afterTextChanged(s)
            4 -> {
                // Without a binding, every step below is skipped. With a binding, the field is set
                // to its own current text with the cursor at the end, and the watcher is detached
                // around the write.
                val emailInput = (this.secondary as SignInViewFragment).binding?.emailInput
                if (emailInput != null) emailInput.removeTextChangedListener(this)
                if (emailInput != null) emailInput.setText(emailInput.text.toString())
                if (emailInput != null) emailInput.setSelection(s!!.length)
                if (emailInput != null) emailInput.addTextChangedListener(this)
            }
            // A null Editable leaves the menu unchanged.
            5 -> if (s != null) {
                val fragment = this.primary as MenuFragment
                val binding = this.secondary as MenuScreenBinding
                if (s.length > 0) {
                    fragment.revealHeader()
                    // Non-empty text shows the loading state and starts a request carrying the
                    // query string. The clear button is shown for this case.
                    fragment.setLoadingState(true)
                    val model = fragment.getViewModel()
                    val query = s.toString()
                    model.launchRequest(MenuCoroutineLambda(model, query, null, 1))
                    ViewUtils.show(binding.btnClear)
                } else {
                    fragment.revealHeader()
                    // Empty text ends loading and puts back the items held in filteredItems, when
                    // they are present.
                    fragment.setLoadingState(false)
                    val state = fragment.getViewModel().filteredItems.value as SingleUseHolder?
                    if (state != null) {
                        val lstFilteredMenuItems = state.value as List<*>?
                        if (lstFilteredMenuItems != null) {
                            fragment.getItemsAdapter().updateItems(lstFilteredMenuItems)
                        }
                    }
                    val activity = fragment.activity
                    // The runnable is posted only while the fragment is attached to an activity.
                    if (activity != null) activity.runOnUiThread(DispatchRunnable(fragment, 24))
                    ViewUtils.hide(binding.btnClear)
                }
            }
            else -> {
                val fragment = this.secondary as OtpBottomSheetFragment
                val amountBinding = this.primary as AmountViewHolder
                val amountField = amountBinding.etAmount
                // The rest of this branch runs even for empty text, so the field is still
                // normalized then.
                if (s!!.length > 0) {
                    val payFieldTxt = amountField.text.toString()
                    // A new key listener replaces the previous one on each non-empty change.
                    amountField.setOnKeyListener(RedirectKeyListener(1, fragment, amountBinding))
                    // A '.' at the last position of the typed text restarts the counter at 0.
                    if (payFieldTxt[s.length - 1] == '.') {
                        fragment.selectedIndex = 0
                    }
                    val selectedIndex = fragment.selectedIndex
                    // The counter limits the digits allowed after the decimal point. Typing "5."
                    // sets it to 0, and the increment makes it 1. Typing "5.2" moves it to 2.
                    // Typing "5.25" finds it at 2, which caps the field at 4 characters, and then
                    // it moves to 3. A negative counter is never changed here.
                    if (selectedIndex >= 0) {
                        if (selectedIndex == 2) {
                            amountField.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(s.length)))
                        }
                        fragment.selectedIndex++
                    }
                }
                // The watcher is detached so the normalized write does not call this method again.
                amountField.removeTextChangedListener(this)
                try {
                    amountField.setText(AppHelper.normalizeNumber(amountField.text.toString()))
                    // Any exception from normalizing or placing the cursor is swallowed. The
                    // watcher is still re-added below because that call is outside the try block.
                    amountField.setSelection(s.length)
                } catch (e: Exception) {
                }
                amountField.addTextChangedListener(this)
            }
        }
    }
}

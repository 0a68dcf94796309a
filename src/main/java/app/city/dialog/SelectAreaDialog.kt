/*
 * Shows a full-screen picker over areas, filtered by the search field, and passes the chosen Area
 * to viewModel.setSelectedArea when continue is tapped. binding is inflated in onCreate, and
 * onCreateView only returns its root. onViewCreated wires the back, search, clear and list
 * listeners and fills the adapter from areas once, so areas should be set before the view is
 * created. Continue stays dimmed with no handler until a list tap or updateContinueButton finds a
 * selected area.
 */
package app.city.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.SessionStore
import app.util.GeneralUtils
import com.ixravel.solosdk.api.models.objects.area.Area
import app.core.DialogCallback
import app.list.adapter.MultiViewAdapter
import app.area.AreaSelectListener
import ordertype.binding.CityListBinding
import app.util.SearchUtils

class SelectAreaDialog : DialogFragment() {
    lateinit var binding: CityListBinding
    lateinit var adapter: MultiViewAdapter

    /**
     * Master list: each search and each tap re-derives the shown list from it, and the adapter
     * gets a copy of it in onViewCreated.
     */
    var areas = arrayListOf<Area>()

    /**
     * Must be set before continue is tapped, because both click handlers dereference it with !!
     * and throw NullPointerException when it is null.
     */
    var viewModel: DialogCallback?=null

    var selectedArea: Area? = null
    /**
     * Resets the button to dimmed and inert first, then re-enables it only when selectedArea is
     * non-null. The local copy fixes which area the handler sends.
     */
    fun updateContinueButton() {
        binding.continueButton.alpha = 0.5f
        binding.continueButton.setOnClickListener(null)
        val area = selectedArea
        if (area != null) {
            binding.continueButton.alpha = 1f
            binding.continueButton.setOnClickListener {
                viewModel!!.setSelectedArea(area)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CityListBinding.inflate(layoutInflater)

        // setStyle is called in onCreate because DialogFragment applies the style when it builds
        // the dialog, which happens after this.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // ADJUST_PAN pans the window so the focused search field stays visible above the
            // keyboard, instead of resizing the full-screen layout.
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            val typedValue = TypedValue()
            // The flag is added first because setStatusBarColor only takes effect while
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.window!!.setStatusBarColor(
                typedValue.data
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.back.setOnClickListener {
            dismiss()
        }


        binding.searchEdit.hint =
            SessionStore.getInstance().translateOrDefault("search_area","Search area")
        GeneralUtils.setButtonTextWithArgs("continue_label","Continue",binding.continueButton)

        binding.appTitle.text = SessionStore.getInstance().translateOrDefault("select_area","Select Area")

        updateContinueButton()

        // Taps whose view tag text lacks "item" are ignored. A null tag reads as "null" and is
        // ignored too.
        adapter = MultiViewAdapter(arrayListOf(),
            AreaSelectListener(this) { v: View, idx: Int ->

                if (v.tag.toString().contains("item")){

                    // The cast assumes every shown entry is an Area, and idx is read as an
                    // index into the list currently shown for the search text.
                    val shown: List<Any> = if (!binding.searchEdit.text.isNullOrEmpty())
                        SearchUtils.searchAreas(areas, binding.searchEdit.text.toString()) else areas
                    val area = (shown[idx] as Area)


                    // The button is enabled here directly. The selection is not cleared when the
                    // search changes, so continue stays enabled.
                    this.selectedArea =area

                    binding.continueButton.setAlpha(1.0F)
                    binding.continueButton.setOnClickListener {
                        viewModel!!.setSelectedArea(area)
                    }

                }

            }, 0)
        binding.cityList.adapter = adapter
        adapter.updateItems(ArrayList(areas))

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the field itself rather than s. Non-empty text shows the clear button and
            // lists the SearchUtils.searchAreas results. Empty text hides the button and restores
            // all areas.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var cityList:ArrayList<Any> = ArrayList()

                if (!binding.searchEdit.text.isNullOrEmpty()) {
                    binding.clearSearch.visibility = View.VISIBLE

                    cityList = SearchUtils.searchAreas(areas, binding.searchEdit.text.toString())

                } else {
                    binding.clearSearch.visibility = View.GONE
                    cityList = ArrayList(areas)

                }

                adapter.updateItems(ArrayList(cityList))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        });
        // Clearing the text fires onTextChanged, which hides this button and restores the full
        // list.
        binding.clearSearch.setOnClickListener {
            binding.searchEdit.text.clear()
        }

    }
}

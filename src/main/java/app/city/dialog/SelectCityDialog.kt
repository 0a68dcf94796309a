/*
 * Shows a full-screen picker over the cities held by SessionStore, filtered by the search field,
 * and passes the chosen City to viewModel.onCitySet when continue is tapped. binding is inflated
 * in onCreate and returned by onCreateView. onViewCreated loads cities, wires the listeners and
 * fills the adapter. shownCities is reassigned right before each updateItems call, so a tapped
 * index maps to the City shown under the current filter. dismissDialog closes a separately
 * assigned SelectAreaDialog.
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
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.SessionStore
import app.util.GeneralUtils
import com.ixravel.solosdk.api.models.objects.area.City
import app.list.adapter.MultiViewAdapter
import app.city.CitySelectListener
import ordertype.binding.CityListBinding
import app.util.SearchUtils

class SelectCityDialog : DialogFragment() {
    lateinit var binding: CityListBinding
    lateinit var adapter: MultiViewAdapter

    /**
     * Replaced in onViewCreated by SessionStore's citiesList, so a value assigned before the view
     * exists does not reach the list.
     */
    var cities: List<City> = emptyList()
    private var shownCities: List<City> = emptyList()
    var viewModel: CheckoutCallbacks?=null

    var selectedCity: City? = null
    /**
     * Reading this lateinit before assignment throws UninitializedPropertyAccessException, which
     * dismissDialog catches.
     */
    lateinit var selectAreaDialog :SelectAreaDialog
    /**
     * Dims the button and drops its handler, then enables it only when selectedCity is non-null.
     * The handler sends the city captured at this call.
     */
    fun updateContinueButton() {
        binding.continueButton.alpha = 0.5f
        binding.continueButton.setOnClickListener(null)
        val city = selectedCity
        if (city != null) {
            binding.continueButton.alpha = 1f
            binding.continueButton.setOnClickListener {
                viewModel!!.onCitySet(city)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CityListBinding.inflate(layoutInflater)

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

            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            val typedValue = TypedValue()
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.window!!.setStatusBarColor(
                typedValue.data
            )
        }
    }

    /**
     * Any exception from dismissing is printed and swallowed, including one from an unassigned
     * selectAreaDialog, so the caller carries on.
     */
    fun dismissDialog(){
        try{
            selectAreaDialog.dismiss()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.back.setOnClickListener {
            dismiss()
        }


        binding.searchEdit.hint =
            SessionStore.getInstance().translateOrDefault("search_city","Search city")
        GeneralUtils.setButtonTextWithArgs("continue_label","Continue",binding.continueButton)

        binding.appTitle.text = SessionStore.getInstance().translateOrDefault("select_city","Select City")

        updateContinueButton()

        // Only tapped views whose tag text contains "item" select a city. A null tag reads as
        // "null" and is skipped.
        adapter = MultiViewAdapter(arrayListOf(),
            CitySelectListener(this) { v: View, idx: Int ->

                if (v.tag.toString().contains("item")){

                     // idx is read as an index into the list currently shown by the adapter.
                     val city = (shownCities[idx])


                        // The button is enabled here directly. selectedCity is not cleared when
                        // the filter changes, so continue stays enabled after a new search.
                        this.selectedCity =city

                    binding.continueButton.setAlpha(1.0F)
                    binding.continueButton.setOnClickListener {
                        viewModel!!.onCitySet(city)

                    }

                }

            }, 1)
        binding.cityList.adapter = adapter
        // The cast checks only that citiesList is a List. Each element is checked as a City when
        // it is read, and a null value makes the cast throw.
        cities = SessionStore.getInstance().citiesList as List<City>

        // Set before the first updateItems so that an early tap indexes the same list the adapter
        // shows.
        shownCities = cities
        adapter.updateItems(ArrayList(cities))

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var cityList:ArrayList<City> = ArrayList()

                // Non-empty text shows the clear button and filters through
                // SearchUtils.searchCity. Empty text hides the button and restores a copy of all
                // cities.
                if (!binding.searchEdit.text.isNullOrEmpty()) {
                    binding.clearSearch.visibility = View.VISIBLE

                    cityList = SearchUtils.searchCity(cities, binding.searchEdit.text.toString())

                } else {
                    binding.clearSearch.visibility = View.GONE
                    cityList = ArrayList(cities)

                }

                // Updated before the adapter. If a filter leaves two cities, a tap at index 1
                // selects the second of those, not cities[1].
                shownCities = cityList
                adapter.updateItems(ArrayList(cityList))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        });
        binding.clearSearch.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides this button and resets
            // shownCities to all cities.
            binding.searchEdit.text.clear()
        }

    }
}

/*
 * Drives several different selectable lists through one RecyclerView adapter. Which list it is
 * depends on viewType, which each constructor fixes and nothing changes later. The constructors
 * put different objects into the shared fields extra and selection. For types 2 and 3 these are a
 * context and a presenter, which onCreateViewHolder hands to each new holder. For the other types,
 * selection holds the chosen value, and onBindViewHolder compares it with each row to pick the
 * selected or gray look. onCreateViewHolder and onBindViewHolder switch on the same viewType, so
 * the holder class and the item class in items must match that type.
 */
package app.list.adapter

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenmefen.R
import app.callback2.MultiCallback
import app.city.dialog.ActionClickListener
import app.listeners2.ClickHandler
import app.orders.ui.ImageLoadListener
import app.ordertype.OrderTypeViewHolder
import app.util.GeneralUtils
import androidx.databinding.DataBindingUtil
import banner.BannerLoadCallback
import ordertype.binding.ElvetroBrandLayoutBase
import ordertype.binding.DeliveryLayoutBase
import ordertype.binding.OrderTypeItemBinding
import ordertype.binding.OtherBrandLayoutBase
import elvetro.CarColorViewHolder
import elvetro.CarMakerViewHolder
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.menu.MenuMarker
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.newmenu.viewholder.SearchMenuViewHolder
import com.zenmefen.subscription.subhome.viewholder.SubHomeViewHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.area.Area
import com.ixravel.solosdk.api.models.objects.area.City
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import java.util.Locale

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list shared by every type; updateItems empties and refills this same instance, so a
     * caller that passed the list in sees the change as well.
     */
    lateinit var items: java.util.ArrayList<Any>
    /**
     * Holds the activity for types 2 and 3 and the click callback or view model for types 4 and 5,
     * so each use casts it to the type its branch expects.
     */
    val extra: Any?
    var selection: Any?
    val viewType: Int

    //area, city and address layouts
    constructor(items: java.util.ArrayList<Any>, extra: Any?, viewType: Int) {
        // Types 0 and 1 (area and city) and the address rows from the else branch use this
        // constructor, and selection starts as an empty string.
        this.viewType = viewType
        this.items = items
        this.extra = extra
        this.selection = ""
    }

    //car color layout
    constructor(addressList: java.util.ArrayList<Any>, viewModel: MultiCallback, selectedId: String) {
        // Fixes type 5; the callback goes into extra and the preselected color id goes into
        // selection.
        viewType = 5
        this.items = addressList
        this.extra = viewModel
        this.selection = selectedId
    }

    //sub home rv
    constructor(context: FragmentActivity, presenter: BannerLoadCallback, items: java.util.ArrayList<Any>) {
        // Fixes type 2; the activity and the banner callback are not bound per row but are read
        // once per holder in onCreateViewHolder.
        viewType = 2
        this.extra = context
        this.selection = presenter
        this.items = items
    }

    //search menu rv
    constructor(context: FragmentActivity, presenter: MenuPresenter) {
        // Fixes type 3, keeping the activity in extra and the presenter in selection for
        // onCreateViewHolder to attach to each holder.
        viewType = 3
        this.extra = context
        this.selection = presenter
    }

    //car maker
    constructor(items: java.util.ArrayList<Any>, viewModel: AccountCarPicker, selection: String?, otherString: String) {
        // Fixes type 4; selection may be null, and the binding step compares it with nullable
        // equality.
        viewType = 4
        this.items = items
        this.extra = viewModel
        this.selection = selection
    }

    /**
     * Both branches clear, refill and notify the whole data set, so every visible row is rebound,
     * whatever the type.
     */
    fun updateItems(promoList: java.util.ArrayList<Any>) {
        when (viewType) {
            0 -> {
                this.items.clear()
                this.items.addAll(promoList)
                notifyDataSetChanged()
            }
            else -> {
                this.items.clear()
                this.items.addAll(promoList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every branch returns items.size, so the count does not depend on the type.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                items.size
            }
            1 -> {
                items.size
            }
            2 -> {
                items.size
            }
            3 -> {
                items.size
            }
            4 -> {
                items.size
            }
            5 -> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            //area view holder
            0 -> {
                // Area rows are marked as selected by name rather than by id, and the comparison
                // ignores case under the default locale: a selection of Downtown matches an area
                // named downtown.
                val viewHolder = holder as AreaViewHolder
                val area = items[position] as Area

                if ((selection as String).lowercase(Locale.getDefault()) != area.name.lowercase(Locale.getDefault())) {
                    viewHolder.binding.chooseElvetro.setBackgroundResource(R.drawable.elvetro_gray)
                    viewHolder.binding.selectedIdentifier.setImageResource(R.drawable.ic_select_elvetro)

                } else {

                    viewHolder.binding.chooseElvetro.setBackgroundResource(R.drawable.elvetro_selected)
                    viewHolder.binding.selectedIdentifier.setImageResource(R.drawable.ic_selected_elvetro)

                }

                viewHolder.binding.brandName.text = area.name
                // The click listener gets the row position, a fixed code, this adapter and the
                // area, so the adapter instance and the bound row both reach the handler.
                viewHolder.binding.chooseElvetro.setOnClickListener(ActionClickListener(position, 4, this, area))

                viewHolder.binding.executePendingBindings()

            }

            1 -> {

                val viewHolder = holder as CityViewHolder
                val city = items[position] as City

                // City rows, unlike area rows, compare selection against the city id, but they
                // also ignore case.
                if ((selection as String).lowercase(Locale.getDefault()) != city.id.lowercase(Locale.getDefault())) {
                    viewHolder.binding.chooseElvetro.setBackgroundResource(R.drawable.elvetro_gray)
                    viewHolder.binding.selectedIdentifier.setImageResource(R.drawable.ic_select_elvetro)

                } else {

                    viewHolder.binding.chooseElvetro.setBackgroundResource(R.drawable.elvetro_selected)
                    viewHolder.binding.selectedIdentifier.setImageResource(R.drawable.ic_selected_elvetro)

                }

                viewHolder.binding.brandName.text = city.name
                viewHolder.binding.chooseElvetro.setOnClickListener(ActionClickListener(position, 5, this, city))

                viewHolder.binding.executePendingBindings()
            }

            //sub home rv
            2 -> {

                val viewHolder = holder as SubHomeViewHolder
                // Protects only against an empty list; for type 2 the items are expected to be Int
                // values passed straight to bindData.
                if (items.size != 0) {
                    val item = items[position] as Int
                    viewHolder.bindData(item)
                }
            }

            //search menu rv
            3 -> {
                val viewHolder = holder as SearchMenuViewHolder
                // Binds only when the position is in range and leaves the holder as it was
                // otherwise; the combo argument is always null here.
                if (position >= 0 && position < items.size) {

                    val menuItem = items[position]
                    viewHolder.showComboItem(null, menuItem as MenuItem)
                }
            }

            //other brand
            4 -> {
                val viewHolder = holder as CarMakerViewHolder
                val item = items[position] as CarMaker

                // Car maker ids are compared exactly with nullable equality, so case matters here,
                // unlike the area and city branches.
                if ((selection as String?) != item.id) {
                    viewHolder.binding.chooseElvetro.setBackgroundResource(R.drawable.elvetro_gray)
                    viewHolder.binding.selectedIdentifier.setImageResource(R.drawable.ic_select_elvetro)

                } else {

                    viewHolder.binding.chooseElvetro.setBackgroundResource(R.drawable.elvetro_selected)
                    viewHolder.binding.selectedIdentifier.setImageResource(R.drawable.ic_selected_elvetro)

                }

                val ellipseTitle = viewHolder.binding.brandName
                val ellipseContainer = viewHolder.binding.elvetroEllipse
                val imageContainer = viewHolder.binding.elvetroBrand


                ellipseTitle.text = item.attributes.name
                val ellipseImage = item.attributes.imageUri

                // The last row always shows the text ellipse and hides the image, even when it has
                // an image URI: with 5 makers, position 4 takes this path.
                if (position == items.size - 1) {
                    ellipseContainer.visibility = View.VISIBLE
                    imageContainer.visibility = View.GONE
                } else {
                    // Other rows fall back to the text ellipse when imageUri is null or empty, and
                    // they show the loaded image only when a URI is present.
                    if (ellipseImage == null || ellipseImage.isEmpty()) {
                        ellipseContainer.visibility = View.VISIBLE
                        imageContainer.visibility = View.GONE
                    } else {
                        ellipseContainer.visibility = View.GONE
                        imageContainer.visibility = View.VISIBLE

                        // Glide loads into the row's ImageView with the memory cache enabled, all
                        // disk caching, and a cross-fade, and it reports through
                        // ImageLoadListener.
                        Glide.with(imageContainer.context)
                                .load(item.attributes.imageUri)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .listener(ImageLoadListener(10))
                                .into(imageContainer)
                    }
                }

                // Car maker and car color rows, and address rows, use ClickHandler with their own
                // codes, while area and city rows use ActionClickListener.
                viewHolder.binding.chooseElvetro.setOnClickListener(ClickHandler(position, 2, this, item))

                viewHolder.binding.executePendingBindings()
            }

            5 -> {

                val viewHolder = holder as CarColorViewHolder
                val color = items[position] as CarColor

                // In the color layout the elvetroColor binding carries the selected or gray
                // background, and brandName carries the check icon.
                if ((selection as String?) != color.id) {
                    viewHolder.binding.elvetroColor.setBackgroundResource(R.drawable.elvetro_gray)
                    viewHolder.binding.brandName.setImageResource(R.drawable.ic_select_elvetro)

                } else {

                    viewHolder.binding.elvetroColor.setBackgroundResource(R.drawable.elvetro_selected)
                    viewHolder.binding.brandName.setImageResource(R.drawable.ic_selected_elvetro)

                }

                val ellipseTitle = viewHolder.binding.chooseElvetro
                val parent = viewHolder.binding.selectedIdentifier

                ellipseTitle.text = color.attributes.name

                // Only a label equal to white, ignoring case, gets the ellipseBorder stroke; every
                // other color gets a transparent stroke.
                if (color.attributes.label.lowercase(Locale.getDefault()) != "white") {
                    parent.strokeColor = parent.context.resources.getColor(android.R.color.transparent)
                } else {
                    parent.strokeColor = parent.context.resources.getColor(R.color.ellipseBorder)
                }

                // Any # is removed and one is added back, so both FF0000 and #FF0000 become
                // #FF0000 before parsing.
                parent.setCardBackgroundColor(Color.parseColor("#" + color.attributes.color.replace("#", "")))
                viewHolder.binding.elvetroColor.setOnClickListener(ClickHandler(position, 3, this, color))

                viewHolder.binding.executePendingBindings()
            }

            //addresses delivery type
            else -> {
                val viewHolder = holder as OrderTypeViewHolder
                val address = items[position] as Address

                // Address rows are selected by exact id match and register their click on
                // deliveryMain, the same view that shows the selected background.
                if ((selection as String?) != address.id) {
                    viewHolder.binding.deliveryMain.setBackgroundResource(R.drawable.elvetro_gray)
                    viewHolder.binding.editDeliveryIcon.setImageResource(R.drawable.ic_select_elvetro)

                } else {

                    viewHolder.binding.deliveryMain.setBackgroundResource(R.drawable.elvetro_selected)
                    viewHolder.binding.editDeliveryIcon.setImageResource(R.drawable.ic_selected_elvetro)

                }

                viewHolder.binding.deliveryMain.setOnClickListener(ClickHandler(position, 8, this, address))

                val addressTag = address.attributes.label


                viewHolder.binding.addressTypeText.text = address.attributes.line1

                // A label that is null, empty or the text null in any case shows the translated
                // other string, with Other as the default: a label of NULL displays Other.
                viewHolder.binding.addressText.text =
                        if (addressTag == null || addressTag.isEmpty() || addressTag.equals("null", true))
                            SessionStore.getInstance().translateOrDefault("other", "Other") else
                            addressTag

                viewHolder.binding.executePendingBindings()

            }
        }
    }

    /**
     * Each branch returns the holder class that the matching onBindViewHolder branch casts to; if
     * this.viewType and the items disagree, that cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // the layout depends on the adapter's own type, not on the requested view type
        return when (this.viewType) {

            // Area and city rows share item_city and differ only in their view holder.
            0 -> {
                // DataBindingUtil inflates without attaching to the parent, so RecyclerView adds
                // the view itself.
                val itemBinding = DataBindingUtil.inflate<ElvetroBrandLayoutBase>(LayoutInflater.from(parent.context), R.layout.item_city, parent, false)
                AreaViewHolder(itemBinding)
            }


            1 -> {
                val itemBinding = DataBindingUtil.inflate<ElvetroBrandLayoutBase>(LayoutInflater.from(parent.context), R.layout.item_city, parent, false)
                CityViewHolder(itemBinding)
            }

            //subscription
            2 -> {
                // Types 2 and 3 build holders by hand: they inflate through GeneralUtils, bind
                // views with ButterKnife, and then set the context and presenter from extra and
                // selection.
                val context = this.extra as Context
                val presenter: BannerLoadCallback = this.selection as BannerLoadCallback

                val v = GeneralUtils.inflateLayout(parent, R.layout.item_sub_home, parent, false)
                val rv = SubHomeViewHolder(v)
                // The inflated view is asserted non-null, so a null result from inflateLayout
                // throws here.
                ButterKnife.bind(rv, v!!)
                rv.context = context
                rv.item = presenter

                return rv
            }

            //search top dishes
            3 -> {
                val context = this.extra as Context
                val presenter: MenuMarker = this.selection as MenuMarker

                val v = GeneralUtils.inflateLayout(parent, R.layout.top_search_item, parent, false)
                val rv = SearchMenuViewHolder(v)
                ButterKnife.bind(rv, v!!)
                rv.context = context
                rv.presenter = presenter
                // Runs after context and presenter are assigned, so setupTranslations can rely on
                // both being set.
                rv.setupTranslations()

                return rv

            }

            //car maker layout
            4 -> {
                // Car makers use item_vehicle_brand with OtherBrandLayoutBase, which gives the
                // binding the ellipse and brand image views used in binding.
                val itemBinding = DataBindingUtil.inflate<OtherBrandLayoutBase>(LayoutInflater.from(parent.context), R.layout.item_vehicle_brand, parent, false)
                CarMakerViewHolder(itemBinding)
            }

            //car color layout
            5 -> {
                // Car colors use item_vehicle_color through OrderTypeItemBinding, whose
                // selectedIdentifier is the card that gets the stroke and background color.
                val itemBinding = DataBindingUtil.inflate<OrderTypeItemBinding>(LayoutInflater.from(parent.context), R.layout.item_vehicle_color, parent, false)
                CarColorViewHolder(itemBinding)
            }

            else -> {
                // Any viewType other than 0 to 5 falls here and inflates the address delivery row
                // that the else branch of onBindViewHolder expects.
                val itemBinding = DataBindingUtil.inflate<DeliveryLayoutBase>(LayoutInflater.from(parent.context), R.layout.item_address_delivery_new, parent, false)
                OrderTypeViewHolder(itemBinding)
            }
        }
    }
}

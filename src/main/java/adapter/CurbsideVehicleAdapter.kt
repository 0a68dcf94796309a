package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import com.zenmefen.R
import com.zenmefen.account.AccountCarPicker
import app.adapters.ClickHandler

/**
 * The customer's saved vehicles on the curbside (elvetro) screen, one item_elvetro_new row each.
 * The row whose id is selectedCarId is marked; opened from the profile (fromProfile) no row is
 * marked and the edit/delete buttons are shown instead of the selection mark.
 * listener is the screen's AccountCarPicker (kind 14): a row's delete goes through ClickHandler's car case (which
 * reads it as [callback]), edit and a tap on the row (choosing the car) through its editCar and chooseCar.
 */
class CurbsideVehicleAdapter(
    val items: ArrayList<CustomerCar>,
    val listener: Any?,
    val selectedCarId: String,
    val fromProfile: Boolean
) : RecyclerView.Adapter<CurbsideVehicleAdapter.VehicleHolder>() {

    /** ClickHandler's name for [listener]. */
    val callback: Any?
        get() = listener

    class VehicleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = ViewCompat.requireViewById<View>(view, R.id.chooseElvetro)
        val brand: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.elvetroBrand)
        val selectedIdentifier: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.selectedIdentifier)
        val plateNumber: TextView = ViewCompat.requireViewById<TextView>(view, R.id.elvetroPlateNumber)
        val deleteItem: View = ViewCompat.requireViewById<View>(view, R.id.deleteItem)
        val editItem: View = ViewCompat.requireViewById<View>(view, R.id.editItem)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleHolder =
        VehicleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_elvetro_new, parent, false))

    override fun onBindViewHolder(holder: VehicleHolder, position: Int) {
        val car = items[position]
        val attributes = car.attributes
        // The plate number is shown; a car without one shows its maker name.
        val plate = attributes?.plateNumber
        holder.plateNumber.text = if (!plate.isNullOrEmpty()) plate else attributes?.carMakerName
        val image = attributes?.carMakerImageUri
        if (!attributes?.carMakerId.isNullOrEmpty() && !image.isNullOrEmpty() && !image.equals("null", true)) {
            holder.brand.visibility = View.VISIBLE
            Glide.with(holder.brand).load(image).into(holder.brand)
        } else {
            holder.brand.visibility = View.GONE
        }
        val picker = listener as AccountCarPicker
        holder.deleteItem.setOnClickListener(ClickHandler(position, 7, this, car))
        holder.editItem.setOnClickListener { picker.editCar(car) }
        // Every branch sets all states, since a recycled row keeps the previous row's.
        if (fromProfile) {
            holder.container.setOnClickListener(null)
            holder.selectedIdentifier.visibility = View.GONE
            holder.editItem.visibility = View.VISIBLE
            holder.deleteItem.visibility = View.VISIBLE
            holder.container.setBackgroundResource(R.drawable.elvetro_gray)
        } else {
            val selected = car.id != null && car.id == selectedCarId
            holder.container.setOnClickListener { picker.chooseCar(car) }
            holder.selectedIdentifier.visibility = View.VISIBLE
            holder.editItem.visibility = View.GONE
            holder.deleteItem.visibility = View.GONE
            holder.selectedIdentifier.setImageResource(if (selected) R.drawable.ic_selected_elvetro else R.drawable.ic_select_elvetro)
            holder.container.setBackgroundResource(if (selected) R.drawable.elvetro_selected else R.drawable.elvetro_gray)
        }
    }
}

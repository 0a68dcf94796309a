/*
 * Copies a Chronometer's shown time into the order fragment's timer text on every tick; each
 * action value does the same, and a null chronometer writes "null".
 */
package app.order

import android.widget.Chronometer
import com.zenmefen.history.views.OrderFragment

class ChronometerTickListener(val fragment: OrderFragment, val action: Int) : Chronometer.OnChronometerTickListener {


    override fun onChronometerTick(chronometer: Chronometer?) {
        when (action) {
           0 -> fragment.binding.tvTimer.text = chronometer?.text.toString()
            else -> fragment.binding.tvTimer.text = chronometer?.text.toString()
        }
    }


}

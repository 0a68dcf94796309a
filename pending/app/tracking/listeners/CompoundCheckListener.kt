package app.tracking.listeners

import android.widget.CompoundButton

/**
 * Wraps a compound button's check listener (ViewEventTracker.attachListeners reads the old one by reflection):
 * each change is tracked with the new state as its value, then forwarded; a null delegate skips forwarding.
 */
class CompoundCheckListener(
    val view: CompoundButton,
    val delegate: CompoundButton.OnCheckedChangeListener?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ViewEventTracker.trackEvent("checkedChanged", isChecked.toString(), view)
        delegate?.onCheckedChanged(buttonView, isChecked)
    }
}

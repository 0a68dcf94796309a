/*
 * Decorates a seek bar listener so progress changes are recorded as tracking events, then passes
 * every callback on to the delegate, if one is set.
 */
package app.tracking.listeners

import android.widget.SeekBar

class ForwardingSeekBarListener(
    val delegate: SeekBar.OnSeekBarChangeListener?
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(view: SeekBar, progress: Int, fromUser: Boolean) {
        // Recorded before forwarding, even when delegate is null.
        ViewEventTracker.trackEvent("progessChanged", "", view)
        delegate?.onProgressChanged(view, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        delegate?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        delegate?.onStopTrackingTouch(seekBar)
    }
}

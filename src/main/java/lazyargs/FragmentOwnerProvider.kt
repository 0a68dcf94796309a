package lazyargs

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * What a screen's navigation arguments are read from, asked for when they are first read. Kind 21
 * (the notification screen): the fragment's arguments, which must be there.
 */
class FragmentOwnerProvider(val fragment: Fragment, val kind: Int) : () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

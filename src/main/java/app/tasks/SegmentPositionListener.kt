package app.tasks

import androidx.fragment.app.Fragment
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.utils.helper.DynamicHolder

/**
 * Kind 3: the language switcher of the sign-in form ([target] the form, [group] its segment group). Segments
 * 0, 1 and 2 stand for Arabic, French and English whichever buttons are shown; picking another language
 * than the current one has the auth screen (the form's parent) change the app's language.
 */
class SegmentPositionListener(
    @JvmField val target: Any?,
    @JvmField val group: Any?,
    @JvmField val binding: Any?,
    @JvmField val kind: Int
) : SegmentedButtonGroup.PositionListener {

    override fun onLanguageSegmentSelected(position: Int) {
        if (kind != 3) {
            return
        }
        val holder = DynamicHolder.getInstance()
        val language = when (position) {
            0 -> if (holder.isArabic) null else "ar"
            1 -> if (holder.isFrench) null else "fr"
            else -> if (holder.isEnglish()) null else "en"
        } ?: return
        ((target as Fragment).parentFragment as AuthFragment).changeLanguage(language)
    }
}

package com.zenmefen.language

import android.view.View
import android.widget.ImageView
import com.zenmefen.changelanguage.R
import language.binding.LanguageSelectionBinding

/*
 * Views of activity_change_language that LanguageNewActivity restyles on selection but
 * LanguageSelectionBinding keeps no field for: the language panel, the confirm card and the two flags.
 */
val LanguageSelectionBinding.bottomPart: View get() = root.findViewById<View>(R.id.bottomPart)!!
val LanguageSelectionBinding.confirmContainer: View get() = root.findViewById<View>(R.id.confirm_container)!!
val LanguageSelectionBinding.arabicFlag: ImageView get() = root.findViewById<ImageView>(R.id.arabicFlag)!!
val LanguageSelectionBinding.englishFlag: ImageView get() = root.findViewById<ImageView>(R.id.englishFlag)!!

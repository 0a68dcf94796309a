package app.observers

import com.bumptech.glide.Glide
import com.ixravel.solosdk.api.models.objects.Slide
import com.zenmefen.authentication.views.LoginFragment

/**
 * What a fragment does with the values of a live data it observes; [kind] says which:
 * 12 the login page's banner list (LoginViewModel.result): the first slide's image is shown in the
 * sign-up picture; an empty list, or a slide without an image, leaves the picture as it is.
 */
class FragmentObserver(@JvmField val fragment: Any, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        if (kind != 12) {
            return
        }
        val loginFragment = fragment as LoginFragment
        val slide = (value as List<*>?)?.firstOrNull() as Slide?
        val uri = slide?.imageUri
        if (!uri.isNullOrEmpty()) {
            val picture = loginFragment.binding.signupPic
            Glide.with(picture).load(uri).into(picture)
        }
    }
}

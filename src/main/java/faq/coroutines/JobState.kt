package faq.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

/**
 * Base of the FAQ screen: inflates [layoutId] as a data-binding layout into [binding] (bound to the view's
 * lifecycle) and offers [safePopBack].
 */
abstract class JobState<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    abstract val viewModel: VM

    lateinit var binding: B

    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Goes back one screen: through the navigation graph when the screen is one of its destinations,
     * otherwise as the system back button does.
     */
    fun safePopBack() {
        val navController = try {
            NavHostFragment.findNavController(this)
        } catch (e: IllegalStateException) {
            null
        }
        if (navController == null || !navController.popBackStack()) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

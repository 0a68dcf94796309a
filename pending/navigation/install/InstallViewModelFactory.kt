package navigation.install

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
/* Left out of the build (README): copies Navigation dynamic-features' InstallViewModel internals (imports), which no served version exposes.
import androidx.navigation.dynamicfeatures.fragment.ui.InstallViewModel
*/

class InstallViewModelFactory : ViewModelProvider.Factory {
  /* Left out of the build (README): copies Navigation dynamic-features' InstallViewModel factory (internal InstallViewModel), which no served version exposes.
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is not consulted; every request yields a new InstallViewModel.
    return InstallViewModel() as T
  }
  */
}

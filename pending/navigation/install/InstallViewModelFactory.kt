package navigation.install

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.dynamicfeatures.fragment.ui.InstallViewModel

class InstallViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is not consulted; every request yields a new InstallViewModel.
    return InstallViewModel() as T
  }
}

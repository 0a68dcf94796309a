/*
 * An empty view model that adds no state or behavior to BaseViewModel.
 */
package com.zenmefen.authentication.viewmodel

import com.zenmefen.utils.base.mvvm.BaseViewModel

class InputUserDetailViewModel: BaseViewModel() {
}

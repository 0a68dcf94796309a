/*
 * A view model for entering a new phone number, with no members beyond those inherited from
 * BaseViewModel.
 */
package com.zenmefen.phonenumber

import com.zenmefen.utils.base.mvvm.BaseViewModel

class EnterNewPhoneNumberViewModel : BaseViewModel()

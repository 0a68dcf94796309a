/*
 * An empty ViewModel with no state or behaviour.
 */
package com.zenmefen.checkout

import androidx.lifecycle.ViewModel

class DialogAlrajiRequestOtpViewModel() : ViewModel() {

}

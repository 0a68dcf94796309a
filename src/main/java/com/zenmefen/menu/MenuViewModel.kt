/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package com.zenmefen.menu

import androidx.lifecycle.ViewModel

class MenuViewModel : ViewModel()

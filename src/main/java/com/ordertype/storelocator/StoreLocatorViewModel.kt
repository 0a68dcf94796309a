package com.ordertype.storelocator

import androidx.lifecycle.ViewModel

/**
 * The store locator's view model as the app's Hilt bindings name it (ModuleProvider, the view model key
 * map); no screen reads a member of it.
 */
class StoreLocatorViewModel : ViewModel()

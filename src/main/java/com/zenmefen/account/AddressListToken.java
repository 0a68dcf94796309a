package com.zenmefen.account;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Address> for Gson despite generic erasure (AccountPresenter.onAddressesLoaded).
 */
class AddressListToken extends TypeToken<ArrayList<Address>> {
}

/*
 * Binder interface type implemented by the proxy and stub in this package; it adds no methods to
 * IInterface.
 */
package app.referrer;

import android.os.IInterface;

public interface ReferrerService extends IInterface {

}

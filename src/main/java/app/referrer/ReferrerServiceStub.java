/*
 * Abstract Binder base for a local ReferrerService implementation; it adds no transaction handling
 * of its own.
 */
package app.referrer;

import android.os.Binder;

public abstract class ReferrerServiceStub extends Binder implements ReferrerService {

  public static final int TRANSACTION_ID = 0;

}

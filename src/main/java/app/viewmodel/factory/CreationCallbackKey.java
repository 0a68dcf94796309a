/*
 * Marker key type for the creation callback stored in CreationExtras.
 */
package app.viewmodel.factory;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationCallbackKey implements CreationExtras.Key {
}

package app.dispatch4

import app.ui.components.NetworkStatusObserver
import com.zenmefen.base.BaseActivity

/**
 * One Runnable whose behaviour is chosen by kind. The target must be the exact type that kind's
 * branch casts to, or run throws ClassCastException. Any kind not listed does nothing.
 */
class DispatchRunnable(val kind: Int) : java.lang.Runnable {

    constructor(target: Any, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Only the secondary constructor sets this. With the primary constructor it stays null until
     * assigned, and every branch's cast would then fail.
     */
    var target: Any? = null

    override fun run() {
        when (kind) {
            23 -> BaseActivity.getNetworkConnectivityDialog((target as NetworkStatusObserver).activity).dismissAllowingStateLoss()
        }
    }

}

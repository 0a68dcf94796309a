package selection

/**
 * A value that exists only while its owner is created: a lifecycle observer ([observers.SelectionTrackerObserver])
 * sets [target] in onCreate and clears it in onDestroy.
 */
class VerifyPresenter {
    var target: Any? = null
}

/*
 * A tracker that flushes through its presenter's view and reads its sleep flag from the shared
 * TrackerState. It reports a reason only when sleep turns on. flush needs the presenter to be set
 * first and throws otherwise.
 */
package tracker;

import compose.SleepState;
import config.ConfigProvider;
import app.permission.MainPresenter;
import app.client.plugin.ActionDispatcher;
import reasons.SleepReason;
import result.RegisterResult;
import settings.TrackerSettings;
import sink.FlushTarget;
import tracking.BaseTracker;
import tracking.TrackerConstants;
import tracking.TrackerContext;
import app.menu.util.OrderItemUtils;

public final class TrackerImpl extends BaseTracker implements Tracker2 {

    public static final String TRACKER_NAME = TrackerConstants.NAME;

    public static final ActionDispatcher LOGGER;

    static {
        TrackerSettings settings = ConfigProvider.defaults();
        // Built once when the class loads, with the default settings passed as both of the first
        // two arguments, followed by a tag and the tracker name.
        LOGGER = OrderItemUtils.newLinkedPair(settings, settings, "Tracker", TRACKER_NAME);
    }

    public TrackerImpl(ActionDispatcher dispatcher, String name) {
        super(dispatcher, name);
    }

    /**
     * There is no state to clear, so reset does nothing.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void flush() {
        // The field is read once into a local, so the null check and the flush call use the same
        // reference.
        MainPresenter presenter = this.presenter;
        if (presenter != null) {
            ((FlushTarget) presenter.view).flush();
        } else {
            throw new RuntimeException("Dependency was not initialized");
        }
    }

    @Override
    public final RegisterResult register(TrackerContext trackerAPI) {
        TrackerState trackerState = trackerAPI.state;
        // Moves this tracker to the end of the listener list.
        trackerState.listeners.remove(this);
        // Because the earlier entry is removed first, calling register again does not make the
        // list longer.
        trackerState.listeners.add(this);
        return RegisterResult.success();
    }

    @Override
    public final void onSleepChanged(TrackerContext trackerAPI, boolean isSleeping) {
        if (isSleeping) {
            trackerAPI.reporter.report(SleepReason.PrivacySleepDisabled);
        }
    }

    @Override
    public final SleepState checkSleepState(TrackerContext trackerAPI) {
        TrackerState trackerState = trackerAPI.state;
        boolean sleeping;
        // The flag is read while holding the state object's lock, so the read sees writes made by
        // code that holds the same lock.
        synchronized (trackerState) {
            sleeping = trackerState.sleeping;
        }
        return sleeping ? SleepState.sleeping() : SleepState.awake();
    }
}

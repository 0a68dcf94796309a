package app.config2;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

/** The coroutine dispatchers the view models launch on: io for network and database work, config the default pool. */
public final class AppConfig {
    public final CoroutineContext config;
    public final CoroutineDispatcher io;

    public AppConfig() {
        // Reading these static fields makes sure the dispatchers are initialized.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.config = Dispatchers.getDefault();
        this.io = dispatcher;
        // Reading Dispatchers.getMain() here forces the main dispatcher to load before the
        // constructor returns.
        MainCoroutineDispatcher context = Dispatchers.getMain();
    }
}

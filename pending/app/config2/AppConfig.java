package app.config2;

import dispatch.Dispatchers;

import coroutine.CoroutineContext2;

import module.AppModule;

import scheduler.CoroutineContextElement;
import scheduler.IoDispatcher;

public final class AppConfig {
    public final CoroutineContextElement config;

    public AppConfig() {
        // Reading these static fields makes sure the dispatchers are initialized.
        IoDispatcher dispatcher = Dispatchers.dispatcher;
        this.config = CoroutineContextElement.instance;
        // Reading AppModule.instance here forces that class to initialize before the constructor
        // returns.
        CoroutineContext2 context = AppModule.instance.context;
    }
}

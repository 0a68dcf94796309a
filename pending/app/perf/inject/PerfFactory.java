/*
 * Builds a PerfMonitor on demand from seven providers. Each call to get pulls one value from every
 * provider, casts it to the type the PerfMonitor constructor takes, and passes the values in a
 * fixed order. Nothing is cached here, so each call yields a new monitor built from whatever the
 * providers return at that moment.
 */
package app.perf.inject;

import cache.ConfigCache;
import core.AppHandle;
import inject.Factory;
import lazy.LazyValue;
import providers.DependencyProvider;
import providers.SourceProvider;
import settings.SettingsSource;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfFactory implements Factory {
  public final SourceProvider appProvider;
  public final SourceProvider traceConfigProvider;
  public final SourceProvider settingsProvider;
  public final SourceProvider gaugeConfigProvider;
  public final DependencyProvider remoteConfigManagerProvider;
  public final DependencyProvider cacheProvider;
  public final DependencyProvider sessionManagerProvider;

  public PerfFactory(
      SourceProvider appProvider,
      SourceProvider traceConfigProvider,
      SourceProvider settingsProvider,
      SourceProvider gaugeConfigProvider,
      DependencyProvider remoteConfigManagerProvider,
      DependencyProvider cacheProvider,
      DependencyProvider sessionManagerProvider) {
    this.appProvider = appProvider;
    this.traceConfigProvider = traceConfigProvider;
    this.settingsProvider = settingsProvider;
    this.gaugeConfigProvider = gaugeConfigProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.cacheProvider = cacheProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Reads the providers in constructor-parameter order. A provider that returns an object of the
   * wrong type makes its cast throw ClassCastException before any monitor is built.
   */
  @Override
  public final Object get() {
    AppHandle app = (AppHandle) appProvider.get();
    LazyValue traceConfig = (LazyValue) traceConfigProvider.get();
    SettingsSource settings = (SettingsSource) settingsProvider.get();
    LazyValue gaugeConfig = (LazyValue) gaugeConfigProvider.get();
    RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigManagerProvider.get();
    ConfigCache cache = (ConfigCache) cacheProvider.get();
    SessionManager sessionManager = (SessionManager) sessionManagerProvider.get();
    // The argument order must match the PerfMonitor constructor: the four SourceProvider values
    // come first, then the three DependencyProvider values, each in the order the fields are
    // declared.
    return new PerfMonitor(app, traceConfig, settings, gaugeConfig, remoteConfigManager, cache, sessionManager);
  }
}

/*
 * Wires the logger's object graph by hand. Caller-supplied values are wrapped as fixed-instance
 * factories, and each network piece comes from a NetworkModule factory wrapped in DoubleCheck, so
 * it is made once and then reused. The constructor only connects providers, and nothing is built
 * until getLogger first runs.
 */
package com.garvatro.components.insight.di;

import android.content.Context;

import com.garvatro.components.insight.LoggerManager;
import com.garvatro.components.insight.config.EnvironmentConfig;
import com.garvatro.components.insight.data.remote.InsightApi;
import com.garvatro.components.insight.usecase.SendLogsUseCase;
import com.garvatro.components.interfaces.Environment;
import com.garvatro.components.interfaces.insight.PaymentSessionDetails;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerComponentImpl implements LoggerComponent {
  public final Factory sessionIdFactory;

  public final Factory merchantIdFactory;

  public final Factory detailsFactory;

  public final Factory contextFactory;

  public final Provider<Moshi> provideMoshiProvider;

  public final Provider<OkHttpClient> provideOkHttpClient$insight_standardReleaseProvider;

  public final Provider<SendLogsUseCase> provideSendLogsUseCaseProvider;

  public final Provider<LoggerManager> provideLoggerManagerProvider;

  /**
   * Statements must keep this order, because each provider is passed into the next factory; moving
   * one above a provider it consumes fails to compile for locals and passes null for fields.
   */
  public LoggerComponentImpl(LoggerModule loggerModuleParam, NetworkModule networkModuleParam,
      String sessionid, String merchantIdParam, PaymentSessionDetails details,
      Context contextParam, Environment environment, Boolean debug) {
    this.sessionIdFactory = InstanceFactory.create(sessionid);
    this.merchantIdFactory = InstanceFactory.create(merchantIdParam);
    this.detailsFactory = InstanceFactory.create(details);
    this.contextFactory = InstanceFactory.create(contextParam);
    this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
    Provider<HttpLoggingInterceptor> provideLoggingInterceptor$insight_standardReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptor$insight_standardReleaseFactory.create(networkModuleParam));
    // The client factory gets the memoized interceptor provider, so the interceptor is created
    // once, on the first client request.
    this.provideOkHttpClient$insight_standardReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$insight_standardReleaseFactory.create(networkModuleParam, provideLoggingInterceptor$insight_standardReleaseProvider));
    Provider<EnvironmentConfig> provideEnvironmentConfigProvider = DoubleCheck.provider(new NetworkModule_ProvideEnvironmentConfigFactory(networkModuleParam, InstanceFactory.create(environment)));
    // The single Moshi held by provideMoshiProvider feeds InsightApi here, together with the
    // shared client and the config built from the Environment argument.
    Provider<InsightApi> provideInsightApi$insight_standardReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideInsightApi$insight_standardReleaseFactory.create(networkModuleParam, provideMoshiProvider, provideOkHttpClient$insight_standardReleaseProvider, provideEnvironmentConfigProvider));
    Provider provideInsightRepository$insight_standardReleaseProvider = DoubleCheck.provider(new NetworkModule_ProvideInsightRepository$insight_standardReleaseFactory(networkModuleParam, provideInsightApi$insight_standardReleaseProvider));
    this.provideSendLogsUseCaseProvider = DoubleCheck.provider(new NetworkModule_ProvideSendLogsUseCaseFactory(networkModuleParam, provideInsightRepository$insight_standardReleaseProvider));
    Factory booleanProvider = InstanceFactory.create(debug);
    // The debug flag is the only Boolean handed to the LoggerModule factory, which receives the
    // module plus six providers.
    this.provideLoggerManagerProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerManagerFactory.create(loggerModuleParam, sessionIdFactory, merchantIdFactory, detailsFactory, contextFactory, provideSendLogsUseCaseProvider, booleanProvider));
  }

  @Override
  public LoggerManager getLogger() {
    // Because the provider is memoized, the first call builds the whole chain (SendLogsUseCase,
    // repository, InsightApi, Moshi, client, interceptor, config), and every later call returns
    // that same LoggerManager.
    return provideLoggerManagerProvider.get();
  }
}

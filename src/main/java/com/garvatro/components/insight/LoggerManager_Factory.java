/*
 * Assembles LoggerManager objects for dependency injection from nine providers: session and
 * merchant ids, payment session details, an Android Context, a SendLogsUseCase, two Boolean flags,
 * a TimestampFormatter and a CoroutineScope. get reads every provider once per call and hands the
 * values to newInstance, which passes them in the same order to the LoggerManager constructor. No
 * instance is cached here, so each get yields a separate LoggerManager.
 */
package com.garvatro.components.insight;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.garvatro.components.insight.usecase.SendLogsUseCase;
import com.garvatro.components.interfaces.insight.PaymentSessionDetails;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoggerManager_Factory implements Factory<LoggerManager> {
  /**
   * The session id and merchant id providers are both Provider<String>. Only their position tells
   * them apart, so swapping them still compiles but mixes the values.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<String> merchantIdProvider;

  private final Provider<PaymentSessionDetails> detailsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SendLogsUseCase> sendLogsUseCaseProvider;

  /**
   * The debug and enabled providers are both Provider<Boolean>, so the same positional rule
   * applies to them.
   */
  private final Provider<Boolean> debugProvider;

  private final Provider<Boolean> enabledProvider;

  private final Provider<TimestampFormatter> formatterProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The constructor only stores the providers; it reads none of them, so nothing is built until
   * get runs.
   */
  public LoggerManager_Factory(Provider<String> sessionIdProvider,
      Provider<String> merchantIdProvider, Provider<PaymentSessionDetails> detailsProvider,
      Provider<Context> contextProvider, Provider<SendLogsUseCase> sendLogsUseCaseProvider,
      Provider<Boolean> debugProvider, Provider<Boolean> enabledProvider,
      Provider<TimestampFormatter> formatterProvider, Provider<CoroutineScope> scopeProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.merchantIdProvider = merchantIdProvider;
    this.detailsProvider = detailsProvider;
    this.contextProvider = contextProvider;
    this.sendLogsUseCaseProvider = sendLogsUseCaseProvider;
    this.debugProvider = debugProvider;
    this.enabledProvider = enabledProvider;
    this.formatterProvider = formatterProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LoggerManager get() {
    // The two Boolean values are unboxed into the boolean parameters of newInstance, so a provider
    // that yields null makes this call throw a NullPointerException before any LoggerManager
    // exists.
    return newInstance(sessionIdProvider.get(), merchantIdProvider.get(), detailsProvider.get(), contextProvider.get(), sendLogsUseCaseProvider.get(), debugProvider.get(), enabledProvider.get(), formatterProvider.get(), scopeProvider.get());
  }

  /**
   * create only wraps the providers in a new factory; none of them is queried at this point.
   */
  public static LoggerManager_Factory create(Provider<String> sessionIdProvider,
      Provider<String> merchantIdProvider, Provider<PaymentSessionDetails> detailsProvider,
      Provider<Context> contextProvider, Provider<SendLogsUseCase> sendLogsUseCaseProvider,
      Provider<Boolean> debugProvider, Provider<Boolean> enabledProvider,
      Provider<TimestampFormatter> formatterProvider, Provider<CoroutineScope> scopeProvider) {
    return new LoggerManager_Factory(sessionIdProvider, merchantIdProvider, detailsProvider, contextProvider, sendLogsUseCaseProvider, debugProvider, enabledProvider, formatterProvider, scopeProvider);
  }

  /**
   * Takes plain values instead of providers, so code outside injection can construct a
   * LoggerManager with the same argument order that get uses.
   */
  public static LoggerManager newInstance(String sessionId, String merchantId,
      PaymentSessionDetails details, Context context, SendLogsUseCase sendLogsUseCase, boolean debug,
      boolean enabled, TimestampFormatter formatter, CoroutineScope scope) {
    return new LoggerManager(sessionId, merchantId, details, context, sendLogsUseCase, debug, enabled, formatter, scope);
  }
}

package com.garvatro.components.insight;

import coroutines.CoroutineScope;

import android.content.Context;

import com.garvatro.components.insight.usecase.SendLogsUseCase;
import com.garvatro.components.interfaces.insight.PaymentSessionDetails;

import inject.Factory;
import inject.Provider2;

/**
 * Builds a new LoggerManager on every get() from nine providers. Several share a type, so the
 * compiler cannot catch swapped arguments.
 */
public final class LoggerManager_Factory implements Factory<LoggerManager> {
  /**
   * The session id and merchant id providers are both Provider2<String>. Only their position tells
   * them apart, so swapping them still compiles but mixes the values.
   */
  private final Provider2<String> sessionIdProvider;

  private final Provider2<String> merchantIdProvider;

  private final Provider2<PaymentSessionDetails> detailsProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<SendLogsUseCase> sendLogsUseCaseProvider;

  /**
   * The debug and enabled providers are both Provider2<Boolean>, so the same positional rule
   * applies to them.
   */
  private final Provider2<Boolean> debugProvider;

  private final Provider2<Boolean> enabledProvider;

  private final Provider2<TimestampFormatter> formatterProvider;

  private final Provider2<CoroutineScope> scopeProvider;

  public LoggerManager_Factory(Provider2<String> sessionIdProvider,
      Provider2<String> merchantIdProvider, Provider2<PaymentSessionDetails> detailsProvider,
      Provider2<Context> contextProvider, Provider2<SendLogsUseCase> sendLogsUseCaseProvider,
      Provider2<Boolean> debugProvider, Provider2<Boolean> enabledProvider,
      Provider2<TimestampFormatter> formatterProvider, Provider2<CoroutineScope> scopeProvider) {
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
    // debug and enabled are unboxed into boolean parameters, so a null from either provider throws
    // NullPointerException here.
    return newInstance(sessionIdProvider.get(), merchantIdProvider.get(), detailsProvider.get(), contextProvider.get(), sendLogsUseCaseProvider.get(), debugProvider.get(), enabledProvider.get(), formatterProvider.get(), scopeProvider.get());
  }

  public static LoggerManager_Factory create(Provider2<String> sessionIdProvider,
      Provider2<String> merchantIdProvider, Provider2<PaymentSessionDetails> detailsProvider,
      Provider2<Context> contextProvider, Provider2<SendLogsUseCase> sendLogsUseCaseProvider,
      Provider2<Boolean> debugProvider, Provider2<Boolean> enabledProvider,
      Provider2<TimestampFormatter> formatterProvider, Provider2<CoroutineScope> scopeProvider) {
    return new LoggerManager_Factory(sessionIdProvider, merchantIdProvider, detailsProvider, contextProvider, sendLogsUseCaseProvider, debugProvider, enabledProvider, formatterProvider, scopeProvider);
  }

  public static LoggerManager newInstance(String sessionId, String merchantId,
      PaymentSessionDetails details, Context context, SendLogsUseCase sendLogsUseCase, boolean debug,
      boolean enabled, TimestampFormatter formatter, CoroutineScope scope) {
    return new LoggerManager(sessionId, merchantId, details, context, sendLogsUseCase, debug, enabled, formatter, scope);
  }
}

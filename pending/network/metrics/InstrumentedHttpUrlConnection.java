/*
 * Wraps an HttpURLConnection so that request calls and response calls also feed a
 * NetworkRequestMetricBuilder. The first call to connect() or recordRequestMethod() fixes the
 * request start time. The first call to getResponseCode() or getResponseMessage() fixes the
 * response start time, and -1 in either field means not yet recorded. Reading the body either
 * builds the metric at once or hands the builder and timer to an instrumented stream. An
 * IOException from the wrapped connection goes through recordFailure(), which builds the metric,
 * and is then rethrown.
 */
package network.metrics;


import com.google.firebase.perf.util.m_2;
import com.google.protobuf.s_2;

import protos.NetworkRequestMetric;

import logging.Logger;
import metrics.NetworkRequestMetricBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * This class wraps an HttpURLConnection and records information about the network request
 * (request method, start time, response code, content type and length) in a metric builder.
 *
 */
public final class InstrumentedHttpUrlConnection {

  /**
   * Shared by all instances; in this class it is used only where a failure is logged instead of
   * rethrown.
   */
  public static final Logger logger = Logger.getInstance();

  public final HttpURLConnection connection;
  public final NetworkRequestMetricBuilder metricBuilder;
  /**
   * Passed to every instrumented stream this wrapper creates, so stream timings come from the same
   * timer as the request start.
   */
  public final m_2 timer;

  /**
   * -1 is the unset sentinel. It is set once, on the first connect() or recordRequestMethod(), and
   * never reset, so later calls keep the original start.
   */
  public long requestStartTime = -1;
  /**
   * Stays -1 until the first getResponseCode() or getResponseMessage(). After that both methods
   * skip recording, so a second call does not move the time-to-response mark.
   */
  public long responseStartTime = -1;

  public InstrumentedHttpUrlConnection(
      HttpURLConnection httpURLConnection,
      m_2 timer,
      NetworkRequestMetricBuilder metricBuilder) {
    this.connection = httpURLConnection;
    this.metricBuilder = metricBuilder;
    this.timer = timer;

    // Set at construction, so the URL is on the metric even if the request fails before any
    // response data is read.
    metricBuilder.setUrl(httpURLConnection.getURL().toString());
  }

  public void connect() throws IOException {
    // Keeps a second connect(), or an earlier recordRequestMethod(), from overwriting the start
    // time.
    if (this.requestStartTime == -1) {
      // Start recording the network metrics.
      timer.d();
      this.requestStartTime = this.timer.a;
      this.metricBuilder.setRequestStartTime(requestStartTime);
    }

    try {
      // HTTP connection. No operation if already connected.
      connection.connect();
    } catch (IOException e) {
      // Handle and rethrow.
      recordFailure();
      // The caught exception is rethrown unchanged after recordFailure(), so callers see the same failure as
      // with the unwrapped connection.
      throw e;
    }
  }

  /**
   * Unlike the other response methods, a failure to read the response code is only logged, not
   * recorded as a failure, and the error stream is still fetched. A null error stream is returned
   * as is, unwrapped.
   */
  public InputStream getErrorStream() {
    NetworkRequestMetricBuilder metricBuilder = this.metricBuilder;
    recordRequestMethod();

    try {
      metricBuilder.setHttpResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      logger.log("IOException thrown trying to obtain the response code");
    }

    InputStream inputStream = connection.getErrorStream();
    if (inputStream != null) {
      return new InstrumentedInputStream(inputStream, this.metricBuilder, timer);
    }
    return inputStream;
  }

  public OutputStream getOutputStream() throws IOException {
    // This returns the output stream where you send data as part of an HTTP request. No timer is
    // started here.
    OutputStream outputStream;
    try {
      outputStream = connection.getOutputStream();
    } catch (IOException e) {
      recordFailure();
      throw e;
    }

    // Only a non-null stream is wrapped; null passes straight to the caller.
    if (outputStream != null) {
      return new InstrumentedOutputStream(outputStream, metricBuilder, timer);
    }

    return outputStream;
  }

  /**
   * recordRequestMethod() runs first, so a call made without connect() still gets a start time and
   * a method.
   */
  public int getResponseCode() throws IOException {
    recordRequestMethod();
    if (this.responseStartTime == -1) {
      // Record when the response started.
      this.responseStartTime = timer.b();
      s_2 networkRequestMetricBuilder = this.metricBuilder.builder;
      networkRequestMetricBuilder.i();
      NetworkRequestMetric.setTimeToResponseInitiated(
          (NetworkRequestMetric) networkRequestMetricBuilder.b, responseStartTime);
    }

    try {
      int httpResponseCode = connection.getResponseCode();
      // Storing the code before returning means a later recordFailure() sees hasHttpResponseCode()
      // as true and does not mark a client error.
      this.metricBuilder.setHttpResponseCode(httpResponseCode);

      return httpResponseCode;
    } catch (IOException e) {
      recordFailure();

      throw e;
    }
  }

  public String getResponseMessage() throws IOException {
    HttpURLConnection httpURLConnection = this.connection;
    recordRequestMethod();

    if (this.responseStartTime == -1) {
      // Record when the response started.
      this.responseStartTime = timer.b();
      s_2 networkRequestMetricBuilder = this.metricBuilder.builder;
      networkRequestMetricBuilder.i();
      NetworkRequestMetric.setTimeToResponseInitiated(
          (NetworkRequestMetric) networkRequestMetricBuilder.b, responseStartTime);
    }

    try {
      String response = httpURLConnection.getResponseMessage();

      // Both calls are inside the try, so a failure of either one goes through recordFailure() before being
      // rethrown.
      this.metricBuilder.setHttpResponseCode(httpURLConnection.getResponseCode());

      return response;
    } catch (IOException e) {
      recordFailure();

      throw e;
    }
  }

  /**
   * The response code is stored before the content is fetched, so if connection.getContent() then
   * fails, recordFailure() finds a code and does not set the client error reason.
   */
  public Object getContent() throws IOException {
    m_2 timer = this.timer;
    recordRequestMethod();
    HttpURLConnection connection = this.connection;
    int responseCode = connection.getResponseCode();
    NetworkRequestMetricBuilder metricBuilder = this.metricBuilder;
    metricBuilder.setHttpResponseCode(responseCode);

    Object response;
    try {
      response = connection.getContent();
    } catch (IOException e) {
      recordFailure();
      throw e;
    }

    // A stream result leaves completion timing to the wrapping stream. Any other result is already
    // complete, so type, length and completion time are set and the metric is built at once.
    if (response instanceof InputStream) {
      metricBuilder.setResponseContentType(connection.getContentType());
      return new InstrumentedInputStream(
          (InputStream) response, metricBuilder, timer);
    } else {
      metricBuilder.setResponseContentType(connection.getContentType());
      metricBuilder.setResponseContentLength(connection.getContentLength());
      metricBuilder.setTimeToResponseCompleted(timer.b());
      metricBuilder.build();
      return response;
    }
  }

  /**
   * Fills in the start time if no call has yet, then the method. When getRequestMethod() is null,
   * doOutput true gives POST and false gives GET.
   */
  public void recordRequestMethod() {
    if (this.requestStartTime == -1) {
      timer.d();
      this.requestStartTime = timer.a;
      metricBuilder.setRequestStartTime(requestStartTime);
    }

    HttpURLConnection connection = this.connection;
    String method = connection.getRequestMethod();
    if (method != null) {
      metricBuilder.setHttpMethod(method);
    } else if (connection.getDoOutput()) {
      metricBuilder.setHttpMethod("POST");
    } else {
      metricBuilder.setHttpMethod("GET");
    }
  }

  /**
   * Same flow as getContent(), but it passes the caller's preferred result types to the
   * connection's getContent(Class[]).
   */
  public Object getContentWithTypes(Class[] types) throws IOException {
    m_2 timer = this.timer;
    recordRequestMethod();
    HttpURLConnection connection = this.connection;
    int responseCode = connection.getResponseCode();
    NetworkRequestMetricBuilder metricBuilder = this.metricBuilder;
    metricBuilder.setHttpResponseCode(responseCode);

    Object response;
    try {
      response = connection.getContent(types);
    } catch (IOException e) {
      recordFailure();
      throw e;
    }

    if (response instanceof InputStream) {
      metricBuilder.setResponseContentType(connection.getContentType());
      return new InstrumentedInputStream(
          (InputStream) response, metricBuilder, timer);
    } else {
      metricBuilder.setResponseContentType(connection.getContentType());
      metricBuilder.setResponseContentLength(connection.getContentLength());
      metricBuilder.setTimeToResponseCompleted(timer.b());
      metricBuilder.build();

      return response;
    }
  }

  /**
   * The content type is read before the body stream is opened. Completion is left to the returned
   * stream, so on success no length is set and nothing is built here.
   */
  public InputStream getInputStream() throws IOException {
    m_2 timer = this.timer;
    recordRequestMethod();
    HttpURLConnection connection = this.connection;
    int responseCode = connection.getResponseCode();
    NetworkRequestMetricBuilder metricBuilder = this.metricBuilder;
    metricBuilder.setHttpResponseCode(responseCode);
    metricBuilder.setResponseContentType(connection.getContentType());

    InputStream inputStream;
    try {
      inputStream = connection.getInputStream();
    } catch (IOException e) {
      recordFailure();
      throw e;
    }

    if (inputStream != null) {
      return new InstrumentedInputStream(inputStream, metricBuilder, timer);
    }
    return inputStream;
  }

  /**
   * Equality, hash code and string form all delegate to the wrapped connection.
   */
  @Override
  public boolean equals(Object obj) {
    return connection.equals(obj);
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  @Override
  public String toString() {
    return connection.toString();
  }

  /**
   * Called when the wrapped connection throws: records the completion time, marks a request that
   * never got a response code as a client-side failure, and builds the metric.
   */
  private void recordFailure() {
    metricBuilder.setTimeToResponseCompleted(timer.b());
    if (!metricBuilder.hasHttpResponseCode()) {
      metricBuilder.setNetworkClientErrorReason();
    }
    metricBuilder.build();
  }
}

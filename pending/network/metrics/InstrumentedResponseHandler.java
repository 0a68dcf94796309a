package network.metrics;

import com.google.firebase.perf.util.m_2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkRequestMetricBuilder;

/**
 * This class wraps an HTTP response handler. It records the response completion time, status
 * code, content length and content type before passing the response on to the wrapped handler.
 *
 */
public final class InstrumentedResponseHandler implements ResponseHandler {

  public final ResponseHandler handler;
  public final m_2 timer;
  public final NetworkRequestMetricBuilder metricBuilder;

  public InstrumentedResponseHandler(
      ResponseHandler handler, m_2 timer, NetworkRequestMetricBuilder metricBuilder) {
    this.handler = handler;
    this.timer = timer;
    this.metricBuilder = metricBuilder;
  }

  /**
   * The completion time is taken before the response is handed on, so time spent in the wrapped
   * handler is not counted. Length and type are set only when ResponseHeaders returns non-null
   * values.
   */
  @Override
  public Object handleResponse(HttpResponse response) throws IOException {
    metricBuilder.setTimeToResponseCompleted(timer.b());
    metricBuilder.setHttpResponseCode(response.getStatusLine().getStatusCode());
    Long responseContentLength = ResponseHeaders.getContentLength(response);
    if (responseContentLength != null) {
      metricBuilder.setResponseContentLength(responseContentLength);
    }

    String type = ResponseHeaders.getContentType(response);
    if (type != null) {
      metricBuilder.setResponseContentType(type);
    }

    // build() runs before delegation, so the metric is built even if the wrapped handler throws.
    metricBuilder.build();
    return handler.handleResponse(response);
  }
}

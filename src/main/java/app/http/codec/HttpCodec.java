package app.http.codec;

import http.HttpRequest;
import http.HttpResponse;

import java.io.IOException;

import headers.TrailerHeaders;
import io.HttpRequestSink;
import io.HttpResponseBody;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
  HttpRequestSink createRequestBody(HttpRequest request, long contentLength);

  void writeRequestHeaders(HttpRequest request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  HttpResponse.HttpResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(HttpResponse response);

  HttpResponseBody openResponseBody(HttpResponse response);

  void cancel();

  TrailerHeaders trailers();
}

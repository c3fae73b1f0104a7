/*
 * Declares the stages of one HTTP exchange: write the request headers, optionally stream a body,
 * and flush and finish the request. Then it reads the response headers, opens the body and reads
 * the trailers. The cancel method aborts the exchange.
 */
package app.http.codec;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import okio.Sink;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
  Sink createRequestBody(Request request, long contentLength);

  void writeRequestHeaders(Request request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(Response response);

  ResponseBody openResponseBody(Response response);

  void cancel();

  Headers trailers();
}

/*
 * Takes raw response bytes, returns a boolean, and exposes a ResponseResult.
 */
package ads.core;

public interface ResponseHandler {
    boolean handle(byte[] data);

    ResponseResult getResult();
}

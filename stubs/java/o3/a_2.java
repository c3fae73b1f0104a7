// Stand-in for the HTTP-inspection interceptor library (an OkHttp Interceptor built with a
// Context, e.g. a debug traffic recorder) that the app's ApiClient adds second. That library is not
// served here; this stand-in records nothing and passes every request on unchanged.
package o3;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class a_2 implements Interceptor {
    public a_2(Context context) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

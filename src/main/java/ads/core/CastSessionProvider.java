/*
 * Cast session provider that builds its category string from the CastOptions application id and
 * namespace list, then creates a ReceiverSession for each session id it is given. The options and
 * factory passed to the constructor are kept and handed to every session and its CastDeviceHelper.
 * A null application id, or a null namespace list, throws IllegalArgumentException during
 * construction.
 */
package ads.core;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.ra_2;

import java.util.List;

import app.util.ApiPathUtils;
import castsupport.ReceiverSession;

public class CastSessionProvider extends com.google.android.gms.cast.framework.d_2 {
  public final ra_2 sessionFactory;
  public final CastOptions castOptions;
  
  public CastSessionProvider(Context context, CastOptions options, ra_2 factory) {
    // categoryFor is static because the argument to super must be computed before the instance
    // exists.
    super(context, categoryFor(options));
    sessionFactory = factory;
    castOptions = options;
  }
  
  private static String categoryFor(CastOptions options) {
    // With no namespaces, buildPath receives null instead of the empty list.
    if (options.E().isEmpty())
    {
      String str = options.b;
      if (str == null) {
        throw new IllegalArgumentException("applicationId cannot be null");
      }
      return ApiPathUtils.buildPath("com.google.android.gms.cast.CATEGORY_CAST", str, null);
    }
    String str = options.b;
    List<String> list = options.E();
    if (str == null) {
      throw new IllegalArgumentException("applicationId cannot be null");
    }
    if (list == null) {
      throw new IllegalArgumentException("namespaces cannot be null");
    }
    return ApiPathUtils.buildPath("com.google.android.gms.cast.CATEGORY_CAST", str, list);
  }
  
  @Override
  public com.google.android.gms.cast.framework.b_2 a(String sessionId) {
    return new ReceiverSession(a, b, sessionId, castOptions, com.google.android.gms.cast.a_2.b, new CastSessionFactory(), new CastDeviceHelper(a, castOptions, sessionFactory));
  }
  
  @Override
  public boolean b() {
    return castOptions.f;
  }
}

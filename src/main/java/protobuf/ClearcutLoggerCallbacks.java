/*
 * Binder interface with no methods of its own, extending IInterface.
 */
package protobuf;

import android.os.IInterface;

public interface ClearcutLoggerCallbacks extends IInterface {}

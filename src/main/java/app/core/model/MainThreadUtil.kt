/*
 * Builds Handlers for a given Looper, optionally asynchronous. Async creation uses
 * Handler.createAsync on API 28 and above, and a hidden three-argument constructor on older
 * versions. The object's init builds a main-thread dispatcher once, when the object is first
 * accessed.
 */
package app.core.model

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadUtil {
        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createHandler(looper: Looper, async: Boolean): Handler {
            if (!async) return Handler(looper)
            // createAsync is invoked by reflection, so a missing method surfaces as a reflection
            // exception.
            return if (Build.VERSION.SDK_INT >= 28) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                createAsyncMethod.invoke(null, looper) as Handler
            } else {
                // Only NoSuchMethodException falls back to a plain Handler; other reflection
                // errors propagate.
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }

        init {
            // Builds the main-thread dispatcher; a failure yields null and the result is not kept.
            val dispatcher: HandlerDispatcher? = runCatching {
                HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
            }.getOrNull()
        }
    }

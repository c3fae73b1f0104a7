// Stand-in for kotlinx-coroutines' MainCoroutineDispatcher (kotlinx-coroutines-android, not on the class path).
package vd;

public abstract class t0_2 {
}

package fl;

import kotlin.internal.InlineOnly;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.SinceKotlin;
import kotlin.NotImplementedError;

public class d_2 {

	/**
	 * Returns the marker value that signals a suspended coroutine.
	 */
	@NotNull
	public static Object l() {
		// Callers compare against this marker by identity, so the same object must be returned
		// every time.
		return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
	}

	@SinceKotlin(version = "1.3")
	public static void m() {

    }

	/**
	 * Always throws; the real implementation is an intrinsic.
	 */
	@InlineOnly
	@SinceKotlin(version = "1.3")
	public static final <T> Object n(Function1<? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block, kotlin.coroutines.Continuation<? super T> completion) {
		throw new NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
	}
}

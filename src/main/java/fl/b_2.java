/*
 * Static wrappers that forward to Kotlin's coroutine intrinsics. b and c build a coroutine from a
 * suspend function taking no argument or one argument, without starting it. e returns a
 * continuation wrapped by its interceptor. k forwards a three-argument function with a
 * continuation. l returns d_2's suspension marker.
 */
package fl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

public final class b_2 extends d_2 {

    // Regular Methods
    @NotNull
	@SinceKotlin(version = "1.3")
	public static kotlin.coroutines.Continuation b(@NotNull Function1 receiver, @NotNull kotlin.coroutines.Continuation completion) {
		// The coroutine body runs only when the returned continuation is resumed, and completion
		// receives the final result.
		return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(receiver, completion);
	}

    @NotNull
	@SinceKotlin(version = "1.3")
	public static kotlin.coroutines.Continuation c(@NotNull Function2 receiver, Object value, @NotNull kotlin.coroutines.Continuation completion) {
		return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(receiver, value, completion);
	}

    @NotNull
	@SinceKotlin(version = "1.3")
	public static kotlin.coroutines.Continuation e(@NotNull kotlin.coroutines.Continuation receiver) {
		// If the continuation's context has no interceptor, the intrinsic gives back the same
		// continuation.
		return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(receiver);
	}

    @Nullable
    @PublishedApi
	public static Object k(@NotNull Function3 receiver, Object value, Object completion, @NotNull kotlin.coroutines.Continuation continuation) {
		return kotlin.coroutines.intrinsics.IntrinsicsKt.wrapWithContinuationImpl(receiver, value, completion, continuation);
	}

    @NotNull
	public static Object l() {
		// Static methods are not overridden, so this method redeclares d_2.l and forwards to it
		// explicitly.
		return d_2.l();
	}
}

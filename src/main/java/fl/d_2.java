package fl;

import jl.f_2;

import org.jetbrains.annotations.NotNull;

import sl.l_2;

import uk.i1_2;
import uk.m0_2;

public class d_2 extends c_2 {

	/**
	 * Returns the marker value that signals a suspended coroutine.
	 */
	@NotNull
	public static Object l() {
		// Callers compare against this marker by identity, so the same object must be returned
		// every time.
		return a_2.COROUTINE_SUSPENDED;
	}

	@i1_2(version = "1.3")
	public static void m() {

    }

	/**
	 * Always throws; the real implementation is an intrinsic.
	 */
	@f_2
	@i1_2(version = "1.3")
	public static final <T> Object n(l_2<? super dl.d_2<? super T>, ? extends Object> block, dl.d_2<? super T> completion) {
		throw new m0_2("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
	}
}

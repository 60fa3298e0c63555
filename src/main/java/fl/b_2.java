package fl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sl.l_2;
import sl.p_2;
import sl.q_2;

import uk.c1_2;
import uk.i1_2;

/**
 * Static entry points that forward their arguments unchanged to the superclass methods; no checks
 * are added here.
 */
public final class b_2 extends d_2 {

    // Regular Methods
    @NotNull
	@i1_2(version = "1.3")
	public static dl.d_2 b(@NotNull l_2 receiver, @NotNull dl.d_2 completion) {
		return c_2.b(receiver, completion);
	}

    @NotNull
	@i1_2(version = "1.3")
	public static dl.d_2 c(@NotNull p_2 receiver, Object value, @NotNull dl.d_2 completion) {
		return c_2.c(receiver, value, completion);
	}

    @NotNull
	@i1_2(version = "1.3")
	public static dl.d_2 e(@NotNull dl.d_2 receiver) {
		return c_2.e(receiver);
	}

    @Nullable
    @c1_2
	public static Object k(@NotNull q_2 receiver, Object value, Object completion, @NotNull dl.d_2 continuation) {
		return c_2.k(receiver, value, completion, continuation);
	}

    @NotNull
	public static Object l() {
		// This names d_2.l directly, so it returns the same suspension marker that d_2 returns.
		return d_2.l();
	}
}

package fm;

import kotlin.internal.InlineOnly;

public final class a_2 {

	// Exits the process with the given status; never returns normally.
	@InlineOnly
	public static final Void a(int receiver) {
		System.exit(receiver);
		// This is reached only if System.exit returns. The throw also satisfies the Void return
		// type.
		throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
	}
}

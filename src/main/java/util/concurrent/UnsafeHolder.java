package util.concurrent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Holds the one {@link Unsafe} instance that the array access helpers of this package use.
 */
public final class UnsafeHolder {

    public static final Unsafe UNSAFE = getUnsafe();

    private UnsafeHolder() {
    }

    private static Unsafe getUnsafe() {
        Unsafe instance;
        try {
            final Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            instance = (Unsafe) field.get(null);
        } catch (Exception ignored) {
            // Android's Unsafe may have no "theUnsafe" field; its private constructor gives a usable instance.
            try {
                Constructor<Unsafe> c = Unsafe.class.getDeclaredConstructor();
                c.setAccessible(true);
                instance = c.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }
}

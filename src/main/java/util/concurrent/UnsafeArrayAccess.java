package util.concurrent;

/**
 * Provide a means to get an element into and out of an array at a particular offset. These methods are intended to be
 * used with the provided offset logic methods.
 */
public final class UnsafeArrayAccess {
    
    /**
     * Log2 of one reference slot's size: 4-byte slots give 2, 8-byte slots give 3. It is assigned
     * only in the static block below.
     */
    public static int REF_SHIFT;

    static {
        final int referenceSize = UnsafeHolder.UNSAFE.arrayIndexScale(Object[].class);
        // Example: index 5 with 4-byte slots and a 16-byte base gives 16 + (5 << 2) = 36.
        if (4 == referenceSize) {
            REF_SHIFT = 2;
        } else if (8 == referenceSize) {
            REF_SHIFT = 3;
        } else {
            // Any other slot size fails class initialisation, so no offset is ever computed with a
            // wrong shift.
            throw new IllegalStateException("Unknown pointer size: " + referenceSize);
        }
    }
    
    /**
     * The base offset into an array at which the first element will be stored.
     */
    public final static long ARRAY_BASE_OFFSET = UnsafeHolder.UNSAFE.arrayBaseOffset(Object[].class);

    /**
     * Create an array of elements of the type indicated
     * 
     * @param <E> the element type
     * @param capacity the size of the array to create
     * @return an array of elements
     */
    @SuppressWarnings({"unchecked"})
    public static <E> E[] newArray(int capacity)
    {
        // The runtime type is always Object[]. Assigning the result to a concrete array type such
        // as String[] throws ClassCastException.
        return (E[]) new Object[capacity];
    }

    /**
     * Apply the mask to each parameter to and then calculate the offset into the array for the adjusted index
     * 
     * @param index before masking
     * @param mask to apply to the index
     * @return the buffer offset for the resulting index
     */
    public static long maskedOffset(long index, long mask) {
        // implicitly a long
        return ARRAY_BASE_OFFSET + ((index & mask) << REF_SHIFT);
    }

    /**
     * Calculate the offset into a buffer for a given index
     * 
     * @param index to calculate offset for
     * @return the buffer offset for the resulting index
     */
    public static long offset(long index) {
        // implicitly a long
        return ARRAY_BASE_OFFSET + (index << REF_SHIFT);
    }

    /**
     * Get an element at a given offset with a plain read.
     * 
     * @param <E> element type of array
     * @param buffer to be accessed
     * @param offset to be accessed
     * @return the element at the requested offset
     */
    public static <E> E readElement(E[] buffer, long offset) {
        // There is no bounds check, so the offset must come from offset or maskedOffset for an
        // in-range index. A plain read gives no ordering and may see a stale value.
        return ((E) UnsafeHolder.UNSAFE.getObject(buffer, offset));
    }
    
    /**
     * Get an element at a given offset with volatile semantics.
     * 
     * @param <E> element type of array
     * @param buffer to be accessed
     * @param offset to be accessed
     * @return the element at the requested offset
     */
    public static <E> E readElementVolatile(E[] buffer, long offset) {
        // Pairs with writeElementOrdered: a value seen here comes with the writes that preceded
        // its store.
        return (E) UnsafeHolder.UNSAFE.getObjectVolatile(buffer, offset);
    }

    /**
     * An ordered store of an element to a given offset
     * 
     * @param <E> element type of array
     * @param buffer to be accessed
     * @param offset to be accessed
     * @param v the new value of the element at the requested offset
     */
    public static <E> void writeElementOrdered(E[] buffer, long offset, E v) {
        // Ordered store: earlier writes cannot move after it, but it may become visible later than
        // a volatile store would.
        UnsafeHolder.UNSAFE.putOrderedObject(buffer, offset, v);
    }
    
    /**
     * A plain store of an element to a given offset
     * 
     * @param <E> element type of array
     * @param buffer to be accessed
     * @param offset to be accessed
     * @param v the new value of the element at the requested offset
     */
    public static <E> void writeElement(E[] buffer, long offset, E v) {
        // No ordering at all. Only use it where another barrier publishes the element.
        UnsafeHolder.UNSAFE.putObject(buffer, offset, v);
    }
    
}

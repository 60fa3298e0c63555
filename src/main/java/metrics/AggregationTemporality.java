/*
 * Maps the three protobuf aggregation temporality numbers to enum constants and back, and supplies
 * a Wire adapter for encoding and decoding them. The adapter hands decoding to the static
 * fromValue lookup and passes UNSPECIFIED (0) as its proto3 default constant.
 */
package metrics;

import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum AggregationTemporality implements WireEnum {
    AGGREGATION_TEMPORALITY_UNSPECIFIED(0),
    AGGREGATION_TEMPORALITY_DELTA(1),
    AGGREGATION_TEMPORALITY_CUMULATIVE(2);

    /**
     * Protobuf wire number for the constant, which getValue returns; the switch in fromValue must
     * list the same numbers.
     */
    public final int value;

    /**
     * A new array is built on each call, in declaration order, so callers may change it freely.
     */
    public static AggregationTemporality[] constants() {
        return new AggregationTemporality[] {
                AGGREGATION_TEMPORALITY_UNSPECIFIED,
                AGGREGATION_TEMPORALITY_DELTA,
                AGGREGATION_TEMPORALITY_CUMULATIVE
        };
    }

    public static final class AggregationTemporalityAdapter extends com.squareup.wire.EnumAdapter<AggregationTemporality> {

        public AggregationTemporalityAdapter() {super(AggregationTemporality.class, Syntax.PROTO_3, AGGREGATION_TEMPORALITY_UNSPECIFIED);
        }

        @Override
        public AggregationTemporality fromValue(int value) {
            return AggregationTemporality.fromValue(value);
        }
    }

    public static final com.squareup.wire.ProtoAdapter<AggregationTemporality> ADAPTER = new AggregationTemporalityAdapter();

    AggregationTemporality(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AggregationTemporality fromValue(int value) {
        // Numbers outside 0 to 2, such as 3 or -1, reach the default branch, so callers must
        // handle a null result.
        switch (value) {
            case 0:
                return AGGREGATION_TEMPORALITY_UNSPECIFIED;
            case 1:
                return AGGREGATION_TEMPORALITY_DELTA;
            case 2:
                return AGGREGATION_TEMPORALITY_CUMULATIVE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}

// Stand-in for OpenTelemetry disk-buffering's ...internal.serialization.mapping.common.AttributesMapper
// (opentelemetry-disk-buffering is not served by the Maven registry here): Attributes <-> OTLP KeyValue list.
package io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.common;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.diskbuffering.proto.common.v1.AnyValue;
import io.opentelemetry.diskbuffering.proto.common.v1.ArrayValue;
import io.opentelemetry.diskbuffering.proto.common.v1.KeyValue;

import java.util.ArrayList;
import java.util.List;

public final class AttributesMapper {

    private static final AttributesMapper INSTANCE = new AttributesMapper();

    public static AttributesMapper getInstance() {
        return INSTANCE;
    }

    public List<KeyValue> attributesToProto(Attributes attributes) {
        List<KeyValue> keyValues = new ArrayList<>();
        attributes.forEach((key, value) -> keyValues.add(new KeyValue.Builder().key(key.getKey()).value(toAnyValue(key, value)).build()));
        return keyValues;
    }

    @SuppressWarnings("unchecked")
    public Attributes protoToAttributes(List<KeyValue> keyValues) {
        AttributesBuilder builder = Attributes.builder();
        for (KeyValue keyValue : keyValues) {
            AnyValue value = keyValue.value;
            if (value == null) {
                continue;
            }
            if (value.string_value != null) {
                builder.put(AttributeKey.stringKey(keyValue.key), value.string_value);
            } else if (value.bool_value != null) {
                builder.put(AttributeKey.booleanKey(keyValue.key), value.bool_value);
            } else if (value.int_value != null) {
                builder.put(AttributeKey.longKey(keyValue.key), value.int_value);
            } else if (value.double_value != null) {
                builder.put(AttributeKey.doubleKey(keyValue.key), value.double_value);
            } else if (value.array_value != null) {
                putArray(builder, keyValue.key, value.array_value.values);
            }
        }
        return builder.build();
    }

    private static AnyValue toAnyValue(AttributeKey<?> key, Object value) {
        switch (key.getType()) {
            case STRING:
                return new AnyValue.Builder().string_value((String) value).build();
            case BOOLEAN:
                return new AnyValue.Builder().bool_value((Boolean) value).build();
            case LONG:
                return new AnyValue.Builder().int_value((Long) value).build();
            case DOUBLE:
                return new AnyValue.Builder().double_value((Double) value).build();
            default:
                List<AnyValue> values = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    values.add(toAnyValue(elementKey(key), item));
                }
                return new AnyValue.Builder().array_value(new ArrayValue.Builder().values(values).build()).build();
        }
    }

    private static AttributeKey<?> elementKey(AttributeKey<?> arrayKey) {
        switch (arrayKey.getType()) {
            case BOOLEAN_ARRAY:
                return AttributeKey.booleanKey(arrayKey.getKey());
            case LONG_ARRAY:
                return AttributeKey.longKey(arrayKey.getKey());
            case DOUBLE_ARRAY:
                return AttributeKey.doubleKey(arrayKey.getKey());
            default:
                return AttributeKey.stringKey(arrayKey.getKey());
        }
    }

    // The element type is taken from the first element; an empty array is kept as a string array.
    private static void putArray(AttributesBuilder builder, String key, List<AnyValue> values) {
        AnyValue first = values.isEmpty() ? null : values.get(0);
        if (first != null && first.bool_value != null) {
            List<Boolean> list = new ArrayList<>();
            for (AnyValue value : values) {
                list.add(value.bool_value);
            }
            builder.put(AttributeKey.booleanArrayKey(key), list);
        } else if (first != null && first.int_value != null) {
            List<Long> list = new ArrayList<>();
            for (AnyValue value : values) {
                list.add(value.int_value);
            }
            builder.put(AttributeKey.longArrayKey(key), list);
        } else if (first != null && first.double_value != null) {
            List<Double> list = new ArrayList<>();
            for (AnyValue value : values) {
                list.add(value.double_value);
            }
            builder.put(AttributeKey.doubleArrayKey(key), list);
        } else {
            List<String> list = new ArrayList<>();
            for (AnyValue value : values) {
                list.add(value.string_value);
            }
            builder.put(AttributeKey.stringArrayKey(key), list);
        }
    }
}

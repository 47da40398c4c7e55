/*
 * Packages the createProximityEvent GraphQL mutation for the Apollo client API. An input, given to
 * the constructor or through Builder, is wrapped in Variables, which offers it under the key
 * input, and queryDocument returns the fixed operation text. The reply comes back through
 * Data.Mapper, which turns the raw createProximityEvent map into a CreateProximityEvent, and
 * wrapData hands that Data back unchanged.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseFieldMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CreateProximityEventInput;

/** AppSync mutation createProximityEvent (generated style). */
public final class CreateProximityEventMutation implements Mutation<CreateProximityEventMutation.Data, CreateProximityEventMutation.Data, CreateProximityEventMutation.Variables> {
    /**
     * The selection lists the four fields that Data.Mapper reads; adding one here needs a matching
     * read there.
     */
    public static final String OPERATION_DEFINITION = "mutation CreateProximityEvent($input: CreateProximityEventInput!) { createProximityEvent(input: $input) { deviceId connectedDeviceId time distance } }";
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    private final Variables variables;

    public CreateProximityEventMutation(CreateProximityEventInput input) {
        // Null is refused before Variables is built, so no instance lacks an input.
        if (input == null) throw new NullPointerException("input == null");
        variables = new Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper is returned on each call; it holds no state.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CreateProximityEventInput input;

        Builder() {
        }

        public Builder input(CreateProximityEventInput input) {
            this.input = input;
            return this;
        }

        /**
         * An input never set on the Builder reaches the constructor as null and throws there.
         */
        public CreateProximityEventMutation build() {
            return new CreateProximityEventMutation(input);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final CreateProximityEventInput input;
        /**
         * Kept beside the field as an insertion-ordered map; transient leaves it out of Java
         * serialization, and valueMap returns only a read-only view of it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(CreateProximityEventInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public CreateProximityEventInput input() {
            return input;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements Operation.Data {
        private final CreateProximityEvent createProximityEvent;

        public Data(CreateProximityEvent createProximityEvent) {
            this.createProximityEvent = createProximityEvent;
        }

        public CreateProximityEvent createProximityEvent() {
            return createProximityEvent;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            @SuppressWarnings("unchecked")
            public Data map(Map<String, Object> data) {
                // A missing or null createProximityEvent yields Data holding null rather than an
                // exception; time and distance accept any Number, so an Integer 5 becomes 5L and
                // 5.0, and absent values stay null.
                Map<String, Object> event = (Map<String, Object>) data.get("createProximityEvent");
                return new Data(event == null ? null : new CreateProximityEvent(
                        (String) event.get("deviceId"),
                        (String) event.get("connectedDeviceId"),
                        event.get("time") == null ? null : ((Number) event.get("time")).longValue(),
                        event.get("distance") == null ? null : ((Number) event.get("distance")).doubleValue()));
            }
        }
    }

    /**
     * Every field may be null, since the mapper passes absent values through unchanged.
     */
    public static class CreateProximityEvent {
        private final String deviceId;
        private final String connectedDeviceId;
        private final Long time;
        private final Double distance;

        public CreateProximityEvent(String deviceId, String connectedDeviceId, Long time, Double distance) {
            this.deviceId = deviceId;
            this.connectedDeviceId = connectedDeviceId;
            this.time = time;
            this.distance = distance;
        }

        public String deviceId() {
            return deviceId;
        }

        public String connectedDeviceId() {
            return connectedDeviceId;
        }

        public Long time() {
            return time;
        }

        public Double distance() {
            return distance;
        }
    }
}

/*
 * Immutable input value for a proximity event: two required device ids plus an optional distance
 * and time. Instances come only from Builder, whose build() checks both ids before calling the
 * package-private constructor. The accessors return the fields unchanged, so distance() and time()
 * may be null.
 */
package type;

/** AppSync input type CreateProximityEventInput (generated style). */
public final class CreateProximityEventInput {
    private final String connectedDeviceId;
    private final String deviceId;
    private final Double distance;
    private final Long time;

    /**
     * Package-private, so outside the type package the builder is the only way to create an
     * instance, and its null checks cannot be skipped.
     */
    CreateProximityEventInput(String connectedDeviceId, String deviceId, Double distance, Long time) {
        this.connectedDeviceId = connectedDeviceId;
        this.deviceId = deviceId;
        this.distance = distance;
        this.time = time;
    }

    public String connectedDeviceId() {
        return connectedDeviceId;
    }

    public String deviceId() {
        return deviceId;
    }

    public Double distance() {
        return distance;
    }

    public Long time() {
        return time;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder is mutable and can be reused: each build() takes a snapshot of the current
     * values, and later setter calls do not change instances already built.
     */
    public static final class Builder {
        private String connectedDeviceId;
        private String deviceId;
        private Double distance;
        private Long time;

        Builder() {
        }

        public Builder connectedDeviceId(String connectedDeviceId) {
            this.connectedDeviceId = connectedDeviceId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder distance(Double distance) {
            this.distance = distance;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public CreateProximityEventInput build() {
            // connectedDeviceId is checked first, so when both ids are missing the exception names
            // connectedDeviceId.
            if (connectedDeviceId == null) throw new NullPointerException("connectedDeviceId == null");
            if (deviceId == null) throw new NullPointerException("deviceId == null");
            return new CreateProximityEventInput(connectedDeviceId, deviceId, distance, time);
        }
    }
}

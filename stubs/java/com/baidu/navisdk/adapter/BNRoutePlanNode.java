// Stand-in for the navigation SDK's route node.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    private double latitude, longitude;
    private String name, description;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final BNRoutePlanNode node = new BNRoutePlanNode();

        public Builder latitude(double v) {
            node.latitude = v;
            return this;
        }

        public Builder longitude(double v) {
            node.longitude = v;
            return this;
        }

        public Builder name(String v) {
            node.name = v;
            return this;
        }

        public Builder description(String v) {
            node.description = v;
            return this;
        }

        public BNRoutePlanNode build() {
            return node;
        }
    }
}

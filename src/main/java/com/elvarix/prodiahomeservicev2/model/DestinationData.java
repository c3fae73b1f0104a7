/*
 * Mirrors a nested JSON result: origin and destination address arrays, a status string, and rows
 * whose elements each carry a duration and a distance as text plus an integer value.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DestinationData implements Serializable {
    @SerializedName("destination_addresses")
    public String[] destinationAddresses;
    @SerializedName("origin_addresses")
    public String[] originAddresses;
    public String status;
    public DestinationRow[] rows;

    public static class DestinationRow implements Serializable {
        public DestinationElement[] elements;
    }

    public static class DestinationDuration implements Serializable {
        public String text;
        /**
         * A missing value key leaves this int at 0, here and in DestinationDistance, so zero
         * cannot be told apart from absent.
         */
        public int value;
    }

    public static class DestinationElement implements Serializable {
        public DestinationDuration duration;
        public DestinationDistance distance;
    }

    public static class DestinationDistance implements Serializable {
        public String text;
        public int value;
    }
}

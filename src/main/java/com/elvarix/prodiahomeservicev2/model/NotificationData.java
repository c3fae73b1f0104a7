/*
 * Gson fills these public fields from snake_case notification keys. With no accessors, callers
 * read the fields directly and get null for any key the payload lacks.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NotificationData implements Serializable {

    @SerializedName("event_id")
    public String eventId;

    /**
     * Title and body each come in two variants, keyed by the suffixes _id and _en.
     */
    @SerializedName("title_id")
    public String titleId;

    @SerializedName("title_en")
    public String titleEn;

    @SerializedName("body_id")
    public String bodyId;

    @SerializedName("body_en")
    public String bodyEn;

    @SerializedName("officer_id")
    public String officerId;

    @SerializedName("officer_name")
    public String officerName;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("room_id")
    public String roomId;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("customer_name")
    public String customerName;
}

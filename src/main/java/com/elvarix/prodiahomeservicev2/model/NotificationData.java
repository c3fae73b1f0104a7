package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import json.JsonField;

/**
 * Fields are public with no accessors and, unlike LoginResponse, no null-to-empty defaults. Each
 * reader must handle a null value itself.
 */
public class NotificationData implements Serializable {

    @JsonField("event_id")
    public String eventId;

    @JsonField("title_id")
    public String titleId;

    @JsonField("title_en")
    public String titleEn;

    @JsonField("body_id")
    public String bodyId;

    @JsonField("body_en")
    public String bodyEn;

    @JsonField("officer_id")
    public String officerId;

    @JsonField("officer_name")
    public String officerName;

    @JsonField("order_id")
    public String orderId;

    @JsonField("room_id")
    public String roomId;

    @JsonField("customer_id")
    public String customerId;

    @JsonField("customer_name")
    public String customerName;
}

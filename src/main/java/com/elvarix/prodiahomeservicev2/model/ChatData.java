/*
 * Public-field holder for chat data decoded by Gson from snake_case keys, with no accessors or
 * defaults, so any absent key leaves its field null.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChatData implements Serializable {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("event_id")
    public String eventId;
    @SerializedName("officer_id")
    public String officerId;
    /**
     * Here and for order_id the Java name differs from the key (customer_name fills patientName,
     * order_id fills hsId); only the annotation decides which JSON key fills the field.
     */
    @SerializedName("customer_name")
    public String patientName;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("order_id")
    public String hsId;
    @SerializedName("title_id")
    public String titleId;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("message")
    public String message;
    @SerializedName("body_en")
    public String bodyEn;
    @SerializedName("body_id")
    public String bodyId;

}

package com.elvarix.prodiahomeservicev2.model;

/**
 * Answer of the order list (LegacyApi.fetchOrders): the same RESPONSE1/RESPONSE2 shape as
 * OrderDetailResponse.
 */
public class OrderResponse extends OrderDetailResponse {
}

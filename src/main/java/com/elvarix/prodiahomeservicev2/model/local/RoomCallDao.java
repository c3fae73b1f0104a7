/*
 * Contract for storing room-call links and fetching one by hsId.
 */
package com.elvarix.prodiahomeservicev2.model.local;

public interface RoomCallDao {
    void insert(RoomCall roomCall);

    void delete(RoomCall roomCall);

    void update(RoomCall roomCall);

    RoomCall getRoomCallByHsId(String hsId);
}

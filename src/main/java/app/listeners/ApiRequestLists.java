/*
 * Wraps one ApiRequest, null included, in a new mutable one-element ArrayList.
 */
package app.listeners;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;

import java.util.ArrayList;

public final class ApiRequestLists {

    public static ArrayList<ApiRequest> wrapInList(ApiRequest request) {
        ArrayList<ApiRequest> tmp = new ArrayList<>();
        tmp.add(request);
        return tmp;
    }
}

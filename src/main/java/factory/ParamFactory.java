/*
 * Fills a new Param1 with five header values in one call, passing each argument to its setter
 * unchecked.
 */
package factory;

import com.elvarix.prodiahomeservicev2.model.Param1;

/** Builds the PARAM1 header of a get_result request. */
public final class ParamFactory {
    /**
     * No instances; only the static method is used.
     */
    private ParamFactory() {
    }

    public static Param1 create(String type, String appId, String paramIn, String paramOut, String action) {
        Param1 param1 = new Param1();
        param1.setType(type);
        param1.setAppId(appId);
        param1.setParamIn(paramIn);
        param1.setParamOut(paramOut);
        param1.setAction(action);
        return param1;
    }
}

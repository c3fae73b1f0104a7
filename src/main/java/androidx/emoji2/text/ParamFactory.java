package androidx.emoji2.text;

import com.elvarix.prodiahomeservicev2.model.Param1;

/** The same PARAM1 builder as f_2, under the name the chat screens call. */
public final class ParamFactory {
    private ParamFactory() {
    }

    public static Param1 create(String type, String appId, String paramIn, String paramOut, String action) {
        return f_2.a(type, appId, paramIn, paramOut, action);
    }
}

package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import token.TokenHandler;

/**
 * Passes the token of a finished token task to TokenHandler. A failed or cancelled task is
 * dropped, so the stored id stays as it was.
 */
public class TokenCallbackAdapter implements OnCompleteListener<String> {

    public final TokenHandler handler;

    public TokenCallbackAdapter(TokenHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (task.isSuccessful()) {
            handler.onToken(task.getResult());
        }
    }
}

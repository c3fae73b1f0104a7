/*
 * Kotlin one-argument function that PhoneListSheet hands to its list adapter; each call receives a
 * tapped entry string and starts a dial intent from the sheet.
 */
package app.order.phone;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Opens the dialer for the chosen number; the Ethos Mobile entry does nothing.
public final class PhoneDialAction extends Lambda implements Function1 {
    public final PhoneListSheet sheet;

    @Override
    public Object invoke(Object o) {
        String number = (String) o;
        if (!"Call with Ethos Mobile".equals(number)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
            // place the call.
            intent.setData(Uri.parse("tel:" + number));
            sheet.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public PhoneDialAction(PhoneListSheet sheet) {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
        this.sheet = sheet;
    }
}

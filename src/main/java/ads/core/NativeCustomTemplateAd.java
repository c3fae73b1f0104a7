/*
 * Binder stub that answers native custom template ad queries over IPC by casting itself to e_2 and
 * reading that object's fields. Every handled code first checks the caller's interface token.
 * Codes 1 and 2 look up one entry by name in the maps d and c, and 3 lists the keys of both maps.
 * Code 4 returns field b, while 5 and 6 forward to the object in f under the lock e. Because each
 * case casts this to e_2, a subclass that is not an e_2 throws ClassCastException on any of these
 * codes.
 */
package ads.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.util.Log;
import java.util.Arrays;
import java.util.List;

import androidx.collection.SimpleArrayMap;

/**
  * interface for the native custom template ad.
  */
public interface NativeCustomTemplateAd extends IInterface {
    /**
      * Binder stub that dispatches native custom template ad calls.
      */
    public static abstract class Stub extends Binder implements NativeCustomTemplateAd {
        /**
         * Arguments are read from parcel and the reply is written to parcel2. Each handled code
         * returns true, and the flags in i2 matter only when the call falls through to Binder.
         */
        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // so a mismatched call never reaches the lookup.
                    parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    // getOrDefault with a null default means an unknown name replies with a null
                    // string rather than an error.
                    String text = ((com.google.android.gms.ads.internal.formats.e_2) this).d
                            .getOrDefault(parcel.readString(), null);
                    parcel2.writeNoException();
                    parcel2.writeString(text);
                    return true;
                case 2:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    IInterface image = (com.google.android.gms.internal.n5_2) ((com.google.android.gms.ads.internal.formats.e_2) this).c
                            .getOrDefault(parcel.readString(), null);
                    parcel2.writeNoException();
                    // A missing entry is sent as a null binder, and otherwise the object's binder
                    // is written so the caller can reach it across processes.
                    parcel2.writeStrongBinder(image != null ? image.asBinder() : null);
                    return true;
                case 3: {
                    parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    com.google.android.gms.ads.internal.formats.e_2 ad = (com.google.android.gms.ads.internal.formats.e_2) this;
                    // The array is sized to the sum of both map sizes so the two loops fill it
                    // exactly. For example, 2 keys in c and 3 in d give 5 slots: c's keys go to
                    // 0–1 and d's to 2–4. A name present in both maps appears twice.
                    String[] names = new String[ad.c.size() + ad.d.size()];
                    int textIndex = 0;
                    int imageIndex = 0;
                    // outIndex keeps counting across both loops, so the second loop continues
                    // where the first stopped.
                    int outIndex = 0;
                    // image asset names first, then text asset names
                    while (true) {
                        SimpleArrayMap images = ad.c;
                        if (imageIndex >= images.size()) {
                            break;
                        }
                        names[outIndex] = (String) images.keyAt(imageIndex);
                        imageIndex++;
                        outIndex++;
                    }
                    while (true) {
                        SimpleArrayMap texts = ad.d;
                        if (textIndex >= texts.size()) {
                            break;
                        }
                        names[outIndex] = (String) texts.keyAt(textIndex);
                        textIndex++;
                        outIndex++;
                    }
                    List assetNames = Arrays.asList(names);
                    parcel2.writeNoException();
                    parcel2.writeStringList(assetNames);
                    return true;
                }
                case 4:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    String templateId = ((com.google.android.gms.ads.internal.formats.e_2) this).b;
                    parcel2.writeNoException();
                    parcel2.writeString(templateId);
                    return true;
                case 5: {
                    parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    String assetName = parcel.readString();
                    com.google.android.gms.ads.internal.formats.e_2 ad = (com.google.android.gms.ads.internal.formats.e_2) this;
                    // Reading f and calling it inside the same synchronized block keeps the null
                    // check and the call together with respect to other code that takes e.
                    synchronized (ad.e) {
                        com.google.android.gms.ads.internal.formats.g_2 manager = ad.f;
                        if (manager == null) {
                            // With no manager the call is only logged, and the reply still carries
                            // no exception, so the caller cannot tell it was dropped.
                            Logger2.log(Log.ERROR);
                        } else {
                            // The asset name read from the parcel is the only non-null argument
                            // passed.
                            manager.i(null, assetName, null, null, null);
                        }
                    }
                    parcel2.writeNoException();
                    return true;
                }
                case 6: {
                    parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    com.google.android.gms.ads.internal.formats.e_2 ad = (com.google.android.gms.ads.internal.formats.e_2) this;
                    synchronized (ad.e) {
                        com.google.android.gms.ads.internal.formats.g_2 manager = ad.f;
                        if (manager == null) {
                            Logger2.log(Log.ERROR);
                        } else {
                            manager.g();
                        }
                    }
                    parcel2.writeNoException();
                    return true;
                }
                // The reply carries only the descriptor, with no exception header.
                case IBinder.INTERFACE_TRANSACTION:
                    parcel2.writeString("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    return true;
                default:
                    // Unknown codes go to Binder, which handles its built-in transactions and
                    // returns false for anything else.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public Stub() {
            // attachInterface stores this object under the descriptor, so a queryLocalInterface
            // call in the same process returns it directly instead of a proxy.
            attachInterface(this, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
    }
}

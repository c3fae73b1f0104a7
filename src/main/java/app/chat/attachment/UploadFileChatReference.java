/*
 * Kotlin function-reference object for onUploadFileChat, bound to an UploadOptionsSheet receiver.
 * Invoking it with one File checks that the File is non-null, forwards the sheet and the file to
 * UploadOptionsSheet.uploadFile, and returns Unit.
 */
package app.chat.attachment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UploadFileChatReference extends FunctionReferenceImpl implements Function1 {
    public UploadFileChatReference(Object obj) {
        super(1, obj, UploadOptionsSheet.class, "onUploadFileChat", "onUploadFileChat(Ljava/io/File;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a File fails here with ClassCastException.
        File p0 = (File) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        UploadOptionsSheet.uploadFile((UploadOptionsSheet) this.receiver, p0);
        return Unit.INSTANCE;
    }
}

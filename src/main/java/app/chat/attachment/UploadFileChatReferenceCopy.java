/*
 * Same bound function reference as UploadFileChatReference: it takes a File, null-checks it, hands
 * the receiver sheet and the file to UploadOptionsSheet.uploadFile, and returns Unit.
 */
package app.chat.attachment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UploadFileChatReferenceCopy extends FunctionReferenceImpl implements Function1 {
    public UploadFileChatReferenceCopy(Object obj) {
        super(1, obj, UploadOptionsSheet.class, "onUploadFileChat", "onUploadFileChat(Ljava/io/File;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for any non-File argument.
        File p0 = (File) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        UploadOptionsSheet.uploadFile((UploadOptionsSheet) this.receiver, p0);
        return Unit.INSTANCE;
    }
}

package app.chat.attachment;

import core.UnitResult;

import checks.Intrinsics;

import java.io.File;

import functions.OneArgFunction;

import adapters.FunctionReferenceAdapter;

/**
 * Same binding as UploadFileChatReference: invoke forwards the file and the bound sheet to
 * uploadFile.
 */
public final class UploadFileChatReferenceCopy extends FunctionReferenceAdapter implements OneArgFunction {
    public UploadFileChatReferenceCopy(Object obj) {
        super(1, obj, UploadOptionsSheet.class, "onUploadFileChat", "onUploadFileChat(Ljava/io/File;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        File p0 = (File) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // receiver has to be an UploadOptionsSheet, or the cast throws ClassCastException.
        UploadOptionsSheet.uploadFile((UploadOptionsSheet) this.receiver, p0);
        return UnitResult.INSTANCE;
    }
}

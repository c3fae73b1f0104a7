// Stand-in for Google Tag Manager's saved-resource storage: files under one directory (not served).
package com.google.android.gms.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class k2_2 {
    public final File directory;

    public k2_2(File directory) {
        this.directory = directory;
    }

    public byte[] a(FileInputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public File b(String name) {
        return new File(directory, name);
    }

    public String c(String name) {
        return b(name).getAbsolutePath();
    }
}

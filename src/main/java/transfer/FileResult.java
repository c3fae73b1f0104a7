/*
 * Pairs a File with an Exception in two public fields, both starting null.
 */
package transfer;

import java.io.File;

public class FileResult {
    public File file;
    public Exception error;
}

/*
 * Writes a byte array to a file, replacing what it held before; the try-with-resources closes the
 * stream even when the write throws.
 */
package com.tnkfactory.ad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}

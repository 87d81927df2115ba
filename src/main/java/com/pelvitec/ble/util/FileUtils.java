package com.pelvitec.ble.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File access for sending files to a device in packets.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static boolean exists(String filePath) {
        return filePath != null && new File(filePath).isFile();
    }

    /**
     * Size in bytes, 0 when there is no such file.
     */
    public static long getFileSize(String filePath) {
        if (!exists(filePath)) {
            return 0;
        }
        return new File(filePath).length();
    }

    /**
     * Reads up to length bytes from offset start of a file of fileSize bytes; the last packet is
     * shorter. Null when the file can not be read or start lies past the end.
     */
    public static byte[] readFile(String filePath, long fileSize, long start, long length) {
        if (!exists(filePath) || start < 0 || length <= 0 || start >= fileSize) {
            return null;
        }
        int count = (int) Math.min(length, fileSize - start);
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(filePath, "r");
            if (start >= file.length()) {
                return null;
            }
            count = (int) Math.min(count, file.length() - start);
            byte[] buffer = new byte[count];
            file.seek(start);
            file.readFully(buffer);
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

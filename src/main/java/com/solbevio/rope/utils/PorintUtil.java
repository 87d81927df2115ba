/*
 * Turns a data pack's text file back into points: redTxt reads it line by line as UTF-8 and hands
 * each trimmed line to parseLine, which either builds a PorintDataBean or rejects the line, so a
 * damaged line is dropped without stopping the rest of the file.
 */
package com.solbevio.rope.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text of a session's data pack (written by RopeDataPackUploadManager): one point a
 * line, "second,speed,trips,skipsSinceTrip,skips".
 */
public class PorintUtil {
    /**
     * Shared with PorintDataBean.toLine, so the writer and this reader split on the same
     * character.
     */
    static final String SEPARATOR = ",";

    /**
     * The points of the file in order; lines that are not five numbers are skipped.
     */
    public static List<PorintDataBean> redTxt(String txtPath) throws IOException {
        List<PorintDataBean> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(txtPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                PorintDataBean bean = parseLine(line.trim());
                if (bean != null) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private static PorintDataBean parseLine(String line) {
        if (line.isEmpty()) {
            return null;
        }
        // String.split drops trailing empty strings, so "1,2,3,4,5," still gives five parts, while
        // "1,2,,4,5" gives an empty field that then fails to parse.
        String[] parts = line.split(SEPARATOR);
        if (parts.length != 5) {
            return null;
        }
        try {
            return new PorintDataBean(Long.parseLong(parts[0].trim()),
                    Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()),
                    Integer.parseInt(parts[3].trim()),
                    Integer.parseInt(parts[4].trim()));
        } catch (NumberFormatException e) {
            // A field that is not a whole number, or that overflows its type, rejects the whole
            // line.
            return null;
        }
    }
}

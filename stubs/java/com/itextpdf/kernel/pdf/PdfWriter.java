/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

/** The destination of a PdfDocument; the stream is closed when the document is closed. */
public class PdfWriter {
    private final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        if (outputStream == null) {
            throw new IllegalArgumentException("outputStream is null");
        }
        this.outputStream = outputStream;
    }

    OutputStream getOutputStream() {
        return outputStream;
    }
}

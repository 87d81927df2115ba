/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

/** One page of a PdfDocument: its 1-based number and its size. */
public class PdfPage {
    private final int number;
    private final Rectangle pageSize;

    PdfPage(int number, Rectangle pageSize) {
        this.number = number;
        this.pageSize = pageSize;
    }

    int getNumber() {
        return number;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }
}

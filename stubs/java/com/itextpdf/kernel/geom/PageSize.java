/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.geom;

/** A page size in PDF points. */
public class PageSize extends Rectangle {
    /** ISO A4: 210 x 297 mm. */
    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }
}

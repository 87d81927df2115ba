/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.geom;

/** A rectangle in PDF points (1/72 inch), given by its lower-left corner and its size. */
public class Rectangle {
    protected float x;
    protected float y;
    protected float width;
    protected float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(float width, float height) {
        this(0, 0, width, height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The same area as an OpenPDF rectangle. */
    public com.lowagie.text.Rectangle toOpenPdf() {
        return new com.lowagie.text.Rectangle(x, y, x + width, y + height);
    }
}

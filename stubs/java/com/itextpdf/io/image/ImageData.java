/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.io.image;

/** A decoded image (JPEG, PNG, GIF, BMP, TIFF, ...), read fully into memory. */
public class ImageData {
    private final com.lowagie.text.Image image;

    ImageData(com.lowagie.text.Image image) {
        this.image = image;
    }

    /** Width in pixels; one pixel is laid out as one PDF point. */
    public float getWidth() {
        return image.getWidth();
    }

    /** Height in pixels; one pixel is laid out as one PDF point. */
    public float getHeight() {
        return image.getHeight();
    }

    /** A fresh OpenPDF image of this data, free to be scaled and placed. */
    public com.lowagie.text.Image newOpenPdfImage() {
        return com.lowagie.text.Image.getInstance(image);
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

/**
 * An image to add to a layout Document: in the flow, or at a fixed place on a given page. Sizes are
 * in PDF points; unscaled, one pixel is one point.
 */
public class Image {
    private final ImageData data;
    private float scaledWidth;
    private float scaledHeight;
    private boolean autoScaleHeight;
    private int fixedPage;
    private float fixedLeft;
    private float fixedBottom;

    public Image(ImageData data) {
        if (data == null) {
            throw new IllegalArgumentException("data is null");
        }
        this.data = data;
        this.scaledWidth = data.getWidth();
        this.scaledHeight = data.getHeight();
    }

    /** The unscaled height. */
    public float getImageHeight() {
        return data.getHeight();
    }

    /**
     * Scales the image, keeping its aspect ratio, to the largest size that fits within the given
     * width and height.
     */
    public Image scaleToFit(float fitWidth, float fitHeight) {
        float scale = Math.min(fitWidth / data.getWidth(), fitHeight / data.getHeight());
        scaledWidth = data.getWidth() * scale;
        scaledHeight = data.getHeight() * scale;
        return this;
    }

    /**
     * When on, an image taller than the room left on the page when it is added is shrunk, keeping
     * its aspect ratio, to fit that room.
     */
    public Image setAutoScaleHeight(boolean autoScale) {
        this.autoScaleHeight = autoScale;
        return this;
    }

    /** Places the image with its lower-left corner at (left, bottom) on page pageNumber. */
    public Image setFixedPosition(int pageNumber, float left, float bottom) {
        this.fixedPage = pageNumber;
        this.fixedLeft = left;
        this.fixedBottom = bottom;
        return this;
    }

    public boolean isAutoScaleHeight() {
        return autoScaleHeight;
    }

    /** The page given to setFixedPosition, or 0 for an image in the flow. */
    public int getFixedPage() {
        return fixedPage;
    }

    public float getFixedLeft() {
        return fixedLeft;
    }

    public float getFixedBottom() {
        return fixedBottom;
    }

    public float getScaledWidth() {
        return scaledWidth;
    }

    public float getScaledHeight() {
        return scaledHeight;
    }

    /** An OpenPDF image of this one at its current size. */
    public com.lowagie.text.Image toOpenPdfImage() {
        com.lowagie.text.Image image = data.newOpenPdfImage();
        image.scaleAbsolute(scaledWidth, scaledHeight);
        return image;
    }
}

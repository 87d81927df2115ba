/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import com.lowagie.text.DocumentException;

/**
 * Lays content out on the pages of a PdfDocument, inside 36 pt margins. Flow content starts a new
 * page when the current one is full; pages are written as soon as they are done (immediate flush).
 */
public class Document {
    private static final float DEFAULT_MARGIN = 36;

    private final PdfDocument pdfDocument;
    private final float leftMargin = DEFAULT_MARGIN;
    private final float rightMargin = DEFAULT_MARGIN;
    private final float topMargin = DEFAULT_MARGIN;
    private final float bottomMargin = DEFAULT_MARGIN;

    public Document(PdfDocument pdfDoc) {
        this(pdfDoc, pdfDoc.getDefaultPageSize(), true);
    }

    /**
     * Pages are always written as soon as they are done, whatever immediateFlush says; content can
     * therefore go on the current page or later ones only.
     */
    public Document(PdfDocument pdfDoc, PageSize pageSize, boolean immediateFlush) {
        if (pdfDoc == null) {
            throw new IllegalArgumentException("pdfDoc is null");
        }
        this.pdfDocument = pdfDoc;
        pdfDoc.setDefaultPageSize(pageSize);
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public float getRightMargin() {
        return rightMargin;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    /**
     * Adds an image: at its fixed position if it has one, else below the content so far, on a new
     * page when it does not fit in what is left of the current one.
     */
    public Document add(Image image) {
        pdfDocument.ensureOpen(leftMargin, rightMargin, topMargin, bottomMargin);
        if (image.getFixedPage() > 0) {
            final com.lowagie.text.Image pdfImage = image.toOpenPdfImage();
            final float x = image.getFixedLeft();
            final float y = image.getFixedBottom();
            pdfDocument.addFixedDrawing(image.getFixedPage(), canvas -> canvas.addImage(pdfImage,
                    pdfImage.getScaledWidth(), 0, 0, pdfImage.getScaledHeight(), x, y));
            return this;
        }
        com.lowagie.text.Document pdf = pdfDocument.getOpenPdfDocument();
        if (image.isAutoScaleHeight()) {
            float room = pdfDocument.getOpenPdfWriter().getVerticalPosition(false) - pdf.bottom();
            if (room > 0 && image.getScaledHeight() > room) {
                image.scaleToFit(Float.MAX_VALUE, room);
            }
        }
        try {
            pdf.add(image.toOpenPdfImage());
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Finishes the document: the last page is written, then the file, and the stream is closed. */
    public void close() {
        if (pdfDocument.isClosed()) {
            return;
        }
        pdfDocument.ensureOpen(leftMargin, rightMargin, topMargin, bottomMargin);
        pdfDocument.close();
    }
}

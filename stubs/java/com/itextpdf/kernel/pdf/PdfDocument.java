/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A PDF being written to a PdfWriter's stream. The OpenPDF document behind it is opened when the
 * first content arrives (or at close), with the page size and margins of the layout Document that
 * adds it. Pages are written as soon as they are full, so content can only go on the current page
 * or later ones.
 */
public class PdfDocument {
    private final PdfWriter writer;
    private final PdfDocumentInfo info = new PdfDocumentInfo(this);
    private final Map<PdfName, String> infoValues = new LinkedHashMap<>();
    private final Map<String, List<IEventHandler>> handlers = new HashMap<>();
    /** Drawings at fixed positions, by page number, done when that page ends. */
    private final Map<Integer, List<FixedDrawing>> fixedDrawings = new HashMap<>();
    private PageSize defaultPageSize = PageSize.A4;

    private com.lowagie.text.Document pdf;
    private com.lowagie.text.pdf.PdfWriter pdfWriter;
    private Rectangle currentPageSize;
    private int finishedPages;
    private boolean closed;

    /** Something that draws itself at a fixed place on the page given to addFixedDrawing. */
    public interface FixedDrawing {
        void draw(com.lowagie.text.pdf.PdfContentByte canvas) throws DocumentException;
    }

    public PdfDocument(PdfWriter writer) {
        if (writer == null) {
            throw new IllegalArgumentException("writer is null");
        }
        this.writer = writer;
    }

    public PdfDocumentInfo getDocumentInfo() {
        return info;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        List<IEventHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    /** The pages started so far, the current one included. */
    public int getNumberOfPages() {
        return pdfWriter == null ? 0 : pdfWriter.getPageNumber();
    }

    public int getPageNumber(PdfPage page) {
        return page.getNumber();
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    /** The size of pages started from now on. */
    public void setDefaultPageSize(PageSize pageSize) {
        if (pageSize == null || pageSize == defaultPageSize) {
            return;
        }
        defaultPageSize = pageSize;
        if (pdf != null) {
            pdf.setPageSize(pageSize.toOpenPdf());
        }
    }

    public boolean isClosed() {
        return closed;
    }

    void putInfo(PdfName key, String value) {
        infoValues.put(key, value);
        if (pdfWriter != null) {
            writeInfo(key, value);
        }
    }

    private void writeInfo(PdfName key, String value) {
        if (value == null) {
            pdfWriter.getInfo().remove(key);
        } else {
            pdfWriter.getInfo().put(key, new PdfString(value, PdfObject.TEXT_UNICODE));
        }
    }

    /**
     * Opens the OpenPDF document behind this one if that has not happened yet; the margins are those
     * of the layout Document asking.
     */
    public void ensureOpen(float left, float right, float top, float bottom) {
        if (closed) {
            throw new IllegalStateException("Document was closed. It is impossible to execute action.");
        }
        if (pdf != null) {
            return;
        }
        pdf = new com.lowagie.text.Document(defaultPageSize.toOpenPdf(), left, right, top, bottom);
        try {
            pdfWriter = com.lowagie.text.pdf.PdfWriter.getInstance(pdf, writer.getOutputStream());
        } catch (DocumentException e) {
            pdf = null;
            throw new IllegalStateException(e);
        }
        pdfWriter.setPageEvent(new PdfPageEventHelper() {
            @Override
            public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                com.lowagie.text.Rectangle size = d.getPageSize();
                currentPageSize = new Rectangle(size.getLeft(), size.getBottom(), size.getWidth(), size.getHeight());
            }

            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                endPage(w.getPageNumber());
            }
        });
        pdf.open();
        for (Map.Entry<PdfName, String> entry : infoValues.entrySet()) {
            writeInfo(entry.getKey(), entry.getValue());
        }
    }

    /** The OpenPDF document; ensureOpen must have been called. */
    public com.lowagie.text.Document getOpenPdfDocument() {
        return pdf;
    }

    /** The OpenPDF writer; ensureOpen must have been called. */
    public com.lowagie.text.pdf.PdfWriter getOpenPdfWriter() {
        return pdfWriter;
    }

    /**
     * Queues a drawing for page pageNumber (1-based); it is done when that page ends. Pages already
     * written cannot take it.
     */
    public void addFixedDrawing(int pageNumber, FixedDrawing drawing) {
        if (pageNumber < 1 || pageNumber <= finishedPages) {
            throw new IllegalArgumentException("Page " + pageNumber + " cannot be drawn on: "
                    + finishedPages + " pages are already written");
        }
        List<FixedDrawing> list = fixedDrawings.get(pageNumber);
        if (list == null) {
            list = new ArrayList<>();
            fixedDrawings.put(pageNumber, list);
        }
        list.add(drawing);
        if (pdfWriter != null && pageNumber == pdfWriter.getPageNumber()) {
            // The page now has content, so it is written even if nothing else goes on it.
            pdfWriter.setPageEmpty(false);
        }
    }

    private void endPage(int pageNumber) {
        PdfPage page = new PdfPage(pageNumber, currentPageSize != null ? currentPageSize : defaultPageSize);
        List<IEventHandler> list = handlers.get(PdfDocumentEvent.END_PAGE);
        if (list != null) {
            PdfDocumentEvent event = new PdfDocumentEvent(PdfDocumentEvent.END_PAGE, this, page);
            for (IEventHandler handler : new ArrayList<>(list)) {
                handler.handleEvent(event);
            }
        }
        List<FixedDrawing> drawings = fixedDrawings.remove(pageNumber);
        if (drawings != null) {
            for (FixedDrawing drawing : drawings) {
                try {
                    drawing.draw(pdfWriter.getDirectContent());
                } catch (DocumentException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        finishedPages = pageNumber;
    }

    /**
     * Finishes the last page and writes the file; the stream is closed. Drawings queued for pages
     * that were never reached are not drawn.
     */
    public void close() {
        if (closed) {
            return;
        }
        ensureOpen(36, 36, 36, 36);
        if (pdfWriter.getPageNumber() == 1 && pdfWriter.isPageEmpty()) {
            // A PDF needs at least one page; an empty document gets one blank page.
            pdfWriter.setPageEmpty(false);
        }
        pdf.close();
        closed = true;
    }
}

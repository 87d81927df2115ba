/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.pdf;

import com.lowagie.text.pdf.PdfName;

/** The document information dictionary (title, author, ...) of a PdfDocument. */
public class PdfDocumentInfo {
    private final PdfDocument document;

    PdfDocumentInfo(PdfDocument document) {
        this.document = document;
    }

    public PdfDocumentInfo setTitle(String title) {
        document.putInfo(PdfName.TITLE, title);
        return this;
    }

    public PdfDocumentInfo setAuthor(String author) {
        document.putInfo(PdfName.AUTHOR, author);
        return this;
    }

    public PdfDocumentInfo setSubject(String subject) {
        document.putInfo(PdfName.SUBJECT, subject);
        return this;
    }

    public PdfDocumentInfo setKeywords(String keywords) {
        document.putInfo(PdfName.KEYWORDS, keywords);
        return this;
    }

    public PdfDocumentInfo setCreator(String creator) {
        document.putInfo(PdfName.CREATOR, creator);
        return this;
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.events;

/** Receives the events it was registered for with PdfDocument.addEventHandler. */
public interface IEventHandler {
    void handleEvent(Event event);
}

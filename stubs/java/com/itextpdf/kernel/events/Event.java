/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.kernel.events;

/** An event of a given type, handed to the handlers registered for that type. */
public class Event {
    protected final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf), whose licence this project cannot take: only the members this
 * app calls. The PDF itself is written by OpenPDF (com.github.librepdf:openpdf).
 */
package com.itextpdf.io.image;

import com.lowagie.text.BadElementException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    /** Reads and decodes the image file at the given path. */
    public static ImageData create(String filename) throws MalformedURLException {
        try {
            return new ImageData(com.lowagie.text.Image.getInstance(filename));
        } catch (MalformedURLException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read image " + filename, e);
        } catch (BadElementException e) {
            throw new IllegalArgumentException("Not a supported image: " + filename, e);
        }
    }
}

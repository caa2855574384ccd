/*
 * Lists three fixed compliance constants; declaration order sets each one's ordinal.
 */
package org.lansaren.d2p.model;

public enum PdfCompliance {
    PDF_17,
    PDF_A_1B,
    PDF_UA,
    ;
}

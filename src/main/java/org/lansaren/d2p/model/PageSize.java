package org.lansaren.d2p.model;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * Target page formats the PDF can be scaled to; NONE has no rectangle, so no scaling is applied.
 */
public enum PageSize {
    /**
     * NONE holds a null rectangle, so callers of getRectangle must check for null before scaling.
     */
    NONE(null),
    A4(PDRectangle.A4),
    A3(PDRectangle.A3),
    ;

    private final PDRectangle rectangle;

    PageSize(PDRectangle rectangle) {
        this.rectangle = rectangle;
    }

    public PDRectangle getRectangle() {
        return rectangle;
    }
}

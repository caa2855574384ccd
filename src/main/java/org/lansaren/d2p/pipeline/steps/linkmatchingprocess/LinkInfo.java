package org.lansaren.d2p.pipeline.steps.linkmatchingprocess;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;

/**
 * Represents a PDF Link Structure Element together with its annotation, destination and extracted content.
 **/
record LinkInfo(
        PDStructureElement structureElement,
        PDAnnotationLink annotation,
        PDPage pageReference,
        PDPageXYZDestination destination,
        PDRectangle rect,
        String content,
        float x,
        float y
) {

}

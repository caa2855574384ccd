package org.lansaren.d2p.pipeline.steps;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;

/**
 * Interface for PDF/UA compliance assurance steps. Implementations of this interface
 * can be used to fix specific PDF/UA compliance issues in a PDF document. Each implementation
 * should ensure the fix is applied without throwing exceptions. If the fix is not possible or
 * no fix is required, it should return the original document, or the unchanged document.
 *
 */
public interface D2PPDFUAFixerStep {
    /**
     * Mutates and returns the given document; callers use the returned instance, which here is
     * always the same object passed in.
     */
    PDDocument apply(PDDocument pdDocument, ConversionProperties conversionProperties);

    /**
     * Human-readable step label.
     */
    String getName();
    
    /**
     * Specify which document parts are needed for this fixer to execute.
     * Default implementation declares that structure tree is needed.
     * 
     * @return set of required document parts
     */
    default EnumSet<DocumentPart> requiredDocumentParts() {
        // Steps that also touch metadata or page contents must override this.
        return EnumSet.of(DocumentPart.STRUCTURE_TREE);
    }
}

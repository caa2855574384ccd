package org.lansaren.d2p.pipeline;

import jakarta.enterprise.context.RequestScoped;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Request-scoped holder for the currently active pipeline step and the
 * PDFBox document being processed.
 */
@RequestScoped
public class ActiveStepInformationHolder {

    /**
     * Defaults hold until a pipeline run sets them, so code reading the holder outside a run sees
     * "unknown step" and a null document.
     */
    private String step = "unknown step";
    private PDDocument document = null;

    public void setStep(String step) {
        this.step = step;
    }

    public void setDocument(PDDocument document) {
        this.document = document;
    }

    public String getStep() {
        return step;
    }

    public PDDocument getDocument() {
        return document;
    }
}

/*
 * Pipeline step that, for a document with a structure tree, finds table-of-contents numbering
 * whose marked content carries a language other than the conversion language, and rewrites it page
 * by page. A TOCWithWrongLanguageCollector scans the tree once up front. Each page with hits gets
 * its own MarkedContentLanguageCleaner, and the MCIDs it reports are then passed to the shared
 * PageMCIDContentProvider so its cached page results can follow the rewritten streams.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.tocilang;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.EnumSet;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

@RequestScoped
public class PDFUATOCLanguageCleanerStep implements D2PPDFUAFixerStep {
    private static final Logger logger = Logger.getLogger(PDFUATOCLanguageCleanerStep.class);

    private PageMCIDContentProvider pageMCIDContentProvider;
    private D2PFixerProtocolBuilder protocol;

    @Inject
    public PDFUATOCLanguageCleanerStep(PageMCIDContentProvider pageMCIDContentProvider,
                                       D2PFixerProtocolBuilder protocol) {
        this.pageMCIDContentProvider = pageMCIDContentProvider;
        this.protocol = protocol;
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Removing wrong /Lang entries from sequences used for numbering in table of contents");
        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        // Without a structure tree there are no TOCI elements to find, and the collector reads the
        // root directly, so the document is returned unchanged.
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot remove wrong /Lang entries from sequences used for numbering in table of contents."));
            return document;
        }
        TOCWithWrongLanguageCollector tocWithWrongLanguageCollector = new TOCWithWrongLanguageCollector(document, properties, pageMCIDContentProvider);

        for (PDPage page : document.getPages()) {
            Set<Integer> mcidsPerPageWithWrongLanguage = tocWithWrongLanguageCollector.getMCIDsPerPageWithWrongLanguage(page);
            if (mcidsPerPageWithWrongLanguage.isEmpty()) {
                if (logger.isDebugEnabled()) {
                    logger.debugf("No TOCIs with wrong language in numbering found on page %s", PdfStructureTreeUtils.getPageNumberDesc(document, page));
                }
                continue;
            }
            MarkedContentLanguageCleaner converter = new MarkedContentLanguageCleaner(document,
                    page,
                    mcidsPerPageWithWrongLanguage,
                    protocol,
                    properties.conversionLanguage());
            // convert() can return fewer MCIDs than were requested, when some are not found or a
            // write fails; only the returned ones go to the provider.
            Set<Integer> convertedMcids = converter.convert();
            if (!convertedMcids.isEmpty()) {
                if (logger.isDebugEnabled()) {
                    logger.debugf("Removed language from MCIDs %s %s", convertedMcids, PdfStructureTreeUtils.getPageNumberDesc(document, page));
                }
                // Runs after convert() and passes only the MCIDs actually converted, with the
                // language now in their streams, so later steps reading the provider's cached page
                // results get them for exactly those MCIDs.
                pageMCIDContentProvider.invalidateLanguageInPageRenderResultsForMCIDs(page, convertedMcids, properties.conversionLanguage());
            }
        }
        return document;
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        return EnumSet.of(DocumentPart.STRUCTURE_TREE, DocumentPart.PAGE_CONTENTS);
    }

    @Override
    public String getName() {
        return "Remove wrong language in numbering in table of contents";
    }

    /**
     * Leaves both dependencies null; the client proxy subclass calls it implicitly, and a proxy
     * whose bean is set forwards every call to a fully injected instance.
     */
    public PDFUATOCLanguageCleanerStep() {
    }
}

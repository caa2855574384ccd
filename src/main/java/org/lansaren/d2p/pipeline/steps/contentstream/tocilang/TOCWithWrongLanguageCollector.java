/*
 * Collects, per page, the MCIDs of TOCI content that consists only of numbers written with an
 * explicit language other than the conversion language. The constructor walks the whole structure
 * tree from the root once. At each TOCI element it inspects the marked-content kids, checks their
 * rendered text through PageMCIDContentProvider, and records hits in a page-to-MCID map that
 * getMCIDsPerPageWithWrongLanguage later reads. The root must be non-null, which the step checks
 * before constructing this collector.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.tocilang;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.StandardStructureTypes;
import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.jboss.logging.Logger;

class TOCWithWrongLanguageCollector {

    private final static Logger logger = Logger.getLogger(TOCWithWrongLanguageCollector.class);
    private final PDDocument document;
    private final PageMCIDContentProvider pageMCIDContentProvider;
    private final ConversionProperties conversionProperties;
    /**
     * The sets stored here are mutable HashSets handed out directly; MarkedContentLanguageCleaner
     * removes MCIDs from them as it rewrites.
     */
    private final Map<PDPage, Set<Integer>> mcidsPerPageWithWrongLanguage = new HashMap<>();

    public TOCWithWrongLanguageCollector(PDDocument document,
                                         ConversionProperties conversionProperties,
                                         PageMCIDContentProvider pageMCIDContentProvider) {
        this.document = document;
        this.pageMCIDContentProvider = pageMCIDContentProvider;
        this.conversionProperties = conversionProperties;
        collectMCIDsWithWrongLanguage(document.getDocumentCatalog().getStructureTreeRoot());

    }

    public Set<Integer> getMCIDsPerPageWithWrongLanguage(PDPage page) {
        // Pages without hits get an immutable empty set; the step skips empty sets, so this one
        // never reaches the cleaner.
        return mcidsPerPageWithWrongLanguage.getOrDefault(page, Set.of());
    }

    private void collectMCIDsWithWrongLanguage(PDStructureTreeRoot root) {
        for (Object kid : root.getKids()) {
            if (kid instanceof PDStructureElement element) {
                collectMCIDsWithWrongLanguage(element);
            }
        }
    }

    private void collectMCIDsWithWrongLanguage(PDStructureElement element) {
        // All descendants of a TOCI are scanned as part of it, including non-TOCI children. A TOCI
        // nested inside another is then scanned again by the recursion below, and the HashSet in
        // saveMCIDForCleanup absorbs the repeats.
        if (element.getStructureType().equals(StandardStructureTypes.TOCI)) {
            collectAllMCIDsWithWrongLanguageFromTOCI(element);
        }
        for (Object kid : element.getKids()) {
            if (kid instanceof PDStructureElement structureElement) {
                collectMCIDsWithWrongLanguage(structureElement);
            }
        }

    }

    private void collectAllMCIDsWithWrongLanguageFromTOCI(PDStructureElement element) {
        for (Object kid : element.getKids()) {
            switch (kid) {
                // A marked-content reference is resolved to a page through both the element and
                // the reference, while a bare integer MCID below uses only the element's page; a
                // null page skips the MCID.
                case PDMarkedContentReference mcr -> {
                    PDPage page = PdfStructureTreeUtils.getPageOfNode(element, mcr);
                    if (page != null && hasOnlyNumbers(page, mcr.getMCID())) {
                        saveMCIDForCleanup(element, mcr.getMCID(), page);
                    }
                }
                case Integer mcid -> {
                    PDPage page = PdfStructureTreeUtils.getPageOfNode(element);
                    if (page != null && hasOnlyNumbers(page, mcid)) {
                        saveMCIDForCleanup(element, mcid, page);
                    }
                }
                case PDStructureElement structureElement -> collectAllMCIDsWithWrongLanguageFromTOCI(structureElement);
                // Other kinds of kid are ignored.
                default -> {
                }
            }
        }
    }

    /**
     * True only if every render result for the MCID is text with a non-null language differing
     * from the conversion language, and the concatenated text is digits in dotted groups such as
     * "3" or "2.10.4". No results, any non-text result, or a missing language (null, or "" for a
     * run without /Lang) gives false.
     */
    private boolean hasOnlyNumbers(PDPage page, int mcid) {
        List<PageMarkedContentExtractor.PdfMcrRenderResult> renderResults = pageMCIDContentProvider.getPageRenderResults(page).getOrDefault(mcid, List.of());
        if (renderResults.isEmpty()) {
            return false;
        }
        StringBuilder textBuilder = new StringBuilder();
        for (PageMarkedContentExtractor.PdfMcrRenderResult renderResult : renderResults) {
            if (renderResult instanceof PageMarkedContentExtractor.TextRenderResult textResult
                && (textResult.language() != null && !textResult.language().isEmpty()
                    && !textResult.language().equals(conversionProperties.conversionLanguage()))) {
                Optional<String> text = Optional.ofNullable(textResult.text());
                text.ifPresent(textBuilder::append);
            } else {
                return false;
            }
        }
        // matches() requires the whole string to match. For example, runs "2." and "10"
        // concatenate to "2.10" and pass, while "2." alone, "iv" or "" fail. Null text pieces add
        // nothing, so runs "1", null and "2" give "12".
        return textBuilder.toString().matches("^\\d+(\\.\\d+)*$|^\\d+$");
    }

    private void saveMCIDForCleanup(PDStructureElement element, int mcid, PDPage page) {
        Set<Integer> mcids = mcidsPerPageWithWrongLanguage.computeIfAbsent(page, k -> new HashSet<>());
        mcids.add(mcid);
        // The page number is looked up only when debug logging is on, since it is needed just for
        // the message.
        if (logger.isDebugEnabled()) {
            int pageNumber = PdfStructureTreeUtils.getPageNumber(document, page);
            logger.debugf("Collected MCID %d for page %d in element %s " +
                    "because it contains an explicit language " +
                    "different from the document language", mcid, pageNumber, element.getStructureType());
        }
    }


}

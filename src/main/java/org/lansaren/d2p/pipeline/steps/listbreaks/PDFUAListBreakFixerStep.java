package org.lansaren.d2p.pipeline.steps.listbreaks;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.EnumSet;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.OfficeList;
import org.lansaren.d2p.model.OfficeListInformation;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Main step for fixing list breaks and re-joining split lists in the PDF structure tree.
 */
@RequestScoped
public class PDFUAListBreakFixerStep implements D2PPDFUAFixerStep {
    private static final Logger logger = Logger.getLogger(PDFUAListBreakFixerStep.class);

    private D2PFixerProtocolBuilder protocol;
    private OfficeListToPDFMatcher matcher;
    private ListBreakFixer listBreakFixer;

    /**
     * Dependency injection constructor for CDI.
     */
    @Inject
    public PDFUAListBreakFixerStep(D2PFixerProtocolBuilder protocol,
                                   OfficeListToPDFMatcher matcher,
                                   ListBreakFixer listBreakFixer) {
        this.matcher = matcher;
        this.protocol = protocol;
        this.listBreakFixer = listBreakFixer;
    }

    /**
     * Executes the list break fixing step on the provided document.
     * 
     * @param document the PDDocument to process
     * @param properties the conversion properties and contexts
     * @return the processed PDDocument
     */
    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Starting list break detection process");

        OfficeListInformation listInfo = properties.listInformation();
        // Missing or empty list information means there is nothing to do, and the document is
        // returned unchanged.
        if (listInfo == null || listInfo.lists().isEmpty()) {
            logger.debug("No list information provided, skipping list break detection");
            return document;
        }

        List<OfficeList> officeLists = listInfo.lists();
        if(!listsNeedModification(officeLists)){
            logger.debug("Lists are intact with no breaks or stray elements, skipping further processing");
            return document;
        }

        //Match lists
        MatchedOfficeLists matchedLists = matcher.matchLists(officeLists, document,
                properties.paragraphsToTag());
        // Empty only when no structure tree or no office lists exist; otherwise the result holds
        // one entry per office list, even when nothing matched.
        if (matchedLists.matchedLists().isEmpty()) {
            logger.info(protocol.writeWarning("No lists could be matched. Cannot proceed with list break fixing."));
            return document;
        }

        //Fix breaks and stray elements
        listBreakFixer.fixListBreaks(matchedLists);

        logger.debug("Completed list break fixing process");
        return document;
    }

    /**
     * Declares the required document parts for this step.
     * 
     * @return EnumSet containing the required DocumentPart enums
     */
    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        // The step reads the structure tree for matching and the page contents for text
        // extraction.
        return EnumSet.of(DocumentPart.STRUCTURE_TREE, DocumentPart.PAGE_CONTENTS);
    }

    /**
     * Returns the display name of this PDF/UA fixer step.
     * 
     * @return the name of this step
     */
    @Override
    public String getName() {
        return "List Break Fixer";
    }

    private boolean listsNeedModification(List<OfficeList> officeLists){
        return officeLists.stream().anyMatch(list -> {
            // A list that has a stray element always needs work; without one, only a list that
            // continues after a break does.
            if(list.previousStray() == null && list.nextStray() == null) {
                return list.nextItem() == OfficeList.NextItemType.LIST_BREAK;
            }
            return true;
        });
    }

    public PDFUAListBreakFixerStep() {}
}

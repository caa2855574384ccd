/*
 * Replaces the /Lang value of selected marked-content sequences with a default language. It
 * re-parses the page's content stream, then recursively the streams of the form XObjects and
 * tiling patterns found through the resources. Each stream is split into operators, begin
 * operators whose MCID is in the caller's set are swapped for copies carrying the default
 * language, and the tokens are written back Flate-compressed. The caller's MCID set is shared and
 * shrinks as MCIDs are replaced, so it drives the matching and, once empty, stops the resource
 * walk. convertedMcids records every replacement, writtenMcids only those whose stream has been
 * written.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.tocilang;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.pdfbox.contentstream.PDContentStream;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.pattern.PDAbstractPattern;
import org.apache.pdfbox.pdmodel.graphics.pattern.PDTilingPattern;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

class MarkedContentLanguageCleaner {
    private final Logger logger = Logger.getLogger(MarkedContentLanguageCleaner.class);

    private final D2PFixerProtocolBuilder protocol;
    private final PDDocument document;
    private final PDPage page;
    private final String defaultLanguage;
    private final int pageNumber;


    /**
     * Owned by the caller and shrunk here: an MCID is removed as soon as its begin operator is
     * rewritten.
     */
    private final Set<Integer> mcidsPerPageWithWrongLanguage;
    /**
     * MCIDs rewritten into token lists during the current convert() call, including any whose
     * stream has not been written yet.
     */
    private final Set<Integer> convertedMcids = new HashSet<>();
    /** MCIDs whose new language has been written to a content stream */
    private final Set<Integer> writtenMcids = new HashSet<>();
    /**
     * Form XObjects and tiling patterns already rewritten. A resource reached through several
     * resource dictionaries is processed once, and it is recorded before recursing into its own
     * resources.
     */
    private final Set<Object> processedResources = new HashSet<>();
    public MarkedContentLanguageCleaner(PDDocument document,
                                        PDPage page,
                                        Set<Integer> mcidsPerPageWithWrongLanguage,
                                        D2PFixerProtocolBuilder protocol,
                                        String defaultLanguage) {
        this.document = document;
        this.page = page;
        this.mcidsPerPageWithWrongLanguage = mcidsPerPageWithWrongLanguage;
        this.protocol = protocol;
        this.defaultLanguage = defaultLanguage;
        this.pageNumber = PdfStructureTreeUtils.getPageNumber(document, page);
    }

    /**
     * Returns the MCIDs whose language was replaced. On an IOException it returns only those
     * whose rewritten streams were already written before the failure.
     */
    public Set<Integer> convert() {
        if(mcidsPerPageWithWrongLanguage.isEmpty()) {
            return Collections.emptySet();
        }
        try {
            // Cleared so a repeated call reports only its own replacements; processedResources is
            // not cleared, so resources handled in an earlier call are skipped.
            convertedMcids.clear();
            writtenMcids.clear();
            List<Object> newTokens = rewriteContentStreamWithoutLanguageEntries(page);
            // replace current content stream entries of the page
            PDStream newContents =  new PDStream(document);
            writeTokensToStream(newContents, newTokens);
            page.setContents(newContents);
            // The page stream is written before resources are processed, so an IOException from a
            // form XObject or pattern still reports the page's own MCIDs as written.
            writtenMcids.addAll(convertedMcids);
            processResources(page.getResources());
            // Anything still in the set had no matching begin operator in the page stream or in
            // any form XObject or tiling pattern reached from its resources.
            if(!mcidsPerPageWithWrongLanguage.isEmpty()) {
                logger.debug(protocol.writeWarning("Not all found language entries could be cleaned", page) + " " + mcidsPerPageWithWrongLanguage);
            }
            return convertedMcids;
        } catch (IOException e) {
            logger.warn(protocol.writeWarning("Failed to process page for language entry removal", page), e);
            // MCIDs rewritten in a token list whose stream was never written are left out. For
            // example, if the page wrote MCIDs 3 and 5 and a form XObject failed while writing
            // MCID 7, the result is {3, 5}.
            return writtenMcids;
        }
    }

    private void processResources(PDResources resources) throws IOException {
        if(resources == null || mcidsPerPageWithWrongLanguage.isEmpty()) {
            return;
        }

        for(COSName name : resources.getXObjectNames()) {
            PDXObject xobject = resources.getXObject(name);
            // Only form XObjects are rewritten; image XObjects carry no content operators.
            if(xobject instanceof PDFormXObject formXObject && !processedResources.contains(formXObject)) {
                List<Object> newTokens = rewriteContentStreamWithoutLanguageEntries(formXObject);
                writeTokensToStream(formXObject.getContentStream(), newTokens);
                writtenMcids.addAll(convertedMcids);
                processedResources.add(formXObject);
                processResources(formXObject.getResources());
            }
        }
        for(COSName name : resources.getPatternNames()) {
            PDAbstractPattern pattern = resources.getPattern(name);
            if(pattern instanceof PDTilingPattern tilingPattern && !processedResources.contains(tilingPattern)) {
                List<Object> newTokens = rewriteContentStreamWithoutLanguageEntries(tilingPattern);
                writeTokensToStream(tilingPattern.getContentStream(), newTokens);
                writtenMcids.addAll(convertedMcids);
                processedResources.add(tilingPattern);
                processResources(tilingPattern.getResources());
            }
        }
    }

    /**
     * Rebuilds the token list of one content stream, emitting each operator as its arguments
     * followed by the operator so ContentStreamWriter can write it back. Because a matched MCID
     * leaves the shared set at its first begin operator, a later begin operator with the same
     * MCID, in this stream or in a resource, is copied unchanged.
     */
    private List<Object> rewriteContentStreamWithoutLanguageEntries(PDContentStream contentStream) throws IOException {
        ContentStreamOperatorParser parser = new ContentStreamOperatorParser(pageNumber);
        ContentStreamOperatorParser.ContentStreamAnalysisResult analysis = parser.parseContentStream(contentStream);

        List<Object> newTokens = new ArrayList<>();
        for(ContentStreamOperatorParser.ContentStreamOperator operator : analysis.operators()) {
            switch (operator) {
                // This guarded case must precede the unguarded BeginMarkedContentSequenceOperator
                // case; begin operators whose MCID is not in the set are matched by that last case
                // and kept as they are.
                case ContentStreamOperatorParser.BeginMarkedContentSequenceOperator begin
                        when mcidsPerPageWithWrongLanguage.contains(begin.mcid()) -> {
                            String oldLanguage = begin.language();
                            addOperatorToTokenList(begin.withLanguage(defaultLanguage), newTokens);
                            logger.debugf("Replaced language %s in MCID %d on page %d " +
                                            "with %s",
                                    oldLanguage,
                                    begin.mcid(),
                                    pageNumber,
                                    defaultLanguage);
                            protocol.writeInformation("Replaced language " + oldLanguage + " in TOCI numbering with " + defaultLanguage, page);
                            convertedMcids.add(begin.mcid());
                            mcidsPerPageWithWrongLanguage.remove(begin.mcid());
                        }
                case ContentStreamOperatorParser.EndMarkedContentSequenceOperator end ->
                        addOperatorToTokenList(end, newTokens);
                case ContentStreamOperatorParser.MiscContentStreamOperator misc ->
                        addOperatorToTokenList(misc, newTokens);
                case ContentStreamOperatorParser.BeginMarkedContentSequenceOperator begin ->
                        addOperatorToTokenList(begin, newTokens);
            }
        }
        // Tokens the parser did not assign to an operator are appended at the end unchanged.
        if(!analysis.leftOverTokens().isEmpty()) {
            newTokens.addAll(analysis.leftOverTokens());
        }
        return newTokens;
    }

    private static void addOperatorToTokenList(ContentStreamOperatorParser.ContentStreamOperator operator,
                                               List<Object> newTokens) {
        newTokens.addAll(operator.arguments());
        newTokens.add(operator.operator());
    }

    /**
     * Creating the output stream replaces the stream's existing data with Flate-compressed
     * content; try-with-resources closes it to finish the write.
     */
    private void writeTokensToStream(PDStream stream, List<Object> newTokens) throws IOException {
        try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
            ContentStreamWriter writer = new ContentStreamWriter(out);
            writer.writeTokens(newTokens);
        }
    }
}

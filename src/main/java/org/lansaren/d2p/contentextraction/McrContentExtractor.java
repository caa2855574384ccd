/*
 * Builds the text for one marked-content id on a PDF page. It asks PageMCIDContentProvider for the
 * page's render results grouped by MCID and passes each result for that id to a
 * McrTextExtractionStrategy according to its kind. The non-blank pieces are joined with single
 * spaces. The strategy decides what text, images and paths add.
 */
package org.lansaren.d2p.contentextraction;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

@RequestScoped
public class McrContentExtractor {

    private PageMCIDContentProvider pageMCIDContentProvider;

    @Inject
    public McrContentExtractor(final PageMCIDContentProvider pageMCIDContentProvider) {
        this.pageMCIDContentProvider = pageMCIDContentProvider;
    }

    /**
     * Needed by subclasses such as the client proxy, whose implicit super call requires a
     * no-argument constructor; the provider stays null in those instances.
     */
    public McrContentExtractor() {
    }

    public String extractContentForMCR(final PDMarkedContentReference mcr, final McrTextExtractionStrategy mcrTextExtractionStrategy) {
        return extractContentForMCID(mcr.getMCID(), mcr.getPage(), mcrTextExtractionStrategy);
    }

    public String extractContentForMCID(final int mcid, final PDPage page, final McrTextExtractionStrategy strategy) {
        // An MCID that is not in the page's map gives an empty list, so the result is the empty
        // string.
        List<PageMarkedContentExtractor.PdfMcrRenderResult> renderResults = pageMCIDContentProvider.getPageRenderResults(page).getOrDefault(mcid, List.of());

        StringBuilder contentBuilder = new StringBuilder();
        for (PageMarkedContentExtractor.PdfMcrRenderResult result : renderResults) {
            switch (result) {
                // Text pieces are appended without the blank check that images and paths get.
                case PageMarkedContentExtractor.TextRenderResult text -> contentBuilder.append(strategy.handleText(text)).append(' ');
                case PageMarkedContentExtractor.ImageRenderResult imageRenderResult -> {
                    String extract = strategy.handleImage(imageRenderResult);
                    if (extract != null && !extract.isBlank()) {
                        contentBuilder.append(extract).append(' ');
                    }
                }
                case PageMarkedContentExtractor.PathRenderResult pathRenderResult -> {
                    String extract = strategy.handlePath(pathRenderResult);
                    if (extract != null && !extract.isBlank()) {
                        contentBuilder.append(extract).append(' ');
                    }
                }
                // Any other result kind adds nothing.
                default -> {
                    // ignore
                }
            }
        }

        // trim removes the trailing separator; for example, text "A", an image that gives "" and
        // text "B" produce "A B".
        return contentBuilder.toString().trim();
    }
}

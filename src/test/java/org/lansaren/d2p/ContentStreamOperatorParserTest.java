/*
 * Checks that the content stream parser closes each EMC against the innermost open marked-content
 * sequence and records nesting as related MCIDs in both directions.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.EndMarkedContentSequenceOperator;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.MarkedContentSequence;

class ContentStreamOperatorParserTest {

    @Test
    void emcClosesTheInnermostOpenSequence() throws Exception {
        try (PDDocument document = TaggedPdfs.onePage(
                "/P <</MCID 0>> BDC /Span <</MCID 1>> BDC EMC /Span <</MCID 2>> BDC EMC EMC")) {
            var result = new ContentStreamOperatorParser(1).parseContentStream(document.getPage(0));

            Map<Integer, Set<Integer>> related = result.sequences().stream()
                    .collect(Collectors.toMap(MarkedContentSequence::mcid, MarkedContentSequence::relatedMcids));
            // P (MCID 0) encloses spans 1 and 2, so 0 relates to both and each span relates back
            // to 0 only; the sibling spans are not related to each other.
            assertEquals(Map.of(0, Set.of(1, 2), 1, Set.of(0), 2, Set.of(0)), related);
            // The first EMC closes span 1, the second span 2, and the last the outer P, giving the
            // order 1, 2, 0.
            assertEquals(List.of(1, 2, 0), result.operators().stream()
                    .filter(EndMarkedContentSequenceOperator.class::isInstance)
                    .map(op -> ((EndMarkedContentSequenceOperator) op).mcid())
                    .toList());
        }
    }
}

package org.lansaren.d2p.contentextraction.contentstream;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.pdfbox.contentstream.PDContentStream;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.jboss.logging.Logger;

/**
 * A parser supplying the tools and facilities to break down a content stream into its marked content operations.
 */
public class ContentStreamOperatorParser {
    /**
     * Per-instance logger; the parser is tied to one page number used in messages.
     */
    private final Logger logger = Logger.getLogger(ContentStreamOperatorParser.class);
    private final int pageNumber;

    public sealed interface ContentStreamOperator {
        Operator operator();
        List<COSBase> arguments();
    }

    /**
     * An operator for a BeginMarkedContentSequence.
     *
     * @param mcid The unique id for the BeginMarkedContentSequence. May be -1, in case there is no MCID.
     * @param operator The operator associated with the parsed BDC.
     * @param arguments The arguments of the BDC operation, as raw tokenized arguments.
     * @param relatedMcids The MCIDs of enclosing sequences and of BDC sequences nested inside this one.
     */
    public record BeginMarkedContentSequenceOperator(
            int mcid,
            Operator operator,
            List<COSBase> arguments,
            Set<Integer> relatedMcids
    ) implements ContentStreamOperator {

        /**
         * Mutates the first dictionary argument in place, which the copied record shares. A null
         * or empty language removes /Lang instead of setting an empty one. Only the first
         * dictionary is touched, and without one nothing changes.
         */
        public BeginMarkedContentSequenceOperator withLanguage(String newLanguage) {
            for (COSBase arg : this.arguments) {
                if (!(arg instanceof COSDictionary dict)) {
                    continue;
                }
                if (newLanguage == null || newLanguage.isEmpty()) {
                    dict.removeItem(COSName.LANG);
                } else {
                    dict.setString(COSName.LANG, newLanguage);
                }
                break;
            }
            return new BeginMarkedContentSequenceOperator(
                    this.mcid,
                    this.operator,
                    this.arguments,
                    this.relatedMcids
            );
        }

        public String language() {
            for (COSBase arg : this.arguments) {
                if (arg instanceof COSDictionary dict && dict.containsKey(COSName.LANG)) {
                    String langEntry = dict.getString(COSName.LANG);
                    // A /Lang key that reads as null, for example a non-string value, is reported
                    // as "", the same as having no key.
                    return langEntry != null ? langEntry : "";
                }
            }
            return "";
        }

        public Optional<COSName> tag() {
            for (COSBase arg : this.arguments) {
                if (arg instanceof COSName tag) {
                    return Optional.of(tag);
                }
            }
            return Optional.empty();
        }

        public Optional<COSDictionary> properties() {
            for (COSBase arg : this.arguments) {
                if (arg instanceof COSDictionary dict) {
                    return Optional.of(dict);
                }
            }
            return Optional.empty();
        }
    }

    /**
     * An operator for a EndMarkedContentSequence.
     *
     * @param mcid The unique id for the EndMarkedContentSequence. May be -1, in case there is no MCID.
     * @param operator The operator associated with the parsed EMC.
     * @param arguments The arguments of the EMC operation, as raw tokenized arguments.
     */
    public record EndMarkedContentSequenceOperator(
            int mcid,
            Operator operator,
            List<COSBase> arguments
            )
            implements ContentStreamOperator { }

    /**
     * A general content stream operator.
     *
     * @param operator The operator associated with the parsed operation.
     * @param arguments All arguments of the operation, as raw tokens.
     */
    public record MiscContentStreamOperator(
            Operator operator,
            List<COSBase> arguments
            )
            implements ContentStreamOperator { }

    /**
     * A record describing a sequence in the content stream, between a BDC/... operation and the accompanying EMC.
     *
     * @param mcid The MCID associated with this sequence.
     * @param startOperator The BDC operation that starts the sequence.
     * @param endOperator The EMC operation that ends the sequence.
     * @param relatedMcids The MCIDs of enclosing sequences and of BDC sequences nested inside this one.
     */
    public record MarkedContentSequence(
            int mcid,
            ContentStreamOperator startOperator,
            ContentStreamOperator endOperator,
            Set<Integer> relatedMcids
    ) { }

    /**
     * leftOverTokens holds unparsed tokens after an unknown token type, or trailing arguments that
     * no operator consumed.
     */
    public record ContentStreamAnalysisResult(
            List<ContentStreamOperator> operators,
            List<MarkedContentSequence> sequences,
            List<Object> leftOverTokens
    ) { }

    public ContentStreamOperatorParser(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public ContentStreamAnalysisResult parseContentStream(PDContentStream contentStream) throws IOException {
        PDFStreamParser parser = new PDFStreamParser(contentStream);
        Object token;

        // Arguments come before their operator in content streams, so tokens are buffered until an
        // operator arrives.
        token = parser.parseNextToken();

        List<ContentStreamOperator> operators = new ArrayList<>();
        List<MarkedContentSequence> sequences = new ArrayList<>();

        // Open BDC or BMC sequences, innermost last: an EMC closes the innermost one.
        Deque<BeginMarkedContentSequenceOperator> markedContentStack = new ArrayDeque<>();
        List<COSBase> currentArguments = new ArrayList<>();

        while (token != null) {
            switch (token) {
                case Operator op -> {
                    switch (op.getName()) {
                        case "BDC" -> {
                            // Beginning a new marked content sequence
                            int mcid = this.getMCIDForSequence(currentArguments);

                            // relatedMcids starts as the MCIDs of all open sequences, including -1
                            // for BMC and artifacts. It is a mutable HashSet so enclosing
                            // sequences can add nested MCIDs later.
                            BeginMarkedContentSequenceOperator begin = new BeginMarkedContentSequenceOperator(
                                    mcid,
                                    op,
                                    List.copyOf(currentArguments),
                                    new HashSet<>(markedContentStack.stream().map(BeginMarkedContentSequenceOperator::mcid).toList())
                            );

                            // Add the current bdc to the list of related MCIDs
                            for (BeginMarkedContentSequenceOperator operator : markedContentStack) {
                                // Every open sequence records this nested MCID, e.g. BDC 1, then
                                // BDC 2 inside it, gives 1 the set {2} and 2 the set {1}.
                                operator.relatedMcids().add(mcid);
                            }

                            markedContentStack.add(begin);
                            operators.add(begin);
                        }
                        // BMC sequences are not added to the relatedMcids of sequences that are
                        // still open.
                        case "BMC" -> {
                            // Beginning a new marked content sequence without an MCID.
                            BeginMarkedContentSequenceOperator begin = new BeginMarkedContentSequenceOperator(
                                    -1,
                                    op,
                                    List.copyOf(currentArguments),
                                    new HashSet<>(markedContentStack.stream().map(BeginMarkedContentSequenceOperator::mcid).toList())
                            );
                            markedContentStack.add(begin);
                            operators.add(begin);
                        }
                        case "EMC" -> {
                            // Ending a BDC or BMC sequence
                            BeginMarkedContentSequenceOperator start = null;

                            // An EMC with no open sequence is kept as an operator with MCID -1,
                            // but no MarkedContentSequence is made.
                            if (!markedContentStack.isEmpty()) {
                                start = markedContentStack.removeLast();
                            }

                            EndMarkedContentSequenceOperator end = new EndMarkedContentSequenceOperator(
                                    start != null ? start.mcid() : -1,
                                    op,
                                    List.copyOf(currentArguments)
                            );
                            operators.add(end);

                            if (start != null) {
                                // Takes a snapshot of the related MCIDs, so later nested BDCs do
                                // not change this sequence.
                                sequences.add(new MarkedContentSequence(start.mcid(), start, end, Set.copyOf(start.relatedMcids())));
                            }
                        }
                        default -> operators.add(new MiscContentStreamOperator(op, List.copyOf(currentArguments)));
                    }
                    // Every operator consumes all buffered arguments, whatever its type.
                    currentArguments.clear();
                }
                case COSBase argument -> currentArguments.add(argument);
                // Any token that is neither an operator nor a COSBase stops parsing. The rest of
                // the stream is drained unparsed into leftOverTokens, and any buffered arguments
                // are not included.
                default -> {
                    // Cancel parsing, we do not know this token type.
                    logger.warnf("Unknown token type in Content Stream: %s, canceling parsing into operators, results may be incomplete", token.getClass().getName());
                    List<Object> leftOverTokens = new ArrayList<>();

                    while (token != null) {
                        leftOverTokens.add(token);
                        token = parser.parseNextToken();
                    }

                    return new ContentStreamAnalysisResult(
                            operators,
                            sequences,
                            leftOverTokens
                    );
                }
            }

            token = parser.parseNextToken();
        }

        // Sequences still open at the end of the stream are dropped without a warning.
        if (!currentArguments.isEmpty()) {
            // Left over arguments ... probably an error.
            logger.warnf("Unprocessed arguments in content stream: %s for page %d", currentArguments, this.pageNumber);
        }

        return new ContentStreamAnalysisResult(
                operators,
                sequences,
                List.copyOf(currentArguments)
        );
    }

    /**
     * Reads the MCID from the properties of a BDC operation; -1 for artifacts, missing tags or missing MCIDs.
     */
    private int getMCIDForSequence(List<COSBase> currentArguments) {
        COSName tag = null;
        COSDictionary properties = null;
        // If there are several names or dictionaries, the last of each wins.
        for (COSBase argument : currentArguments) {
            switch (argument) {
                case COSName name -> tag = name;
                case COSDictionary dictionary -> properties = dictionary;
                default -> { }
            }
        }

        int mcid = -1;
        // Artifacts, a missing tag, a missing MCID entry or a non-integer MCID all give -1.
        if (!COSName.ARTIFACT.equals(tag)) {
            if (tag != null) {
                if (properties != null && properties.containsKey(COSName.MCID)) {
                    COSBase mcidBase = properties.getDictionaryObject(COSName.MCID);
                    if (mcidBase instanceof COSInteger integer) {
                        mcid = integer.intValue();
                    }
                }
            }
        }
        return mcid;
    }
}

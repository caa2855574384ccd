package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import jakarta.enterprise.context.RequestScoped;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.StandardStructureTypes;
import org.lansaren.d2p.model.ParagraphTag;
import org.jboss.logging.Logger;

@RequestScoped
public class ParagraphTagValidator {

    private static final Logger logger = Logger.getLogger(ParagraphTagValidator.class);

    /**
     * Takes a list of desired tags and removes those that are not valid for this pdf
     */
    public List<ParagraphTag> validateTags(PDDocument document, List<ParagraphTag> paragraphTags) {
        // Null or empty input gives an empty immutable list.
        if (paragraphTags == null || paragraphTags.isEmpty()) {
            return List.of();
        }
        var validatedTags = new ArrayList<ParagraphTag>();
        for (ParagraphTag paragraphTag : paragraphTags) {
            // Checked against the standard structure types known to PDFBox.
            String cleanedTag = cleanTagName(document, paragraphTag, StandardStructureTypes.types);
            if (cleanedTag != null) {
                // The request is copied with only the tag replaced; text, page and occurrence stay
                // as requested.
                validatedTags.add(new ParagraphTag(paragraphTag.text(), paragraphTag.pageNumber(), cleanedTag, paragraphTag.occurrence()));
            } else {
                logger.warnf("Requested tag %s is not a valid tag for this document", paragraphTag.tag());
            }
        }
        return validatedTags;
    }

    /**
     * Queries the paragraph tags for those types that are available
     *
     * @param validatedTags has to have gone through {@link #validateTags(PDDocument, List)} because otherwise it contains possibly invalid tag types
     */
    public Set<String> extractTagTypes(List<ParagraphTag> validatedTags) {
        return validatedTags.stream()
                .map(ParagraphTag::tag)
                .collect(Collectors.toSet());
    }

    /**
     * Returns the standard spelling of a standard type, for example "/h1" gives "H1". Otherwise it
     * returns a role map key as the document spells it, or null if neither matches.
     */
    static String cleanTagName(PDDocument document, ParagraphTag paragraphToTag,
            Collection<String> allowedStandardTypes) {
        String cleanedTag = paragraphToTag.tag().replaceFirst("^/", ""); // remove leading /
        // check if already standard type
        Optional<String> matchingTag = allowedStandardTypes.stream().filter(type -> type.equalsIgnoreCase(cleanedTag)).findFirst();
        if (matchingTag.isPresent()) {
            return matchingTag.get();
        } // else check for mapped custom role type
        // Assumes the document has a structure tree root; apply checks this before validating.
        matchingTag = document.getDocumentCatalog().getStructureTreeRoot().getRoleMap().entrySet().stream()
                .filter(roleMapping -> {
                    if (roleMapping.getKey().equalsIgnoreCase(cleanedTag)) {
                        Object roleValue = roleMapping.getValue();
                        // Only direct mappings to a standard type count. The key is compared
                        // ignoring case, the mapped value exactly.
                        if (roleValue instanceof String value && allowedStandardTypes.contains(value)) {
                            return true;
                        }
                    }
                    return false;
                }).map(Map.Entry::getKey).findFirst();

        if (matchingTag.isPresent()) {
            return matchingTag.get();
        }

        return null;
    }

}

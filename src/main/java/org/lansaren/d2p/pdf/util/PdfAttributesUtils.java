package org.lansaren.d2p.pdf.util;

import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDAttributeObject;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.Revisions;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDLayoutAttributeObject;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDListAttributeObject;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDTableAttributeObject;
import org.jboss.logging.Logger;

public class PdfAttributesUtils {

    private static final Logger logger = Logger.getLogger(PdfAttributesUtils.class);

    /**
     * Generic method to retrieve an attribute from a PDStructureElement.
     *
     * @param attributes Collection of PDAttributeObject int the PDStructureElement
     * @param attributeClass The attribute class to retrieve (e.g., PDTableAttributeObject.class).
     * @param extractor The function to extract a value from the attribute.
     * @param <T> The type of the attribute object.
     * @param <R> The type of the extracted value.
     * @return The extracted value, or null if the attribute or value is not present.
     */
    public static <T extends PDAttributeObject, R> R getAttributeValue(
            Revisions<PDAttributeObject> attributes,
            Class<T> attributeClass,
            Function<T, R> extractor) {

        // Iterate over attributes in the structure element
        for (int i = 0; i < attributes.size(); i++) {
            // Only the first attribute of the requested type is used; later attributes of the same
            // type are ignored.
            PDAttributeObject attribute = attributes.getObject(i);
            if (attributeClass.isInstance(attribute)) {
                T specificAttribute = attributeClass.cast(attribute);
                // A null result here cannot be told apart from "no such attribute", because both
                // paths return null.
                R result = extractor.apply(specificAttribute);
                logger.debug("Extracted value from attribute: " + result);
                return result;
            }
        }
        // If no matching attribute is found
        logger.debugf("No attribute of expected type %s found in structure element.", attributeClass);
        // Callers must handle null both for a missing attribute and for an extractor that returned
        // null.
        return null;
    }

    /**
     * Retrieves an existing attribute or creates one if it doesn't exist.
     * Adds the attribute to the structure element if it wasn't present.
     * <p>
     * To set the attribute values, pass an action as follows:
     * <code>setAttributeValue(ListAttrObject.class, statefulListAttr -> {
     * statefulListAttr.setListNumbering(PDListAttrObject.LIST_NUMBERING_DECIMAL);
     * }, structureElement);</code>
     * </p>
     *
     * @param attributeClass The attribute class to retrieve or create (e.g., PDTableAttributeObject.class).
     * @param action The action to perform on the attribute.
     * @param structureElem A PDStructureElement to add an attribute to, if not yet present
     * @param <T> The type of the attribute object.
     * @return true if the action was applied to an existing or newly created attribute, false if it failed
     */
    public static <T extends PDAttributeObject> boolean setAttributeValue(
            Class<T> attributeClass,
            Consumer<T> action,
            PDStructureElement structureElem) {

        // Iterate over attributes in the structure element
        Revisions<PDAttributeObject> attributes = structureElem.getAttributes();
        // Updating in place keeps one attribute per type; adding a second one would leave
        // getAttributeValue reading only the first.
        for (int i = 0; i < attributes.size(); i++) {
            PDAttributeObject attribute = attributes.getObject(i);
            if (attributeClass.isInstance(attribute)) {
                T specificAttribute = attributeClass.cast(attribute);
                // The attributes array has to be repaired before the action mutates the attribute,
                // so the change lands on the entry the array points to.
                fixAttributesArrayEntry(structureElem, specificAttribute);
                try {
                    // Exceptions from the caller's action are caught and reported as false, so
                    // callers must check the return value rather than expect a throw.
                    action.accept(specificAttribute);
                    logger.debug("Modified existing attribute in structure element: " + structureElem.getStructureType());
                    return true;
                } catch (Exception e) {
                    logger.warn("Action failed on existing attribute", e);
                    return false;
                }
            }
        }

        // If no matching attribute is found, create a new one
        try {
            // Only table, list and layout attributes can be created; any other class throws here
            // and the method returns false.
            T newAttribute = createAttributeInstance(attributeClass);
            // The action runs before the attribute is attached, so if it fails, the element is
            // left without a half-initialised attribute.
            action.accept(newAttribute);
            structureElem.addAttribute(newAttribute);
            logger.debug("Created and added new attribute to structure element: " + structureElem.getStructureType());
            return true;
        } catch (Exception e) {
            logger.warn("Failed to create or add attribute", e);
            return false;
        }
    }

    /**
     * Creates a new instance of the attribute object.
     */
    private static <T extends PDAttributeObject> T createAttributeInstance(Class<T> attributeClass) {
        // Exact class identity is compared, so subclasses of these attribute types are rejected as
        // unsupported.
        if (attributeClass == PDTableAttributeObject.class) {
            return (T) new PDTableAttributeObject();
        } else if (attributeClass == PDListAttributeObject.class) {
            return (T) new PDListAttributeObject();
        } else if (attributeClass == PDLayoutAttributeObject.class) {
            return (T) new PDLayoutAttributeObject();
        }
        throw new IllegalArgumentException("Unsupported attribute type: " + attributeClass.getName());
    }

    /**
     * Since PDStructureElement does not know how to handle the attribute array (COSArray) properly,
     * when adding/removing an attribute, the COSArray has to be manually updated to keep pointing
     * to the updated attribute instead of using the COSDictionary with "O" entry.
     * <p>
     * Do NOT use this without deep understanding of the stakes here!!!
     * Done improperly, it will lead to severe damage of the PDF!
     */
    private static void fixAttributesArrayEntry(PDStructureElement element, PDAttributeObject attributeObject) {
        // The A entry may be a single dictionary or an array; only the array form needs repair.
        COSBase attributesBase = element.getCOSObject().getDictionaryObject(COSName.A);
        if (attributesBase instanceof COSArray attributesArray) {
            // The COSArray of attributes has to be updated manually, because PDStructureElement
            // does not know how to handle it properly.
            COSBase attrCOS = attributeObject.getCOSObject();
            // indexOf returns -1 when the attribute is absent; that never equals size() - 1 for a
            // non-empty array, so nothing is appended.
            int index = attributesArray.indexOf(attrCOS);
            // In the array form an attribute may be followed by a revision number; when the
            // attribute is the last entry, it has none yet, so the element's revision is appended.
            // For example, with [attr] of size 1 and index 0, the array becomes [attr, rev].
            if (index == attributesArray.size() - 1) {
                // some additional info from the structure element, this needs to be added to the array as well:
                attributesArray.add(COSInteger.get(element.getRevisionNumber()));
            }
        }
    }
}

/*
 * Fills in document-level metadata used for PDF/UA and PDF/A-1b output, mostly only where values
 * are missing. For PDF/UA, apply first marks the catalog as tagged.
 * updatePDFMetadataWithCompliance then parses or creates the XMP packet and lets three helpers add
 * the PDF/UA identification, PDF/A identification and Dublin Core entries that the requested
 * compliance calls for. A new metadata stream is written only if a helper reports a change. After
 * that, the viewer preferences, the catalog language and the information-dictionary title are
 * filled from ConversionProperties where absent, and each change is recorded through the injected
 * protocol builder.
 */
package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.EnumSet;

import javax.xml.transform.TransformerException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.schema.XMPSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.xml.DomXmpParser;
import org.apache.xmpbox.xml.XmpParsingException;
import org.apache.xmpbox.xml.XmpSerializer;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.PdfCompliance;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

@RequestScoped
public class PDFUAMetaDataFixerStep implements D2PPDFUAFixerStep {
    private static final Logger logger = Logger.getLogger(PDFUAMetaDataFixerStep.class);

    /**
     * Request-scoped builder that receives an information entry for each change and a warning on
     * failure.
     */
    private D2PFixerProtocolBuilder protocol;

    @Inject
    public PDFUAMetaDataFixerStep(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    private void updatePDFMetadataWithCompliance(final PDDocument document,
                                                 final ConversionProperties properties) throws IOException,
            BadFieldValueException, TransformerException, XmpParsingException {
        // Reads the catalog's XMP, updates it, and replaces the metadata stream only when
        // something changed. When no XMP exists, changed starts true, so a new packet is written
        // even if no helper adds anything. Parse, field and serialization failures propagate to
        // apply.
        boolean changed = false;
        PDDocumentCatalog documentCatalog = document.getDocumentCatalog();

        PDMetadata existingMetadata = documentCatalog.getMetadata();
        XMPMetadata xmp;

        if (existingMetadata != null) {
            DomXmpParser parser = new DomXmpParser();
            // Lenient parsing lets packets with content the strict parser would reject still be
            // read and updated, instead of failing.
            parser.setStrictParsing(false);
            xmp = parser.parse(existingMetadata.createInputStream());
        } else {
            // There was no existing metadata, so create a new object
            logger.debug("No existing metadata found, creating new");
            xmp = XMPMetadata.createXMPMetadata();
            changed = true;
        }

        // Add or update schemas as needed
        changed |= addOrUpdatePdfUaSchema(xmp, properties.pdfCompliance());
        // Each helper runs whatever the earlier ones returned, because |= always evaluates its
        // right-hand side.
        changed |= addOrUpdatePDFASchema(xmp, properties.pdfCompliance());
        changed |= addOrUpdateDublinCoreSchema(xmp, properties);

        // For example, a PDF/UA request on a file whose XMP already has pdfuaid part, dc format
        // application/pdf and a title leaves changed false, and the existing stream stays in
        // place.
        if (!changed) {
            logger.debug("No changes made to PDF metadata");
            return;
        }

        // We have changes to save
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        XmpSerializer serializer = new XmpSerializer();
        // Serialized with the xpacket wrapper (true), then installed as a new metadata stream that
        // replaces the old one in the catalog.
        serializer.serialize(xmp, baos, true);
        PDMetadata metadata = new PDMetadata(document);
        metadata.importXMPMetadata(baos.toByteArray());
        documentCatalog.setMetadata(metadata);

        logger.debug("Updated PDF metadata");
    }

    private boolean addOrUpdatePdfUaSchema(final XMPMetadata xmp, final PdfCompliance pdfCompliance) {
        // Returns whether the XMP was modified; does nothing unless PDF/UA compliance is
        // requested.
        if (pdfCompliance != PdfCompliance.PDF_UA) {
            return false;
        }

        logger.debug("Checking and fixing PDF/UA metadata.");
        boolean changed = false;

        String pdfUANS = "http://www.aiim.org/pdfua/ns/id/";
        String pdfUAPrefix = "pdfuaid";

        // The PDF/UA identification schema is looked up by namespace and, if absent, created as a
        // plain XMPSchema with the pdfuaid prefix.
        XMPSchema pdfUA = xmp.getSchema(pdfUANS);
        if (pdfUA == null) {
            pdfUA = new XMPSchema(xmp, pdfUANS, pdfUAPrefix);
            xmp.addSchema(pdfUA);
            changed = true;
        }

        // An existing part value is kept whatever it holds; only a missing part is set to 1.
        if (pdfUA.getAbstractProperty("part") == null) {
            pdfUA.setIntegerPropertyValue("part", 1);
            logger.debug(protocol.writeInformation("Set PDF/UA-1 compliance metadata"));
            changed = true;
        }

        return changed;
    }

    private boolean addOrUpdatePDFASchema(final XMPMetadata xmp, final PdfCompliance pdfCompliance) throws BadFieldValueException {
        // Runs only for PDF/A-1b. Each missing field (part 1, conformance B) is filled
        // independently, and a single protocol entry covers all of them.
        if (pdfCompliance != PdfCompliance.PDF_A_1B) {
            return false;
        }

        logger.debug("Checking and fixing PDF-A-1b metadata.");
        boolean changed = false;

        PDFAIdentificationSchema pdfaSchema = xmp.getPDFAIdentificationSchema();
        if (pdfaSchema == null) {
            pdfaSchema = new PDFAIdentificationSchema(xmp);
            xmp.addSchema(pdfaSchema);
            changed = true;
        }

        if (pdfaSchema.getPart() == null) {
            pdfaSchema.setPart(1);
            changed = true;
        }

        if (pdfaSchema.getConformance() == null) {
            pdfaSchema.setConformance("B");
            changed = true;
        }

        if (changed) {
            logger.debug(protocol.writeInformation("Set PDF A-1b compliance metadata"));
        }

        return changed;
    }

    /**
     * Runs for every compliance level. The format is overwritten whenever it differs from
     * application/pdf, but an existing title is never replaced.
     */
    private boolean addOrUpdateDublinCoreSchema(final XMPMetadata xmp,
                                                final ConversionProperties properties) throws BadFieldValueException {
        boolean changed = false;
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        if (dc == null) {
            dc = new DublinCoreSchema(xmp);
            xmp.addSchema(dc);
            changed = true;
        }
        if (!"application/pdf".equals(dc.getFormat())) {
            dc.setFormat("application/pdf");
            changed = true;
        }
        if (dc.getTitle() == null) {
            dc.setTitle(properties.title());
            logger.debug(protocol.writeInformation(String.format("Set title in metadata to %s", properties.title())));
            changed = true;
        }
        return changed;
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        // A null document yields null; null properties return the document unmodified.
        if (document == null) {
            logger.debug("No document provided to PDFUAMetaDataFixerStep");
            return null;
        }
        if (properties == null) {
            logger.debug("No conversion properties provided to PDFUAMetaDataFixerStep");
            return document;
        }

        PDDocumentCatalog catalog = document.getDocumentCatalog();
        logger.debug("Checking and fixing PDF metadata.");

        // PDF/UA only: a missing or unmarked MarkInfo is replaced by a new one with Marked set to
        // true, so any other entries in the old MarkInfo are dropped.
        if (properties.pdfCompliance() == PdfCompliance.PDF_UA
            && (catalog.getMarkInfo() == null || !catalog.getMarkInfo().isMarked())) {
            catalog.setMarkInfo(new PDMarkInfo());
            catalog.getMarkInfo().setMarked(true);
            logger.debug(protocol.writeInformation("Set property for tagged PDF"));
        }

        try {
            updatePDFMetadataWithCompliance(document, properties);
        } catch (IOException | BadFieldValueException | TransformerException | XmpParsingException e) {
            logger.warn(protocol.writeWarning("Failed to update PDF metadata"), e);
            // On failure the step returns early and skips the viewer, language and title settings
            // below, but the MarkInfo change above is kept.
            return document;
        }

        PDViewerPreferences viewerPreferences = catalog.getViewerPreferences();
        if (viewerPreferences == null) {
            viewerPreferences = new PDViewerPreferences();
            catalog.setViewerPreferences(viewerPreferences);
        }

        // DisplayDocTitle makes viewers show the document title in the window instead of the file
        // name.
        if (!viewerPreferences.displayDocTitle()) {
            viewerPreferences.setDisplayDocTitle(true);
            logger.debug(protocol.writeInformation("Updated viewer preferences to display document title"));
        }

        // The language is set only when the catalog has none, taking the value from the conversion
        // properties.
        if (catalog.getLanguage() == null) {
            catalog.setLanguage(properties.conversionLanguage());
            logger.debug(protocol.writeInformation(String.format("Updated language to %s", properties.conversionLanguage())));
        }
        PDDocumentInformation docInfo = document.getDocumentInformation();
        // The information-dictionary title is filled independently of the Dublin Core title, so
        // both get properties.title() when both were missing.
        if (docInfo != null && docInfo.getTitle() == null) {
            docInfo.setTitle(properties.title());
            logger.debug(protocol.writeInformation(String.format("Updated title to %s", properties.title())));
        }

        return document;
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        // METADATA is the only document part this step declares.
        return EnumSet.of(DocumentPart.METADATA);
    }

    @Override
    public String getName() {
        return "PDF Metadata";
    }

    /**
     * Leaves protocol null; the client-proxy subclass's constructor calls this one implicitly.
     */
    public PDFUAMetaDataFixerStep() {}
}

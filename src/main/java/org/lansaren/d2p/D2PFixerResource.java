/*
 * Serves POST /fix-pdf, a multipart request with a "pdf" file part and a JSON ConversionProperties
 * part. It stores the properties in the request's holder, reads the uploaded file into memory,
 * passes it to the fixer service, then returns a zip holding the fixed PDF and a protocol.json
 * built by the protocol builder from the title and the elapsed time. IOException and
 * IllegalArgumentException turn into a 400 response; other runtime exceptions propagate unchanged.
 */
package org.lansaren.d2p;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.ConversionPropertiesHolder;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.lansaren.d2p.service.D2PFixerService;
import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.PartType;
import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;

@Path("/fix-pdf")
@RequestScoped
public class D2PFixerResource {

    private static final Logger logger = Logger.getLogger(D2PFixerResource.class);

    @Inject
    D2PFixerProtocolBuilder protocol;

    @Inject
    D2PFixerService fixerService;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    ConversionPropertiesHolder propertiesHolder;


    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces({"application/zip", MediaType.APPLICATION_OCTET_STREAM})
    public byte[] fixPdf(@RestForm("pdf") FileUpload pdfFile,
                         @RestForm
                         @PartType(MediaType.APPLICATION_JSON)
                         @Valid ConversionProperties conversionProperties) {
        try {
            // conversionProperties is dereferenced here without a check; its title also names the
            // zip's PDF entry.
            logger.info("Fixing accessibility for " + conversionProperties.title());
            // The measured span covers storing the properties, reading the file and fixing it, but
            // not building the zip.
            var startTime = Instant.now();

            // Store the conversion properties in the holder
            propertiesHolder.setProperties(conversionProperties);

            // Read the input PDF file
            byte[] pdfContent = Files.readAllBytes(pdfFile.uploadedFile().toFile().toPath());
            // Fix the PDF accessibility issues
            byte[] fixedPdfContent = fixerService.fixPdf(pdfContent, conversionProperties);

            var endTime = Instant.now();

            // add fixed pdf and protocol in a zip file and return
            ByteArrayOutputStream zipOutputStream = new ByteArrayOutputStream();
            // try-with-resources closes the ZipOutputStream, which writes the archive's central
            // directory; toByteArray has to come after this block or the zip would be incomplete.
            try (ZipOutputStream zos = new ZipOutputStream(zipOutputStream)) {
                // The entry name is the title plus ".pdf", so a title of "Report" gives
                // "Report.pdf".
                var pdfEntry = new ZipEntry(conversionProperties.title() + ".pdf");
                zos.putNextEntry(pdfEntry);
                zos.write(fixedPdfContent);
                zos.closeEntry();
                var protocolEntry = new ZipEntry("protocol.json");
                zos.putNextEntry(protocolEntry);
                // Jackson's JsonProcessingException is an IOException, so a serialization failure
                // also lands in the 400 branch below.
                var protocolJson = objectMapper.writeValueAsBytes(protocol.build(conversionProperties.title(), Duration.between(startTime, endTime)));
                zos.write(protocolJson);
                zos.closeEntry();
            }
            return zipOutputStream.toByteArray();
        } catch (IOException | IllegalArgumentException e) {
            logger.error("Error processing PDF", e);
            // The client only sees a generic message; the cause is kept in the log.
            throw new BadRequestException("Error processing PDF");
        }
    }

}

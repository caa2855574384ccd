package org.lansaren.d2p.service;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline;

/**
 * Request scoped: each request gets its own service instance, and with it its own pipeline
 * reference.
 */
@RequestScoped
public class D2PFixerService {

	/** The D2P pipeline to run */
	private D2PPDFUAFixerPipeline pipeline;

	@Inject
	public D2PFixerService(D2PPDFUAFixerPipeline pipeline) {
		this.pipeline = pipeline;
	}

	/**
	 * Call the D2P pipeline to fix the provided PDF
	 *
	 * @param pdfFile The PDF to fix
	 * @param conversionProperties The properties of the conversion
	 * @return The fixed PDF
	 * @throws IOException
	 */
	public byte[] fixPdf(byte[] pdfFile, ConversionProperties conversionProperties) throws IOException {
		// The loaded document is closed when the method leaves, also on failure, so its bytes must
		// be saved to the buffer before then.
		try (PDDocument doc = Loader.loadPDF(pdfFile)) {
			PDDocument processed = this.pipeline.processDocument(doc, conversionProperties, pdfFile);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Saved uncompressed, so the output may be larger than the input.
			processed.save(baos, CompressParameters.NO_COMPRESSION);
			return baos.toByteArray();
		}
	}

	/** No-arg constructor used by the client proxy subclass */
	public D2PFixerService() {
	}
}

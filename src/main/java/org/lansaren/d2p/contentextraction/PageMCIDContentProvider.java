package org.lansaren.d2p.contentextraction;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor.PdfMcrRenderResult;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Extracts per-MCID render results from PDF pages using the
 * {@link PageMarkedContentExtractor}.
 * <p>
 * All extracted render results are cached in {@link #documentRenderResults} keyed by
 * {@link PDPage}.
 * <p>
 * The extraction strategy is controlled by the
 * {@code d2p.parallel-extraction.mode} configuration property:
 * <ul>
 *   <li>{@code disabled} (default) — pages are extracted lazily on first access via
 *       {@link #getPageRenderResults(PDPage)}.</li>
 *   <li>{@code multi-instance} — all pages are pre-extracted in parallel via
 *       {@link #preExtractAllPages(PDDocument, byte[])}, sharding work across multiple
 *       independently-loaded {@link PDDocument} copies.</li>
 * </ul>
 */
@RequestScoped
public class PageMCIDContentProvider {
    /**
     * Lightweight record describing which page-index range a single worker extracts.
     *
     * @param workerIndex        worker ordinal (used for logging)
     * @param fromIndexInclusive   first page index in this partition (inclusive)
     * @param toIndexExclusive     first page index after this partition (exclusive)
     */
    private record PageSlice(int workerIndex, int fromIndexInclusive, int toIndexExclusive) {
        int pageCount() {
            return toIndexExclusive - fromIndexInclusive;
        }
    }

    private D2PFixerProtocolBuilder protocol;

    private ParallelExtractionMode parallelExtractionMode;
    private int parallelExtractionMaxPages;

    private static final Logger logger = Logger.getLogger(PageMCIDContentProvider.class);

    // Cache for render results (populated by multi-instance pre-extraction or
    // lazily on first access).
    private Map<PDPage, Map<Integer, List<PdfMcrRenderResult>>> documentRenderResults;

    @Inject
    public PageMCIDContentProvider(
            D2PFixerProtocolBuilder protocol,
            @ConfigProperty(name = "d2p.parallel-extraction.mode", defaultValue = "disabled") String parallelExtractionMode,
            @ConfigProperty(name = "d2p.parallel-extraction.max-pages", defaultValue = "2000") int parallelExtractionMaxPages
    ) {
        this.documentRenderResults = new ConcurrentHashMap<>();
        this.protocol = protocol;
        this.parallelExtractionMode = ParallelExtractionMode.fromString(parallelExtractionMode);
        this.parallelExtractionMaxPages = parallelExtractionMaxPages;
    }

    /**
     * Pre-extracts render results for all pages in the document using the configured
     * parallel extraction strategy. Results are silently populated into
     * {@link #documentRenderResults}; callers use {@link #getPageRenderResults(PDPage)}
     * to retrieve them.
     */
    public void preExtractAllPages(PDDocument doc, byte[] pdfBytes) {
        switch (this.parallelExtractionMode) {
            case DISABLED -> {
                logger.debug("[parallel-extract] mode=disabled, using lazy extraction");
            }
            case MULTI_INSTANCE -> {
                if (doc.getNumberOfPages() > parallelExtractionMaxPages) {
                    logger.debugf("[parallel-extract] skipping — %d pages exceeds max-pages threshold (%d); using lazy extraction",
                            doc.getNumberOfPages(), parallelExtractionMaxPages);
                    return;
                }
                List<PDPage> pages = IntStream.range(0, doc.getNumberOfPages())
                        .mapToObj(doc::getPage)
                        .toList();
                preExtractMultiInstance(pdfBytes, pages);
            }
        }
    }

    /**
     * Runs one worker per slice, and each worker loads its own document copy from the bytes so no
     * PDFBox objects are shared across threads. Cached results are keyed by the caller's pages,
     * not the copies' pages.
     */
    private void preExtractMultiInstance(byte[] pdfBytes, List<PDPage> originalPages) {
        if (originalPages.isEmpty()) {
            return;
        }

        // The slice count can be lower than the worker count returned by
        // getMultiInstanceWorkerCount, so the pool is sized from the slices actually made.
        List<PageSlice> pageSlices = partitionPagesForWorkers(originalPages.size());
        int workerCount = pageSlices.size();

        logger.debugf("[multi-instance-extract] mode=multi-instance, pages=%d, worker-count=%d, document-copies=%d",
                originalPages.size(), workerCount, workerCount);

        // Closing the executor in try-with-resources waits for all submitted tasks to finish
        // before the final cache size is logged.
        try (ExecutorService executor = Executors.newFixedThreadPool(workerCount)) {
            List<Future<?>> futures = new ArrayList<>(workerCount);

            for (PageSlice pageSlice : pageSlices) {
                futures.add(executor.submit(() -> {
                    logger.debugf("[multi-instance-extract] worker=%d loading document copy for pages [%d,%d) (%d pages)",
                            pageSlice.workerIndex(), pageSlice.fromIndexInclusive(),
                            pageSlice.toIndexExclusive(), pageSlice.pageCount());

                    // Each copy is closed once its slice is done, so objects from the copy must
                    // not stay in the cache. remapResultPages swaps in the original page and image
                    // for that reason.
                    try (PDDocument partitionDoc = loadDocumentCopy(pdfBytes)) {
                        for (int i = pageSlice.fromIndexInclusive(); i < pageSlice.toIndexExclusive(); i++) {
                            PDPage originalPage = originalPages.get(i);
                            // The same index selects the matching page in the copy, because every
                            // copy is loaded from the same bytes as the caller's document.
                            PDPage partitionPage = partitionDoc.getPage(i);
                            Map<Integer, List<PdfMcrRenderResult>> result = extractPage(partitionPage);
                            // A worker that fails part-way keeps the pages it already stored.
                            // Pages it never reached are filled lazily later by
                            // getPageRenderResults.
                            documentRenderResults.put(originalPage, remapResultPages(result, originalPage));
                        }
                        logger.debugf("[multi-instance-extract] worker=%d completed pages [%d,%d)",
                                pageSlice.workerIndex(), pageSlice.fromIndexInclusive(), pageSlice.toIndexExclusive());
                    } catch (IOException e) {
                        // A load failure is logged and the task still completes normally, so
                        // future.get() reports no error for that slice.
                        logger.warn("[multi-instance-extract] document copy load failed: " + e.getMessage(), e);
                    }
                    return null;
                }));
            }

            // Every future is awaited so that a failure in one slice does not stop the wait for
            // the others. Only an interrupt ends the loop early.
            for (Future<?> future : futures) {
                try {
                    future.get();
                } catch (ExecutionException e) {
                    logger.warn("[multi-instance-extract] partition extraction failed: " + e.getCause().getMessage(), e.getCause());
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, which get() cleared, so callers further up can
                    // still see the interrupt.
                    Thread.currentThread().interrupt();
                    logger.warn("[multi-instance-extract] interrupted", e);
                    break;
                }
            }
        }

        logger.debugf("[multi-instance-extract] completed, %d pages cached", documentRenderResults.size());
    }

    /**
     * Loads an independent {@link PDDocument} copy from the supplied PDF bytes.
     * The caller is responsible for closing the returned document.
     * <p>
     * Subclasses may override this to apply custom loading logic.
     *
     * @param pdfBytes raw PDF bytes used to build each partition {@link PDDocument}
     * @return a fresh, independently-loaded PDF document
     * @throws IOException if the document cannot be loaded
     */
    protected PDDocument loadDocumentCopy(byte[] pdfBytes) throws IOException {
        return Loader.loadPDF(pdfBytes);
    }

    /**
     * Returns the number of parallel worker threads used for multi-instance extraction.
     * The default implementation uses one worker per available logical processor,
     * capped at the total page count so idle workers are never created.
     * <p>
     * Subclasses may override this to tune the concurrency level.
     *
     * @param pageCount total number of pages in the document being extracted
     * @return the number of parallel worker threads to use; must be {@code >= 1}
     */
    protected int getMultiInstanceWorkerCount(int pageCount) {
        // Capping at pageCount gives, for 3 pages on 8 processors, 3 workers. This returns 0 when
        // pageCount is 0, but preExtractMultiInstance returns before that on an empty page list.
        return Math.min(Runtime.getRuntime().availableProcessors(), pageCount);
    }

    /**
     * Partitions the full page range into contiguous, non-overlapping slices —
     * one slice per worker thread.
     */
    private List<PageSlice> partitionPagesForWorkers(int pageCount) {
        int workerCount = getMultiInstanceWorkerCount(pageCount);
        // Ceiling division gives, for 10 pages and 4 workers, chunkSize 3, so the slices are [0,3)
        // [3,6) [6,9) [9,10).
        int chunkSize = (pageCount + workerCount - 1) / workerCount;

        List<PageSlice> pageSlices = new ArrayList<>(workerCount);
        for (int workerIndex = 0; workerIndex < workerCount; workerIndex++) {
            int fromIndex = workerIndex * chunkSize;
            int toIndex = Math.min(fromIndex + chunkSize, pageCount);
            // Rounding up can use up all pages before the last worker. For example, 9 pages and 6
            // workers give chunkSize 2, so slices stop after [8,9) and only 5 are made.
            if (fromIndex >= toIndex) {
                break;
            }
            pageSlices.add(new PageSlice(workerIndex, fromIndex, toIndex));
        }
        return pageSlices;
    }

    /**
     * Rewrites each {@link PdfMcrRenderResult} so that it references the corresponding
     * page from the original (caller-facing) document instead of the page from the
     * partition document.
     * <p>
     * For {@link PageMarkedContentExtractor.ImageRenderResult} the {@link PDImageXObject}
     * is looked up by its resource path from the <em>original</em> page's resources.
     */
    private Map<Integer, List<PdfMcrRenderResult>> remapResultPages(
            Map<Integer, List<PdfMcrRenderResult>> results,
            PDPage originalPage) {
        // The empty map is returned as is and is not wrapped.
        if (results.isEmpty()) {
            return results;
        }
        Map<Integer, List<PdfMcrRenderResult>> remapped = new HashMap<>(results.size());
        for (Map.Entry<Integer, List<PdfMcrRenderResult>> entry : results.entrySet()) {
            List<PdfMcrRenderResult> remappedList = new ArrayList<>(entry.getValue().size());
            for (PdfMcrRenderResult r : entry.getValue()) {
                remappedList.add(remapPage(r, originalPage));
            }
            remapped.put(entry.getKey(), remappedList);
        }
        // Cached maps are unmodifiable, so the invalidate methods copy them before changing them.
        return Collections.unmodifiableMap(remapped);
    }

    private PdfMcrRenderResult remapPage(PdfMcrRenderResult r, PDPage original) {
        return switch (r) {
            case PageMarkedContentExtractor.TextRenderResult t ->
                    new PageMarkedContentExtractor.TextRenderResult(t.mcid(), original, t.text(), t.tag(), t.language());
            // The image is looked up again on the original page, because the decoded image belongs
            // to the copy, which is about to be closed.
            case PageMarkedContentExtractor.ImageRenderResult img -> {
                PDImage resolvedImage = resolveImageFromOriginalPage(original, img);
                yield new PageMarkedContentExtractor.ImageRenderResult(
                        img.mcid(), original, resolvedImage,
                        img.resourceName(), img.resourcePath(), img.tag(), img.language());
            }
            case PageMarkedContentExtractor.PathRenderResult p ->
                    new PageMarkedContentExtractor.PathRenderResult(p.mcid(), original, p.path(), p.tag(), p.language());
        };
    }

    /**
     * Resolves a {@link PDImage} by traversing the XObject resource chain on the
     * <em>original</em> (caller-facing) page using the stored
     * {@link PageMarkedContentExtractor.ImageRenderResult#resourcePath()}.
     * Inline images and images without a resource name are returned as-is;
     * {@code null} is returned if the image cannot be resolved.
     */
    private PDImage resolveImageFromOriginalPage(PDPage originalPage, PageMarkedContentExtractor.ImageRenderResult img) {
        String resourceName = img.resourceName();
        // Names starting with "InlineIm" have no XObject entry to look up, so the image from the
        // copy is kept.
        if (resourceName == null || resourceName.startsWith("InlineIm")) {
            // Inline images cannot be looked up by name — use the decoded image as-is
            return img.image();
        }
        List<String> resourcePath = img.resourcePath();
        if (resourcePath == null || resourcePath.isEmpty()) {
            logger.errorf("[multi-instance-extract] no resource path for image '%s' — image will be absent", resourceName);
            return null;
        }
        try {
            PDResources resources = originalPage.getResources();
            // Every element except the last names a Form XObject to descend through. The last
            // element names the image inside the resources reached.
            for (int i = 0; i < resourcePath.size() - 1; i++) {
                String formName = resourcePath.get(i);
                PDXObject xObj = resources.getXObject(COSName.getPDFName(formName));
                if (!(xObj instanceof PDFormXObject formXObj)) {
                    logger.errorf(
                            "[multi-instance-extract] resource path element '%s' is not a Form XObject (%s) — image will be absent",
                            formName, xObj == null ? "null" : xObj.getClass().getSimpleName());
                    return null;
                }
                resources = formXObj.getResources();
            }
            String leafName = resourcePath.get(resourcePath.size() - 1);
            PDXObject xObject = resources.getXObject(COSName.getPDFName(leafName));
            if (xObject instanceof PDImageXObject imageXObject) {
                return imageXObject;
            }
            logger.errorf(
                    "[multi-instance-extract] resource '%s' exists but is not a PDImageXObject (%s) — image will be absent",
                    leafName, xObject == null ? "null" : xObject.getClass().getSimpleName());
        } catch (IOException e) {
            logger.errorf(e,
                    "[multi-instance-extract] could not resolve image '%s' from original page — image will be absent",
                    resourceName);
        }
        return null;
    }

    /**
     * Retrieves all render results for a given page, grouped by MCID.
     * Results are computed lazily on first access (disabled mode) and cached.
     *
     * @param page the page to extract render results from
     * @return a map from MCID to the list of render results for that MCID;
     *         empty map if page is null or extraction fails
     */
    public Map<Integer,List<PdfMcrRenderResult>> getPageRenderResults(PDPage page) {
        if (page == null) {
            logger.warn("Page is null, cannot extract content");
            return Map.of();
        }
        // With a ConcurrentHashMap, extraction runs at most once per page key. A failed extraction
        // caches its empty map too, so later calls do not retry.
        return documentRenderResults.computeIfAbsent(page, this::extractPage);
    }

    /**
     * Clears all cached render results.
     */
    public void invalidatePageRenderResults() {
        documentRenderResults.clear();
    }

    /**
     * Clears cached render results for a specific page.
     */
    public void invalidatePageRenderResults(PDPage page) {
        documentRenderResults.remove(page);
    }

    /**
     * Removes cached render results for specific MCIDs on a given page.
     */
    public void invalidatePageRenderResultsForMCIDs(PDPage page, Collection<Integer> mcids) {
        // Does nothing for pages not yet cached. Otherwise a removal would trigger a full
        // extraction first.
        if (documentRenderResults.containsKey(page)) {
            // The map is copied because cached maps are unmodifiable. Pages never seen in this
            // request are not extracted.
            Map<Integer, List<PdfMcrRenderResult>> pageRenderResults = new HashMap<>(getPageRenderResults(page));
            pageRenderResults.keySet().removeAll(mcids);
            documentRenderResults.put(page, Collections.unmodifiableMap(pageRenderResults));
        }
    }

    /**
     * Replaces non-blank language values in cached render results for specific MCIDs
     * with the given default language, avoiding the need for full re-extraction.
     */
    public void invalidateLanguageInPageRenderResultsForMCIDs(PDPage page, Collection<Integer> mcids, String defaultLanguage) {
        if (documentRenderResults.containsKey(page)) {
            Map<Integer, List<PdfMcrRenderResult>> pageRenderResults = new HashMap<>(getPageRenderResults(page));
            for (Map.Entry<Integer, List<PdfMcrRenderResult>> entry : pageRenderResults.entrySet()) {
                if (mcids.contains(entry.getKey())) {
                    // replaceAll changes the cached lists themselves, because the copied map still
                    // shares them. Results with a null or blank language are left unchanged.
                    entry.getValue().replaceAll(renderResult -> {
                        if (renderResult.language() != null && !renderResult.language().isBlank()) {
                            return renderResult.withLanguage(defaultLanguage);
                        }
                        return renderResult;
                    });
                }
            }
            documentRenderResults.put(page, Collections.unmodifiableMap(pageRenderResults));
        }
    }

    protected Map<Integer, List<PdfMcrRenderResult>> extractPage(PDPage page) {
        PageMarkedContentExtractor extractor = new PageMarkedContentExtractor(page);
        try {
            extractor.processPage(page);
        } catch (IOException e) {
            logger.warn(protocol.writeWarning("An error occured while processing a page of the document. The results for this page may be incomplete.",page),e);
            // A page that fails to parse yields an empty map, and that map is cached like a normal
            // result.
            return Map.of();
        }
        return extractor.getRenderResults();
    }

    // Required by the generated client proxy
    public PageMCIDContentProvider() {}
}

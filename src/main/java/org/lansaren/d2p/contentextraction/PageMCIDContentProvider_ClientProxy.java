/*
 * Stands in for the request-scoped provider. Each overridden method fetches the provider instance
 * that belongs to the current request from the stored context and forwards the call to it. One
 * proxy object can therefore be injected anywhere while each request keeps its own render-result
 * cache. When bean is null, a call runs the inherited implementation on the proxy itself instead.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

/**
 * Auto-generated ArC client proxy for {@link PageMCIDContentProvider}.
 * WARNING: This file is generated during the build.
 * Do not modify.
 */
public class PageMCIDContentProvider_ClientProxy extends PageMCIDContentProvider implements ClientProxy {
    /**
     * Both fields are fixed in the constructor, and every forwarded call resolves its target
     * through them.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    public PageMCIDContentProvider_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Uses the first context registered for the bean's scope. List.get(0) throws if that list
        // is empty.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolves the instance again on every call rather than caching it, so the same proxy reaches
     * a different provider in each request.
     */
    private PageMCIDContentProvider delegate() {
        InjectableBean beandef = this.bean;
        return (PageMCIDContentProvider) ClientProxies.getSingleContextDelegate(context,beandef);
    }

    /**
     * Exposes the underlying request instance rather than the proxy.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public void invalidatePageRenderResults() {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            delegate.invalidatePageRenderResults();
            } else {
            super.invalidatePageRenderResults();
            }
    }

    @Override
    public void invalidateLanguageInPageRenderResultsForMCIDs(PDPage page, Collection<Integer> mcids, String defaultLanguage) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            delegate.invalidateLanguageInPageRenderResultsForMCIDs(page,mcids,defaultLanguage);
            } else {
            super.invalidateLanguageInPageRenderResultsForMCIDs(page,mcids,defaultLanguage);
            }
    }

    @Override
    public void invalidatePageRenderResultsForMCIDs(PDPage page, Collection<Integer> mcids) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            delegate.invalidatePageRenderResultsForMCIDs(page,mcids);
            } else {
            super.invalidatePageRenderResultsForMCIDs(page,mcids);
            }
    }

    /**
     * This method and loadDocumentCopy are protected in the base class but widened to public here.
     * Calls made from inside the provider, such as computeIfAbsent in getPageRenderResults, invoke
     * the delegate's own method and never pass through this proxy.
     */
    @Override
    public Map<Integer, List<PageMarkedContentExtractor.PdfMcrRenderResult>> extractPage(PDPage page) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            return delegate.extractPage(page);
            } else {
            return super.extractPage(page);
            }
    }

    @Override
    public PDDocument loadDocumentCopy(byte[] pdfBytes) throws IOException {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            return (PDDocument) delegate.loadDocumentCopy(pdfBytes);
            } else {
            return (PDDocument) super.loadDocumentCopy(pdfBytes);
            }
    }

    /**
     * Pre-extraction and getPageRenderResults go to the same request instance, so pages cached by
     * one call are returned by the other within that request.
     */
    @Override
    public void preExtractAllPages(PDDocument doc, byte[] pdfBytes) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            delegate.preExtractAllPages(doc,pdfBytes);
            } else {
            super.preExtractAllPages(doc,pdfBytes);
            }
    }

    @Override
    public Map<Integer, List<PageMarkedContentExtractor.PdfMcrRenderResult>> getPageRenderResults(PDPage page) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            return delegate.getPageRenderResults(page);
            } else {
            return super.getPageRenderResults(page);
            }
    }

    /**
     * Forwarded so that logs show the request instance's text rather than the proxy's.
     */
    @Override
    public String toString() {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            return (String) delegate.toString();
            } else {
            return (String) super.toString();
            }
    }

    @Override
    public void invalidatePageRenderResults(PDPage page) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            delegate.invalidatePageRenderResults(page);
            } else {
            super.invalidatePageRenderResults(page);
            }
    }

    /**
     * partitionPagesForWorkers calls this on the delegate directly, so an override in a subclass
     * of the provider takes effect there, not through this forwarding method.
     */
    @Override
    public int getMultiInstanceWorkerCount(int pageCount) {
        if (bean != null) {
            PageMCIDContentProvider delegate = this.delegate();
            return (int) delegate.getMultiInstanceWorkerCount(pageCount);
            } else {
            return (int) super.getMultiInstanceWorkerCount(pageCount);
            }
    }
}

/*
 * Stands in for PDFUASetTableHeaderScopeStep wherever it is injected: each overridden method looks
 * up the instance held by the scope's context at call time and forwards the call to it. The
 * constructor resolves the bean by identifier and keeps the first context registered for that
 * bean's scope.
 */
package org.lansaren.d2p.pipeline.steps.table.cleanup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.DocumentPart;

public class PDFUASetTableHeaderScopeStep_ClientProxy extends PDFUASetTableHeaderScopeStep implements ClientProxy {

	private final InjectableContext context;
	private final InjectableBean bean;

	public PDFUASetTableHeaderScopeStep_ClientProxy(String identifier) {
		ArcContainer container = Arc.container();
		this.bean = container.bean(identifier);
		this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
	}

	private PDFUASetTableHeaderScopeStep arc$delegate() {
		InjectableBean injectableBean = this.bean;
		// Asks that context for the bean's current instance on every call; the proxy itself holds
		// no instance.
		return (PDFUASetTableHeaderScopeStep)ClientProxies.getSingleContextDelegate(this.context, injectableBean);
	}

	public Object arc_contextualInstance() {
		return this.arc$delegate();
	}

	public InjectableBean arc_bean() {
		return this.bean;
	}

	@Override
	public String getName() {
		// bean is still null while the superclass constructor runs, so calls made then use the
		// inherited code instead of a delegate.
		return bean != null ? arc$delegate().getName() : super.getName();
	}

	@Override
	public String toString() {
		return bean != null ? arc$delegate().toString() : super.toString();
	}

	@Override
	public PDDocument apply(PDDocument document, ConversionProperties properties) {
		return bean != null ? arc$delegate().apply(document, properties) : super.apply(document, properties);
	}

	@Override
	public EnumSet<DocumentPart> requiredDocumentParts() {
		return bean != null ? arc$delegate().requiredDocumentParts() : super.requiredDocumentParts();
	}

}

/*
 * Client proxy that stands in for PDFUAPaginationArtifactStep. It finds its bean by identifier and
 * takes the first context registered for the bean's scope. Each public call is then forwarded to
 * the instance that context currently holds. When bean is null, calls fall back to the inherited
 * code running on the proxy object itself.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.headerfooter;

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

public class PDFUAPaginationArtifactStep_ClientProxy extends PDFUAPaginationArtifactStep
    implements ClientProxy {

  private final InjectableBean<PDFUAPaginationArtifactStep> bean;
  private final InjectableContext context;

  public PDFUAPaginationArtifactStep_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = (InjectableBean) container.bean(beanId);
    // Only the first context for the scope is kept; arc$delegate resolves the instance from it on
    // every call.
    this.context = container.getContexts(bean.getScope()).get(0);
  }

  private PDFUAPaginationArtifactStep arc$delegate() {
    InjectableBean<PDFUAPaginationArtifactStep> bean = this.bean;
    return ClientProxies.getSingleContextDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  @Override
  public InjectableBean<?> arc_bean() {
    return bean;
  }

  public String getName() {
    if (bean != null) {
      return arc$delegate().getName();
    } else {
      return super.getName();
    }
  }

  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    } else {
      return super.toString();
    }
  }

  public PDDocument apply(PDDocument document, ConversionProperties properties) {
    if (bean != null) {
      return arc$delegate().apply(document, properties);
    } else {
      // The fallback runs on the proxy's own fields, which the no-argument superclass constructor
      // leaves unset.
      return super.apply(document, properties);
    }
  }

  public EnumSet<DocumentPart> requiredDocumentParts() {
    if (bean != null) {
      return arc$delegate().requiredDocumentParts();
    } else {
      return super.requiredDocumentParts();
    }
  }
}

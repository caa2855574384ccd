/*
 * Stands in for the request-scoped extractor by forwarding each public call to the instance that
 * the container holds in the active context. The constructor looks the bean up by identifier and
 * takes the first context registered for the bean's scope. When bean is null, calls fall back to
 * the superclass's own implementation.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;

public class StructureNodeContentExtractor_ClientProxy extends StructureNodeContentExtractor implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public StructureNodeContentExtractor_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   /**
    * The instance is looked up anew on every call through getSingleContextDelegate, so one proxy
    * serves whichever request is active.
    */
   private StructureNodeContentExtractor arc$delegate() {
      InjectableBean bean = this.bean;
      return (StructureNodeContentExtractor)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   /**
    * Exposes the instance currently behind the proxy, not the proxy itself.
    */
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String extractContentFromPdfStructNode(PDStructureNode node, boolean cleanContent, boolean appendBlank, boolean withoutPrefix, McrTextExtractionStrategy strategy, boolean useAltTextOfChildren, boolean descendStructureElements) {
      return this.bean != null ? this.arc$delegate().extractContentFromPdfStructNode(node, cleanContent, appendBlank, withoutPrefix, strategy, useAltTextOfChildren, descendStructureElements) : super.extractContentFromPdfStructNode(node, cleanContent, appendBlank, withoutPrefix, strategy, useAltTextOfChildren, descendStructureElements);
   }

   /**
    * The six-argument overload is also forwarded, and the delegate then applies its own default
    * for descending into elements.
    */
   public String extractContentFromPdfStructNode(PDStructureNode node, boolean cleanContent, boolean appendBlank, boolean withoutPrefix, McrTextExtractionStrategy strategy, boolean useAltTextOfChildren) {
      return this.bean != null ? this.arc$delegate().extractContentFromPdfStructNode(node, cleanContent, appendBlank, withoutPrefix, strategy, useAltTextOfChildren) : super.extractContentFromPdfStructNode(node, cleanContent, appendBlank, withoutPrefix, strategy, useAltTextOfChildren);
   }

   /**
    * Describes the current underlying instance rather than the proxy.
    */
   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }
}

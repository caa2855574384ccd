/*
 * Forwards each call on the factory to the instance bound to the active request. One proxy can
 * therefore be injected once and used across requests, each request getting its own factory and
 * Instance.
 */
package org.lansaren.d2p.pipeline.steps.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.lansaren.d2p.model.ConversionProperties;

public class FixerPipelineStepsProviderFactory_ClientProxy extends FixerPipelineStepsProviderFactory implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   /**
    * Resolves the bean by identifier and keeps the first context for its scope; both stay fixed
    * for the proxy's life.
    */
   public FixerPipelineStepsProviderFactory_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      bean = container.bean(beanId);
      context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   private FixerPipelineStepsProviderFactory arc$delegate() {
      InjectableBean bean = this.bean;
      return (FixerPipelineStepsProviderFactory)ClientProxies.getSingleContextDelegate(context, bean);
   }

   @Override
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   @Override
   public InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public String toString() {
      if (bean != null) {
         return this.arc$delegate().toString();
      } else {
         return super.toString();
      }
   }

   /**
    * With bean set, the choice of provider runs on the request's factory; the null branch covers
    * calls made before the constructor assigns bean.
    */
   @Override
   public FixerPipelineStepsProvider createPipeline(ConversionProperties properties) {
      if (bean != null) {
         return this.arc$delegate().createPipeline(properties);
      } else {
         return super.createPipeline(properties);
      }
   }
}

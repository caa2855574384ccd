/*
 * Stands in for FastPdfUaPipelineStepsProvider at injection points and forwards each call to the
 * instance held by the current request, so one long-lived reference can serve many requests.
 */
package org.lansaren.d2p.pipeline.steps.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;

public class FastPdfUaPipelineStepsProvider_ClientProxy extends FastPdfUaPipelineStepsProvider implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   /**
    * Finds the bean by identifier and keeps the first context registered for its scope; both stay
    * fixed for the proxy's life.
    */
   public FastPdfUaPipelineStepsProvider_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      bean = container.bean(beanId);
      context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   private FastPdfUaPipelineStepsProvider arc$delegate() {
      InjectableBean bean = this.bean;
      return (FastPdfUaPipelineStepsProvider)ClientProxies.getSingleContextDelegate(context, bean);
   }

   @Override
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   @Override
   public InjectableBean arc_bean() {
      return bean;
   }

   /**
    * bean is null only before the constructor assigns it, as during the superclass constructor;
    * then the call runs on the proxy's own inherited fields.
    */
   @Override
   public List<D2PPDFUAFixerStep> getSteps() {
      if (bean != null) {
         return this.arc$delegate().getSteps();
      } else {
         return super.getSteps();
      }
   }

   @Override
   public String toString() {
      if (bean != null) {
         return this.arc$delegate().toString();
      } else {
         return super.toString();
      }
   }
}

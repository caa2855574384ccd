/*
 * Describes the request-scoped PDFUAAltTextFixerStep to the Quarkus ArC container and builds its
 * instances. The constructor stores one supplier per constructor dependency, wraps the
 * d2p.ai.enabled config value in an injection-point provider, and records the types the bean can
 * be looked up by. Injection through get(context) hands out one shared client proxy, while
 * create(context) resolves the five dependencies in constructor order and builds a real instance,
 * which the proxy then obtains from the request context. Bean equality rests only on the
 * identifier string, which the proxy also uses to find this bean.
 */
package org.lansaren.d2p.pipeline.steps.alttext;

import io.micrometer.core.instrument.MeterRegistry;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUAAltTextFixerStep_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Cached client proxy; volatile so that a proxy stored by one thread is seen fully built by
    * other threads.
    */
   private volatile PDFUAAltTextFixerStep_ClientProxy proxy;
   /**
    * Numbered by constructor parameter position: suppliers 1 to 5 give the protocol builder,
    * content extractor, captioning strategy, AI flag and meter registry.
    */
   private final Supplier injectProviderSupplier3;
   private final Supplier injectProviderSupplier5;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier4;

   /**
    * Creates the proxy on first use and reuses it afterwards; the proxy receives this bean's
    * identifier so it can look the bean up in the container.
    */
   private PDFUAAltTextFixerStep_ClientProxy proxy() {
      PDFUAAltTextFixerStep_ClientProxy pdfuaAltTextFixerStep_ClientProxy = this.proxy;
      if (pdfuaAltTextFixerStep_ClientProxy == null) {
         pdfuaAltTextFixerStep_ClientProxy = new PDFUAAltTextFixerStep_ClientProxy("1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0");
         this.proxy = pdfuaAltTextFixerStep_ClientProxy;
      }
      return pdfuaAltTextFixerStep_ClientProxy;
   }

   /**
    * Only the AI flag supplier is wrapped, so that while the config value is resolved the current
    * injection point (type boolean, the ConfigProperty qualifier, constructor parameter index 3)
    * is available to the producer.
    */
   public PDFUAAltTextFixerStep_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier aiEnabledSupplier, Supplier injectProviderSupplier5) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.injectProviderSupplier3 = injectProviderSupplier3;
         // The qualifier and annotation sets both carry the ConfigProperty literal for
         // d2p.ai.enabled, matching the annotation on the constructor parameter.
         HashSet qualifiers = new HashSet();
         ConfigProperty_ArcAnnotationLiteral qualifierLiteral = new ConfigProperty_ArcAnnotationLiteral("d2p.ai.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
         ((Set)qualifiers).add(qualifierLiteral);
         HashSet annotations = new HashSet();
         ConfigProperty_ArcAnnotationLiteral annotationLiteral = new ConfigProperty_ArcAnnotationLiteral("d2p.ai.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
         ((Set)annotations).add(annotationLiteral);
         // Finds the injection constructor by its exact parameter list so the injection point can
         // name it as its member; the index 3 below is the zero-based position of the boolean.
         Class[] parameterTypes = new Class[5];
         parameterTypes[0] = D2PFixerProtocolBuilder.class;
         parameterTypes[1] = StructureNodeContentExtractor.class;
         parameterTypes[2] = PDFUAAltTextImageCaptioningStrategy.class;
         parameterTypes[3] = Boolean.TYPE;
         parameterTypes[4] = MeterRegistry.class;
         Constructor constructor = Reflections.findConstructor(PDFUAAltTextFixerStep.class, parameterTypes);
         Class injectionType = Boolean.TYPE;
         CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, aiEnabledSupplier, (Type)injectionType, (Set)qualifiers, (Set)annotations, (Member)constructor, 3, false);
         this.injectProviderSupplier4 = new FixedValueSupplier(injectionPointProvider);
         this.injectProviderSupplier5 = injectProviderSupplier5;
         Object[] typeArray = new Object[3];
         typeArray[0] = Object.class;
         // Classes are loaded through the thread context class loader without running their static
         // initializers.
         typeArray[1] = Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader);
         typeArray[2] = Class.forName("org.lansaren.d2p.pipeline.steps.alttext.PDFUAAltTextFixerStep", false, classLoader);
         this.types = Sets.of(typeArray);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public String getIdentifier() {
      return "1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0";
   }

   public Object get() {
      return this;
   }

   /**
    * Each dependency is fetched under its own child creational context, so any dependent objects
    * it creates are recorded under the parent context.
    */
   private PDFUAAltTextFixerStep doCreate(CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl protocolContext = CreationalContextImpl.child(provider, context);
      D2PFixerProtocolBuilder protocol = (D2PFixerProtocolBuilder)provider.get(protocolContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl extractorContext = CreationalContextImpl.child(provider, context);
      StructureNodeContentExtractor contentExtractor = (StructureNodeContentExtractor)provider.get(extractorContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
      CreationalContextImpl strategyContext = CreationalContextImpl.child(provider, context);
      PDFUAAltTextImageCaptioningStrategy imageCaptioningStrategy = (PDFUAAltTextImageCaptioningStrategy)provider.get(strategyContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier4.get();
      CreationalContextImpl aiEnabledContext = CreationalContextImpl.child(provider, context);
      Boolean aiEnabled = (Boolean)provider.get(aiEnabledContext);
      // A missing config value becomes false, since the constructor takes a primitive boolean and
      // unboxing null would throw a NullPointerException.
      if (aiEnabled == null) {
         aiEnabled = false;
      }

      provider = (InjectableReferenceProvider)this.injectProviderSupplier5.get();
      CreationalContextImpl registryContext = CreationalContextImpl.child(provider, context);
      MeterRegistry meterRegistry = (MeterRegistry)provider.get(registryContext);
      return new PDFUAAltTextFixerStep(protocol, contentExtractor, imageCaptioningStrategy, aiEnabled, meterRegistry);
   }

   /**
    * Runtime exceptions pass through unchanged; checked exceptions are wrapped in
    * CreationException.
    */
   public PDFUAAltTextFixerStep create(CreationalContext context) {
      try {
         try {
            return doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (Throwable) e;
            }
            throw (Throwable) new CreationException((Throwable) e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Injection always receives the shared proxy, never a direct instance; the proxy resolves the
    * request's own instance on each call.
    */
   public PDFUAAltTextFixerStep get(CreationalContext context) {
      return (PDFUAAltTextFixerStep)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return PDFUAAltTextFixerStep.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Two beans are equal when their identifiers match, whatever their classes.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return 1440353977;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * Throws any Throwable without declaring it: T is inferred as an unchecked type at call sites,
    * and the cast is erased at run time.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

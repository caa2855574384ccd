/*
 * Describes SpecCompatibility to the container as a singleton bean. Its only input is a boolean
 * read from the configuration key smallrye.faulttolerance.mp-compatibility, declared with default
 * "true". The constructor wraps the given supplier in an injection point provider bound to the
 * parameter of the SpecCompatibility(boolean) constructor. doCreate resolves that value through a
 * child creational context and passes it to that constructor. get leaves storing the instance to
 * the active singleton context.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class SpecCompatibility_Bean
  implements InjectableBean,
  Supplier
{
  private final Set types;
  
  /**
   * Supplies the provider for the constructor's boolean argument; doCreate reads one value from it
   * for each instance it builds.
   */
  private final Supplier injectionPointProviderSupplier;
  
  /**
   * paramSupplier delivers the raw value; the injection point provider built below pairs it with
   * the configuration qualifier and the constructor parameter.
   */
  public SpecCompatibility_Bean(Supplier paramSupplier)
  {
    try
    {
      ClassLoader localClassLoader = Thread.currentThread().getContextClassLoader();
      HashSet localHashSet1 = new HashSet();
      // Both sets hold an equal literal with the same key and default, but they are separate
      // objects passed as two distinct arguments.
      ConfigProperty_ArcAnnotationLiteral localConfigProperty_ArcAnnotationLiteral1 = new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.mp-compatibility", 
      
        "true");
      localHashSet1.add(localConfigProperty_ArcAnnotationLiteral1);
      HashSet localHashSet2 = new HashSet();
      ConfigProperty_ArcAnnotationLiteral localConfigProperty_ArcAnnotationLiteral2 = new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.mp-compatibility", 
      
        "true");
      localHashSet2.add(localConfigProperty_ArcAnnotationLiteral2);
      Class[] arrayOfClass1 = new Class[1];
      arrayOfClass1[0] = Boolean.TYPE;
      // Looks up SpecCompatibility(boolean); if the lookup throws, the catch below rethrows the
      // error unchanged.
      Constructor localConstructor = (Constructor)Reflections.findConstructor(SpecCompatibility.class, arrayOfClass1);
      Class localClass = Boolean.TYPE;
      // The required type is primitive boolean, matching the constructor parameter rather than
      // Boolean.
      CurrentInjectionPointProvider localCurrentInjectionPointProvider = new CurrentInjectionPointProvider(this, paramSupplier, localClass, localHashSet1, localHashSet2, localConstructor, 
      
        0, 
        false);
      this.injectionPointProviderSupplier = new FixedValueSupplier(localCurrentInjectionPointProvider);
      // The bean types are SpecCompatibility and Object, with the class loaded without static
      // initialization.
      this.types = Sets.of(new Object[] {Object.class, 
        Class.forName("io.smallrye.faulttolerance.SpecCompatibility", false, 
        localClassLoader) });
    }
    catch (Throwable localThrowable)
    {
      throw rethrowUnchecked(localThrowable);
    }
  }
  
  public String getIdentifier()
  {
    return "0iQpkxhIMPHc93GVYZCwnJ8u_oQ";
  }
  
  public Object get()
  {
    return this;
  }
  
  public SpecCompatibility create(CreationalContext paramCreationalContext)
  {
    // Runtime exceptions pass through, checked ones become CreationException, and errors are
    // rethrown unchanged by the outer catch.
    try
    {
      try
      {
        return doCreate(paramCreationalContext);
      }
      catch (Exception localException)
      {
        if ((localException instanceof RuntimeException)) {
          throw ((RuntimeException)localException);
        }
        throw new CreationException(localException);
      }
    }
    catch (Throwable localThrowable)
    {
      throw rethrowUnchecked(localThrowable);
    }
  }
  
  private SpecCompatibility doCreate(CreationalContext paramCreationalContext)
  {
    InjectableReferenceProvider localInjectableReferenceProvider = (InjectableReferenceProvider)this.injectionPointProviderSupplier.get();
    // The child context ties any dependent object made while resolving the value to the caller's
    // context.
    Boolean localObject = (Boolean)localInjectableReferenceProvider.get(CreationalContextImpl.child(localInjectableReferenceProvider, paramCreationalContext));
    // A null value becomes false, so unboxing never throws. For example, a provider that returns
    // null gives new SpecCompatibility(false), not the "true" named in the qualifier.
    if (localObject == null) {
      localObject = Boolean.FALSE;
    }
    SpecCompatibility localSpecCompatibility = new SpecCompatibility(((Boolean)localObject).booleanValue());
    return localSpecCompatibility;
  }
  
  public SpecCompatibility get(CreationalContext paramCreationalContext)
  {
    // Ignores the passed context: the singleton context creates the instance on first request and
    // returns the stored one afterwards.
    Context localContext = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl localCreationalContextImpl = new CreationalContextImpl(this);
    return (SpecCompatibility)localContext.get(this, localCreationalContextImpl);
  }
  
  public Set getTypes()
  {
    return this.types;
  }
  
  public Class getScope()
  {
    return Singleton.class;
  }
  
  public Class getBeanClass()
  {
    return SpecCompatibility.class;
  }
  
  public boolean isSuppressed()
  {
    return false;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    if ((paramObject instanceof InjectableBean)) {
      // Equality depends only on the identifier, so any InjectableBean that reports it compares
      // equal.
      return "0iQpkxhIMPHc93GVYZCwnJ8u_oQ".equals(((InjectableBean)paramObject).getIdentifier());
    }
    return false;
  }
  
  public int hashCode()
  {
    // The hash is a constant that does not depend on state, so it never changes over the bean's
    // life.
    return -1115837722;
  }
  
  public String toString()
  {
    return Beans.toString(this);
  }
  
  // rethrows any throwable without the compiler requiring it to be declared
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramThrowable)
    throws T
  {
    // The erased cast lets checked throwables escape undeclared; the RuntimeException return only
    // lets callers write throw rethrowUnchecked(...).
    throw (T)paramThrowable;
  }
}

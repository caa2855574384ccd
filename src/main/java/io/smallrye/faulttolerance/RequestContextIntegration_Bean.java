/*
 * Describes RequestContextIntegration to the container as a singleton bean with no dependencies.
 * get ignores the creational context it is given and asks the active singleton context for the
 * instance, passing a new creational context owned by this bean. That context calls create only
 * when it holds no instance yet. create uses the no-argument constructor and wraps checked
 * failures in CreationException.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class RequestContextIntegration_Bean
  implements InjectableBean,
  Supplier
{
  /**
   * Holds RequestContextIntegration and Object, loaded through the context class loader without
   * static initialization.
   */
  private final Set types;
  
  public RequestContextIntegration_Bean()
  {
    try
    {
      ClassLoader localClassLoader = Thread.currentThread().getContextClassLoader();
      Class localClass = Class.forName("io.smallrye.faulttolerance.RequestContextIntegration", false, localClassLoader);
      this.types = Sets.of(new Object[] { localClass, Object.class });
    }
    catch (Throwable localThrowable)
    {
      throw rethrowUnchecked(localThrowable);
    }
  }
  
  public String getIdentifier()
  {
    return "lzrLaJH4u0rDMF-0vhgBYV6bT-I";
  }
  
  public Object get()
  {
    // Returning this lets the bean be passed wherever a Supplier of it is expected.
    return this;
  }
  
  public RequestContextIntegration create(CreationalContext paramCreationalContext)
  {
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
  
  private RequestContextIntegration doCreate(CreationalContext paramCreationalContext)
  {
    RequestContextIntegration localRequestContextIntegration = new RequestContextIntegration();
    return localRequestContextIntegration;
  }
  
  /**
   * The argument is unused because the singleton context owns the instance, so once it exists,
   * repeated calls return the same object.
   */
  public RequestContextIntegration get(CreationalContext paramCreationalContext)
  {
    Context localContext = Arc.container().getActiveContext(Singleton.class);
    // The new context belongs to this bean, so the instance's dependents are tied to the singleton
    // rather than to whoever requested it.
    CreationalContextImpl localCreationalContextImpl = new CreationalContextImpl(this);
    return (RequestContextIntegration)localContext.get(this, localCreationalContextImpl);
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
    return RequestContextIntegration.class;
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
      // Any InjectableBean with the same identifier counts as equal, regardless of its class.
      return "lzrLaJH4u0rDMF-0vhgBYV6bT-I".equals(((InjectableBean)paramObject).getIdentifier());
    }
    return false;
  }
  
  public int hashCode()
  {
    return 1987432532;
  }
  
  public String toString()
  {
    return Beans.toString(this);
  }
  
  // rethrows any throwable without the compiler requiring it to be declared
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramThrowable)
    throws T
  {
    // The erased cast lets checked throwables escape undeclared; the declared return value is
    // never produced and only lets callers write throw.
    throw (T)paramThrowable;
  }
}

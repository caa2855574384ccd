/*
 * Stands in for ConversionPropertiesHolder wherever it is injected. Each getter, setter and
 * toString call looks up the holder instance bound to the current request context and forwards to
 * it, so one proxy object serves every request while each request keeps its own properties.
 */
package org.lansaren.d2p.model;

public class ConversionPropertiesHolder_ClientProxy extends org.lansaren.d2p.model.ConversionPropertiesHolder implements io.quarkus.arc.ClientProxy {

  private final io.quarkus.arc.InjectableBean<org.lansaren.d2p.model.ConversionPropertiesHolder> bean;
  private final io.quarkus.arc.InjectableContext context;

  public ConversionPropertiesHolder_ClientProxy(String beanId) {
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
    this.bean = (io.quarkus.arc.InjectableBean)container.bean(beanId);
    // Takes the first context registered for the bean's scope, which getScope reports as request
    // scope.
    this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  private org.lansaren.d2p.model.ConversionPropertiesHolder arcDelegate() {
    return (org.lansaren.d2p.model.ConversionPropertiesHolder) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arcDelegate();
  }

  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }

  public org.lansaren.d2p.model.ConversionProperties getProperties() {
    io.quarkus.arc.InjectableBean local = bean;
    // bean is null only before this constructor assigns it, for example if the superclass
    // constructor calls an overridden method; then the proxy's own inherited field is used.
    if (local == null) {
      return super.getProperties();
    } else {
      return arcDelegate().getProperties();
    }
  }

  public void setProperties(org.lansaren.d2p.model.ConversionProperties properties) {
    io.quarkus.arc.InjectableBean local = bean;
    if (local == null) {
      super.setProperties(properties);
    } else {
      arcDelegate().setProperties(properties);
    }
  }

  public String toString() {
    io.quarkus.arc.InjectableBean local = bean;
    if (local == null) {
      return super.toString();
    } else {
      return arcDelegate().toString();
    }
  }

}

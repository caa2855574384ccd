/*
 * Forwards every writeInformation, writeWarning and writeError overload, plus build and toString,
 * to the D2PFixerProtocolBuilder of the current request. That builder is looked up in the request
 * context on each call. Forwarded calls therefore add entries to the delegate's list and not to
 * the list the proxy inherits from its superclass. One proxy instance can serve all requests,
 * because it holds no builder of its own. The bean and context are fixed in the constructor from
 * the identifier the producer-method bean passes in.
 */
package org.lansaren.d2p.protocol;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.Duration;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;

public class D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_ClientProxy 
    extends D2PFixerProtocolBuilder
    implements ClientProxy 
{
    
    private final InjectableBean bean;
    private final InjectableContext context;
    

    public D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope for every later lookup.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }


    private D2PFixerProtocolBuilder delegate() {
        InjectableBean bean = this.bean;
        // Looks up the current request's builder on every call, so the proxy never keeps a
        // reference to one.
        return (D2PFixerProtocolBuilder) ClientProxies.getSingleContextDelegate(this.context, bean);
    }


    @Override
    public Object arc_contextualInstance() {
        // Unwraps the proxy to the real builder of the current request.
        return delegate();
    }


    @Override
    public InjectableBean arc_bean() {
        return bean;
    }


    @Override
    public String writeWarning(String message, PDPage page) {
        // The entry is recorded with the step and document of the delegate's holder, which belongs
        // to the active request.
        return bean != null ? delegate().writeWarning(message, page) : super.writeWarning(message, page);
    }

    @Override
    public String writeWarning(String message) {
        return bean != null ? delegate().writeWarning(message) : super.writeWarning(message);
    }

    @Override
    public String writeInformation(String message) {
        return bean != null ? delegate().writeInformation(message) : super.writeInformation(message);
    }

    @Override
    public String writeInformation(String message, PDPage page) {
        return bean != null ? delegate().writeInformation(message, page) : super.writeInformation(message, page);
    }

    @Override
    public String writeInformation(String message, PDPage page, PDStructureNode element) {
        return bean != null ? delegate().writeInformation(message, page, element) : super.writeInformation(message, page, element);
    }

    @Override
    public String writeError(String message, PDStructureNode element) {
        return bean != null ? delegate().writeError(message, element) : super.writeError(message, element);
    }

    @Override
    public String writeError(String message) {
        return bean != null ? delegate().writeError(message) : super.writeError(message);
    }

    /**
     * The first parameter is called module here and step in the superclass. The value passes
     * through unchanged and becomes the entry's module.
     */
    @Override
    public String writeError(String module, String message, String page, String element) {
        return bean != null ? delegate().writeError(module, message, page, element) : super.writeError(module, message, page, element);
    }

    @Override
    public String writeWarning(String module, String message, String page, String element) {
        return bean != null ? delegate().writeWarning(module, message, page, element) : super.writeWarning(module, message, page, element);
    }

    @Override
    public List<D2PFixerProtocolEntry> build(String documentTitle, Duration duration) {
        // build runs on the request's builder, so it copies exactly that request's entries and
        // puts the success message in front of them.
        return bean != null ? delegate().build(documentTitle, duration) : super.build(documentTitle, duration);
    }

    @Override
    public String writeInformation(String module, String message, String page, String element) {
        return bean != null ? delegate().writeInformation(module, message, page, element) : super.writeInformation(module, message, page, element);
    }

    @Override
    public String writeWarning(String message, PDStructureNode element) {
        return bean != null ? delegate().writeWarning(message, element) : super.writeWarning(message, element);
    }

    @Override
    public String writeInformation(String message, PDStructureNode element) {
        return bean != null ? delegate().writeInformation(message, element) : super.writeInformation(message, element);
    }


    @Override
    public String toString() {
        // Forwarding toString makes a printed proxy show the delegate builder.
        return bean != null ? delegate().toString() : super.toString();
    }

    @Override
    public String writeError(String message, PDPage page) {
        return bean != null ? delegate().writeError(message, page) : super.writeError(message, page);
    }
}

/*
 * Registers ReactiveServerRecorderProducer as a bean that has no getScope override and no
 * injection points. create builds a new instance on every call, and checked failures are wrapped
 * in CreationException. get calls create each time and records the new instance with the parent
 * context only when that context already tracks dependent instances. The type set and identifier
 * back equals and the container's lookups.
 */
package io.quarkus.jfr.runtime.http.rest.reactive;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ReactiveServerRecorderProducer_Bean implements InjectableBean, Supplier {

    /**
     * Holds ReactiveServerRecorderProducer and Object, resolved once in the constructor.
     */
    private final Set types;

    public ReactiveServerRecorderProducer_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of((Object[])(new Object[] {
                    Class.forName("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerRecorderProducer", false, contextClassLoader),
                    Object.class }));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "GOOzIgaP-IQyjKV_828mnjxuxBs";
    }

    public Object get() {
        return this;
    }

    private ReactiveServerRecorderProducer doCreate(CreationalContext context) {
        // The context is ignored because the producer's constructor takes no arguments.
        return new ReactiveServerRecorderProducer();
    }

    public ReactiveServerRecorderProducer create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (Throwable)e;
                } else {
                    throw (Throwable)(new CreationException(e));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReactiveServerRecorderProducer get(CreationalContext context) {
        ReactiveServerRecorderProducer producer = this.create(context);
        // When the context tracks no dependent instances, nothing needs to be released with the
        // parent, so the instance is returned as it is. Otherwise addDependencyToParent records it
        // so that destroying the parent also covers the producer.
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return producer;
        } else {
            CreationalContextImpl.addDependencyToParent(this, producer, context);
            return producer;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return ReactiveServerRecorderProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Matches on identifier alone, so any InjectableBean that reports the same identifier
            // counts as equal.
            return other instanceof InjectableBean ? "GOOzIgaP-IQyjKV_828mnjxuxBs".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return -393735341;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}

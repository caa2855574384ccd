/*
 * Stands in for the SmallRyeHealthReporter bean and forwards each call to the current contextual
 * instance. The constructor looks up the bean by identifier and takes the first context registered
 * for its scope. arc$delegate asks that context for the instance on each call rather than holding
 * it. Every overridden method forwards to that instance once arc_bean is set, and otherwise runs
 * the superclass code on the proxy itself.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.microprofile.health.HealthCheck;

/**
 * Client proxy.
 */
public class SmallRyeHealthReporter_ClientProxy extends io.smallrye.health.SmallRyeHealthReporter implements ClientProxy {

    /**
     * Assigned in the constructor only after the superclass constructor has run, so it is still
     * null during that earlier call.
     */
    private final InjectableBean<SmallRyeHealthReporter> arc_bean;
    /**
     * The context for the bean's scope, fixed at construction; each call resolves the instance
     * through it.
     */
    private final InjectableContext arc_context;

    public SmallRyeHealthReporter_ClientProxy(String arc_beanIdentifier) {
        InjectableBean arc_bean = Arc.container().bean(arc_beanIdentifier);
        this.arc_bean = arc_bean;
        // Takes the first context registered for the scope; an empty list would throw
        // IndexOutOfBoundsException here.
        this.arc_context = Arc.container().getContexts(arc_bean.getScope()).get(0);
    }

    private SmallRyeHealthReporter arc$delegate() {
        // The proxy keeps no instance of its own; each call resolves the one held by the context.
        return ClientProxies.getApplicationScopedDelegate(arc_context, arc_bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Exposes the resolved target instance, not the proxy.
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return arc_bean;
    }

    public void removeHealthCheck(HealthCheck check) {
        // Java assigns arc_bean only after the superclass constructor returns. Calls made from
        // that constructor therefore see null and fall back to the superclass method, while later
        // calls go to the contextual instance.
        if (arc_bean != null) {
            arc$delegate().removeHealthCheck(check);
        } else {
            super.removeHealthCheck(check);
        }
    }

    /**
     * Async variants return the target's Uni as is; the proxy adds no subscription or scheduling
     * of its own.
     */
    public Uni<SmallRyeHealth> getHealthGroupsAsync() {
        if (arc_bean != null) {
            return arc$delegate().getHealthGroupsAsync();
        } else {
            return super.getHealthGroupsAsync();
        }
    }

    public SmallRyeHealth getLiveness() {
        if (arc_bean != null) {
            return arc$delegate().getLiveness();
        } else {
            return super.getLiveness();
        }
    }

    public void addHealthCheck(HealthCheck check) {
        if (arc_bean != null) {
            arc$delegate().addHealthCheck(check);
        } else {
            super.addHealthCheck(check);
        }
    }

    public void reportHealth(OutputStream out, SmallRyeHealth health) {
        if (arc_bean != null) {
            arc$delegate().reportHealth(out, health);
        } else {
            super.reportHealth(out, health);
        }
    }

    public SmallRyeHealth getHealthGroup(String group) {
        if (arc_bean != null) {
            return arc$delegate().getHealthGroup(group);
        } else {
            return super.getHealthGroup(group);
        }
    }

    public Uni<SmallRyeHealth> getLivenessAsync() {
        if (arc_bean != null) {
            return arc$delegate().getLivenessAsync();
        } else {
            return super.getLivenessAsync();
        }
    }

    /**
     * Configuration setters act on the contextual instance, not on the proxy's own inherited
     * fields, once arc_bean is set.
     */
    public void setTimeoutSeconds(int seconds) {
        if (arc_bean != null) {
            arc$delegate().setTimeoutSeconds(seconds);
        } else {
            super.setTimeoutSeconds(seconds);
        }
    }

    public void setContextPropagated(boolean propagated) {
        if (arc_bean != null) {
            arc$delegate().setContextPropagated(propagated);
        } else {
            super.setContextPropagated(propagated);
        }
    }

    /**
     * Overload for AsyncHealthCheck. Java picks it by the argument's static type, as it does for
     * the HealthCheck variant.
     */
    public void addHealthCheck(AsyncHealthCheck check) {
        if (arc_bean != null) {
            arc$delegate().addHealthCheck(check);
        } else {
            super.addHealthCheck(check);
        }
    }

    public Uni<SmallRyeHealth> getStartupAsync() {
        if (arc_bean != null) {
            return arc$delegate().getStartupAsync();
        } else {
            return super.getStartupAsync();
        }
    }

    public Uni<SmallRyeHealth> getReadinessAsync() {
        if (arc_bean != null) {
            return arc$delegate().getReadinessAsync();
        } else {
            return super.getReadinessAsync();
        }
    }

    public void removeHealthCheck(AsyncHealthCheck check) {
        if (arc_bean != null) {
            arc$delegate().removeHealthCheck(check);
        } else {
            super.removeHealthCheck(check);
        }
    }

    public SmallRyeHealth getReadiness() {
        if (arc_bean != null) {
            return arc$delegate().getReadiness();
        } else {
            return super.getReadiness();
        }
    }

    public SmallRyeHealth getHealth() {
        if (arc_bean != null) {
            return arc$delegate().getHealth();
        } else {
            return super.getHealth();
        }
    }

    public Uni<SmallRyeHealth> getHealthGroupAsync(String group) {
        if (arc_bean != null) {
            return arc$delegate().getHealthGroupAsync(group);
        } else {
            return super.getHealthGroupAsync(group);
        }
    }

    public SmallRyeHealth getWellness() {
        if (arc_bean != null) {
            return arc$delegate().getWellness();
        } else {
            return super.getWellness();
        }
    }

    public SmallRyeHealth getStartup() {
        if (arc_bean != null) {
            return arc$delegate().getStartup();
        } else {
            return super.getStartup();
        }
    }

    /**
     * The map is handed to the target instance as is.
     */
    public void setHealthChecksConfigs(Map<String, Boolean> configs) {
        if (arc_bean != null) {
            arc$delegate().setHealthChecksConfigs(configs);
        } else {
            super.setHealthChecksConfigs(configs);
        }
    }

    public void setEmptyChecksOutcome(String outcome) {
        if (arc_bean != null) {
            arc$delegate().setEmptyChecksOutcome(outcome);
        } else {
            super.setEmptyChecksOutcome(outcome);
        }
    }

    public void setAdditionalProperties(Map<String, String> properties) {
        if (arc_bean != null) {
            arc$delegate().setAdditionalProperties(properties);
        } else {
            super.setAdditionalProperties(properties);
        }
    }

    public SmallRyeHealth getHealthGroups() {
        if (arc_bean != null) {
            return arc$delegate().getHealthGroups();
        } else {
            return super.getHealthGroups();
        }
    }

    public Uni<SmallRyeHealth> getHealthAsync() {
        if (arc_bean != null) {
            return arc$delegate().getHealthAsync();
        } else {
            return super.getHealthAsync();
        }
    }

    public String toString() {
        // toString also forwards, so printing the proxy shows the target instance's text.
        if (arc_bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public Uni<SmallRyeHealth> getWellnessAsync() {
        if (arc_bean != null) {
            return arc$delegate().getWellnessAsync();
        } else {
            return super.getWellnessAsync();
        }
    }

    public void postConstruct() {
        // Calling postConstruct on the proxy runs it on the contextual instance, not on the proxy.
        if (arc_bean != null) {
            arc$delegate().postConstruct();
        } else {
            super.postConstruct();
        }
    }
}

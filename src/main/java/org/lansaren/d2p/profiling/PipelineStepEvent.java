/*
 * Defines a JFR event, grouped and labelled for the fixer pipeline, that records the execution of
 * one step under its name.
 */
package org.lansaren.d2p.profiling;

import jdk.jfr.Category;
import jdk.jfr.Description;
import jdk.jfr.Event;
import jdk.jfr.Label;

@Category("D2P Pipeline")
@Label("Pipeline Step")
@Description("Execution of a single PDF/UA fixer pipeline step")
public class PipelineStepEvent extends Event {
    @Label("Step Name")
    public String stepName;
}

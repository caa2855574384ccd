package org.lansaren.d2p.pipeline.steps;

/**
 * Defines parts of a PDF document that a fixer step can declare as required.
 */
public enum DocumentPart {
    /**
     * Document metadata, catalog, root structure element, and document outline.
     */
    METADATA,
    
    /**
     * Complete structure tree including all structure elements.
     */
    STRUCTURE_TREE,
    
    /**
     * Page content streams and annotations.
     */
    PAGE_CONTENTS
}

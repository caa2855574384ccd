/*
 * Request-scoped strategy using the defaults: text kept, images and paths dropped.
 */
package org.lansaren.d2p.contentextraction;

import jakarta.enterprise.context.RequestScoped;

@RequestScoped
public class OnlyTextExtractionStrategy implements McrTextExtractionStrategy {
}

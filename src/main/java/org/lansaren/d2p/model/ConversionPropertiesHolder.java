/*
 * Keeps the ConversionProperties of the current request so beans handling that request share them;
 * getProperties returns null until setProperties has been called in that request.
 */
package org.lansaren.d2p.model;

import jakarta.enterprise.context.RequestScoped;

/**
 * Request-scoped holder for conversion properties.
 */
@RequestScoped
public class ConversionPropertiesHolder {
    private ConversionProperties properties;

    public ConversionProperties getProperties() {
        return properties;
    }

    public void setProperties(ConversionProperties properties) {
        this.properties = properties;
    }
}

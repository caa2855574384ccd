/*
 * Wraps the office lists sent with a conversion request; a null list becomes empty, and @Valid
 * makes validation descend into every OfficeList and from there into its parts.
 */
package org.lansaren.d2p.model;

import jakarta.validation.Valid;

import java.util.List;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema(description = "Container for list information that includes list structures and elements to be processed")
public record OfficeListInformation(
        @Schema(description = "List of office lists with their parts and stray elements. " +
                "Needs to include at least all lists with breaks, their following lists and lists with stray elements", defaultValue = "[]")
        @Valid
        List<OfficeList> lists
) {
    public OfficeListInformation(List<OfficeList> lists) {
        this.lists = lists != null ? lists : List.of();
    }
}

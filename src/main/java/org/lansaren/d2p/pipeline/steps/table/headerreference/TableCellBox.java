/*
 * Holds one grid slot's cell: its id, structure type, parsed scope and element. A spanning cell
 * shares one instance across all its slots.
 */
package org.lansaren.d2p.pipeline.steps.table.headerreference;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

record TableCellBox(String id, String role, Scope scope, PDStructureElement element) {}

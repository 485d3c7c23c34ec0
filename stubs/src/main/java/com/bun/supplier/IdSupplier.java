/*
 * Stand-in for the MSA OAID SDK's id holder (com.bun.supplier.IdSupplier), which no registry
 * serves.
 */
package com.bun.supplier;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}

/*
 * Stand-in for the MSA OAID SDK's callback (com.bun.supplier.IIdentifierListener), which no
 * registry serves.
 */
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean supported, IdSupplier idSupplier);
}

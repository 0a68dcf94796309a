/*
 * A plain state repository, not a flow, holding one Boolean flag whose starting value is false.
 */
package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_HasInitialCheckedRepositoryFactory makes: starts unset (false). */
public final class RepositoryModule$hasInitialCheckedRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateRepository<Boolean> {
    public RepositoryModule$hasInitialCheckedRepository$1() {
        super(Boolean.FALSE);
    }
}

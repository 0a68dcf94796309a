/*
 * Holds a single shared FeatureGateImpl_Factory, created once when the class is initialised.
 */
package com.garvatro.components.core;

import com.garvatro.components.core.featuregate.FeatureGateImpl_Factory;

public abstract class FeatureGateFactoryHolder {
    public static final FeatureGateImpl_Factory factory = new FeatureGateImpl_Factory();

}

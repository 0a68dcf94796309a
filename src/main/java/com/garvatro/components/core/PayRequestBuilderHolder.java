/*
 * Holds one shared PayRequestBuilder_Factory, created when the class is first initialised.
 */
package com.garvatro.components.core;

import com.garvatro.components.core.network.PayRequestBuilder_Factory;

public abstract class PayRequestBuilderHolder {
    public static final PayRequestBuilder_Factory payRequestBuilderFactory = new PayRequestBuilder_Factory();

}

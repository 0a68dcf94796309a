package com.garvatro.components.core.di.module

/**
 * Dagger module of the feature gate: its factories (FeatureGateModule_Provide*Factory) build the
 * session flag writer and the feature guards from one FeatureGateImpl.
 */
public class FeatureGateModule

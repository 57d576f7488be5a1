package com.renlaria.util;

/** An interface for classes which can evaluate some object as either true or false */
public interface BooleanEvaluator
{
    /** The business rule to apply to this object */
    boolean getBooleanValue();
}
